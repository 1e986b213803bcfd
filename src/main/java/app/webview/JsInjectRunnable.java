/*
 * Passes js to evaluateJavascript on bridge.c. On any Throwable, it logs the failure under the
 * bridge.e tag along with adUnitName and the API level.
 */
package app.webview;

import android.os.Build;
import android.util.Log;

public final class JsInjectRunnable implements Runnable {
    public String js;
    public String adUnitName;
    public com.ironsource.sdk.b.b_2 bridge;

    @Override
    public void run() {
        com.ironsource.sdk.b.b_2 bridge = this.bridge;
        try {
            // No result callback is passed, so the script's return value is dropped.
            bridge.c.evaluateJavascript(js, null);
        } catch (Throwable error) {
            Log.e(bridge.e,
                    "injectJavaScriptIntoWebView | Error while trying inject JS into external adUnit: " + adUnitName
                    + "Android API level: " + Build.VERSION.SDK_INT);
        }
    }

}
