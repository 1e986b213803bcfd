/*
 * Holds the filter screen's state in two LiveData streams. prepareImagePreview sets a loading
 * state, decodes the Uri on a new thread and posts either the bitmap or an error text.
 * loadImageFilters takes a decoded bitmap, shrinks it to at most 128 pixels on its longer side,
 * and builds one ImageFilter per name in NAMES. Each filter pairs a ColorMatrix chosen by its
 * index with a preview taken after that matrix is set. Both methods call setValue, so they must be
 * invoked on the main thread.
 */
package com.bramerel.enhancer.colorize.upscale.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The filter screen's model: decodes the image to filter (off the main thread) and builds the list
 * of colour filters, each with a preview drawn from the image.
 */
public final class FilterImageModel extends ViewModel {

    /** One preview state: loading, then the decoded bitmap or an error text. */
    public static final class ImagePreviewDataState {
        /**
         * While loading is true, bitmap and error are both null. Afterwards exactly one of them is
         * non-null: the bitmap on success, the error text otherwise.
         */
        private final boolean loading;
        private final Bitmap bitmap;
        private final String error;

        /**
         * Plain holder; instances are never modified after construction.
         */
        public ImagePreviewDataState(boolean loading, Bitmap bitmap, String error) {
            this.loading = loading;
            this.bitmap = bitmap;
            this.error = error;
        }

        public boolean isLoading() {
            return loading;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getError() {
            return error;
        }
    }

    /** A colour filter: its name, its colour matrix and a preview of the image through it. */
    public static final class ImageFilter {
        public final String name;
        public final ColorMatrix matrix;
        public final Bitmap preview;

        public ImageFilter(String name, ColorMatrix matrix, Bitmap preview) {
            this.name = name;
            this.matrix = matrix;
            this.preview = preview;
        }
    }

    /**
     * The index of each name selects its matrix in matrix(int): for example, index 2 gives "Sepia"
     * and index 7 gives "Contrast". Adding a name without a matching case yields the identity
     * matrix.
     */
    private static final String[] NAMES = {"Normal", "Grey", "Sepia", "Invert", "Warm", "Cool", "Bright", "Contrast"};

    /**
     * This is used for its ContentResolver while decoding, and it is passed to the renderer built
     * in loadImageFilters.
     */
    private final Context context;
    private final MutableLiveData<ImagePreviewDataState> imagePreviewUiState = new MutableLiveData<>();
    private final MutableLiveData<List<ImageFilter>> imageFiltersUiState = new MutableLiveData<>();

    public FilterImageModel(Context context) {
        this.context = context;
    }

    public LiveData<ImagePreviewDataState> getImagePreviewUiState() {
        return imagePreviewUiState;
    }

    public LiveData<List<ImageFilter>> getImageFiltersUiState() {
        return imageFiltersUiState;
    }

    /** Posts loading, then decodes the image on a worker thread and posts the bitmap or the error. */
    public void prepareImagePreview(Uri imageUri) {
        // setValue publishes loading at once, but only on the main thread. The worker below must
        // use postValue instead.
        imagePreviewUiState.setValue(new ImagePreviewDataState(true, null, null));
        new Thread(() -> {
            // Try-with-resources closes the stream whether decoding succeeds or throws.
            try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it cannot decode. That case becomes an error
                // state naming the Uri, not a state with neither bitmap nor error.
                imagePreviewUiState.postValue(new ImagePreviewDataState(false, bitmap,
                        bitmap == null ? "Cannot decode " + imageUri : null));
            } catch (Exception e) {
                // String.valueOf keeps the error non-null: an exception without a message yields
                // the text "null".
                imagePreviewUiState.postValue(new ImagePreviewDataState(false, null, String.valueOf(e.getMessage())));
            }
        }).start();
    }

    /** Builds the filter list with previews drawn from a thumbnail of the image. */
    public void loadImageFilters(Bitmap original) {
        // The scale never exceeds 1, so small images are not enlarged. A 4000x3000 image gives
        // 128/4000 = 0.032, a 128x96 thumbnail. A 100x50 image keeps its size.
        float scale = Math.min(1f, 128f / Math.max(original.getWidth(), original.getHeight()));
        xf.a_2 renderer = new xf.a_2(context);
        // Math.max(1, …) keeps each side at least one pixel. A 4000x10 image scales its height to
        // round(0.32) = 0, which is raised to 1.
        renderer.d = Bitmap.createScaledBitmap(original, Math.max(1, Math.round(original.getWidth() * scale)),
                Math.max(1, Math.round(original.getHeight() * scale)), true);
        List<ImageFilter> filters = new ArrayList<>();
        // One renderer is reused: its filter is replaced for each index, and the preview is read
        // right after, so each ImageFilter gets the bitmap for its own matrix.
        for (int i = 0; i < NAMES.length; i++) {
            ColorMatrix matrix = matrix(i);
            renderer.setFilter(matrix);
            filters.add(new ImageFilter(NAMES[i], matrix, renderer.getBitmapWithFilterApplied()));
        }
        // This publishes the whole list at once, after all eight previews exist; it runs on the
        // calling thread, so large work here blocks it.
        imageFiltersUiState.setValue(filters);
    }

    private static ColorMatrix matrix(int index) {
        ColorMatrix matrix = new ColorMatrix();
        // Each case overwrites the identity matrix, and index 0 or any unknown index keeps it
        // unchanged.
        switch (index) {
            case 1:
                matrix.setSaturation(0f);
                break;
            case 2:
                // Each output channel mixes the input red, green and blue. For example, red =
                // 0.393R + 0.769G + 0.189B, so a grey of 100 gives about 135 red, 120 green and 94
                // blue.
                matrix.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 3:
                // Each colour becomes 255 minus itself: a red of 200 turns into 55. Alpha passes
                // through.
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 4:
                // Red is scaled up and blue down: a channel of 200 gives red 230 and blue 170,
                // with green and alpha unchanged.
                matrix.setScale(1.15f, 1f, 0.85f, 1f);
                break;
            case 5:
                matrix.setScale(0.85f, 1f, 1.15f, 1f);
                break;
            case 6:
                // This adds 40 to each colour channel, so 200 becomes 240, while 230 would reach
                // 270 and is clamped to 255.
                matrix.set(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});
                break;
            case 7:
                // Each channel becomes 1.3x minus 38. 100 drops to 92 and 200 rises to 222; about
                // 127 stays put, so darks get darker and lights get lighter.
                matrix.set(new float[]{1.3f, 0, 0, 0, -38, 0, 1.3f, 0, 0, -38, 0, 0, 1.3f, 0, -38, 0, 0, 0, 1, 0});
                break;
            default:
                break;
        }
        return matrix;
    }
}
