/*
 * Dialog button listener whose variant picks the response. Variant 0 forwards the dialog and the
 * pressed-button index to ColorizeActivity.onDialogClick. Every other variant first reads the
 * static stable field of DoneActivity or HomeActivity, then only dismisses the dialog.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.colorize;

import android.content.DialogInterface;

import com.bramerel.enhancer.colorize.upscale.view.ui.done.DoneActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;

public final class ColorizeDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;

    public ColorizeDialogClickListener(int variant) {
        this.variant = variant;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Values other than 0 and 1, negatives included, take the HomeActivity branch.
        switch (this.variant) {
            case 0:
                ColorizeActivity.onDialogClick(dialogInterface, i);
                break;
            case 1:
                int doneStable = DoneActivity.stable;
                dialogInterface.dismiss();
                break;
            default:
                int homeStable = HomeActivity.stable;
                dialogInterface.dismiss();
                break;
        }
    }
}
