package com.bramerel.enhancer.colorize.upscale.view.images;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same dispatch as PollTaskResultRunnable, with an extra fourthValue. The constructor takes
 * fourthValue after activity and before callback, so argument order matters when building one.
 */
public final class PollTaskResultUrlRunnable implements Runnable {
    public final int variant;
    public final ImageTaskUtil imageTaskUtil;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final int attempt;
    public final Activity activity;
    public final String fourthValue;
    public final Function2<String, Integer, Unit> callback;

    public PollTaskResultUrlRunnable(ImageTaskUtil imageTaskUtil, String firstValue, String secondValue, String thirdValue, int attempt, Activity activity, String fourthValue, Function2<String, Integer, Unit> callback, int variant) {
        this.variant = variant;
        this.imageTaskUtil = imageTaskUtil;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.attempt = attempt;
        this.activity = activity;
        this.fourthValue = fourthValue;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ImageTaskUtil$pollTaskResult2$1.pollNextTask(this.imageTaskUtil, this.firstValue, this.secondValue, this.thirdValue, this.attempt, this.activity, this.fourthValue, (callbacks.ResultCallback) this.callback);
                break;
            // Every non-zero variant runs the retry helper. Only 0 selects pollNextTask.
            default:
                ImageTaskUtil$pollTaskResult2$1.pollNextTaskRetry(this.imageTaskUtil, this.firstValue, this.secondValue, this.thirdValue, this.attempt, this.activity, this.fourthValue, (callbacks.ResultCallback) this.callback);
                break;
        }
    }
}
