/*
 * Runnable that tears down an ad view held in adView: it destroys the view's WebView when present,
 * sends destroyEventName with a JSON object carrying adViewId through adView.f, then clears f's a
 * and b, f itself and g. Any exception is logged and reported with its message, and is passed to
 * adView.b with errorCallbackName.
 */
package app.ads.cleanup;

import android.util.Log;
import android.webkit.WebView;

import com.ironsource.sdk.a.f_2;
import com.ironsource.sdk.a.h_2;
import com.ironsource.sdk.c.d_2;

import org.json.JSONObject;

public final class AdViewCleanupTask implements Runnable {
    public String destroyEventName;
    public String errorCallbackName;
    public d_2 adView;

    @Override
    public final void run() {

        final d_2 adView = this.adView;
        try {
            final WebView webView = adView.e;
            if (webView != null) {
                webView.destroy();
            }
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("adViewId", adView.c);
            if (adView.f != null) {
                // The event is sent before f's fields are cleared, because the send goes through
                // f.
                adView.f.a(this.destroyEventName, jsonObject);
                adView.f.a = null;
                adView.f.b = null;
            }
            adView.f = null;
            adView.g = null;
        } catch (Exception obj) {
            Log.e("d", "performCleanup | could not destroy ISNAdView webView ID: " + adView.c);
            f_2.a(h_2.r, new com.ironsource.sdk.a.a_2().a("callfailreason", obj.getMessage()).a);
            adView.b(this.errorCallbackName, obj.getMessage());
        }
    }
}
