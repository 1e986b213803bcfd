// Plain stand-in for ironSource's controller manager: records every call with its arguments and
// loads nothing.
package com.ironsource.sdk.controller;

import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.j.e_2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class g_2 {
    public final List<List<Object>> calls = new ArrayList<>();

    private void record(Object... call) {
        calls.add(Arrays.asList(call));
    }

    public void a(String adType, String adId, Map params, e_2 listener) {
        record("a", adType, adId, params, listener);
    }

    public void a(String adType, String adId, e_2 listener) {
        record("a", adType, adId, listener);
    }

    public void a(Map params, e_2 listener) {
        record("a", params, listener);
    }

    public void a(JSONObject payload) {
        record("a", payload);
    }

    public void a(c_2 request) {
        record("a", request);
    }

    public void a(String c, String d, c_2 request, com.ironsource.sdk.j.a.b_2 listener) {
        record("initBanner", c, d, request, listener);
    }

    public void a(String c, String d, c_2 request, com.ironsource.sdk.j.a.c_2 listener) {
        record("initInterstitial", c, d, request, listener);
    }

    public void a(c_2 request, Map params, com.ironsource.sdk.j.a.b_2 listener) {
        record("loadBanner", request, params, listener);
    }

    public void a(c_2 request, Map params, com.ironsource.sdk.j.a.c_2 listener) {
        record("loadInterstitial", request, params, listener);
    }

    public void b(c_2 request, Map params, com.ironsource.sdk.j.a.c_2 listener) {
        record("b", request, params, listener);
    }
}
