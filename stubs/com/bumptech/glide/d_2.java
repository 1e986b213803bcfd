// Merged holder of hidden app values (they come from settings, never from the code) and the base
// class of the WorkManager operation states.
package com.bumptech.glide;

public class d_2 {
    /** The processing API key: setting "api.key", empty by default. */
    public static String g = System.getProperty("api.key", "");

    /** Native-ad refresh delay in ms: setting "native.refresh.ms". */
    public static long i = Long.getLong("native.refresh.ms", 60000L);

    /** Status of the last token request. */
    public static int a;

    /** Pangle app id: hidden, left unset. */
    public static String b;

    /** Last token received. */
    public static String c;

    public static String c() {
        return c;
    }
}
