/*
 * Glide target for the second slider type. It shows the loaded drawable in an image view and posts
 * follow-up work that holds the slider, the image view and a text view. Clearing leaves the view
 * untouched.
 */
package app.success;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bramerel.enhancer.colorize.upscale.view.ui.success.BeforeAfterSlider2;

public final class SliderTextTarget extends CustomTarget<Drawable> {
    public final ImageView imageView;
    public final BeforeAfterSlider2 slider;
    public final TextView textView;

    public SliderTextTarget(ImageView imageView, TextView textView, BeforeAfterSlider2 beforeAfterSlider2) {
        this.imageView = imageView;
        this.slider = beforeAfterSlider2;
        this.textView = textView;
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // Posting defers the work until after this method returns, so it runs with the new
        // drawable already set on the view.
        this.imageView.post(new androidx.emoji2.text.n_2(this.slider, this.imageView, this.textView, 10));
        this.imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
