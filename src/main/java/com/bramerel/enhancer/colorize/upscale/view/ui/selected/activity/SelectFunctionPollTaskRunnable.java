package com.bramerel.enhancer.colorize.upscale.view.ui.selected.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The constructor takes attempt before callback and variant last. Positional mistakes here would
 * compile when types line up, so keep the order.
 */
public final class SelectFunctionPollTaskRunnable implements Runnable {
    public final SelectFunctionActivity activity;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final Function2<String, Integer, Unit> callback;
    public final int attempt;
    public final int variant;

    public SelectFunctionPollTaskRunnable(SelectFunctionActivity selectFunctionActivity, String str, String str2, String str3, int i, Function2<String, Integer, Unit> callback, int i2) {
        this.variant = i2;
        this.activity = selectFunctionActivity;
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
        this.attempt = i;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                SelectFunctionActivity.pollAgainNow(this.activity, this.firstValue, this.secondValue, this.thirdValue, this.attempt, this.callback);
                break;
            // Any non-zero variant schedules the later poll. Only 0 polls again immediately.
            default:
                SelectFunctionActivity.pollAgainLater(this.activity, this.firstValue, this.secondValue, this.thirdValue, this.attempt, this.callback);
                break;
        }
    }
}
