/*
 * Runnable that defers one polling step for the task named by taskId, forwarding its captured
 * arguments plus actionType to PollTaskResultUrlCallback. Variant 0 runs pollNextTask and every
 * other value runs pollNextTaskRetry, so the same object shape serves both the normal and the
 * retry path. Nothing is computed here; the receiving static method decides what the attempt count
 * and actionType mean.
 */
package com.bramerel.enhancer.colorize.upscale.view.images;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same dispatch as PollTaskResultRunnable, with an extra actionType. The constructor takes
 * actionType after activity and before callback, so argument order matters when building one.
 */
public final class PollTaskResultUrlRunnable implements Runnable {
    public final int variant;
    public final ImageTaskUtil imageTaskUtil;
    public final String apiKey;
    public final String taskId;
    public final String cfUrl;
    public final int attempt;
    public final Activity activity;
    public final String actionType;
    /**
     * Declared as Function2 but cast to callbacks.ResultCallback in run, so callers must pass an
     * object of that type or the cast fails with ClassCastException.
     */
    public final Function2<String, Integer, Unit> callback;

    public PollTaskResultUrlRunnable(ImageTaskUtil imageTaskUtil, String apiKey, String taskId, String cfUrl, int attempt, Activity activity, String actionType, Function2<String, Integer, Unit> callback, int variant) {
        this.variant = variant;
        this.imageTaskUtil = imageTaskUtil;
        this.apiKey = apiKey;
        this.taskId = taskId;
        this.cfUrl = cfUrl;
        this.attempt = attempt;
        this.activity = activity;
        this.actionType = actionType;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any variant other than 0, including negatives, falls to the retry call.
        switch (this.variant) {
            case 0:
                PollTaskResultUrlCallback.pollNextTask(this.imageTaskUtil, this.apiKey, this.taskId, this.cfUrl, this.attempt, this.activity, this.actionType, (callbacks.ResultCallback) this.callback);
                break;
            default:
                PollTaskResultUrlCallback.pollNextTaskRetry(this.imageTaskUtil, this.apiKey, this.taskId, this.cfUrl, this.attempt, this.activity, this.actionType, (callbacks.ResultCallback) this.callback);
                break;
        }
    }
}
