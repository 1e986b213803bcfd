// Stands for Crashlytics' flush task: role 4 flushes the sender's transport, then counts the latch down.
package tasks;

import java.util.concurrent.CountDownLatch;

import app.crashreport.RateLimitedSender;

public final class FlushTask implements Runnable {
    private final int role;
    private final RateLimitedSender sender;
    private final CountDownLatch latch;

    public FlushTask(int role, RateLimitedSender sender, CountDownLatch latch) {
        this.role = role;
        this.sender = sender;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            if (role == 4) {
                sender.transport.flush();
            }
        } finally {
            latch.countDown();
        }
    }
}
