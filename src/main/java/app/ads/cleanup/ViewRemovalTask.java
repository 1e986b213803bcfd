/*
 * Runnable that removes the view in container.a.e from container, calls container.a.a with
 * eventName and callbackName, then drops container.a.
 */
package app.ads.cleanup;

public final class ViewRemovalTask implements Runnable {
    public String eventName;
    public String callbackName;
    public com.ironsource.sdk.c.b_2 container;

    @Override
    public final void run() {
        final com.ironsource.sdk.c.b_2 container = this.container;
        container.removeView(container.a.e);
        container.a.a(this.eventName, this.callbackName);
        container.a = null;
    }
}
