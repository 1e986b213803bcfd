/*
 * Runnable that the slider targets queue on an image view. When it runs, it requires a non-null
 * slider and reads the view's width and height. All three index values run the same steps.
 */
package app.success;

import android.view.View;
import android.widget.ImageView;

import com.bramerel.enhancer.colorize.upscale.view.ui.success.BeforeAfterSlider;

import kotlin.jvm.internal.Intrinsics;

public final class SliderLayoutRunnable implements Runnable {
    public final BeforeAfterSlider slider;

    public final ImageView imageView;
    public final int index;

    public SliderLayoutRunnable(BeforeAfterSlider beforeAfterSlider, ImageView imageView, int index) {
        this.index = index;
        this.slider = beforeAfterSlider;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        int index = this.index;
        View view = this.imageView;
        BeforeAfterSlider beforeAfterSlider = this.slider;
        switch (index) {
            case 0:
                // Throws NullPointerException when no slider was given. Any index other than 0 or
                // 1, such as the 2 used by SliderImageTarget, takes the default branch with the
                // same reads.
                Intrinsics.checkNotNullParameter(beforeAfterSlider, "this$0");
                view.getWidth();
                view.getHeight();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(beforeAfterSlider, "this$0");
                view.getWidth();
                view.getHeight();
                return;
            default:
                Intrinsics.checkNotNullParameter(beforeAfterSlider, "this$0");
                view.getWidth();
                view.getHeight();
                return;
        }
    }
}
