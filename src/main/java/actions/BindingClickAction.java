/*
 * Runs as a Kotlin one-argument function when a rating dialog's Rate button is tapped. The star
 * count picks the path. High ratings start the Play in-app review, and the dialog's follow-up
 * action runs only after both of the review's asynchronous steps succeed. Lower ratings reach the
 * follow-up at once. The dialog is dismissed in the same call, so on the review path it closes
 * before the follow-up runs. If either review step fails, the follow-up never runs.
 */
package actions;

import android.app.Activity;
import android.view.View;

import app.rating.DialogButtonAction;
import app.rating.HomeRatingDialog;
import app.rating.RatingButtonAction;
import app.rating.SettingRatingDialog;

import com.bramerel.enhancer.colorize.upscale.databinding.DialogRatingBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseBindingDialog;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * The Rate button of the rating dialogs: kind 2 HomeRatingDialog, kind 3 SettingRatingDialog. At
 * four or five stars the in-app review runs first and the after-review step follows its success;
 * below that the step runs at once. The dialog closes either way.
 */
public final class BindingClickAction extends Lambda implements Function1 {
    public final int kind;
    public final DialogRatingBinding binding;
    public final BaseBindingDialog dialog;

    public BindingClickAction(int kind, DialogRatingBinding binding, BaseBindingDialog dialog) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.kind = kind;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        Activity activity = dialog.activity;
        // A rating of exactly 4.0 takes the review path; 3.5 does not.
        if (binding.rtb.getRating() >= 4) {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            manager.requestReviewFlow().addOnSuccessListener(info ->
                    manager.launchReviewFlow(activity, info).addOnSuccessListener(done -> afterReview()));
        } else {
            afterReview();
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    private void afterReview() {
        // Any kind other than 2 casts the dialog to SettingRatingDialog, so kind and dialog type
        // must agree.
        if (kind == 2) {
            new DialogButtonAction((HomeRatingDialog) dialog, 1).invoke(null);
        } else {
            new RatingButtonAction((SettingRatingDialog) dialog, 1).invoke(null);
        }
    }
}
