/*
 * Contract for reacting to web view failures: a received error with a description and a flag, the
 * render process ending with a boolean result, and a render process that stops responding.
 */
package app.webview2;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

public interface ErrorHandler {

    void onReceivedError(String description, boolean flag);

    boolean onWebRenderingProcessGone(WebView webView, Boolean didCrash);

    void onRenderProcessUnresponsive(WebView webView, WebViewRenderProcess webViewRenderProcess);
}
