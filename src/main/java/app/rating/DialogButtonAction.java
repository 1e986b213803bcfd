package app.rating;

import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import analytics.EventLogger;
import gb.z_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * kind 0 is the Later button and expects a View. Any other kind expects a Void. Every path returns
 * the shared unit value Unit.INSTANCE.
 */
public final class DialogButtonAction extends Lambda implements Function1 {
    public final int kind;
    public final HomeRatingDialog dialog;

    public DialogButtonAction(HomeRatingDialog dialog, int kind) {
        super(1);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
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

                z_2.markRated(dialog.activity);
                if (dialog.dismissOnExit) dialog.activity.finishAffinity();
                return unit;
            }
        }
    }
}
