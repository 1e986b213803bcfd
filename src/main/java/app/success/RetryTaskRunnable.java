/*
 * Deferred step of a polling loop for SuccessActivity: when run, it calls
 * SuccessActivity.pollTaskResult again with the same key, task id, URL and callback, and the retry
 * count raised by one. Both index values do identical work.
 */
package app.success;

import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RetryTaskRunnable implements Runnable {
    public final SuccessActivity activity;

    /**
     * Carried through unchanged to the next poll and not read here otherwise, like taskId and
     * cfUrl.
     */
    public final String apiKey;

    public final String taskId;

    public final String cfUrl;
    public final Function2 callback;

    public final int index;
    /**
     * Count of the attempt that scheduled this runnable; run passes one more, so a runnable built
     * with 2 starts attempt 3.
     */
    public final int retryCount;

    public RetryTaskRunnable(SuccessActivity successActivity, String apiKey, String taskId, String cfUrl, int retryCount, Function2 callback, int index) {
        this.index = index;
        this.activity = successActivity;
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
        SuccessActivity successActivity = this.activity;
        switch (index) {
            case 0:
                // A null captured value makes these checks throw NullPointerException, so a bad
                // post fails when it runs rather than when it was scheduled.
                Intrinsics.checkNotNullParameter(successActivity, "this$0");
                Intrinsics.checkNotNullParameter(apiKey, "$apiKey");
                Intrinsics.checkNotNullParameter(taskId, "$taskId");
                Intrinsics.checkNotNullParameter(cfUrl, "$cfUrl");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // The raised count comes first in the arguments, ahead of the activity.
                // pollTaskResult is static, so the activity is passed explicitly.
                SuccessActivity.pollTaskResult(retryCount + 1, successActivity, apiKey, taskId, cfUrl, callback);
                return;
            default:
                Intrinsics.checkNotNullParameter(successActivity, "this$0");
                Intrinsics.checkNotNullParameter(apiKey, "$apiKey");
                Intrinsics.checkNotNullParameter(taskId, "$taskId");
                Intrinsics.checkNotNullParameter(cfUrl, "$cfUrl");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                SuccessActivity.pollTaskResult(retryCount + 1, successActivity, apiKey, taskId, cfUrl, callback);
                return;
        }
    }
}
