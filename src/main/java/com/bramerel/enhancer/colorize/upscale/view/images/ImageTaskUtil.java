/*
 * Uploads a local image file to an image-processing API as a multipart request and then polls for
 * the task's result, reporting the outcome through a ResultCallback. handleImageTask sends the
 * file with an action field chosen from the action type and, on a successful reply carrying both a
 * task id and a cf_url, starts pollTaskResult at attempt 0. handleImageTask2 builds the same
 * upload but hands the reply to ImageTaskUploadCallback. Each poll method gives up once the
 * attempt count reaches 25; otherwise it enqueues a result request whose callback receives a
 * main-looper Handler, the attempt count, this instance and the request arguments.
 */
package com.bramerel.enhancer.colorize.upscale.view.images;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import callbacks.ResultCallback;

import com.bramerel.enhancer.colorize.upscale.data.RetrofitClient;
import com.bramerel.enhancer.colorize.upscale.model.task.TaskResponse;

import kotlin.jvm.internal.Ref;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ImageTaskUtil {

    /**
     * The pollingTime argument is the attempt count. Starting from 0, values 0 through 24 send a
     * result request, and 25 or more ends the chain with callback.invoke(null, null) and no
     * network call.
     */
    final void pollTaskResult(String apiKey, String taskId, String cfUrl, int pollingTime, Activity context,
            ResultCallback callback) {
        if (pollingTime >= 25) {
            //Timeout after 25 attempts
            Log.d("devuser pollingTime", String.valueOf(pollingTime));
            callback.invoke(null, null); // Task failed after timeout
            return;
        }

        // The Handler is wrapped in a Ref.ObjectRef holder before being passed to the callback.
        // Because it is bound to the main looper, anything posted to it runs on the UI thread.
        Ref.ObjectRef handle = new Ref.ObjectRef();
        handle.element = new Handler(Looper.getMainLooper());
        RetrofitClient.INSTANCE.getApiService().getTaskResult(apiKey, taskId, cfUrl)
                .enqueue(new PollTaskResultCallback(callback, handle, this, apiKey, taskId, cfUrl,
                        pollingTime, context));
    }

    /**
     * Works like pollTaskResult with the same 25-attempt limit, but it also forwards actionType
     * and uses PollTaskResultUrlCallback. Note that its constructor takes the arguments in a
     * different order.
     */
    final void pollTaskResult2(String apiKey, String taskId, String cfUrl, int pollingTime, Activity context,
            String actionType, ResultCallback callback) {
        if (pollingTime >= 25) {
            //Timeout after 25 attempts
            Log.d("pollingTime", String.valueOf(pollingTime));
            callback.invoke(null, null); // Task failed after timeout
            return;
        }

        Ref.ObjectRef handle = new Ref.ObjectRef();
        handle.element = new Handler(Looper.getMainLooper());
        RetrofitClient.INSTANCE.getApiService().getTaskResult(apiKey, taskId, cfUrl)
                .enqueue(new PollTaskResultUrlCallback(actionType, callback, handle, pollingTime, this, apiKey,
                        taskId, cfUrl, context));
    }

    public final void handleImageTask(String apiKey, Activity context, String imagePath, String actionType,
            ResultCallback callback) {
        File file = new File(imagePath);
        // A missing file reports failure at once, before any request body is built or any network
        // call is made.
        if (!file.exists()) {
            System.err.println("File does not exist or cannot be accessed: " + imagePath);
            callback.invoke(null, null); // Failed to create task
            return;
        }

        RequestBody imageRequestBody = RequestBody.Companion.create(file, MediaType.parse("image/*"));
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(), imageRequestBody);

        RequestBody action = RequestBody.Companion.create(actionType, MediaType.parse("text/plain"));
        // This fixed "enhance" value is sent in place of actionType for any action type the switch
        // below does not list.
        RequestBody resolution = RequestBody.Companion.create("enhance", MediaType.parse("text/plain"));
        RequestBody appToken = RequestBody.Companion.create("YOUR_APP_TOKEN", MediaType.parse("text/plain"));
        RequestBody appId = RequestBody.Companion.create("YOUR_APP_ID", MediaType.parse("text/plain"));
        Log.d("devuser cf_url", actionType);

        Call<TaskResponse> call;
        // Only "rmbg", "restore_old_picture" and "enhance" send actionType itself as the action
        // field. Any other string, for example "upscale", sends the fixed "enhance" body instead.
        // All branches call the same postAll endpoint.
        switch (actionType) {
            case "rmbg":
                call = RetrofitClient.INSTANCE.getApiService().postAll(apiKey, imagePart, action, appToken, appId);
                break;
            case "restore_old_picture":
                call = RetrofitClient.INSTANCE.getApiService().postAll(apiKey, imagePart, action, appToken, appId);
                break;
            case "enhance":
                call = RetrofitClient.INSTANCE.getApiService().postAll(apiKey, imagePart, action, appToken, appId);
                break;
            default:
                call = RetrofitClient.INSTANCE.getApiService().postAll(apiKey, imagePart, resolution, appToken, appId);
                break;
        }
        // The request runs asynchronously. Every outcome handled here ends in one callback
        // invocation, except an exception thrown while handling the response, which is rethrown.
        call.enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        TaskResponse taskResponse = response.body();
                        // A 2xx status alone is not enough: the body must be present and its
                        // success flag must be true.
                        if (taskResponse != null && taskResponse.getSuccess()) {
                            String taskId = taskResponse.getTask_id();
                            String cfUrl = taskResponse.getCf_url();

                            // Both values are required because the result request is made with the
                            // task id and the cf_url together. Polling starts at attempt 0.
                            if (taskId != null && cfUrl != null) {
                                // pollTaskResult only enqueues a request, so these logs run right
                                // away rather than after polling ends.
                                ImageTaskUtil.this.pollTaskResult(apiKey, taskId, cfUrl, 0, context, callback);
                                Log.d("devuser task_id", taskId);
                                Log.d("devuser cf_url", cfUrl);
                            } else {
                                Log.e("API Error", "Missing task_id or cf_url in response");
                                callback.invoke(null, null);
                            }
                        } else {
                            Log.e("API Error", "Task failed. Success: "
                                    + (taskResponse != null ? Boolean.valueOf(taskResponse.getSuccess()) : null)
                                    + ", Response: " + taskResponse);
                            callback.invoke(null, null);
                        }
                    } else {
                        ResponseBody responseBody = response.errorBody();
                        // Reading the error body can throw an IOException. That lands in the catch
                        // below instead of invoking the callback.
                        String errorBody = responseBody != null ? responseBody.string() : null;
                        Log.e("API Error", "Failed Response: Code: " + response.code() + ", Message: "
                                + response.message() + ", Error Body: " + errorBody);
                        callback.invoke(null, null);
                    }
                } catch (Throwable thrown) {
                    // The caught throwable propagates unwrapped out of onResponse, and the
                    // callback is not invoked on this path.
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onFailure(Call<TaskResponse> call, Throwable t) {
                // A transport or conversion failure reports (null, null), the same as an
                // unsuccessful reply.
                t.printStackTrace();  // Log the failure
                Log.d("Failure", "API call failed: " + t.getLocalizedMessage());
                callback.invoke(null, null);
            }

            // Rethrows checked exceptions (e.g. from reading the error body) without declaring them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original throwable is thrown as it
                // is. This method never returns; the RuntimeException return type only lets the
                // caller write throw.
                throw (T) thrown;
            }
        });
    }

    /**
     * Builds the same upload as handleImageTask. The reply goes to
     * ImageTaskUploadCallback, which polls with pollTaskResult2 and acts only on the crop
     * action or ActionConstants.action.
     */
    public final void handleImageTask2(String apiKey, Activity context, String imagePath, String actionType,
            ResultCallback callback) {
        File file = new File(imagePath);
        if (!file.exists()) {
            // Same early exit as handleImageTask: a missing file reports failure and nothing is
            // uploaded.
            System.err.println("File does not exist or cannot be accessed: " + imagePath);
            callback.invoke(null, null); // Failed to create task
            return;
        }

        RequestBody imageRequestBody = RequestBody.Companion.create(file, MediaType.parse("image/*"));
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(), imageRequestBody);
        RequestBody action = RequestBody.Companion.create(actionType, MediaType.parse("text/plain"));
        RequestBody resolution = RequestBody.Companion.create("enhance", MediaType.parse("text/plain"));
        RequestBody appToken = RequestBody.Companion.create("YOUR_APP_TOKEN", MediaType.parse("text/plain"));
        RequestBody appId = RequestBody.Companion.create("YOUR_APP_ID", MediaType.parse("text/plain"));

        Log.d("devuser cf_url", actionType);

        Call<TaskResponse> call;
        // The grouped cases give the same mapping as in handleImageTask: the three listed actions
        // send actionType, and anything else sends "enhance".
        switch (actionType) {
            case "rmbg":
            case "restore_old_picture":
            case "enhance":
                call = RetrofitClient.INSTANCE.getApiService().postAll(apiKey, imagePart, action, appToken, appId);
                break;
            default:
                call = RetrofitClient.INSTANCE.getApiService().postAll(apiKey, imagePart, resolution, appToken, appId);
                break;
        }

        // The callback gets the original actionType, not the value actually sent. This lets it
        // decide how to poll even when "enhance" replaced it in the upload.
        call.enqueue(new ImageTaskUploadCallback(actionType, this, apiKey, context, callback));
    }
}
