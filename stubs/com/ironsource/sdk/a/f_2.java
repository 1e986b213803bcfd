// Plain stand-in for ironSource's event logger: records each (event, params) pair, sends nothing.
package com.ironsource.sdk.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class f_2 {
    public static final List<Object[]> logged = new ArrayList<>();

    public static void a(h_2 event, Map params) {
        logged.add(new Object[]{event, params});
    }
}
