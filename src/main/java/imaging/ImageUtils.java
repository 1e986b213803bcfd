/*
 * Reads an image's size without decoding its pixels, and writes a scaled copy to a new file,
 * leaving the source file untouched. getImageDimensions gives the size a caller can use to pick
 * the width and height passed to resizeImage.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Pair;

/** Size and resize helpers for the photo that is uploaded. */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** Width and height of the image in the file, or null if it cannot be decoded. */
    public static Pair<Integer, Integer> getImageDimensions(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated; a file that cannot be
        // decoded leaves the sizes non-positive, which the check below turns into null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new Pair<>(options.outWidth, options.outHeight);
    }

    /** Writes the image scaled to width × height into a new file beside it (PNG stays PNG, else JPEG). */
    public static File resizeImage(File file, int width, int height) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The aspect ratio is not kept: the bitmap is stretched to exactly width × height, with
        // filtering on.
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        boolean png = file.getName().toLowerCase().endsWith(".png");
        // The new name is the old one with a resized_ prefix, so the extension is kept; an
        // existing file with that name is overwritten.
        File resized = new File(file.getParentFile(), "resized_" + file.getName());
        try (FileOutputStream out = new FileOutputStream(resized)) {
            // Quality 90 affects only JPEG; PNG is lossless and ignores it.
            scaled.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return resized;
    }
}
