// Plain stand-in for Pangle SSDK's native bridge: its values are hidden, so meta answers what a
// test set for the code (null when none) and records each call.
package com.pgl.ssdk.ces;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    public static final Map<Integer, Object> answers = new HashMap<>();
    public static final List<Object[]> calls = new ArrayList<>();

    public static Object meta(int code, Context context, Object data) {
        calls.add(new Object[]{code, data});
        return answers.get(code);
    }
}
