/*
 * Shows a processed image beside its original and can send the shown result for another pass.
 * processImage uploads the file with postAll; pollTaskResult then asks for the task status and
 * reschedules itself through RetryTaskRunnable on the main handler. Every step reports through a
 * two-argument callback that onTaskUpdate decodes: a null code ends, -2 means processing, another
 * number is a queue place, and -1 carries the result url. The finished url is downloaded off the
 * UI thread and shown by showNewResult. isProcessing gates every reply, and endProcessing clears
 * it along with the busy state.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.success;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ai.ImageDimensions;
import app.success.ResultClickHandler;
import app.success.ResultDialogClickListener;
import app.success.RetryTaskRunnable;

import com.amazic.ads.util.AppOpenManager;
import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.data.RetrofitClient;
import com.bramerel.enhancer.colorize.upscale.databinding.ActivitySuccessfullBinding;
import com.bramerel.enhancer.colorize.upscale.model.task.TaskResponse;
import com.bramerel.enhancer.colorize.upscale.model.task.TaskResultResponse;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bumptech.glide.Glide;

import imaging.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.collections.CollectionsKt;

/**
 * The result screen: the processed image beside the original (extras RESULT_IMAGE_URL,
 * BEFORE_IMAGE_URL, FUNCTION_NAME), and the actions on it. Processing the result again uploads it
 * and polls the task as the processing screen does; the new result is shown in the second set.
 */
public class SuccessActivity extends BaseActivity<ActivitySuccessfullBinding> {
    public String homeImage;
    public String featureName;
    public String resultImageUrl;
    public String originalImage;
    /**
     * While false, replies to the upload and the polls are dropped and only close the flow;
     * endProcessing sets it false.
     */
    public boolean isProcessing;
    /**
     * Hold the latest upload and status calls; each new poll replaces resultCall.
     */
    public Call taskCall;
    public Call resultCall;
    /**
     * Main-looper handler that runs the delayed poll retries; cleared in onDestroy.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True only between onResume and onPause; the network alert is shown only then.
     */
    private boolean isActivityVisible;

    @Override
    public ActivitySuccessfullBinding setViewBinding() {
        return ActivitySuccessfullBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        resultImageUrl = getIntent().getStringExtra("RESULT_IMAGE_URL");
        originalImage = getIntent().getStringExtra("BEFORE_IMAGE_URL");
        featureName = getIntent().getStringExtra("FUNCTION_NAME");
        homeImage = originalImage;
        // The first result appears both as a plain image and as the compare view's after image,
        // with the original as before.
        Glide.with(this).load(resultImageUrl).into(getBinding().imageViewSuccess);
        getBinding().ivBeforeAfter.setBeforeImage(originalImage);
        getBinding().ivBeforeAfter.setAfterImage(resultImageUrl);
        // Stores the first result's size in the shared dimension fields.
        setDimensions(resultImageUrl);
    }

    @Override
    public void viewListener() {
        ActivitySuccessfullBinding b = getBinding();
        // A view's index in this array is the case number ResultClickHandler receives, so
        // reordering or inserting entries changes which action each view triggers.
        View[] views = {b.ivBeforeAfter21, b.ivBeforeImage, b.ivBeforeAfter22, b.ivBeforeImage2, b.btnBack, b.btnCrop,
                b.btnColorize, b.btnEnhance, b.btnUpscale, b.btnFilter, b.btnRemoveBg, b.btnCancelProcess, b.btnSave};
        for (int i = 0; i < views.length; i++) {
            // Each view gets its own handler object, bound through a method reference to its
            // invoke.
            views[i].setOnClickListener(new ResultClickHandler(this, i)::invoke);
        }
    }

    @Override
    public void dataObservable() {
    }

    /**
     * Stores the file's size in the static ImageDimensions fields; a null path or an unreadable
     * size sets both to null.
     */
    private static void setDimensions(String path) {
        Pair<Integer, Integer> size = path == null ? null : ImageUtils.getImageDimensions(new File(path));
        ImageDimensions.width = size == null ? null : size.getFirst();
        ImageDimensions.height = size == null ? null : size.getSecond();
    }

