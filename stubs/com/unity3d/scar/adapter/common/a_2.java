// Plain stand-in for the SCAR adapter's error: the "ad not loaded" error of a placement.
package com.unity3d.scar.adapter.common;

public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }

    public static a_2 a(af.c_2 meta) {
        return new a_2("Ad not loaded for unit " + meta.c);
    }
}
