// Plain stand-in for a Vungle internal relay on an ad: counts the runs on the ad.
package com.vungle.ads.internal;

import com.vungle.ads.a1_2;

public final class y0_2 {
    public static void a(a1_2 ad) {
        ad.runs++;
    }
}
