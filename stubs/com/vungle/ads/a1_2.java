// Plain stand-in for a Vungle ad object; runs counts the relays made on it.
package com.vungle.ads;

public class a1_2 {
    public int runs;
}
