/*
 * Static helpers with no state of their own. Events only reach the debug log, and the ad check
 * depends on network state alone. The interstitial step ignores its flag and placement and simply
 * continues.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

/** The app's event log, and the checks its ad places make before an interstitial. */
public class EventLogger {

    public static void logEvent(Context context, String name, Bundle params) {
        Log.d("EventLogger", name + " " + params);
    }

    /** Ads can show while a network is connected. */
    public static boolean canShowAds(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give false.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** No interstitial exists to show: the next step runs at once on the main thread. */
    public static void showInterstitial(Activity activity, boolean show, String placement, Runnable next) {
        // runOnUiThread runs next at once when already on the main thread, otherwise it posts it.
        activity.runOnUiThread(next);
    }
}
