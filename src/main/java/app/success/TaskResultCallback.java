/*
 * Handles each poll response for a server task on SuccessActivity2 and reports to a two-argument
 * callback. It sends (null, null) on failure or when processing has stopped, (null, position)
 * while queued and (null, -2) while running. When done it sends the first image URL, or null, with
 * -1. Queued and running states post a RetryTaskRunnable2 to the activity's handler, which polls
 * again with the count raised by one. Polling therefore ends only on done, on failure, or when
 * isProcessing is false. Failures show an in-app alert when the app is in the foreground and a
 * notification otherwise.
 */
package app.success;

import android.util.Log;

import com.bramerel.enhancer.colorize.upscale.model.task.TaskResultResponse;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity2;

import java.io.IOException;
import java.io.PrintStream;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.collections.CollectionsKt;

public final class TaskResultCallback implements Callback<TaskResultResponse> {
    public final String apiKey;
    public final SuccessActivity2 activity;
    public final String cfUrl;
    public final Function2 callback;
    public final int retryCount;
    public final String taskId;

    /**
     * apiKey, taskId, cfUrl and retryCount are kept only to build the next retry; none of them is
     * sent from this class.
     */
    public TaskResultCallback(int retryCount, SuccessActivity2 successActivity2, String apiKey, String taskId, String cfUrl, Function2 callback) {
        this.activity = successActivity2;
        this.callback = callback;
        this.apiKey = apiKey;
        this.taskId = taskId;
        this.cfUrl = cfUrl;
        this.retryCount = retryCount;
    }

    @Override
    public void onFailure(Call<TaskResultResponse> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        throwable.printStackTrace();
        Log.d("dev01 Faile3", "done");
        // A false isProcessing means the job is no longer wanted, so the callback, the alert and
        // the notification are all skipped.
        if (!this.activity.isProcessing) {
            Log.d("Failure", "API call was canceled, skipping notification or dialog");
            return;
        }
        // The callback hears about the failure before the alert or notification is shown.
        this.callback.invoke(null, null);
        if (this.activity.isAppInForeground(this.activity)) {
            this.activity.showGetImageAlertNetwork();
        } else {
            this.activity.notificationFail();
        }
    }

    @Override
    public void onResponse(Call<TaskResultResponse> call, Response<TaskResultResponse> response) {
        String message;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // An HTTP error status or an empty body counts as failure; the status message and error
        // body are printed to stderr before reporting.
        if (!response.isSuccessful() || response.body() == null) {
            PrintStream printStream = System.err;
            StringBuilder sb = new StringBuilder("Failed to create task: ");
            sb.append(response.message());
            sb.append(" - ");
            ResponseBody errorBody = response.errorBody();
            String errorText;
            try {
                // The error body can be read only once. An IOException here leaves onResponse
                // unchecked through rethrow, and then the callback is never invoked.
                errorText = errorBody != null ? errorBody.string() : null;
            } catch (IOException e) {
                throw rethrow(e);
            }
            sb.append(errorText);
            printStream.println(sb.toString());
            Log.d("dev01 Faile2", "done");
            this.callback.invoke(null, null);
            if (this.activity.isAppInForeground(this.activity)) {
                this.activity.showGetImageAlertNetwork();
                return;
            } else {
                this.activity.notificationFail();
                return;
            }
        }
        TaskResultResponse taskResultResponse = (TaskResultResponse) response.body();
        // A null body or a false success flag falls through to the generic failure at the end.
        if (taskResultResponse != null && taskResultResponse.getSuccess()) {
            int position = taskResultResponse.getPosition();
            String status = taskResultResponse.getStatus();
            int hashCode = status.hashCode();
            // The hash comparisons are only a quick first test. The equals call in each branch
            // decides, and an unmatched status falls through to the failure at the end.
            if (hashCode != 3089282) {
                if (hashCode != 3565638) {
                    if (hashCode == 95763319 && status.equals("doing")) {
                        // Each status branch checks isProcessing again, because the flag can turn
                        // false while the request is in flight. In that case the callback gets
                        // (null, null) and no retry is posted.
                        if (!this.activity.isProcessing) {
                            this.callback.invoke(null, null);
                            return;
                        }
                        // Task is running: report progress and poll again later
                        this.callback.invoke(null, -2);
                        // A running task is polled again after 23000 ms. retryCount is passed
                        // unchanged and RetryTaskRunnable2 adds one, so a callback built with 0
                        // leads to poll 1.
                        this.activity.handler.postDelayed(new RetryTaskRunnable2(this.activity, this.apiKey, this.taskId, this.cfUrl, this.retryCount, this.callback, 0), 23000);
                        Log.d("position", String.valueOf(position));
                        Log.d("dev01 doing", "Task is in progress. Estimated time: 20~30 seconds.");
                        return;
                    }
                } else if (status.equals("todo")) {
                    if (!this.activity.isProcessing) {
                        this.callback.invoke(null, null);
                        return;
                    }
                    // Task is queued: report queue position and poll again later
                    this.callback.invoke(null, position);
                    // A queued task waits 35000 ms before the next poll. The position goes out as
                    // the second argument, so a position of 3 arrives as (null, 3).
                    this.activity.handler.postDelayed(new RetryTaskRunnable2(this.activity, this.apiKey, this.taskId, this.cfUrl, this.retryCount, this.callback, 1), 35000);
                    Log.d("dev01 todo", String.valueOf(position));
                    Log.d("position", String.valueOf(position));
                    Log.d("dev01 todo", "done");
                    return;
                }
            } else if (status.equals("done")) {
                if (!this.activity.isProcessing) {
                    this.callback.invoke(null, null);
                    return;
                }
                // The element picked by firstOrNull supplies the URL. A null element yields (null,
                // -1).
                TaskResultResponse.TaskResultData taskResultData = (TaskResultResponse.TaskResultData) CollectionsKt.firstOrNull(taskResultResponse.getImg_url());
                Function2 resultCallback = this.callback;
                if (taskResultData != null) {
                    message = taskResultData.getImage_url();
                } else {
                    message = null;
                }
                // No retry is posted after done, which ends the polling loop.
                resultCallback.invoke(message, -1);
                Log.d("position", String.valueOf(position));
                Log.d("dev01 done", "done");
                return;
            }
        }
        // Any other status, or a false success flag, ends the job with (null, null) and an alert.
        Log.d("dev01 Fail1", "done");
        this.callback.invoke(null, null);
        // Unlike the paths above, this one shows the network alert with no foreground check and
        // never sends the failure notification.
        this.activity.showGetImageAlertNetwork();
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
