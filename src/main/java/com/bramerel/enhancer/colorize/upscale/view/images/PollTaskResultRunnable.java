/*
 * Runnable that carries one polling step's arguments so the step can be posted and run later, then
 * hands them to a static method of PollTaskResultCallback chosen by variant. Variant 0 calls
 * pollNextStep and any other value calls pollNextStepRetry, and both receive the same captured
 * arguments unchanged.
 */
package com.bramerel.enhancer.colorize.upscale.view.images;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PollTaskResultRunnable implements Runnable {
    public final int variant;
    public final ImageTaskUtil imageTaskUtil;
    public final String apiKey;
    public final String taskId;
    public final String cfUrl;
    public final int attempt;
    public final Activity activity;
    /**
     * Must actually be a callbacks.ResultCallback, because run casts it to that type and the cast
     * throws ClassCastException otherwise.
     */
    public final Function2<String, Integer, Unit> callback;

    public PollTaskResultRunnable(ImageTaskUtil imageTaskUtil, String apiKey, String taskId, String cfUrl, int attempt, Activity activity, Function2<String, Integer, Unit> callback, int variant) {
        this.variant = variant;
        this.imageTaskUtil = imageTaskUtil;
        this.apiKey = apiKey;
        this.taskId = taskId;
        this.cfUrl = cfUrl;
        this.attempt = attempt;
        this.activity = activity;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 is matched exactly, so 1, -1 or any other number takes the retry path.
        switch (this.variant) {
            case 0:
                PollTaskResultCallback.pollNextStep(this.imageTaskUtil, this.apiKey, this.taskId, this.cfUrl, this.attempt, this.activity, (callbacks.ResultCallback) this.callback);
                break;
            default:
                PollTaskResultCallback.pollNextStepRetry(this.imageTaskUtil, this.apiKey, this.taskId, this.cfUrl, this.attempt, this.activity, (callbacks.ResultCallback) this.callback);
                break;
        }
    }
}
