/*
 * Setter contract that wires an error handler, an MRAID delegate and a web view observer into an
 * implementer, and also takes a consent status with four strings, ad visibility and
 * property-change notifications.
 */
package app.webview2;

import observer.WebViewObserver;

public interface AdViewListener {
    void setConsentStatus(boolean status, String first, String second, String third, String fourth);

    void setErrorHandler(ErrorHandler errorHandler);

    void setMraidDelegate(MraidDelegate mraidDelegate);

    void setWebViewObserver(WebViewObserver observer);

    void setAdVisibility(boolean visible);

    void notifyPropertiesChange(boolean flag);
}
