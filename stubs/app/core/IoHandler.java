// Stand-in for Pangle SSDK's IO handler: a Handler on its own thread's looper.
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.lang.ref.WeakReference;

public class IoHandler extends Handler {
    public WeakReference callbackRef;
    public Thread thread;

    public IoHandler(HandlerThread thread) {
        super(thread.getLooper());
        this.thread = thread;
    }
}
