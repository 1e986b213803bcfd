// Stands for Glide's BitmapResource: a bitmap and the pool it returns to.
package resource;

import android.graphics.Bitmap;

import engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapResource implements Resource {
    private final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