    /** Uploads current (the shown result) with the mode's action and polls until the new result is in. */
    public void processImage(String before, String current, String mode) {
        // Resume handling in AppOpenManager is off for this activity while a task runs;
        // endProcessing and showGetImageAlertNetwork turn it back on.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SuccessActivity.class);
        getBinding().tvEstimate.setText(R.string.image_is_being_processed);
        getBinding().ivLoadPostImage.setVisibility(View.VISIBLE);
        String apiKey = com.bumptech.glide.d_2.g;
        // Wraps onTaskUpdate as a Function2, so the static poller and RetryTaskRunnable can call
        // it.
        Function2<String, Integer, Unit> callback = (url, code) -> {
            onTaskUpdate(url, code);
            return Unit.INSTANCE;
        };
        // String.valueOf turns a null current into a file named "null" instead of a
        // NullPointerException from the File constructor.
        File file = new File(String.valueOf(current));
        if (!file.exists()) {
            // (null, null) reaches endProcessing through onTaskUpdate, clearing the busy state
            // with no alert.
            callback.invoke(null, null);
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("image/*")));
        // Only "enhance" and "rmbg" are sent as given; any other mode, e.g. "upscale", is sent as
        // "enhance".
        String action = mode.equals("enhance") || mode.equals("rmbg") ? mode : "enhance";
        // The last two form parts are fixed values sent with every upload.
        Call<TaskResponse> call = RetrofitClient.apiService.postAll(apiKey, part, RequestBody.create(action, text),
                RequestBody.create("3tamz", text), RequestBody.create("Aiphoto3", text));
        taskCall = call;
        call.enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                // A reply that arrives after processing has ended only closes the flow, with no
                // alert.
                if (!isProcessing) {
                    callback.invoke(null, null);
                    return;
                }
                TaskResponse body = response.body();
                // Polling needs the success flag, a task id and a cf url; anything less ends
                // processing and reports a failure.
                if (response.isSuccessful() && body != null && body.getSuccess() && body.getTask_id() != null
                        && body.getCf_url() != null) {
                    pollTaskResult(0, SuccessActivity.this, apiKey, body.getTask_id(), body.getCf_url(), callback);
                } else {
                    callback.invoke(null, null);
                    // failed() shows an in-app alert when the app is in the foreground and a
                    // notification when it is not.
                    failed();
                }
            }

            @Override
            public void onFailure(Call<TaskResponse> call, Throwable t) {
                if (isProcessing) {
                    callback.invoke(null, null);
                    failed();
                }
            }
        });
    }

    /** One poll of the task; "doing" and "todo" post the next one through RetryTaskRunnable. */
    public static void pollTaskResult(int retryCount, SuccessActivity activity, String apiKey, String taskId, String cfUrl,
            Function2 callback) {
        // Stops once retryCount reaches 25; the count comes from the first caller or from
        // RetryTaskRunnable.
        if (retryCount >= 25) {
            activity.showGetImageAlertNetwork();
            callback.invoke(null, null);
            return;
        }
        Call<TaskResultResponse> call = RetrofitClient.apiService.getTaskResult(apiKey, taskId, cfUrl);
        // Each poll replaces resultCall, so it always holds the newest status request.
        activity.resultCall = call;
        call.enqueue(new Callback<TaskResultResponse>() {
            @Override
            public void onResponse(Call<TaskResultResponse> call, Response<TaskResultResponse> response) {
                TaskResultResponse result = response.body();
                // An HTTP error, an empty body or a false success flag ends the flow and reports a
                // failure.
                if (!response.isSuccessful() || result == null || !result.getSuccess()) {
                    callback.invoke(null, null);
                    activity.failed();
                    return;
                }
                if (!activity.isProcessing) {
                    callback.invoke(null, null);
                    return;
                }
                // String.valueOf maps a null status to "null", which falls to default instead of
                // throwing in the string switch.
                switch (String.valueOf(result.getStatus())) {
                    case "doing":
                        // -2 switches the text to processing; the next poll comes 23 s later.
                        callback.invoke(null, -2);
                        activity.handler.postDelayed(new RetryTaskRunnable(activity, apiKey, taskId, cfUrl, retryCount, callback, 0), 23000);
                        return;
                    case "todo":
                        // For a queued task the callback receives the queue place, and the next
                        // poll waits 35 s.
                        callback.invoke(null, result.getPosition());
                        activity.handler.postDelayed(new RetryTaskRunnable(activity, apiKey, taskId, cfUrl, retryCount, callback, 1), 35000);
                        return;
                    case "done":
                        // Only the first image in the list is used; an empty list gives a null url
                        // with -1, which onTaskUpdate treats as a failure.
                        TaskResultResponse.TaskResultData data = (TaskResultResponse.TaskResultData) CollectionsKt.firstOrNull(result.getImg_url());
                        callback.invoke(data != null ? data.getImage_url() : null, -1);
                        return;
                    default:
                        // Any other status ends the flow and shows the network alert.
                        callback.invoke(null, null);
                        activity.showGetImageAlertNetwork();
                }
            }

            @Override
            public void onFailure(Call<TaskResultResponse> call, Throwable t) {
                if (activity.isProcessing) {
                    callback.invoke(null, null);
                    activity.failed();
                }
            }
        });
    }

    private void onTaskUpdate(String url, Integer code) {
        // A null code ends processing quietly; otherwise -2, a queue place and -1 with or without
        // a url take the branches below.
        if (code == null) {
            endProcessing();
        } else if (code == -2) {
            getBinding().tvEstimate.setText(R.string.image_is_being_processed);
        } else if (code != -1) {
            // Each queue place counts 40 s, rounded to whole minutes.
            int seconds = (code + 1) * 40;
            // E.g. code 2 gives (2+1)*40 = 120 s, 2 minutes; code 3 gives 160 s, 2 minutes with 40
            // s left, which rounds up to 3.
            int minutes = seconds / 60 + (seconds % 60 >= 30 ? 1 : 0);
            getBinding().tvEstimate.setText(getString(R.string.image_is_waiting_in_position, String.valueOf(code),
                    String.valueOf(minutes)));
        } else if (url == null) {
            endProcessing();
            imageFailed();
        } else {
            // The download blocks on network and disk, so it runs on a new thread and posts the
            // result back to the UI thread.
            new Thread(() -> {
                String path = download(this, url);
                runOnUiThread(() -> showNewResult(path));
            }).start();
        }
    }

    private void showNewResult(String path) {
        // A failed download alerts only while processing is still on, and a result that arrives
        // after processing ended is thrown away; both paths end processing.
        if (path == null || !isProcessing) {
            if (path == null && isProcessing) {
                imageFailed();
            }
            endProcessing();
            return;
        }
        // The new result becomes the shown one, so a further pass uploads this file.
        resultImageUrl = path;
        setDimensions(path);
        ActivitySuccessfullBinding b = getBinding();
        Glide.with(this).load(path).into(b.imageViewSuccess2);
        // Compared against the original, not against the previous result.
        b.ivBeforeAfter2.setBeforeImage(originalImage);
        b.ivBeforeAfter2.setAfterImage(path);
        b.imageViewSuccess2.setVisibility(View.VISIBLE);
        // The second set shows its plain image and compare button, while its compare view and
        // before image stay hidden.
        b.ivBeforeAfter22.setVisibility(View.VISIBLE);
        b.ivBeforeAfter2.setVisibility(View.GONE);
        b.ivBeforeImage2.setVisibility(View.GONE);
        endProcessing();
    }

    private void endProcessing() {
        // Undoes processImage's setup: hides the loader, closes the reply gate and turns app-open
        // resume back on.
        getBinding().ivLoadPostImage.setVisibility(View.GONE);
        isProcessing = false;
        AppOpenManager.getInstance().enableAppResumeWithActivity(SuccessActivity.class);
    }

    /** Downloads url into a new PNG file in filesDir; its path, or null when it fails. */
    public static String download(Context context, String url) {
        // Synchronous OkHttp call, so it must run off the UI thread, as both callers do;
        // try-with-resources closes the response on every path.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // A timestamped name gives each download its own file, so earlier results are not
            // overwritten.
            File file = new File(context.getFilesDir(), "processed_image_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // bytes() reads the whole body into memory before writing.
                out.write(response.body().bytes());
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, in the network or the file, is logged and returned as null.
            Log.e("ImageDownload", String.valueOf(e));
            return null;
        }
    }

    private void imageFailed() {
        // Same foreground choice as failed(), but the alert uses index 0, the image alert, instead
        // of the network alert.
        if (isAppInForeground(this)) {
            showGetImageAlert();
        } else {
            notificationFail();
        }
    }

    private void failed() {
        if (isAppInForeground(this)) {
            showGetImageAlertNetwork();
        } else {
            notificationFail();
        }
    }

    /** True when the app's own process is at foreground importance. */
    public boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null process list counts as not in the foreground.
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && info.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void showGetImageAlert() {
        showAlert(0);
    }

    public void showGetImageAlertNetwork() {
        // App-open resume is turned back on even when the alert is skipped.
        AppOpenManager.getInstance().enableAppResumeWithActivity(SuccessActivity.class);
        // The alert shows only while the screen is visible and never on a finishing or destroyed
        // activity, which could not host the dialog window.
        if (isActivityVisible && !isFinishing() && !isDestroyed()) {
            showAlert(1);
        }
    }

    private void showAlert(int index) {
        // The index tells the button which alert it closes: 0 from showGetImageAlert, 1 from the
        // network alert.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_isgetimage);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The window is sized after the content is set; the transparent background leaves only the
        // layout's own background visible.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.findViewById(R.id.iv_ok_image).setOnClickListener(dialogButton(dialog, index));
    }

    /** The alert's button: back to Home. */
    protected View.OnClickListener dialogButton(Dialog dialog, int index) {
        // Overridable so subclasses can give the button their own behaviour, as SuccessActivity2
        // does.
        return new ResultDialogClickListener(this, dialog, index);
    }

    /** The failure notification; tapping it opens Home. */
    public void notificationFail() {
        // CLEAR_TOP with SINGLE_TOP returns to an existing Home and closes the screens above it
        // rather than stacking a new one.
        Intent intent = new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 2 makes each new failure replace the previous failure notification instead
        // of adding another; on Android 8 and later the channel must exist for it to appear.
        NotificationManagerCompat.from(this).notify(2, new NotificationCompat.Builder(this, "image_download_channel")
                .setSmallIcon(R.drawable.iv_logo)
                .setContentTitle(getString(R.string.image_processed_failed))
                .setContentText(getString(R.string.failed_to_process_your))
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityVisible = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending poll retries, so no RetryTaskRunnable runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
