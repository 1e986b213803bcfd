// Plain stand-in for ironSource's product-type lookup of an ad instance.
package com.ironsource.sdk;

public final class d_2 {
    public static String a(b_2 session) {
        return session.a() ? "Banner" : "Interstitial";
    }
}
