// Plain stand-in for ironSource's ad instance (the publisher's session): only the fields the
// background tasks read, set by the caller.
package com.ironsource.sdk;

public class b_2 {
    public boolean banner;
    public String b;
    public String c;
    public boolean d;
    public boolean h;

    public boolean a() {
        return banner;
    }
}
