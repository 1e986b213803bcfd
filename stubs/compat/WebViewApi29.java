// Stand-in for an API-29 WebView compat helper: drops the render-process client.
package compat;

import android.webkit.WebView;

public final class WebViewApi29 {
    public static void reset(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }
}
