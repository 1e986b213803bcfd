// Stand-in for Pangle SSDK's token request handler. The transport reaches no network: its reply
// is the one a test set (null when none), handed to the app's reply runnable, DispatchRunnable
// action 1. That class is looked up by name so this file also builds while DispatchRunnable
// still waits for other areas' types.
package requests;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import runner.RequestThread;

public class RequestHandlerCallback implements Handler.Callback {
    public static byte[] reply;
    public static final List<String> sent = new ArrayList<>();
    private final RequestThread thread;

    public RequestHandlerCallback(RequestThread thread, int role) {
        this.thread = thread;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1) {
            return false;
        }
        if (thread.retryCount > thread.maxRetries) {
            thread.quit();
            return true;
        }
        sent.add(thread.url + " " + thread.body.length + " " + thread.timeout);
        try {
            ((Runnable) Class.forName("runner.DispatchRunnable")
                    .getConstructor(Object.class, Object.class, Object.class, int.class)
                    .newInstance(reply, thread.context, thread, 1)).run();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
