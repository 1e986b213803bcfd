// Plain stand-in for a Vungle executor task; runs counts the relays made on it.
package com.vungle.ads.internal.executor;

public class l_2 {
    public int runs;
}
