/*
 * Click handler for SettingRatingDialog. Kind 0 logs "rate_not_now", runs the dialog's
 * onLaterClick and dismisses the dialog. Any other kind marks the app as rated and calls
 * finishAffinity when dismissOnExit is set.
 */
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
 * Unit.INSTANCE.
 */
public final class RatingButtonAction extends Lambda implements Function1 {
    public final int kind;
    public final SettingRatingDialog dialog;

    public RatingButtonAction(SettingRatingDialog dialog, int kind) {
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
                // The caller's callback runs before dismiss. A null onLaterClick would throw here,
                // because the dialog's constructor stores it without a check.
                dialog.onLaterClick.invoke();
                dialog.dismiss();
                return unit;
            }
            default -> {
                // The Void cast only succeeds for null, since Void has no instances; any other
                // argument throws ClassCastException.
                Void it2 = (Void) o;

                z_2.markRated(dialog.activity);
                if (dialog.dismissOnExit) dialog.activity.finishAffinity();
                return unit;
            }
        }
    }
}
