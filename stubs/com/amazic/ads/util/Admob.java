// Plain stand-in for the Amazic ad library's AdMob helper: loads and shows no ad.
package com.amazic.ads.util;

import android.app.Activity;

public class Admob {
    private static final Admob INSTANCE = new Admob();

    public static Admob getInstance() {
        return INSTANCE;
    }

    public void loadCollapsibleBanner(Activity activity, String adUnitId, String gravity) {
    }
}
