// Plain stand-in for ironSource's demand source (the ad request): the product type and instance.
package com.ironsource.sdk.g;

public class c_2 {
    public final d_2.e_2 type;
    public final com.ironsource.sdk.b_2 session;

    public c_2(d_2.e_2 type, com.ironsource.sdk.b_2 session) {
        this.type = type;
        this.session = session;
    }
}
