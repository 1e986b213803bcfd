/*
 * Retrofit callback for the upload request. A 2xx reply with success true, a task_id and a cf_url
 * starts polling through ImageTaskUtil.pollTaskResult2 with the same ResultCallback, so the
 * caller's later status values come from the poll callbacks. Every other handled outcome reports
 * (null, null) through that callback.
 */
package com.bramerel.enhancer.colorize.upscale.view.images;

import actions.ActionConstants;

import android.app.Activity;
import android.util.Log;

import callbacks.ResultCallback;

import com.bramerel.enhancer.colorize.upscale.model.task.TaskResponse;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.fragment.ToolFragment;

import okhttp3.ResponseBody;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the upload reply for handleImageTask2. It keeps the arguments needed to start
 * pollTaskResult2.
 */
public final class ImageTaskUploadCallback implements Callback<TaskResponse> {
   final String actionType;
   final ImageTaskUtil util;
   final String apiKey;
   final Activity context;
   /**
    * Handed on unchanged to polling, so one callback receives both upload errors and every poll
    * result.
    */
   final ResultCallback callback;

   public ImageTaskUploadCallback(String actionType, ImageTaskUtil util, String apiKey, Activity context,
         ResultCallback callback) {
      this.actionType = actionType;
      this.util = util;
      this.apiKey = apiKey;
      this.context = context;
      this.callback = callback;
   }

   @Override
   public void onFailure(Call<TaskResponse> call, Throwable t) {
      t.printStackTrace();
      Log.d("Failure", "API call failed: " + t.getLocalizedMessage());
      // A transport failure is reported like every other error, as (null, null).
      callback.invoke(null, null);
   }

   @Override
   public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
      // For any other actionType the reply is ignored and callback is never invoked for this
      // upload.
      try {
         // Only the crop action or the shared action is handled here
         if (Objects.equals(ToolFragment.CropImage.INSTANCE.getAction(), actionType)
               || Objects.equals(ActionConstants.action, actionType)) {
            // isSuccessful means an HTTP code in 200..299; a 2xx reply with a null body falls into
            // the next else.
            if (response.isSuccessful()) {
               TaskResponse taskResponse = response.body();
               // A null body and success false both end here with (null, null).
               if (taskResponse != null && taskResponse.getSuccess()) {
                  String taskId = taskResponse.getTask_id();
                  String cfUrl = taskResponse.getCf_url();
                  // Polling starts at 0 and keeps actionType, so the polling handler applies the
                  // same action filter.
                  if (taskId != null && cfUrl != null) {
                     // This path invokes nothing on callback itself; the first value reaches the
                     // caller from the poll reply.
                     util.pollTaskResult2(apiKey, taskId, cfUrl, 0, context, actionType, callback);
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
               // The error body is the payload of a non-2xx reply; it is read once into a string
               // for the log.
               ResponseBody responseBody = response.errorBody();
               // string() can throw IOException. It leaves through rethrow, and callback is not
               // invoked.
               String errorBody = responseBody != null ? responseBody.string() : null;
               Log.e("API Error", "Failed Response: Code: " + response.code() + ", Message: " + response.message()
                     + ", Error Body: " + errorBody);
               callback.invoke(null, null);
            }
         }
      } catch (Throwable thrown) {
         // rethrow never returns; the throw keyword lets the compiler see that this branch ends.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from reading the error body) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so the cast checks nothing and the original Throwable leaves as it was,
      // checked or not.
      throw (T) thrown;
   }
}
