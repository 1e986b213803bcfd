package com.bramerel.enhancer.colorize.upscale.view.ui.success;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** The before/after slider (area 3 writes it; this placeholder shows only the after image). */
public class BeforeAfterSlider extends RelativeLayout {
    private final ImageView after;

    public BeforeAfterSlider(Context context) {
        this(context, null);
    }

    public BeforeAfterSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        after = new ImageView(context);
        addView(after, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the image at this Uri string or path as the after image. */
    public void c(String imageUri) {
        after.setImageURI(Uri.parse(imageUri));
    }
}
