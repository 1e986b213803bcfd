/*
 * Runnable that, when run, gets a request object from bridge.e.a for the Banner type and the
 * session, passes three session values under string keys to f_2.a with h_2.m, then hands the
 * request to bridge.a.a; both fields must be set before run.
 */
package app.background;

import com.ironsource.sdk.controller.k_2;

public final class BannerRequestTask implements Runnable {
    public com.ironsource.sdk.d.b_2 bridge;
    public com.ironsource.sdk.b_2 session;

    @Override
    public final void run() {
        com.ironsource.sdk.d.b_2 bridge = this.bridge;
        k_2 controller = bridge.e;
        com.ironsource.sdk.g.d_2.e_2 adType = com.ironsource.sdk.g.d_2.e_2.Banner;
        com.ironsource.sdk.b_2 session = this.session;
        com.ironsource.sdk.g.c_2 request = controller.a(adType, session);

        com.ironsource.sdk.a.a_2 builder = new com.ironsource.sdk.a.a_2();
        builder.a("isbiddinginstance", session.d)
                .a("demandsourcename", session.c)
                .a("producttype", com.ironsource.sdk.d_2.a(session));

        com.ironsource.sdk.a.f_2.a(com.ironsource.sdk.a.h_2.m, builder.a);

        bridge.a.a(request);
    }
}
