/*
 * Handles each ImagePreviewDataState update for FilterSuccessActivity: the progress bar follows
 * the loading flag, and when a bitmap is present it is rotated to match the EXIF orientation read
 * from the activity's imageUri, stored as originBitmap and as the filteredBitmap value, given to
 * gpuImage, and passed to the view model to load filters. Checked I/O errors escape unchanged
 * through sneakyThrow.
 */
package app.filter.ui;

import kotlin.Unit;
import kotlin.io.CloseableKt;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bramerel.enhancer.colorize.upscale.model.FilterImageModel;
import com.bramerel.enhancer.colorize.upscale.view.ui.filter.FilterSuccessActivity;


import java.io.InputStream;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSuccessLoader extends Lambda implements Function1 {
    public final FilterSuccessActivity activity;

    public FilterSuccessLoader(FilterSuccessActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1) {
        try {
            Bitmap bitmap;
            FilterImageModel.ImagePreviewDataState state = (FilterImageModel.ImagePreviewDataState) arg1;
            FilterSuccessActivity activity = this.activity;

            // Runs for every state, including ones that carry no bitmap.
            activity.getBinding().previewProgressBar.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);

            bitmap = state.getBitmap();
            if (bitmap != null) {
                Uri uri = activity.imageUri;

                if (uri != null) {
                    // The stream is opened only to read EXIF tags; a null imageUri or a null
                    // stream leaves the bitmap unrotated.
                    InputStream ins = activity.getContentResolver().openInputStream(uri);

                    if (ins != null) {
                        try {
                            // An absent tag defaults to 1. Traced: 6 rotates 90 degrees, 3 rotates
                            // 180, 8 rotates 270, and any other value, such as 1, keeps the bitmap
                            // as is.
                            int orientation = new ExifInterface(ins).getAttributeInt("Orientation", 1);

                            if (orientation != 3) {
                                if (orientation != 6) {
                                    if (orientation == 8) {
                                        bitmap = FilterSuccessActivity.rotateBitmap(bitmap, 270.0F);
                                    }
                                } else {
                                    bitmap = FilterSuccessActivity.rotateBitmap(bitmap, 90.0F);
                                }
                            } else {
                                bitmap = FilterSuccessActivity.rotateBitmap(bitmap, 180.0F);
                            }
                        } catch (Throwable thrown) {
                            // On failure, closeFinally gets both the stream and the error before the
                            // error is rethrown.
                            try {
                                throw thrown;
                            } finally {
                                CloseableKt.closeFinally(ins, thrown);
                            }
                        }

                        // Closes the stream on the normal path; the catch above closes it when
                        // EXIF reading fails.
                        CloseableKt.closeFinally(ins, null);
                    }
                }

                activity.originBitmap = bitmap;
                activity.filteredBitmap.setValue(bitmap);
                xf.a_2 gpuImage = activity.gpuImage;
                // originBitmap and filteredBitmap are already updated when a missing gpuImage
                // throws here, so those fields keep the new bitmap even though the steps below
                // never run.
                if (gpuImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gpuImage");
                }

                Bitmap originBitmap = activity.originBitmap;
                if (originBitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("originBitmap");
                }

                gpuImage.d = originBitmap;
                xf.b_2 renderer = gpuImage.b;
                // getClass() acts as a null check: a null renderer throws NullPointerException
                // before d is called.
                renderer.getClass();
                renderer.d(new r3.c_2(renderer, originBitmap, false, 2));

                View imageViewSuccess = activity.getBinding().imageViewSuccess;
                imageViewSuccess.setVisibility(View.VISIBLE);

                FilterImageModel viewModel = (FilterImageModel) activity.viewModel.getValue();

                bitmap = activity.originBitmap;
                if (bitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("originBitmap");
                }

                viewModel.loadImageFilters(bitmap);
                Log.d("FilterSuccessActivity", "Origin bitmap set and loading filters");
            } else {
                // Without a bitmap only an error is logged; the activity's bitmap fields stay as
                // they were.
                Log.e("FilterSuccessActivity", "Bitmap is null, unable to set origin bitmap");
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable from the body, checked or not, leaves invoke as the same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked stream and EXIF errors unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at run time, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
