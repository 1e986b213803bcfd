/*
 * Click listener for a dialog button in SelectFunctionActivity. It keeps the activity, the dialog
 * and a variant, and on click passes all three plus the clicked view to a static handler. Variant
 * 0 goes to onNetworkAlertOk and every other value goes to onAlertOk.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.selected.activity;

import android.app.Dialog;
import android.view.View;

public final class SelectFunctionClickListener implements View.OnClickListener {
    public final int variant;
    public final SelectFunctionActivity activity;
    public final Dialog dialog;

    public SelectFunctionClickListener(SelectFunctionActivity selectFunctionActivity, Dialog dialog, int i) {
        this.variant = i;
        this.activity = selectFunctionActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SelectFunctionActivity.onNetworkAlertOk(this.activity, this.dialog, view);
                break;
            default:
                SelectFunctionActivity.onAlertOk(this.activity, this.dialog, view);
                break;
        }
    }
}
