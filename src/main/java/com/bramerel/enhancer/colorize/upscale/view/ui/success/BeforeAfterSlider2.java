/*
 * Adds a size label to the compare view: the before image is loaded into SliderTextTarget, which
 * gets the label, and each onCompareLoaded also posts a SliderLayoutRunnable2 for the after image
 * view.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.success;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.success.SliderLayoutRunnable2;
import app.success.SliderTextTarget;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bumptech.glide.Glide;

/** The compare view of the second result, with a label giving the result's size ("WxH"). */
public class BeforeAfterSlider2 extends BeforeAfterSlider {

    public BeforeAfterSlider2(Context context) {
        this(context, null);
    }

    public BeforeAfterSlider2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shown here because only this subclass fills the label.
        findViewById(R.id.slider_label).setVisibility(View.VISIBLE);
    }

    @Override
    public void setBeforeImage(String imageUri) {
        // Replaces the parent's SliderImageTarget, so the label target also sets the before image.
        Glide.with(getContext()).load(imageUri)
                .into(new SliderTextTarget(beforeView(), (TextView) findViewById(R.id.slider_label), this));
    }

    @Override
    public void onCompareLoaded(boolean loaded) {
        // The parent still sets the seek bar first.
        super.onCompareLoaded(loaded);
        ImageView after = findViewById(R.id.after_image_view_id);
        // post defers the layout step to a later turn of the UI thread, after the current call has
        // returned.
        after.post(new SliderLayoutRunnable2(this, after, 0));
    }
}
