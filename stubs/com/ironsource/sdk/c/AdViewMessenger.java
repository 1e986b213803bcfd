// Plain stand-in for the messenger of ironSource's ad view: records the events sent through it;
// a and b are the callbacks it relays to.
package com.ironsource.sdk.c;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdViewMessenger {
    public Object a;
    public Object b;
    public final List<String> events = new ArrayList<>();

    public void a(String event, JSONObject data) {
        events.add(event + data);
    }
}
