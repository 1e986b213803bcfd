/*
 * Runnable that holds one polling request for SelectFunctionActivity and, when run, forwards it to
 * a static method picked by variant: 0 calls pollAgainNow and every other value calls
 * pollAgainLater. The activity, key, task id, URL, attempt count and callback are passed through
 * unchanged.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.selected.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectFunctionPollTaskRunnable implements Runnable {
    public final SelectFunctionActivity activity;
    public final String apiKey;
    public final String taskId;
    public final String cfUrl;
    public final Function2<String, Integer, Unit> callback;
    public final int attempt;
    public final int variant;

    /**
     * Argument order differs from field order: attempt comes before callback and variant is last,
     * so positional calls must follow this signature.
     */
    public SelectFunctionPollTaskRunnable(SelectFunctionActivity activity, String apiKey, String taskId, String cfUrl, int attempt, Function2<String, Integer, Unit> callback, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.apiKey = apiKey;
        this.taskId = taskId;
        this.cfUrl = cfUrl;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                SelectFunctionActivity.pollAgainNow(this.activity, this.apiKey, this.taskId, this.cfUrl, this.attempt, this.callback);
                break;
            default:
                SelectFunctionActivity.pollAgainLater(this.activity, this.apiKey, this.taskId, this.cfUrl, this.attempt, this.callback);
                break;
        }
    }
}
