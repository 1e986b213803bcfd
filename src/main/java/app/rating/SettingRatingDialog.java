/*
 * Rating dialog variant that takes a later callback. setupViews wires the rate button through
 * BindingClickAction kind 3 and the later button through RatingButtonAction kind 0, which runs
 * onLaterClick before dismissing. initViews registers RatingChangeListener kind 1, preselects five
 * stars and logs a "rate_show" event with a position value.
 */
package app.rating;

import actions.BindingClickAction;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import callbacks.RateLaterCallback;

import com.bramerel.enhancer.colorize.upscale.databinding.DialogRatingBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseBindingDialog;

import extensions.ViewExtensions;

import analytics.EventLogger;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SettingRatingDialog extends BaseBindingDialog {

    public final static int TYPE_HOME = 0;

    /**
     * Stored as given, with no null check; RatingButtonAction invokes it on every click of the
     * later button.
     */
    public final Function0 onLaterClick;
    /**
     * The constructor fixes this at false, so the finishAffinity path in RatingButtonAction is not
     * taken for this dialog.
     */
    public final boolean dismissOnExit;

    public SettingRatingDialog(Activity activity, RateLaterCallback onLaterClick) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.dismissOnExit = false;
        this.onLaterClick = onLaterClick;
    }

    @Override
    public void setupViews() {
        ViewBinding viewBinding = getBinding();
        // This cast relies on getBinding returning the DialogRatingBinding that createBinding
        // builds.
        final DialogRatingBinding dialogRatingBinding = (DialogRatingBinding) viewBinding;
        TextView btnRate = dialogRatingBinding.btnRate;
        Intrinsics.checkNotNullExpressionValue(btnRate, "btnRate");
        ViewExtensions.setOnClick(btnRate, new BindingClickAction(3, dialogRatingBinding, this));

        AppCompatButton btnLater = dialogRatingBinding.btnLater;

        RatingButtonAction ratingButtonAction = new RatingButtonAction(this, 0);
        Intrinsics.checkNotNullExpressionValue(btnLater, "btnLater");
        ViewExtensions.setOnClick(btnLater, ratingButtonAction);
    }

    @Override
    public ViewBinding createBinding() {
        DialogRatingBinding inflate = DialogRatingBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * The listener is set first and then setRating(5) runs, so RatingBar reports the new rating to
     * the listener. As a result, btnLater and ivContback both start hidden.
     */
    @Override
    public void initViews() {
        ((DialogRatingBinding) getBinding()).rtb.setOnRatingBarChangeListener(new RatingChangeListener(this, 1));
        ((DialogRatingBinding) getBinding()).rtb.setRating(5);
        Bundle bundle = new Bundle();
        bundle.putString("position", "Home");
        EventLogger.logEvent(activity, "rate_show", bundle);
    }
}
