// Plain stand-in for Unity's SCAR rewarded ad handler: records the events the GMA callbacks report.
package com.unity3d.services.ads.gmascar.handlers;

import java.util.ArrayList;
import java.util.List;

public class ScarRewardedAdHandler {
    public final List<String> events = new ArrayList<>();

    public void onEvent(String event) {
        events.add(event);
    }
}
