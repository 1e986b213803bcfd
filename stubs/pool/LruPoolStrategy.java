// Stands for Glide's LruPoolStrategy (package-private there): how a bitmap pool keys and evicts bitmaps.
package pool;

import android.graphics.Bitmap;

public interface LruPoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String describe(Bitmap bitmap);

    String describeSize(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
