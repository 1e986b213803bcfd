// Plain stand-in for ironSource's demand-source manager: makes the request for a product type.
package com.ironsource.sdk.controller;

import com.ironsource.sdk.b_2;
import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.g.d_2;

public class k_2 {
    public c_2 a(d_2.e_2 type, b_2 session) {
        return new c_2(type, session);
    }
}
