/*
 * Runnable for the second before/after slider type: when run, it requires a non-null slider and
 * reads the image view's width and height. Index 0 and every other index do the same steps.
 */
package app.success;

import android.view.View;
import android.widget.ImageView;

import com.bramerel.enhancer.colorize.upscale.view.ui.success.BeforeAfterSlider2;

import kotlin.jvm.internal.Intrinsics;

public final class SliderLayoutRunnable2 implements Runnable {
    public final BeforeAfterSlider2 slider;

    public final ImageView imageView;

    public final int index;

    public SliderLayoutRunnable2(BeforeAfterSlider2 beforeAfterSlider2, ImageView imageView, int index) {
        this.index = index;
        this.slider = beforeAfterSlider2;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        int index = this.index;
        View view = this.imageView;
        BeforeAfterSlider2 beforeAfterSlider2 = this.slider;
        switch (index) {
            case 0:
                // The NullPointerException for a missing slider comes when the posted runnable
                // executes, not when it is constructed.
                Intrinsics.checkNotNullParameter(beforeAfterSlider2, "this$0");
                view.getWidth();
                view.getHeight();
                return;
            default:
                Intrinsics.checkNotNullParameter(beforeAfterSlider2, "this$0");
                view.getWidth();
                view.getHeight();
                return;
        }
    }
}
