// Plain stand-in for ironSource's event descriptors; their ids are hidden, so they have none.
package com.ironsource.sdk.a;

public final class h_2 {
    public static final h_2 h = new h_2();
    public static final h_2 m = new h_2();
    public static final h_2 r = new h_2();
}
