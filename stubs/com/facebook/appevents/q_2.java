// Stands for Kotlin/Material helpers under a shrunk name (merged class: areas 4, 7 add members).
package com.facebook.appevents;

import android.content.Context;
import android.util.TypedValue;

public final class q_2 {
    private q_2() {
    }

    /** The theme's boolean for attr, or def when the theme has none. */
    public static boolean L(int attr, Context context, boolean def) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return def;
    }
}
