/*
 * Retrofit interface with two calls on the client's base URL, both sending the key in an X-Api-Key
 * header. process is a multipart upload of the file part with action, token and id text parts.
 * result looks a task up by task_id and cf_url. Calls come back unstarted for the caller to
 * enqueue or execute.
 */
package com.bramerel.enhancer.colorize.upscale.data;

import com.bramerel.enhancer.colorize.upscale.model.task.TaskResponse;
import com.bramerel.enhancer.colorize.upscale.model.task.TaskResultResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/** The processing API: upload a photo with an action, then poll the task. */
public interface ApiService {

    @Multipart
    @POST("process")
    Call<TaskResponse> postAll(@Header("X-Api-Key") String apiKey, @Part MultipartBody.Part file,
            @Part("action") RequestBody action, @Part("app_token") RequestBody appToken,
            @Part("app_id") RequestBody appId);

    @GET("result")
    Call<TaskResultResponse> getTaskResult(@Header("X-Api-Key") String apiKey,
            @Query("task_id") String taskId, @Query("cf_url") String cfUrl);
}
