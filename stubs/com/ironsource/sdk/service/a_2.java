// Plain stand-in for ironSource's instance service: the custom value of each instance, as set.
package com.ironsource.sdk.service;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public static final a_2 a = new a_2();
    public static final Map<String, String> custom = new HashMap<>();

    public static String c(String instance) {
        return custom.get(instance);
    }
}
