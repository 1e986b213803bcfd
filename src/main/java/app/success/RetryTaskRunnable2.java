/*
 * Delayed retry for polling a task result on SuccessActivity2. TaskResultCallback posts it to the
 * activity's handler with index 0 after a running status and index 1 after a queued status. When
 * run, it calls SuccessActivity2.pollTaskResult again with the retry count raised by one. Both
 * indices do the same work.
 */
package app.success;

import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RetryTaskRunnable2 implements Runnable {
    public final SuccessActivity2 activity;
    public final String apiKey;
    public final String taskId;
    public final String cfUrl;
    /**
     * Copied from the callback that scheduled this runnable, so a callback built with 0 leads to a
     * poll with 1.
     */
    public final int retryCount;
    public final Function2 callback;

    public final int index;

    public RetryTaskRunnable2(SuccessActivity2 successActivity2, String apiKey, String taskId, String cfUrl, int retryCount, Function2 callback, int index) {
        this.index = index;
        this.activity = successActivity2;
        this.apiKey = apiKey;
        this.taskId = taskId;
        this.cfUrl = cfUrl;
        this.retryCount = retryCount;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int index = this.index;
        int retryCount = this.retryCount;
        Function2 callback = this.callback;
        String cfUrl = this.cfUrl;
        String taskId = this.taskId;
        String apiKey = this.apiKey;
        SuccessActivity2 successActivity2 = this.activity;
        switch (index) {
            case 0:
                // Each check throws NullPointerException for a missing value at run time, which on
                // the handler means on the thread that runs the delayed post.
                Intrinsics.checkNotNullParameter(successActivity2, "this$0");
                Intrinsics.checkNotNullParameter(apiKey, "$apiKey");
                Intrinsics.checkNotNullParameter(taskId, "$taskId");
                Intrinsics.checkNotNullParameter(cfUrl, "$cfUrl");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // The static poll takes the captured activity explicitly, so the next request is
                // made for the same activity instance that started the loop.
                SuccessActivity2.pollTaskResult(retryCount + 1, successActivity2, apiKey, taskId, cfUrl, callback);
                return;
            default:
                Intrinsics.checkNotNullParameter(successActivity2, "this$0");
                Intrinsics.checkNotNullParameter(apiKey, "$apiKey");
                Intrinsics.checkNotNullParameter(taskId, "$taskId");
                Intrinsics.checkNotNullParameter(cfUrl, "$cfUrl");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                SuccessActivity2.pollTaskResult(retryCount + 1, successActivity2, apiKey, taskId, cfUrl, callback);
                return;
        }
    }
}
