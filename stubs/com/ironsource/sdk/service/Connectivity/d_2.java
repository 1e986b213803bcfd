// Plain stand-in for ironSource's connectivity listener.
package com.ironsource.sdk.service.Connectivity;

import org.json.JSONObject;

public interface d_2 {
    void a();

    void a(String type);

    void a(String type, JSONObject details);
}
