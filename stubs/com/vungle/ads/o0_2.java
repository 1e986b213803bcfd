// Plain stand-in for a Vungle ad object's main-thread relay: its static relay only counts the runs on the object given.
package com.vungle.ads;

public class o0_2 {
    public int runs;

    public static void b(o0_2 target) {
        target.runs++;
    }
}
