// Stand-in for ironSource's SDK executor: a scheduled thread pool. The last argument is the
// Kotlin default-arguments mask; a set bit takes the default for that argument (pool size,
// thread factory, rejection handler).
package com.ironsource.environment.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class d_2 extends ScheduledThreadPoolExecutor {
    public d_2(int size, Object factory, Object handler, int mask) {
        super((mask & 1) != 0 ? 1 : size,
                (mask & 2) != 0 ? Executors.defaultThreadFactory() : (ThreadFactory) factory,
                (mask & 4) != 0 ? new AbortPolicy() : (RejectedExecutionHandler) handler);
    }
}
