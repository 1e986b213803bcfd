/*
 * Runs as an AsyncTask. In doInBackground it turns the first drawable into a bitmap, scales it to
 * the after view (or to the slider if the view has no size yet) and wraps it in a horizontal clip.
 * In onPostExecute it installs the clip, keeps its level in step with the seek bar, and reports
 * success or failure through onCompareLoaded. The views are read off the main thread only for
 * their sizes; every change to them happens on the main thread.
 */
package slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bramerel.enhancer.colorize.upscale.view.ui.success.BeforeAfterSlider;

/**
 * Makes the after image of a before/after slider: in the background the drawable is scaled to the
 * after view and wrapped in a horizontal clip; on the main thread the clip is shown and follows the
 * seek bar (level = progress * 100 of 10000).
 */
public final class ImageCompareTask extends AsyncTask<Drawable, Void, ClipDrawable> {
    private final ImageView imageView;
    private final SeekBar seekBar;
    private final Context context;
    /**
     * Receives onCompareLoaded(true) once the clip is shown, or false when there was no usable
     * drawable.
     */
    private final BeforeAfterSlider listener;
    /**
     * Used only for its size when the image view has not been measured yet.
     */
    private final BeforeAfterSlider slider;

    public ImageCompareTask(ImageView imageView, SeekBar seekBar, Context context, BeforeAfterSlider listener,
            BeforeAfterSlider slider) {
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.context = context;
        this.listener = listener;
        this.slider = slider;
    }

    @Override
    protected ClipDrawable doInBackground(Drawable... drawables) {
        Drawable drawable = drawables[0];
        // A missing drawable, or one without an intrinsic size such as a plain color, cannot
        // become a bitmap; null is returned and later reported as a failure.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's own bitmap is used as is.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Any other drawable is drawn at its intrinsic size onto a new ARGB_8888 bitmap.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        // Each dimension falls back on its own: a view 0 wide but 300 tall takes the slider's
        // width and keeps 300.
        int width = imageView.getWidth() > 0 ? imageView.getWidth() : slider.getWidth();
        int height = imageView.getHeight() > 0 ? imageView.getHeight() : slider.getHeight();
        // If both sources still report 0, the bitmap keeps its own size.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        // START gravity with HORIZONTAL keeps the leading part visible and clips from the trailing
        // side as the level drops.
        return new ClipDrawable(new BitmapDrawable(context.getResources(), bitmap), Gravity.START, ClipDrawable.HORIZONTAL);
    }

    @Override
    protected void onPostExecute(ClipDrawable clip) {
        if (clip == null) {
            listener.onCompareLoaded(false);
            return;
        }
        imageView.setImageDrawable(clip);
        // The level runs from 0 to 10000 and the progress is multiplied by 100. With a seek bar
        // max of 100, progress 40 shows the leading 40 percent.
        clip.setLevel(seekBar.getProgress() * 100);
        // This replaces any change listener already set on the seek bar.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                clip.setLevel(progress * 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        listener.onCompareLoaded(true);
    }
}
