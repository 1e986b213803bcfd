/*
 * Runnable that forwards its ad type, ad id and listener, with no params map, to the
 * three-argument bridge.a.a when run; bridge must be set first.
 */
package app.background;

public final class ControllerStringTask implements Runnable {
    public String adType;
    public String adId;
    public com.ironsource.sdk.j.e_2 listener;
    public com.ironsource.sdk.d.b_2 bridge;

    @Override
    public final void run() {
        com.ironsource.sdk.d.b_2 bridge = this.bridge;
        com.ironsource.sdk.controller.g_2 controller = bridge.a;
        String adId = this.adId;
        com.ironsource.sdk.j.e_2 listener = this.listener;
        controller.a(adType, adId, listener);
    }
}
