// Plain stand-in for ironSource's event-parameter builder: collects key/value pairs in a map.
package com.ironsource.sdk.a;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public final Map<String, Object> a = new HashMap<>();

    public a_2 a(String key, Object value) {
        a.put(key, value);
        return this;
    }
}
