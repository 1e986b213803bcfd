/*
 * TextView subclass that applies a line height taken from a text appearance style.
 * setTextAppearance runs the normal appearance change, then, when q_2.L returns true for the
 * textAppearanceLineHeightEnabled attribute, reads a dimension from the style and passes it to
 * setLineHeight.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.facebook.appevents.q_2;
import com.bramerel.enhancer.colorize.upscale.R;

import compat.CompatTextView;
import material.Attrs;

public final class LineHeightTextView extends CompatTextView {
    /** Returns the first non-negative dimension among the given indices, resolving theme attribute references. */
    public static int getDimensionPixelSizeFromAttrs(Context context, TypedArray typedArray, int... attrIndices) {
        int dimensionPixelSize = -1;
        // The loop stops at the first index that yields a value of 0 or more. It returns -1 when
        // none does or when no indices are given.
        for (int index = 0; index < attrIndices.length && dimensionPixelSize < 0; index++) {
            int attrIndex = attrIndices[index];
            TypedValue typedValue = new TypedValue();
            // TypedValue type 2 is TYPE_ATTRIBUTE, a theme attribute reference, which is resolved
            // through the context's theme. Anything else is read directly, giving -1 when it is
            // missing.
            if (!typedArray.getValue(attrIndex, typedValue) || typedValue.type != 2) {
                dimensionPixelSize = typedArray.getDimensionPixelSize(attrIndex, -1);
            } else {
                TypedArray themeValues = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimensionPixelSize = themeValues.getDimensionPixelSize(0, -1);
                themeValues.recycle();
            }
        }
        return dimensionPixelSize;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (q_2.L(R.attr.textAppearanceLineHeightEnabled, context, true)) {
            TypedArray appearance = context.getTheme().obtainStyledAttributes(resId, Attrs.TEXT_APPEARANCE);
            // Indices 1 and 2 of Attrs.TEXT_APPEARANCE are tried in that order. A result of -1
            // leaves the current line height unchanged.
            int lineHeight = getDimensionPixelSizeFromAttrs(getContext(), appearance, 1, 2);
            appearance.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
