// Plain stand-in for ironSource's ad view model (ISNAdView): its WebView, id and messenger;
// records the events and error callbacks it is asked to send.
package com.ironsource.sdk.c;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public WebView e;
    public String c;
    public AdViewMessenger f;
    public Object g;
    public final List<String> sent = new ArrayList<>();

    public void a(String event, String callback) {
        sent.add(event + ":" + callback);
    }

    public void b(String callback, String message) {
        sent.add(callback + ":" + message);
    }
}
