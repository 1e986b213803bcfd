// Stands for Glide's BitmapPool under the app's name.
package pool;

public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
