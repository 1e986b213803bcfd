// Plain stand-in for the remote ad switches: a switch is on only when a test or the app's
// preferences ("ad_config") turn it on.
package config;

import android.content.Context;

public class AdConfig {
    public static boolean isEnabled(Context context, String key) {
        return context.getSharedPreferences("ad_config", Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
