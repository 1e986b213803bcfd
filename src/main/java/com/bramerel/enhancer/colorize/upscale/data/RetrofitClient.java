/*
 * Builds one shared ApiService when the class loads, with Gson for bodies and main-looper delivery
 * for callbacks.
 */
package com.bramerel.enhancer.colorize.upscale.data;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API client. The base URL is the setting "api.base.url" (a system property); replies are
 * handed to the main thread.
 */
public final class RetrofitClient {
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    /**
     * The base URL is read once at class load, so setting the property later changes nothing, and
     * Retrofit rejects a base URL whose path does not end in a slash. Callbacks of enqueued calls
     * run on the main thread.
     */
    public static ApiService apiService = new Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "http://localhost:8080/"))
            .client(new OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build()
            .create(ApiService.class);

    private RetrofitClient() {
    }

    public ApiService getApiService() {
        return apiService;
    }
}
