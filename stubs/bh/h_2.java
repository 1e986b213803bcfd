// Stands for kotlinx.coroutines' semaphore permit release; hands on to a real Semaphore.
package bh;

import kotlinx.coroutines.sync.Semaphore;

public final class h_2 {
    private final Semaphore semaphore;

    public h_2(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    public void b() {
        semaphore.release();
    }
}
