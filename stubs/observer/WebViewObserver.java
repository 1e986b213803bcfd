// Plain stand-in for Vungle's web-view observer type.
package observer;

public interface WebViewObserver {
}
