/*
 * Stacks a fit-centre ImageView, the crop overlay and a centred ProgressBar. setImageUri decodes a
 * sampled bitmap and rotateImage changes rotationDegrees; both call show, which renders a rotated
 * copy and gives the overlay its size. getCropPoints maps the overlay window back into
 * loaded-bitmap pixels with the inverse of that same rotation matrix. Whether a crop runs is
 * tracked through cropTaskReference, which refreshState reads and onCropComplete clears.
 */
package com.bramerel.enhancer.colorize.upscale.view.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.crop.core.CropTask;
import app.crop.core.ImageCropOptions;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/** Shows an image with its crop window; the crop itself runs in a CropTask. */
public class CropImageView extends FrameLayout {
    public static int stableMarker;

    /** Told the end of a crop: the written image, or null when it failed. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, Uri result);
    }

    public OnCropImageCompleteListener onCropImageCompleteListener;
    public Bitmap bitmap;
    /**
     * Weak, so a task that has been collected counts as not running in refreshState.
     */
    public WeakReference<CropTask> cropTaskReference;
    /**
     * The power of two the loaded bitmap was shrunk by. getCropPoints works in the shrunk bitmap's
     * pixels, so multiplying by this scales back toward the source image.
     */
    public int sampleSize = 1;
    public Uri imageUri;
    public int rotationDegrees;
    public final CropOverlayView cropOverlayView;
    public boolean flipHorizontally;
    public boolean flipVertically;
    public Uri outputUri;
    private final ImageView imageView;
    private final ProgressBar progressBar;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cropOverlayView = new CropOverlayView(context, null);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        // Children are added in drawing order, so the overlay paints over the image and the
        // progress bar over both.
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(cropOverlayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Loads the image, sampled down by a power of two until its longer side is at most 2048. */
    public void setImageUri(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        decode(getContext(), uri, options);
        options.inSampleSize = 1;
        // Uses integer division: a 5000x3000 image gives 5000 > 2048, then 2500 > 2048, then 1250,
        // so inSampleSize ends at 4. If the bounds pass fails, both sizes are -1 and it stays 1.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded = decode(getContext(), uri, options);
        // A failed decode keeps the previous image, uri, sample size and rotation.
        if (decoded == null) {
            return;
        }
        imageUri = uri;
        sampleSize = options.inSampleSize;
        bitmap = decoded;
        rotationDegrees = 0;
        show();
    }

    /** Decodes a file path, file Uri or content Uri; null when it cannot. */
    public static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        // A Uri without a scheme is read as a plain file path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    /** The rotation from the loaded bitmap to the image as shown. */
    private Matrix shownMatrix() {
        Matrix matrix = new Matrix();
        matrix.setRotate(rotationDegrees);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Rotating about the origin can move the image into negative coordinates, so the mapped
        // bounds' top-left is translated back to (0,0). A 100x50 bitmap at 90 degrees spans x
        // -50..0 and y 0..100, and the shift of +50 gives a 50x100 image at the origin.
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        return matrix;
    }

    private void show() {
        // A new rotated copy is made on every call, and handing its size to the overlay resets the
        // crop window to fit it.
        Bitmap shown = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), shownMatrix(), true);
        imageView.setImageBitmap(shown);
        cropOverlayView.setImageSize(shown.getWidth(), shown.getHeight());
    }

    public void setImageCropOptions(ImageCropOptions options) {
        cropOverlayView.setAspectRatio(options.fixAspectRatio, options.aspectRatioX, options.aspectRatioY);
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        // Keeps the angle in 0..359 even for negative steps: 0 plus -90 gives -90 % 360 = -90,
        // plus 360 is 270, and % 360 leaves 270.
        rotationDegrees = ((rotationDegrees + degrees) % 360 + 360) % 360;
        show();
    }

    /** The crop window's corners in the loaded bitmap's coordinates: x,y of each of the 4. */
    public float[] getCropPoints() {
        RectF w = cropOverlayView.window;
        // Clockwise from top-left, in shown-image coordinates before the mapping below.
        float[] points = {w.left, w.top, w.right, w.top, w.right, w.bottom, w.left, w.bottom};
        if (bitmap != null) {
            Matrix inverse = new Matrix();
            // The inverse undoes both the rotation and the origin shift; without a bitmap the
            // points stay in overlay coordinates.
            shownMatrix().invert(inverse);
            inverse.mapPoints(points);
        }
        return points;
    }

    /** The progress shows while a crop runs. */
    public void refreshState() {
        boolean running = cropTaskReference != null && cropTaskReference.get() != null;
        progressBar.setVisibility(running ? View.VISIBLE : View.GONE);
    }

    /** The crop's end, on the main thread. */
    public void onCropComplete(Uri result) {
        // Cleared before refreshState so the progress bar hides.
        cropTaskReference = null;
        refreshState();
        if (onCropImageCompleteListener != null) {
            onCropImageCompleteListener.onCropImageComplete(this, result);
        }
    }
}
