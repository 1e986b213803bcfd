// Stands for Material/kotlinx.serialization helpers under one shrunk name: a theme boolean lookup
// and kotlinx.serialization's buildSerialDescriptor.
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

    /** buildSerialDescriptor: runs the builder action and makes the descriptor. */
    public static fh.g_2 i(String name, fh.l_2 kind, fh.g_2[] typeParameters, kotlin.jvm.functions.Function1 builder) {
        // The blank-name check is skipped and kind and typeParameters are dropped, while
        // kotlinx.serialization checks the name and keeps both.
        fh.a_2 b = new fh.a_2();
        builder.invoke(b);
        return new fh.h_2(name, b.names.toArray(new String[0]), b.elements.toArray(new fh.g_2[0]), b.a);
    }
}
