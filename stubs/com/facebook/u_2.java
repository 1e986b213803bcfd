// Stands for the Facebook SDK's FacebookSdk.getExecutor(): a background executor.
package com.facebook;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class u_2 {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "facebook-sdk");
        t.setDaemon(true);
        return t;
    });

    public static Executor c() {
        return EXECUTOR;
    }
}
