/*
 * Kotlin one-argument lambda whose kind picks what a call does on a FilterActivity: 0 passes a
 * Bitmap to saveBitmap and shows the returned Uri as the after image, 1 and 2 swap which
 * before/after views are visible, 3 finishes the activity, and any other value saves the original
 * or filtered bitmap and opens SaveActivity. The generic invoke casts its argument per kind, while
 * the View overload sends every kind except 1, 2 and 3 to the save path.
 */
package app.filter.ui;

import kotlin.Unit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bramerel.enhancer.colorize.upscale.view.ui.filter.FilterActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.save.SaveActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FilterClickHandler extends Lambda implements Function1 {

    /**
     * Kind 0 expects a Bitmap or null argument and every other kind a View; a mismatched argument
     * makes invoke(Object) throw ClassCastException.
     */
    public final int kind;
    public final FilterActivity activity;

    public FilterClickHandler(FilterActivity act, int i) {
        // Arity 1 matches the single argument invoke expects.
        super(1);
        this.kind = i;
        this.activity = act;
    }

    public final void invoke(View v) {
        // Kind 0 lands in invokeSuccess here, unlike invoke(Object), where kind 0 saves its Bitmap
        // argument as the after image.
        if (kind == 1) {
            invokeBefore(v, activity);
        } else if (kind != 2) {
            if (kind == 3) {
                invokeAfter(v, activity);
                return;
            }
            invokeSuccess(v, activity);
        } else {
            invokeBeforeAfter(v, activity);
        }
    }

    // case 1
    private void invokeBefore(View view, FilterActivity act) {
        // Shows ivBeforeAfter and ivBeforeImage and hides the other two; invokeBeforeAfter sets
        // exactly the opposite four states, so kinds 1 and 2 toggle between each other.
        act.getBinding().imageViewSuccess.setVisibility(View.GONE);
        act.getBinding().ivBeforeAfter.setVisibility(View.VISIBLE);
        act.getBinding().ivBeforeAfter2.setVisibility(View.GONE);
        act.getBinding().ivBeforeImage.setVisibility(View.VISIBLE);
    }

    // case 2
    private void invokeBeforeAfter(View view, FilterActivity act) {
        act.getBinding().imageViewSuccess.setVisibility(View.VISIBLE);
        act.getBinding().ivBeforeAfter.setVisibility(View.GONE);
        act.getBinding().ivBeforeAfter2.setVisibility(View.VISIBLE);
        act.getBinding().ivBeforeImage.setVisibility(View.GONE);
    }

    // case 3
    private void invokeAfter(View view, FilterActivity act) {
        // The view argument is ignored; the activity closes without saving anything.
        act.finish();
    }

    // default case: saves the original or filtered bitmap and opens the save screen
    private void invokeSuccess(View view, FilterActivity act) {
        // When unfiltered, the original is saved. If originBitmap is null, the uninitialized-property
        // error is thrown with the field name and SaveActivity is never started.
        if (!act.isFiltered) {
            Bitmap bitmapOrigin = act.originBitmap;
            if (bitmapOrigin != null) {
                Uri uri = FilterActivity.saveBitmap(act, bitmapOrigin);
                Intent intent = new Intent(act, SaveActivity.class);
                intent.putExtra("RESULT_IMAGE_URL", String.valueOf(uri));
                Log.d("RESULT_IMAGE_URI", String.valueOf(uri));
                act.startActivity(intent);
                // Finishing right after startActivity leaves SaveActivity in place of this screen.
                act.finish();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("originBitmap");
            }
            return;
        }

        // The filtered value may be null, which skips saveBitmap; the extra and the log then carry
        // the text "null" from String.valueOf.
        Bitmap bitmapResult = (Bitmap)act.filteredBitmap.getValue();
        Uri uri = (bitmapResult != null) ? FilterActivity.saveBitmap(act, bitmapResult) : null;

        Intent intent = new Intent(act, SaveActivity.class);
        intent.putExtra("RESULT_IMAGE_URL", String.valueOf(uri));
        Log.d("RESULT_IMAGE_URI", String.valueOf(uri));
        act.startActivity(intent);
        act.finish();
    }


    @Override
    public final Object invoke(Object arg1) {
        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) arg1;
                FilterActivity act = activity;
                // A null argument skips saving, and setAfterImage receives the text "null" from
                // String.valueOf.
                Uri uri = (bitmap != null) ? FilterActivity.saveBitmap(act, bitmap) : null;
                act.getBinding().imageViewSuccess.setAfterImage(String.valueOf(uri));
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) arg1;
                invokeBefore(view, activity);
                return Unit.INSTANCE;
            }
            case 2: {
                View view = (View) arg1;
                invokeBeforeAfter(view, activity);
                return Unit.INSTANCE;
            }
            case 3: {
                View view = (View) arg1;
                invokeAfter(view, activity);
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) arg1;
                invokeSuccess(view, activity);
                return Unit.INSTANCE;
            }
        }
    }
}
