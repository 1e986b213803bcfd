/*
 * Runnable that forwards its ad type, ad id, params map and listener to bridge.a.a. The fields are
 * read only when run executes, so values set after posting still take effect.
 */
package app.background;

import java.util.Map;

public final class ControllerCallTask implements Runnable {
    public String adType;
    public String adId;
    public Map params;
    public com.ironsource.sdk.j.e_2 listener;
    public com.ironsource.sdk.d.b_2 bridge;

    @Override
    public final void run() {
        com.ironsource.sdk.d.b_2 bridge = this.bridge;
        com.ironsource.sdk.controller.g_2 controller = bridge.a;
        Map params = this.params;
        com.ironsource.sdk.j.e_2 listener = this.listener;

        controller.a(adType, adId, params, listener);
    }
}
