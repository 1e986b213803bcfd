// Stands for Glide's bitmap-pool key pool: spare keys for reuse (at most 20 kept); role 0 = size keys.
package pool;

import java.util.ArrayDeque;
import java.util.Queue;

public final class KeyPool {
    public final Queue<Key> queue = new ArrayDeque<>();
    public final int role;

    public KeyPool(int role) {
        this.role = role;
    }

    public Object create() {
        return new Key(this);
    }

    void offer(Key key) {
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }
}
