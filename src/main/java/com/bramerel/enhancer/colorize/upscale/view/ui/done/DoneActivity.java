/*
 * Final screen of the save flow. It shows the picture named by RESULT_IMAGE_URL and offers Home
 * and an info dialog naming where the copy was saved. As on the other screens, an ActivityUiTask
 * is posted on the main-looper Handler while the screen is resumed and removed when it pauses.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.done;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.databinding.ActivityDoneImageBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.colorize.ColorizeDialogClickListener;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bumptech.glide.Glide;

/** The end of a save: the saved picture, where it went, and the way home. */
public class DoneActivity extends BaseActivity<ActivityDoneImageBinding> {
    public static int classInitMarker;
    public static int stable;
    /**
     * Main looper, so the posted task runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The native-ad slot task (ActivityUiTask role 5). */
    public app.activity.ActivityUiTask runnable;

    @Override
    public ActivityDoneImageBinding setViewBinding() {
        return ActivityDoneImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        Glide.with(this).load(getIntent().getStringExtra("RESULT_IMAGE_URL")).into(getBinding().ivDone);
        // Created in initView; onResume and onPause check it for null in case they run before it
        // is set.
        runnable = new app.activity.ActivityUiTask(this, 5);
    }

    @Override
    public void viewListener() {
        getBinding().btnHome.setOnClickListener(v -> {
            showActivity(HomeActivity.class);
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, so Back from Home doesn't return to this flow.
            finishAffinity();
        });
        // The message fills the app name into saved_in, which matches the Pictures folder
        // SaveActivity writes to.
        getBinding().btnInfo.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(getString(R.string.saved_in, getString(R.string.app_name)))
                .setPositiveButton(R.string.ok, new ColorizeDialogClickListener(1))
                .show());
    }

    @Override
    public void dataObservable() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
