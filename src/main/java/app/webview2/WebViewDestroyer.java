/*
 * Runnable that tears down a WebView. It stops loading, calls WebViewApi29.reset on Android 10
 * (API 29) and later, loads empty data and then destroys the view. Any Throwable is swallowed, so
 * a failure at one step silently skips the steps after it.
 */
package app.webview2;

import android.os.Build;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import compat.WebViewApi29;

public final class WebViewDestroyer
        implements Runnable {
    private final WebView webView;

    public WebViewDestroyer(WebView webView) {
        // A null webView fails here at construction rather than later, when run executes.
        Intrinsics.checkNotNull(webView, "webView");
        this.webView = webView;
    }

    @Override
    public void run() {
        try {
            webView.stopLoading();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                WebViewApi29.reset(webView);
            }
            webView.loadData("", null, null);
            webView.destroy();
        } catch (Throwable unused) {
        }
    }
}
