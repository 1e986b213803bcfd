// Plain stand-in for Pangle SSDK's device id: a placeholder, not a real id.
package com.pgl.ssdk.ces;

public final class d_2 {
    public static String b() {
        return "0";
    }
}
