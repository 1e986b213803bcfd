// Stands for the DI container's (Koin) Logger: writes the lines at or above its level (off by default).
package li;

import android.util.Log;

public final class a_2 {
    /** Lowest level written; 2 = info. The default writes nothing. */
    public int level = Integer.MAX_VALUE;

    public boolean b(int messageLevel) {
        return messageLevel >= level;
    }

    public static void a(int messageLevel, String message) {
        Log.println(Log.INFO, "[Koin]", message);
    }
}
