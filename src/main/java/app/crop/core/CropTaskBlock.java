/*
 * Does one crop as the body of a coroutine. invoke calls crop, turns any exception into a null
 * result, and posts that result to the view on the main looper while the task's job is still
 * active. crop maps the crop points onto the full-size image when that image can be decoded, then
 * takes their bounding box clamped to the bitmap. It rotates and flips in the same createBitmap
 * call, optionally shrinks the result, and compresses it to the destination.
 */
package app.crop.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bramerel.enhancer.colorize.upscale.view.cropimage.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The crop's work: cuts the crop points' area out of the image (the full-size image when the shown
 * one is sampled), turns and flips it, shrinks it inside the requested size if one is set, writes it
 * to the output Uri (a cache file when none) and tells the view on the main thread.
 */
public final class CropTaskBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final CropTask task;

    public CropTaskBlock(CropTask task, Continuation<? super Unit> continuation) {
        this.task = task;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Uri result;
        try {
            // Any failure, whether in decoding, from an empty crop box or in writing, reaches the
            // view as a null Uri rather than an exception.
            result = crop();
        } catch (Exception e) {
            result = null;
        }
        Uri written = result;
        // Checked once, before posting; a cancel that lands after the post still delivers the
        // result.
        if (task.job.isActive()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                CropImageView view = task.viewReference.get();
                if (view != null) {
                    view.onCropComplete(written);
                }
            });
        }
        return Unit.INSTANCE;
    }

    private Uri crop() throws Exception {
        Bitmap source = task.bitmap;
        // Scaling works on a copy so the task's own crop points stay in display coordinates.
        float[] points = task.cropPoints.clone();
        if (task.fullWidth > 0 && task.uri != null) {
            Bitmap full = CropImageView.decode(task.context, task.uri, null);
            if (full != null) {
                // The factor comes from widths alone: a 1000-pixel-wide shown image and a
                // 4000-pixel full one give 4, moving point (250, 100) to (1000, 400).
                float scale = (float) full.getWidth() / source.getWidth();
                for (int i = 0; i < points.length; i++) {
                    points[i] *= scale;
                }
                source = full;
            }
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = 0, bottom = 0;
        for (int i = 0; i < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        // Rounded and clamped to the bitmap: a box from (-3.4, 10.6) to (820.2, 500) on an 800x600
        // source becomes Rect(0, 11, 800, 500).
        Rect rect = new Rect(Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(source.getWidth(), Math.round(right)), Math.min(source.getHeight(), Math.round(bottom)));
        Matrix matrix = new Matrix();
        matrix.postRotate(task.rotation);
        // Both are post-operations, so the flip mirrors the already rotated image.
        matrix.postScale(task.flipHorizontally ? -1 : 1, task.flipVertically ? -1 : 1);
        Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
        int w = task.requestedWidth;
        int h = task.requestedHeight;
        if (task.resizeOption == ResizeOption.RESIZE_INSIDE && w > 0 && h > 0
                && (cropped.getWidth() > w || cropped.getHeight() > h)) {
            // The smaller ratio keeps the aspect: 3000x2000 into 1000x1000 gives min(0.333, 0.5),
            // so about 1000x667; images already inside the size are left as they are.
            float scale = Math.min((float) w / cropped.getWidth(), (float) h / cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(cropped.getWidth() * scale),
                    Math.round(cropped.getHeight() * scale), true);
        }
        Uri output = task.outputUri != null ? task.outputUri
                : Uri.fromFile(File.createTempFile("cropped", ".jpg", task.context.getCacheDir()));
        // File Uris are written directly by path and others through the ContentResolver; the
        // stream is closed on exit either way.
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : task.context.getContentResolver().openOutputStream(output)) {
            cropped.compress(task.format, task.quality, out);
        }
        return output;
    }
}
