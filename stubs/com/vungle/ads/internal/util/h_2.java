// Plain stand-in for a Vungle utility's main-thread relay: its static relay only counts the runs on the object given.
package com.vungle.ads.internal.util;

public class h_2 {
    public int runs;

    public static void a(h_2 target) {
        target.runs++;
    }
}
