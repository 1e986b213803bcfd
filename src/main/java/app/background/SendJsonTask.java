/*
 * Runnable that hands its JSON payload to dispatcher.a.a when run; dispatcher must be set first.
 */
package app.background;

import org.json.JSONObject;

public final class SendJsonTask implements Runnable {
    public com.ironsource.sdk.d.b_2 dispatcher;
    public JSONObject payload;

    @Override
    public final void run() {
        this.dispatcher.a.a(this.payload);
    }
}
