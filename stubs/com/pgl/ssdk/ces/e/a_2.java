// Stand-in for Pangle SSDK's app-version lookup: the package's versionName.
package com.pgl.ssdk.ces.e;

import android.content.Context;

public final class a_2 {
    public static String a(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
