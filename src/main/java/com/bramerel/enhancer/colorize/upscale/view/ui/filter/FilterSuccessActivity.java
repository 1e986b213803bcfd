/*
 * Filter screen entry for a processed image. It turns RESULT_IMAGE_URL into imageUri, then asks
 * the shared view model to prepare a preview. FilterSuccessLoader handles the preview state once
 * it is ready.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.bramerel.enhancer.colorize.upscale.model.FilterImageModel;

import app.filter.ui.FilterSuccessLoader;
import app.filter.ui.FunctionObserver;

import java.io.File;

/** The filter screen for a processed result: RESULT_IMAGE_URL is the image's path or Uri. */
public class FilterSuccessActivity extends FilterActivity {

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Rotation is applied during the copy, so width and height swap for quarter turns: a
        // 400x300 bitmap rotated 90 becomes 300x400. The last argument turns on filtering for
        // smoother rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public void initView() {
        // The base initView runs first, so gpuImage and the list are ready before the preview
        // arrives.
        super.initView();
        String image = getIntent().getStringExtra("RESULT_IMAGE_URL");
        imageUri = Uri.parse(image);
        // A plain path has no scheme, e.g. one starting with a slash, and is wrapped as a file
        // Uri; content: and file: strings are kept as parsed.
        if (imageUri.getScheme() == null) {
            imageUri = Uri.fromFile(new File(image));
        }
        FilterImageModel model = (FilterImageModel) viewModel.getValue();
        // The observer is attached before prepareImagePreview is called, so the preview it
        // produces is delivered to it.
        model.getImagePreviewUiState().observe(this, new FunctionObserver(0, new FilterSuccessLoader(this)));
        model.prepareImagePreview(imageUri);
    }
}
