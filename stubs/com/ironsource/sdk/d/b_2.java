// Plain stand-in for ironSource's publisher agent (the bridge the background tasks run against):
// its controller, demand-source manager, listener and the two identifiers.
package com.ironsource.sdk.d;

import com.ironsource.sdk.controller.g_2;
import com.ironsource.sdk.controller.k_2;
import com.ironsource.sdk.j.e_2;

public class b_2 implements com.ironsource.sdk.j.a.b_2, com.ironsource.sdk.j.a.c_2 {
    public g_2 a = new g_2();
    public e_2 b;
    public String c;
    public String d;
    public k_2 e = new k_2();
}
