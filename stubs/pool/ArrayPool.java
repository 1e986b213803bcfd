// Stands for Glide's ArrayPool under the app's name, with the (class, size) lookup order.
package pool;

public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
    default Object get(Class arrayClass, int size) {
        return get(size, arrayClass);
    }
}
