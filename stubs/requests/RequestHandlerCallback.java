// Stand-in for Pangle SSDK's token request handler. The transport reaches no network: its reply
// is the one a test set (null when none), handed to the app's reply runnable, DispatchRunnable
// action 1.
package requests;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import runner.DispatchRunnable;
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
        new DispatchRunnable(reply, thread.context, thread, 1).run();
        return true;
    }
}
