// Stands for Glide's Util.getBitmapByteSize; hands on to it.
package bitmaputil;

import android.graphics.Bitmap;

public final class BitmapUtils {
    public static int getByteSize(Bitmap bitmap) {
        return com.bumptech.glide.util.Util.getBitmapByteSize(bitmap);
    }
}
