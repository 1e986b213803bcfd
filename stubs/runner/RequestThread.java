// Stand-in for Pangle SSDK's token request thread: a HandlerThread with its request state.
package runner;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public class RequestThread extends HandlerThread {
    public int maxRetries;
    public int retryCount;
    public int timeout;
    public requests.RequestHandlerCallback callback;
    public Context context;
    public String url;
    public byte[] body;
    public Handler handler;

    public RequestThread(String name) {
        super(name);
    }
}
