/*
 * Runnable that picks Banner when session.a() is true and Interstitial otherwise, gets a request
 * for that type from bridge.e.a, passes session values plus a custom_c string built from session.b
 * to f_2.a with h_2.h, then makes two calls on bridge.a with the request.
 */
package app.background;

import java.util.Map;

public final class BidLoadTask implements Runnable {
    public com.ironsource.sdk.d.b_2 bridge;
    public Map params;
    public com.ironsource.sdk.b_2 session;

    @Override
    public final void run() {
        com.ironsource.sdk.b_2 session = this.session;
        com.ironsource.sdk.g.d_2.e_2 adType;

        if (session.a()) {
            adType = com.ironsource.sdk.g.d_2.e_2.Banner;
        } else {
            adType = com.ironsource.sdk.g.d_2.e_2.Interstitial;
        }

        com.ironsource.sdk.d.b_2 bridge = this.bridge;
        com.ironsource.sdk.g.c_2 request = bridge.e.a(adType, session);

        com.ironsource.sdk.a.a_2 builder = new com.ironsource.sdk.a.a_2();
        com.ironsource.sdk.a.a_2 curr = builder
                .a("isbiddinginstance", session.d)
                .a("isoneflow", session.h)
                .a("demandsourcename", session.c)
                .a("producttype", com.ironsource.sdk.d_2.a(session));
        com.ironsource.sdk.service.a_2 svc = com.ironsource.sdk.service.a_2.a;
        String custom = com.ironsource.sdk.service.a_2.c(session.b);
        curr.a("custom_c", custom);

        com.ironsource.sdk.a.f_2.a(com.ironsource.sdk.a.h_2.h, builder.a);

        com.ironsource.sdk.g.d_2.e_2 bannerType = com.ironsource.sdk.g.d_2.e_2.Banner;
        Map params = this.params;

        // The cast selects which overload of bridge.a.a runs, so bridge must implement j.a.b_2 for
        // banners and j.a.c_2 otherwise or the cast throws ClassCastException; each branch first
        // passes bridge.c and bridge.d, then the params map.
        if (adType == bannerType) {
            bridge.a.a(bridge.c, bridge.d, request, (com.ironsource.sdk.j.a.b_2) bridge);
            bridge.a.a(request, params, (com.ironsource.sdk.j.a.b_2) bridge);
        } else {
            bridge.a.a(bridge.c, bridge.d, request, (com.ironsource.sdk.j.a.c_2) bridge);
            bridge.a.a(request, params, (com.ironsource.sdk.j.a.c_2) bridge);
        }
    }
}
