/*
 * Sends crash reports through a Transport and keeps a credit counter for rate limiting. sendReport
 * logs the report id, notes whether it runs within 2 seconds of construction, and hands the
 * transport a highest-priority request with a ReportSendCallback. refreshCredits moves
 * currentCredits with elapsed time, depending on whether the single-thread executor's bounded
 * queue is full.
 */
package app.crashreport;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import common.EventPayload;
import delivery.Transport;
import reports.CrashReport;
import settings.SenderConfig;
import transport.Priority;
import transport.TransportRequest;
import v4.OnDemandCounter;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimitedSender {
    public final double maxQueueSize;
    public final double backoffRate;
    public final long intervalMillis;
    public final Transport transport;
    public final OnDemandCounter clock;
    public final long createdAtMillis;
    public final int capacity;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public int currentCredits;
    public long lastUpdateTime;

    public RateLimitedSender(Transport transport, SenderConfig senderConfig, OnDemandCounter clock) {
        this.maxQueueSize = senderConfig.queueCapacity;
        // Stored in milliseconds because refreshCredits divides wall-clock differences by it. An
        // interval of 0 makes that division throw ArithmeticException.
        this.intervalMillis = senderConfig.intervalSeconds * 1000L;
        this.backoffRate = senderConfig.backoffRate;
        this.transport = transport;
        this.clock = clock;
        this.createdAtMillis = SystemClock.elapsedRealtime();
        // The configured capacity is truncated to int and used both as the queue bound and as the
        // fullness threshold in refreshCredits.
        int queueSize = (int) this.maxQueueSize;
        this.capacity = queueSize;
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(queueSize);
        this.queue = arrayBlockingQueue;
        // One core thread and one maximum thread over the bounded queue means tasks run one at a
        // time and at most capacity of them can wait.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, arrayBlockingQueue);
        this.currentCredits = 0;
        this.lastUpdateTime = 0L;
    }

    public final void sendReport(CrashReport crashReport, TaskCompletionSource taskCompletionSource) {
        StringBuilder sb = new StringBuilder("Sending report through Google DataTransport: ");
        sb.append(crashReport.reportId);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", sb.toString(), null);
        }
        // Reports sent shortly after start-up are delivered synchronously.
        boolean withinStartupWindow = SystemClock.elapsedRealtime() - this.createdAtMillis < 2000;
        Transport transport = this.transport;
        EventPayload payload = crashReport.payload;
        Priority priority = Priority.HIGHEST;
        transport.send(new TransportRequest(payload, priority), new ReportSendCallback(this, taskCompletionSource, withinStartupWindow, crashReport));
    }

    public final int refreshCredits() {
        // The first call seeds the timestamp, so it counts zero elapsed steps.
        if (this.lastUpdateTime == 0) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        // Credits change by one per whole interval since lastUpdateTime. They rise while the queue
        // is full, capped at 100, and otherwise fall, floored at 0. For example, with a 60000 ms
        // interval, 150000 ms elapsed, a full queue and 98 credits, the result is 98 + 2 = 100.
        int elapsedSteps = (int) ((System.currentTimeMillis() - this.lastUpdateTime) / this.intervalMillis);
        int min = this.queue.size() == this.capacity ? Math.min(100, this.currentCredits + elapsedSteps) : Math.max(0, this.currentCredits - elapsedSteps);
        // The timestamp moves only when the credits change, so partial intervals keep accumulating
        // across calls until a whole step is reached.
        if (this.currentCredits != min) {
            this.currentCredits = min;
            this.lastUpdateTime = System.currentTimeMillis();
        }
        return min;
    }
}
