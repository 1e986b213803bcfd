/*
 * Carries every input of one crop and is the coroutine scope that crop runs in. The inputs run
 * from the source image and crop points through rotation, flips and resize target to output format
 * and destination. The scope's context is only its own Job, so it names no dispatcher and the
 * launcher decides the thread. The view is held through a weak reference so a pending crop does
 * not keep it reachable, and CropTaskBlock reports only while the job is still active.
 */
package app.crop.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bramerel.enhancer.colorize.upscale.view.cropimage.CropImageView;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** One crop of a CropImageView's image; its work is CropTaskBlock, run as the coroutine job. */
public final class CropTask implements CoroutineScope {
    final Context context;
    final WeakReference<CropImageView> viewReference;
    final Uri uri;
    final Bitmap bitmap;
    final float[] cropPoints;
    final int rotation;
    /**
     * CropTaskBlock reloads the full-size image only when this is above zero and uri is set.
     */
    final int fullWidth;
    final int fullHeight;
    final int requestedWidth;
    final int requestedHeight;
    final boolean flipHorizontally;
    final boolean flipVertically;
    final ResizeOption resizeOption;
    final Bitmap.CompressFormat format;
    final int quality;
    final Uri outputUri;
    /**
     * A fresh Job with no parent, so only an explicit cancel ends it; cancelling before
     * CropTaskBlock reports suppresses the callback.
     */
    public Job job = JobKt.Job(null);

    public CropTask(Context context, WeakReference<CropImageView> viewReference, Uri uri, Bitmap bitmap, float[] cropPoints,
            int rotation, int fullWidth, int fullHeight, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY,
            int requestedWidth, int requestedHeight, boolean flipHorizontally, boolean flipVertically,
            ResizeOption resizeOption, Bitmap.CompressFormat format, int quality, Uri outputUri) {
        this.context = context;
        this.viewReference = viewReference;
        this.uri = uri;
        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        this.rotation = rotation;
        this.fullWidth = fullWidth;
        this.fullHeight = fullHeight;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.resizeOption = resizeOption;
        this.format = format;
        this.quality = quality;
        this.outputUri = outputUri;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return job;
    }
}
