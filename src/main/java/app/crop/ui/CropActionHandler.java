/*
 * Kotlin-style one-argument function used as a click handler on the crop screen, with mode
 * choosing the action. Mode 0 logs a crop_next_click event, then gathers the current bitmap, crop
 * points, rotation, flips and overlay aspect settings from the activity's CropImageView, builds a
 * CropTask from them and launches it as a coroutine on the default dispatcher, leaving the view
 * only a weak reference to it. Any other mode finishes the activity.
 */
package app.crop.ui;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import app.crop.core.CropTask;
import app.crop.core.CropTaskBlock;
import app.crop.core.ResizeOption;
import analytics.EventLogger;

import com.bramerel.enhancer.colorize.upscale.view.cropimage.CropImageView;
import com.bramerel.enhancer.colorize.upscale.view.cropimage.CropOverlayView;
import com.bramerel.enhancer.colorize.upscale.view.ui.crop.CropImageViewActivity;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arity 1 is given to Lambda to match the single View argument that invoke takes.
 */
public final class CropActionHandler extends Lambda implements Function1 {
    /**
     * 0 starts a crop; every other value finishes the activity.
     */
    public final int mode;
    public final CropImageViewActivity activity;

    public CropActionHandler(CropImageViewActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The argument is cast to View, so a non-View argument fails with ClassCastException before
     * any action runs.
     */
    @Override
    public final Object invoke(Object o) {
        // Both modes run the View handler and return the same Unit.INSTANCE.
        Unit result = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                invoke((View) o);
                return result;
            default:
                invoke((View) o);
                return result;
        }
    }

    public final void invoke(View view) {
        CropImageViewActivity cropImageViewActivity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    EventLogger.logEvent(cropImageViewActivity, "crop_next_click", new Bundle());
                    CropImageView cropImageView = cropImageViewActivity.getBinding().cropImageView;
                    int i = CropImageView.stableMarker;
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    ResizeOption resizeOption = ResizeOption.RESIZE_INSIDE;
                    // This check comes before the bitmap check, so a missing completion listener
                    // throws even when no image is loaded.
                    if (cropImageView.onCropImageCompleteListener == null) {
                        throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
                    }
                    Bitmap bitmap = cropImageView.bitmap;
                    // Without a loaded bitmap, the click ends after the logged event and the
                    // listener check.
                    if (bitmap != null) {
                        // Cancel a crop that is still running
                        Reference reference = cropImageView.cropTaskReference;
                        CropTask runningTask;
                        // No stored reference, or one whose task is already gone, yields null, and
                        // then nothing is cancelled.
                        if (reference != null) {
                            runningTask = (CropTask) reference.get();
                        } else {
                            runningTask = null;
                        }
                        if (runningTask != null) {
                            runningTask.job.cancel(null);
                        }
                        Pair pair;
                        // The requested size is the bitmap size scaled back up by sampleSize, or 0
                        // by 0 when sampleSize is 1 or less; e.g. a 500 by 400 bitmap with
                        // sampleSize 2 requests 1000 by 800.
                        if (cropImageView.sampleSize <= 1) {
                            Integer width = 0;
                            Integer height = 0;
                            pair = new Pair<>(width, height);
                        } else {
                            Integer width = bitmap.getWidth() * cropImageView.sampleSize;
                            Integer height = bitmap.getHeight() * cropImageView.sampleSize;
                            pair = new Pair<>(width, height);
                        }
                        Integer first = (Integer) pair.first;
                        Integer second = (Integer) pair.second;
                        Context context = cropImageView.getContext();
                        // The task holds the view only weakly, so a pending crop does not keep the
                        // view reachable.
                        WeakReference viewReference = new WeakReference<>(cropImageView);
                        Uri uri = cropImageView.imageUri;
                        float[] cropPoints = cropImageView.getCropPoints();
                        int rotation = cropImageView.rotationDegrees;
                        Intrinsics.checkNotNull(first);
                        int requestedWidth = first;
                        Intrinsics.checkNotNull(second);
                        int requestedHeight = second;
                        CropOverlayView overlayView = cropImageView.cropOverlayView;
                        // A null overlay throws NullPointerException here, before any task is
                        // built.
                        Intrinsics.checkNotNull(overlayView);
                        boolean fixAspectRatio = overlayView.fixAspectRatio;
                        int aspectRatioX = overlayView.getAspectRatioX();
                        int aspectRatioY = overlayView.getAspectRatioY();
                        boolean flipHorizontally = cropImageView.flipHorizontally;
                        boolean flipVertically = cropImageView.flipVertically;
                        Uri outputUri = cropImageView.outputUri;
                        CropTask task = new CropTask(context, viewReference, uri, bitmap, cropPoints, rotation, requestedWidth, requestedHeight, fixAspectRatio,
                                aspectRatioX, aspectRatioY, 0, 0, flipHorizontally, flipVertically, resizeOption, format, 90, outputUri);
                        // Reading the reference back at once gives non-null, because the local
                        // task still holds it strongly; the view keeps only this weak reference to
                        // the newest task.
                        Object stored = (cropImageView.cropTaskReference = new WeakReference<>(task)).get();
                        Intrinsics.checkNotNull(stored);
                        CropTask startedTask = (CropTask) stored;
                        // The job is stored on the task so the next click can reach it through
                        // cropTaskReference and cancel it.
                        startedTask.job = BuildersKt.launch(startedTask, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CropTaskBlock(startedTask, null));
                        // Runs right after launch without waiting for the coroutine, so the crop
                        // may still be in progress.
                        cropImageView.refreshState();
                    }
                    return;
                }
            default:
                // Non-zero modes ignore the view argument and only close the screen.
                cropImageViewActivity.finish();
                return;
        }
    }
}
