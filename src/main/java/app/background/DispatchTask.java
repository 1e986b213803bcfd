/*
 * Runnable that passes the stored result and params map, plus the bridge itself, to bridge.a.b
 * when run.
 */
package app.background;

import java.util.Map;

public final class DispatchTask implements Runnable {
    public com.ironsource.sdk.d.b_2 bridge;
    public Map params;
    public com.ironsource.sdk.g.c_2 result;

    @Override
    public final void run() {
        com.ironsource.sdk.d.b_2 bridge = this.bridge;
        bridge.a.b(result, params, bridge);
    }
}
