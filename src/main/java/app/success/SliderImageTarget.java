/*
 * Glide target that puts a loaded drawable into an image view and queues a follow-up runnable for
 * the before/after slider. Clearing does nothing, so the old drawable stays set.
 */
package app.success;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bramerel.enhancer.colorize.upscale.view.ui.success.BeforeAfterSlider;

public final class SliderImageTarget extends CustomTarget<Drawable> {
    public final ImageView imageView;
    public final BeforeAfterSlider slider;

    public SliderImageTarget(ImageView imageView, BeforeAfterSlider beforeAfterSlider) {
        this.imageView = imageView;
        this.slider = beforeAfterSlider;
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // Posted before the drawable is set, but it runs later from the view's message queue,
        // after this method returns. Index 2 selects the runnable's default branch.
        this.imageView.post(new SliderLayoutRunnable(this.slider, this.imageView, 2));
        this.imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
