/*
 * A result screen that polls through TaskResultCallback instead of an inline reply handler and
 * gives its alerts ResultDialogClickListener2. Its pollTaskResult is static, so it does not
 * replace the parent's; calling SuccessActivity.pollTaskResult still runs the parent's version,
 * even on this activity.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.success;

import android.app.Dialog;
import android.view.View;

import app.success.ResultDialogClickListener2;
import app.success.TaskResultCallback;

import com.bramerel.enhancer.colorize.upscale.data.RetrofitClient;

import kotlin.jvm.functions.Function2;

/** A second result screen whose poll replies go to TaskResultCallback. Nothing in the app starts it. */
public class SuccessActivity2 extends SuccessActivity {

    /** One poll of the task; TaskResultCallback reports it and posts the next. */
    public static void pollTaskResult(int retryCount, SuccessActivity2 activity, String apiKey, String taskId,
            String cfUrl, Function2 callback) {
        // Same cap of 25 polls as the parent, ending with the network alert.
        if (retryCount >= 25) {
            activity.showGetImageAlertNetwork();
            callback.invoke(null, null);
            return;
        }
        // Stored before enqueue, so resultCall always holds the newest status request.
        activity.resultCall = RetrofitClient.apiService.getTaskResult(apiKey, taskId, cfUrl);
        activity.resultCall.enqueue(new TaskResultCallback(retryCount, activity, apiKey, taskId, cfUrl, callback));
    }

    @Override
    protected View.OnClickListener dialogButton(Dialog dialog, int index) {
        return new ResultDialogClickListener2(this, dialog, index);
    }
}
