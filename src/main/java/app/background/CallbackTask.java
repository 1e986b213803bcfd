/*
 * Runnable that passes its params map together with bridge.b to bridge.a.a when run.
 */
package app.background;

import java.util.Map;

public final class CallbackTask implements Runnable {
    public com.ironsource.sdk.d.b_2 bridge;
    public Map params;

    @Override
    public final void run() {
        com.ironsource.sdk.d.b_2 bridge = this.bridge;
        bridge.a.a(this.params, bridge.b);
    }
}
