// Stands for WorkManager's Logger: debug (a), error (b), info (d) to android.util.Log.
package androidx.work;

import android.util.Log;

public final class p_2 {
    private static final p_2 INSTANCE = new p_2();

    public static p_2 c() {
        return INSTANCE;
    }

    /**
     * Always logs; WorkManager's logger drops messages below its minimum level.
     */
    public void a(String tag, String message, Throwable... errors) {
        Log.d(tag, message, errors.length > 0 ? errors[0] : null);
    }

    public void b(String tag, String message, Throwable... errors) {
        Log.e(tag, message, errors.length > 0 ? errors[0] : null);
    }

    public void d(String tag, String message, Throwable... errors) {
        Log.i(tag, message, errors.length > 0 ? errors[0] : null);
    }
}
