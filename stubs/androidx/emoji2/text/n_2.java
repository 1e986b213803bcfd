// Stands for a shrinker-merged runnable kept under a library package name; role 10 is the
// before/after slider's size label: it attaches the one-shot listener that writes "WxH".
package androidx.emoji2.text;

import android.widget.ImageView;
import android.widget.TextView;

import app.success.DimensionTextListener;

import com.bramerel.enhancer.colorize.upscale.view.ui.success.BeforeAfterSlider2;

import kotlin.jvm.internal.Intrinsics;

public final class n_2 implements Runnable {
    private final BeforeAfterSlider2 slider;
    private final ImageView imageView;
    private final TextView textView;

    public n_2(BeforeAfterSlider2 slider, ImageView imageView, TextView textView, int role) {
        this.slider = slider;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void run() {
        Intrinsics.checkNotNullParameter(slider, "this$0");
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new DimensionTextListener(imageView, textView));
        // A layout pass may already have run for the new drawable: ask for one that the listener sees.
        imageView.requestLayout();
    }
}
