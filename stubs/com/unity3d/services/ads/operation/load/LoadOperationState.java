// Plain stand-in for a Unity Ads load operation: its timeout relay counts the runs.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public int runs;

    public static void a(LoadOperationState state) {
        state.runs++;
    }
}
