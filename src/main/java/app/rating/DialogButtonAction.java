package app.rating;

import ag.b0_2;

import android.os.Bundle;
import android.view.View;

import gb.EventLogger;
import gb.z_2;

import kg.l_2;

import lg.j_2;

/**
 * kind 0 is the Later button and expects a View. Any other kind expects a Void. Every path returns
 * the shared unit value b0_2.a.
 */
public final class DialogButtonAction extends j_2 implements l_2 {
    public final int kind;
    public final HomeRatingDialog dialog;

    public DialogButtonAction(HomeRatingDialog dialog, int kind) {
        super(1);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        b0_2 unit = b0_2.a;
        switch (this.kind) {
            case 0 -> {
                View it = (View) o;

                EventLogger.logEvent(dialog.activity, "rate_not_now", new Bundle());
                // The event is logged before dismiss, so a later-click is recorded even though the
                // dialog closes.
                dialog.dismiss();
                return unit;
            }
            default -> {
                Void it = (Void) o;

                z_2.d0(dialog.activity);
                if (dialog.dismissOnExit) dialog.activity.finishAffinity();
                return unit;
            }
        }
    }
}
