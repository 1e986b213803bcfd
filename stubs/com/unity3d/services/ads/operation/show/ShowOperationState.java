// Plain stand-in for a Unity Ads show operation: its relay counts the runs.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public int runs;

    public static void c(ShowOperationState state) {
        state.runs++;
    }
}
