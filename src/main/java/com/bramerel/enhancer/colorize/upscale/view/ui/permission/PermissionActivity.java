/*
 * Requests the photo permission set suited to the device's API level. BaseActivity's
 * askPermissions is used for the request, and its granted and denied callbacks are overridden.
 * Granting stores GoToMain and goes to Home. Denial shows PermissionDialog, whose grant action
 * repeats the same request, so the user can retry as often as the dialog is confirmed.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.permission;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.activity.ActivityUiTask;
import app.rating.PermissionDialog;

import com.bramerel.enhancer.colorize.upscale.databinding.ActivityPermissionBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import kotlin.Unit;

/**
 * Asks for the photo permission. Granted: the permission step is marked done (prefs "data",
 * "GoToMain") and Home opens. Denied: PermissionDialog explains, and its Go asks again.
 */
public class PermissionActivity extends BaseActivity<ActivityPermissionBinding> {
    public static int classInitMarker;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public ActivityUiTask runnable;

    @Override
    public ActivityPermissionBinding setViewBinding() {
        return ActivityPermissionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Created before onResume posts it, which it does without a null check.
        runnable = new ActivityUiTask(this, 7);
    }

    @Override
    public void viewListener() {
        getBinding().btnAllow.setOnClickListener(v -> askPhotoPermission());
    }

    @Override
    public void dataObservable() {
    }

    private void askPhotoPermission() {
        // From API 33, reading media images needs READ_MEDIA_IMAGES; below that, the storage
        // read/write pair is requested.
        if (Build.VERSION.SDK_INT < 33) {
            askPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            askPermissions("android.permission.READ_MEDIA_IMAGES");
        }
    }

    @Override
    public void onPermissionGranted() {
        // The flag is written before navigation, so it is already recorded even if the user leaves
        // Home at once.
        getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("GoToMain", true).apply();
        showActivity(HomeActivity.class);
        // Finishing keeps Back from Home from returning to the permission prompt.
        finish();
    }

    @Override
    public void onPermissionDenied() {
        PermissionDialog dialog = new PermissionDialog(this);
        // Returning Unit.INSTANCE satisfies the Kotlin function type of onGrantClick.
        dialog.onGrantClick = () -> {
            askPhotoPermission();
            return Unit.INSTANCE;
        };
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on each resume and removed on each pause, so it never runs while this screen is
        // in the background.
        handler.post(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }
}
