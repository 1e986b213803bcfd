/*
 * Inflates the compare layout into this view and loads both images through Glide into helper
 * targets. SliderImageTarget receives the before image view, while DrawableCallback, wrapped
 * around a WrappedLambda, receives the after image. Both helpers are handed this view, which lets
 * them call back into it; onCompareLoaded then sets whether the seek bar shows, and subclasses
 * extend it.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.success;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.datastore.WrappedLambda;
import app.success.DrawableCallback;
import app.success.SliderImageTarget;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bumptech.glide.Glide;

/** Before/after compare view: the after image is clipped at the seek bar over the before image. */
public class BeforeAfterSlider extends RelativeLayout {

    public BeforeAfterSlider(Context context) {
        // Delegates to the two-argument constructor, so the layout is inflated whichever
        // constructor runs.
        this(context, null);
    }

    public BeforeAfterSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children to it, which is what
        // lets findViewById here reach the seek bar and image views.
        inflate(context, R.layout.slider_before_after, this);
    }

    /** The before image, from a path or a Uri string. */
    public void setBeforeImage(String imageUri) {
        // Each call starts a new Glide request; the target is given both the image view and this
        // slider.
        Glide.with(getContext()).load(imageUri).into(new SliderImageTarget(findViewById(R.id.before_image_view_id), this));
    }

    /** The after image, from a path or a Uri string; once loaded it is clipped at the seek bar. */
    public void setAfterImage(String imageUri) {
        // Here Glide fills a callback target instead of a view, so placing the after image is left
        // to the helpers.
        Glide.with(getContext()).load(imageUri).into(new DrawableCallback(0, new WrappedLambda(this, 4)));
    }

    /** The clip task's end: the seek bar is shown only when the after image is in place. */
    public void onCompareLoaded(boolean loaded) {
        // GONE rather than INVISIBLE, so the hidden seek bar also takes no layout space.
        findViewById(R.id.seekbar_id).setVisibility(loaded ? View.VISIBLE : View.GONE);
    }

    public ImageView beforeView() {
        // Shared with subclasses so they can target the before view without looking up its id
        // again.
        return findViewById(R.id.before_image_view_id);
    }
}
