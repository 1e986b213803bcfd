// Stands for kotlin.io.CloseableKt: closeFinally.
package com.facebook.appevents;

import java.io.Closeable;
import java.io.IOException;

public final class q_2 {
    private q_2() {
    }

    /** Closes; a close failure is added to cause as suppressed, or thrown when there is no cause. */
    public static void l(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
