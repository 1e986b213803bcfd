/*
 * Completes a crash report's TaskCompletionSource once the transport reports back. An error fails
 * the task; otherwise the task succeeds with the report. If the send began within the sender's
 * 2-second startup window, success first starts a FlushTask thread with a one-count latch and
 * waits up to 2 seconds before completing.
 */
package app.crashreport;

import com.google.android.gms.tasks.TaskCompletionSource;

import reports.CrashReport;
import reports.ExecutorHolder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import tasks.FlushTask;

import transport.TransportCallback;

public final class ReportSendCallback implements TransportCallback {

    public final CrashReport report;
    /**
     * Set by RateLimitedSender.sendReport from its startup-window check. When true, onComplete
     * blocks the calling thread for up to 2 seconds.
     */
    public final boolean runSynchronously;

    public final RateLimitedSender sender;

    public final TaskCompletionSource taskCompletionSource;

    public ReportSendCallback(RateLimitedSender sender, TaskCompletionSource taskCompletionSource, boolean runSynchronously, CrashReport report) {
        this.sender = sender;
        this.taskCompletionSource = taskCompletionSource;
        this.runSynchronously = runSynchronously;
        this.report = report;
    }

    @Override
    public final void onComplete(Exception error) {
        RateLimitedSender sender = this.sender;
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        if (error != null) {
            // trySetException does not throw if the task was already completed, and no flush is
            // attempted on failure.
            taskCompletionSource.trySetException(error);
            return;
        }
        if (this.runSynchronously) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // FlushTask receives the sender and the latch. The wait below ends when the latch
            // reaches zero or when 2 seconds pass, whichever comes first.
            new Thread(new FlushTask(4, sender, countDownLatch)).start();
            boolean interrupted = false;
            long timeout = 2;
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executor = ExecutorHolder.executor;
            // Waits up to the timeout without giving up on interrupts; the interrupt flag is restored afterwards.
            try {
                long nanos = unit.toNanos(timeout);
                long deadline = System.nanoTime() + nanos;
                while (true) {
                    try {
                        countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException ignored) {
                        // After an interrupt, the wait resumes with only the time left to the
                        // deadline, so interrupts don't extend the 2-second budget.
                        nanos = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            } catch (Throwable failure) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw failure;
            }
        }
        // The result is set whether or not the wait timed out, because await's boolean outcome is
        // not checked.
        taskCompletionSource.trySetResult(this.report);
    }
}
