/*
 * Retrofit callback for one status request from ImageTaskUtil.pollTaskResult2, the polling that
 * ImageTaskUploadCallback starts. It follows PollTaskResultCallback, but it re-polls a queued task
 * after 28 s instead of 40 s and posts PollTaskResultUrlRunnable. It also carries actionType
 * through pollNextTask or pollNextTaskRetry into every re-poll, so each reply applies the same
 * filter. The filter sits inside the 2xx branch, so error replies and transport failures reach the
 * callback whatever actionType is.
 */
package com.bramerel.enhancer.colorize.upscale.view.images;

import actions.ActionConstants;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import callbacks.ResultCallback;

import com.bramerel.enhancer.colorize.upscale.model.task.TaskResultResponse;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.fragment.ToolFragment;

import kotlin.jvm.internal.Ref;

import okhttp3.ResponseBody;

import java.util.Objects;

import json.JsonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one status reply for pollTaskResult2. It uses the same callback values as
 * PollTaskResultCallback but acts only on the crop action or ActionConstants.action.
 */
public final class PollTaskResultUrlCallback implements Callback<TaskResultResponse> {

   /**
    * Compared with the crop action and ActionConstants.action on every reply; it is passed into
    * every re-poll, so it stays the same along one chain.
    */
   final String actionType;
   final ResultCallback callback;
   final Ref.ObjectRef handle;
   /**
    * Only carried forward into the runnables and logged; it never decides a branch.
    */
   final int pollingTime;
   final ImageTaskUtil util;
   final String apiKey;
   final String taskId;
   final String cfUrl;
   final Activity context;

   public PollTaskResultUrlCallback(String actionType, ResultCallback callback, Ref.ObjectRef handle,
         int pollingTime, ImageTaskUtil util, String apiKey, String taskId, String cfUrl, Activity context) {
      this.actionType = actionType;
      this.callback = callback;
      this.handle = handle;
      this.pollingTime = pollingTime;
      this.util = util;
      this.apiKey = apiKey;
      this.taskId = taskId;
      this.cfUrl = cfUrl;
      this.context = context;
   }

   // Entry points for the delayed re-poll runnables
   public static void pollNextTask(ImageTaskUtil util, String apiKey, String taskId, String cfUrl, int pollingTime,
         Activity context, String actionType, ResultCallback callback) {
      onResponse$lambda$0(util, apiKey, taskId, cfUrl, pollingTime, context, actionType, callback);
   }

   /**
    * Same as pollNextTask; both reach a body that raises the count by one and keeps actionType.
    */
   public static void pollNextTaskRetry(ImageTaskUtil util, String apiKey, String taskId, String cfUrl,
         int pollingTime, Activity context, String actionType, ResultCallback callback) {
      onResponse$lambda$1(util, apiKey, taskId, cfUrl, pollingTime, context, actionType, callback);
   }

   private static final void onResponse$lambda$0(ImageTaskUtil util, String apiKey, String taskId,
         String cfUrl, int pollingTime, Activity context, String actionType, ResultCallback callback) {
      // This is the only place the poll count grows for pollTaskResult2.
      util.pollTaskResult2(apiKey, taskId, cfUrl, pollingTime + 1, context, actionType, callback);
   }

   private static final void onResponse$lambda$1(ImageTaskUtil util, String apiKey, String taskId,
         String cfUrl, int pollingTime, Activity context, String actionType, ResultCallback callback) {
      util.pollTaskResult2(apiKey, taskId, cfUrl, pollingTime + 1, context, actionType, callback);
   }

   @Override
   public void onFailure(Call<TaskResultResponse> call, Throwable t) {
      Log.d("Faile3", "done");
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
            // For any other actionType a successful reply is dropped. There is no callback and no
            // re-poll, so polling stops silently.
            if (Objects.equals(ToolFragment.CropImage.INSTANCE.getAction(), actionType)
                  || Objects.equals(ActionConstants.action, actionType)) {
               TaskResultResponse taskResult = response.body();
               // When success is false, polling stops with (null, null).
               if (taskResult != null && taskResult.getSuccess()) {
                  int position = taskResult.getPosition();
                  // Switching on a null status throws NullPointerException, which leaves through
                  // rethrow before callback is invoked.
                  switch (taskResult.getStatus()) {
                     case "done": {
                        TaskResultResponse.TaskResultData resultData =
                              (TaskResultResponse.TaskResultData) JsonUtil.firstOrNull(taskResult.getImg_url());
                        // No first entry gives imageUrl null, so (null, -1) is possible.
                        String imageUrl = resultData != null ? resultData.getImage_url() : null;
                        callback.invoke(imageUrl, -1); // Task completed successfully
                        Log.d("devuser done", "done");
                        Log.d("devuser cf_url", actionType);
                        return;
                     }
                     case "todo": {
                        // All replies in one chain post to this same Handler.
                        Handler handler = (Handler) handle.element;
                        // A queued task is polled again after 28 s; the count is incremented in
                        // onResponse$lambda$0/1.
                        handler.postDelayed(new PollTaskResultUrlRunnable(util, apiKey, taskId, cfUrl,
                              pollingTime, context, actionType, callback, 1), 28000L);
                        // Invoked right after posting, so the caller has the queue position during
                        // the 28 s wait.
                        callback.invoke(null, position);
                        // This logs the poll count, not the queue position.
                        Log.d("devuser todo", String.valueOf(pollingTime));
                        return;
                     }
                     case "doing": {
                        Handler handler = (Handler) handle.element;
                        // A task in progress is polled again after 23 s, and the caller gets -2.
                        handler.postDelayed(new PollTaskResultUrlRunnable(util, apiKey, taskId, cfUrl,
                              pollingTime, context, actionType, callback, 0), 23000L);
                        // Reported on each doing reply, about every 23 s, until the status
                        // changes.
                        callback.invoke(null, -2);
                        Log.d("devuser doing", "Task is in progress. Estimated time: 20~30 seconds.");
                        return;
                     }
                     // An unknown status ends polling with (null, null) and schedules no re-poll.
                     default:
                        Log.d("devuser Fail1", "done");
                        callback.invoke(null, null); // Handle other statuses if needed
                        break;
                  }
               } else {
                  // success false is handled only for the accepted actions, and no runnable is
                  // posted.
                  callback.invoke(null, null);
               }
            }
         } else {
            // string() can throw IOException. It is rethrown, and callback is not invoked.
            ResponseBody errorBody = response.errorBody();
            // Non-2xx codes and 2xx replies with no body land here, regardless of actionType.
            System.err.println("Failed to create task: " + response.message() + " - "
                  + (errorBody != null ? errorBody.string() : null));
            Log.d("Faile2", "done");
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
