/*
 * Runs the colorize step for one photo and shows the result. The photo path from IMAGE_COLORIZE
 * goes into the before view and, with the action name, to ImageTaskUtil. The task reports back
 * through onTaskUpdate. A usable url is downloaded on a worker thread, and the local file is then
 * shown in the result view and kept in resultPath for the save button. A single main-looper
 * Handler carries the ActivityUiTask: onResume posts it, handlePostedTask posts it again with a
 * delay, and onPause removes it.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.colorize;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import callbacks.ResultCallback;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.databinding.ActivityColorizeBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.images.ImageTaskUtil;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.save.SaveActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity;
import com.bumptech.glide.Glide;

import kotlin.Unit;

/**
 * Colorizes the old photo at IMAGE_COLORIZE: it is uploaded with the action restore_old_picture and
 * polled; the coloured result is shown under it and can be saved.
 */
public class ColorizeActivity extends BaseActivity<ActivityColorizeBinding> {
    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread; onResume, onPause
     * and handlePostedTask all share it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;
    /**
     * Written only on the UI thread, after a download succeeds; it stays null until then.
     */
    private String resultPath;

    @Override
    public ActivityColorizeBinding setViewBinding() {
        return ActivityColorizeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("IMAGE_COLORIZE");
        Glide.with(this).load(path).into(getBinding().ivBefore);
        // Must be set here because onResume posts it without a null check, so initView has to run
        // first.
        runnable = new app.activity.ActivityUiTask(this, 4);
        // Adapts the Kotlin function type to onTaskUpdate; returning Unit.INSTANCE is what that
        // function type requires.
        ResultCallback callback = (url, code) -> {
            onTaskUpdate(url, code);
            return Unit.INSTANCE;
        };
        new ImageTaskUtil().handleImageTask(com.bumptech.glide.d_2.g, this, String.valueOf(path), "restore_old_picture", callback);
    }

    private void onTaskUpdate(String url, Integer code) {
        // Only a null code or -1 goes further. Any other code returns without touching the views,
        // e.g. code 5 returns at once, while -1 goes on to check the url.
        if (code != null && code != -1) {
            return;
        }
        // Reaching here with no url counts as a failed task, so the spinner is hidden and the
        // error dialog is shown.
        if (url == null) {
            showError();
            return;
        }
        // The download blocks, so it runs off the main thread. Its outcome comes back through
        // runOnUiThread because views and Glide targets may only be touched on the UI thread.
        new Thread(() -> {
            String path = SuccessActivity.download(this, url);
            runOnUiThread(() -> {
                // A null path means the download failed, and it is handled the same way as a
                // missing url.
                if (path == null) {
                    showError();
                    return;
                }
                resultPath = path;
                getBinding().progress.setVisibility(View.GONE);
                Glide.with(this).load(path).into(getBinding().ivResult);
            });
        }).start();
    }

    private void showError() {
        getBinding().progress.setVisibility(View.GONE);
        // A dialog can't be shown on an activity that is finishing, so in that case only the
        // spinner is hidden.
        if (!isFinishing()) {
            new AlertDialog.Builder(this).setMessage(R.string.failed_to_process_your)
                    .setPositiveButton(R.string.ok, new ColorizeDialogClickListener(0)).show();
        }
    }

    /** The error dialog's button. */
    public static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The ad slot is shown and the task posted again after the refresh delay. */
    public static void handlePostedTask(ColorizeActivity activity) {
        activity.getBinding().frAds.setVisibility(View.VISIBLE);
        // Each call posts the same runnable again, so it keeps recurring while it keeps being
        // called; onPause's removeCallbacks drops any pending post.
        activity.handler.postDelayed(activity.runnable, com.bumptech.glide.d_2.i);
    }

    @Override
    public void viewListener() {
        getBinding().btnHome.setOnClickListener(v -> {
            showActivity(HomeActivity.class);
            finish();
        });
        getBinding().btnSave.setOnClickListener(v -> startActivity(
                new Intent(this, SaveActivity.class).putExtra("RESULT_IMAGE_URL", String.valueOf(resultPath))));
    }

    @Override
    public void dataObservable() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }
}
