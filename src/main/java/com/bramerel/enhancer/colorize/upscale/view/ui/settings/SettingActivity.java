/*
 * A settings screen whose rate row opens HomeRatingDialog, debounced by isReady: taps are ignored
 * while it is false, and a ready task posted on the main handler 500 ms after setup, and again
 * after each accepted tap, re-arms the row.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.settings;

import android.os.Handler;
import android.os.Looper;

import app.activity.ActivityUiTask;
import app.rating.HomeRatingDialog;

import com.bramerel.enhancer.colorize.upscale.databinding.ActivitySettingBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;

/** Settings: a rate row. A click acts only while the screen is ready, which a posted task sets. */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    private static final long READY_DELAY_MS = 500;

    public boolean isReady;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public ActivitySettingBinding setViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Until this delayed task runs, isReady keeps its default false, so taps in the first half
        // second do nothing.
        handler.postDelayed(new ActivityUiTask(this, 9), READY_DELAY_MS);
    }

    @Override
    public void viewListener() {
        getBinding().llRate.setOnClickListener(v -> {
            if (!isReady) {
                return;
            }
            // Cleared before the dialog opens, so a second tap in the same burst is dropped until
            // the re-posted task runs.
            isReady = false;
            handler.postDelayed(new ActivityUiTask(this, 9), READY_DELAY_MS);
            new HomeRatingDialog(this).show();
        });
    }

    @Override
    public void dataObservable() {
    }

    @Override
    protected void onDestroy() {
        // Removes pending ready tasks so none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
