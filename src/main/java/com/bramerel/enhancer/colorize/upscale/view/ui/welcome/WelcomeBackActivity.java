/*
 * Shows the welcome-back screen through its view binding. initView builds an ActivityUiTask, which
 * onResume posts to the main-thread handler and onPause removes again, so the task is queued only
 * while the screen is in the foreground. Clicks on the close button go through
 * ViewExtensions.setOnClick to a WrappedLambda bound to this activity.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.welcome;

import android.os.Handler;
import android.os.Looper;

import app.activity.ActivityUiTask;
import app.datastore.WrappedLambda;

import com.bramerel.enhancer.colorize.upscale.databinding.ActivityWelcomeBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;

import extensions.ViewExtensions;

/** Welcome-back screen with its native-ad slot; close finishes it. */
public class WelcomeBackActivity extends BaseActivity<ActivityWelcomeBinding> {
    public static int classInitMarker;

    /**
     * Bound to the main looper, so the posted task runs on the UI thread; onPause cancels it
     * through this same handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until initView assigns it; onResume and onPause use this one instance, so
     * removeCallbacks finds exactly what post queued.
     */
    public ActivityUiTask runnable;

    @Override
    public ActivityWelcomeBinding setViewBinding() {
        return ActivityWelcomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        runnable = new ActivityUiTask(this, 10);
    }

    @Override
    public void viewListener() {
        ViewExtensions.setOnClick(getBinding().ivClose, new WrappedLambda(this, 5));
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
