/*
 * Runnable that calls bridge.a.a with the bridge's c and d strings, the stored params map and the
 * listener.
 */
package app.background;

import java.util.Map;

public final class NotifyMapTask implements Runnable {
    public com.ironsource.sdk.d.b_2 bridge;
    public Map params;
    public com.ironsource.sdk.j.e_2 listener;

    @Override
    public final void run() {
        com.ironsource.sdk.d.b_2 bridge = this.bridge;
        com.ironsource.sdk.controller.g_2 controller = bridge.a;
        // Both strings are read from the bridge at run time, not captured when the task is built.
        String identifierA = bridge.c;
        String identifierB = bridge.d;
        Map params = this.params;
        com.ironsource.sdk.j.e_2 listener = this.listener;

        controller.a(identifierA, identifierB, params, listener);
    }
}
