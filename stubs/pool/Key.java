// Stands for Glide's bitmap-pool key: width, height and config, equal when all three are.
package pool;

import android.graphics.Bitmap;

import java.util.Objects;

public final class Key {
    public int width;
    public int height;
    public Bitmap.Config config;
    private final KeyPool pool;

    Key(KeyPool pool) {
        this.pool = pool;
    }

    /** Gives this key back to its pool for reuse. */
    public void offer() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key && ((Key) o).width == width && ((Key) o).height == height && ((Key) o).config == config;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, config);
    }

    @Override
    public String toString() {
        return "[" + width + "x" + height + "], " + config;
    }
}
