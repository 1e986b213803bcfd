/*
 * Shows the image size as text once the image view has been laid out, taking the width and height
 * from the static values on ImageDimensions.
 */
package app.success;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import ai.ImageDimensions;

public final class DimensionTextListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageView imageView;
    public final TextView textView;

    public DimensionTextListener(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so later layout passes leave the text alone.
        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Integer num = ImageDimensions.width;
        Integer num2 = ImageDimensions.height;
        // Integer values concatenate as, for example, 1024x768; a null value prints as the word
        // null.
        this.textView.setText(num + "x" + num2);
    }
}
