/*
 * Same navigation as the dialog listener for SuccessActivity, applied to SuccessActivity2: a click
 * opens home as the new task root, finishes the activity and dismisses the dialog. Only a non-zero
 * index logs warning_timeout_ok_click first.
 */
package app.success;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity2;

import kotlin.jvm.internal.Intrinsics;

import analytics.EventLogger;

public final class ResultDialogClickListener2 implements View.OnClickListener {
    public final int index;
    public final SuccessActivity2 activity;
    public final Dialog dialog;

    public ResultDialogClickListener2(SuccessActivity2 successActivity2, Dialog dialog, int index) {
        this.index = index;
        this.activity = successActivity2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Dialog dialog = this.dialog;
        SuccessActivity2 activity = this.activity;
        switch (index) {
            case 0: {
                // A null activity or dialog makes these checks throw NullPointerException when the
                // button is clicked, before any navigation happens.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intent intent = new Intent(activity, HomeActivity.class);
                // NEW_TASK | CLEAR_TASK: Home becomes the new root of the task
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                // The dialog is closed after finish, which is still in time because finish does
                // not destroy the activity at once. A dialog still attached at destruction would
                // leak its window.
                dialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Index 0 skips this event, so only timeout-warning taps are counted.
                EventLogger.logEvent(activity, "warning_timeout_ok_click", new Bundle());
                Intent intent = new Intent(activity, HomeActivity.class);
                // NEW_TASK | CLEAR_TASK: Home becomes the new root of the task
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                dialog.dismiss();
                return;
            }
        }
    }
}
