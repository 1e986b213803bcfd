/*
 * Runnable that calls bridge.a.a with the bridge's own c and d strings and the stored listener.
 */
package app.background;

public final class NotifyListenerTask implements Runnable {
    public com.ironsource.sdk.d.b_2 bridge;
    public com.ironsource.sdk.j.e_2 listener;

    @Override
    public final void run() {
        com.ironsource.sdk.d.b_2 bridge = this.bridge;
        com.ironsource.sdk.controller.g_2 controller = bridge.a;
        controller.a(bridge.c, bridge.d, listener);
    }
}
