package com.bramerel.enhancer.colorize.upscale.view.images;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import callbacks.ResultCallback;

import com.bramerel.enhancer.colorize.upscale.model.task.TaskResultResponse;

import kotlin.jvm.internal.Ref;

import okhttp3.ResponseBody;

import json.JsonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one status reply for pollTaskResult. The callback receives (url, -1) when done, (null,
 * position) when queued, (null, -2) when in progress, and (null, null) on failure.
 */
public final class PollTaskResultCallback implements Callback<TaskResultResponse> {
   final ResultCallback callback;
   final Ref.ObjectRef handle;
   final ImageTaskUtil util;
   final String apiKey;
   final String taskId;
   final String cfUrl;
   /**
    * Only passed on; this class never reads it for any decision.
    */
   final int pollingTime;
   final Activity context;

   public PollTaskResultCallback(ResultCallback callback, Ref.ObjectRef handle, ImageTaskUtil util,
         String apiKey, String taskId, String cfUrl, int pollingTime, Activity context) {
      this.callback = callback;
      this.handle = handle;
      this.util = util;
      this.apiKey = apiKey;
      this.taskId = taskId;
      this.cfUrl = cfUrl;
      this.pollingTime = pollingTime;
      this.context = context;
   }

   // Entry points for the delayed re-poll runnables
   public static void pollNextStep(ImageTaskUtil util, String apiKey, String taskId, String cfUrl, int pollingTime,
         Activity context, ResultCallback callback) {
      onResponse$lambda$0(util, apiKey, taskId, cfUrl, pollingTime, context, callback);
   }

   /**
    * Behaves exactly like pollNextStep; both lead to the same body, with the count plus one.
    */
   public static void pollNextStepRetry(ImageTaskUtil util, String apiKey, String taskId, String cfUrl,
         int pollingTime, Activity context, ResultCallback callback) {
      onResponse$lambda$1(util, apiKey, taskId, cfUrl, pollingTime, context, callback);
   }

   private static final void onResponse$lambda$0(ImageTaskUtil util, String apiKey, String taskId,
         String cfUrl, int pollingTime, Activity context, ResultCallback callback) {
      // This is the only place the poll count grows for pollTaskResult.
      util.pollTaskResult(apiKey, taskId, cfUrl, pollingTime + 1, context, callback);
   }

   private static final void onResponse$lambda$1(ImageTaskUtil util, String apiKey, String taskId,
         String cfUrl, int pollingTime, Activity context, ResultCallback callback) {
      util.pollTaskResult(apiKey, taskId, cfUrl, pollingTime + 1, context, callback);
   }

   @Override
   public void onFailure(Call<TaskResultResponse> call, Throwable t) {
      Log.d("devuser Faile3", "done");
      // Cancelled calls skip the stack trace, but the caller still gets (null, null).
      if (!call.isCanceled()) {
         t.printStackTrace();
      }
      callback.invoke(null, null);
   }

   @Override
   public void onResponse(Call<TaskResultResponse> call, Response<TaskResultResponse> response) {
      try {
         // A successful code with a null body goes to the error branch below.
         if (response.isSuccessful() && response.body() != null) {
            TaskResultResponse taskResult = response.body();
            // When success is false, polling stops with (null, null) and no re-poll.
            if (taskResult != null && taskResult.getSuccess()) {
               int position = taskResult.getPosition();
               // Switching on a null status throws NullPointerException, which leaves through
               // rethrow before callback is invoked.
               switch (taskResult.getStatus()) {
                  case "done": {
                     TaskResultResponse.TaskResultData resultData =
                           (TaskResultResponse.TaskResultData) JsonUtil.firstOrNull(taskResult.getImg_url());
                     // Without a first entry, imageUrl is null, so the caller can receive (null,
                     // -1) for a finished task.
                     String imageUrl = resultData != null ? resultData.getImage_url() : null;
                     Log.d("position", String.valueOf(position));
                     callback.invoke(imageUrl, -1); // Task completed successfully
                     Log.d("devuser done", "done");
                     return;
                  }
                  case "todo": {
                     // The same Handler serves every reply in this chain, taken from the shared
                     // handle.
                     Handler handler = (Handler) handle.element;
                     // A queued task is polled again after 40 s, and the caller gets its queue
                     // position. pollingTime is passed unchanged because the increment happens in
                     // onResponse$lambda$0/1.
                     handler.postDelayed(new PollTaskResultRunnable(util, apiKey, taskId, cfUrl, pollingTime,
                           context, callback, 1), 40000L);
                     callback.invoke(null, position);
                     Log.d("devuser todo", String.valueOf(position));
                     Log.d("devuser todo", "done");
                     return;
                  }
                  case "doing": {
                     Handler handler = (Handler) handle.element;
                     // A task in progress is polled again after 23 s. -2 tells the caller it is
                     // running rather than queued.
                     handler.postDelayed(new PollTaskResultRunnable(util, apiKey, taskId, cfUrl, pollingTime,
                           context, callback, 0), 23000L);
                     Log.d("devuser doing", "Task is in progress. Estimated time: 20~30 seconds.");
                     // Sent on every doing reply, roughly every 23 s, until the status changes.
                     callback.invoke(null, -2);
                     return;
                  }
                  // An unknown status ends polling with (null, null) and schedules no re-poll.
                  default:
                     Log.d("devuser Fail1", "done");
                     callback.invoke(null, null); // Handle other statuses if needed
                     break;
               }
            } else {
               callback.invoke(null, null);
            }
         } else {
            // Non-2xx codes and 2xx replies with no body land here; reading string() consumes the
            // error body.
            ResponseBody errorBody = response.errorBody();
            System.err.println("Failed to create task: " + response.message() + " - "
                  + (errorBody != null ? errorBody.string() : null));
            Log.d("devuser Faile2", "done");
            callback.invoke(null, null); //Failed to create task
         }
      } catch (Throwable thrown) {
         // rethrow never returns; the throw lets the compiler see that the branch ends.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from reading the error body) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so the cast checks nothing and the original Throwable propagates unchanged.
      throw (T) thrown;
   }
}
