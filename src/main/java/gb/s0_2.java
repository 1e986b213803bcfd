package gb;

import android.content.Context;
import android.os.Bundle;

/** Event logging under the merged short name the tab screen calls. */
public final class s0_2 {

    private s0_2() {
    }

    public static void p0(Context context, String name, Bundle params) {
        analytics.EventLogger.logEvent(context, name, params);
    }
}
