// Plain stand-in for the Amazic ad library's consent manager: no consent unless a test sets it.
package com.amazic.ads.util;

import android.content.Context;

public class AdsConsentManager {
    public static boolean consent;

    public static boolean getConsentResult(Context context) {
        return consent;
    }
}
