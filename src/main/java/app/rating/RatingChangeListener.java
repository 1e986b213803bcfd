/*
 * Adjusts the rating dialog's buttons to match the chosen star count. Kind 0 treats the dialog as
 * a HomeRatingDialog, and any other kind treats it as a SettingRatingDialog; both branches apply
 * the same rules to btnLater, ivContback and btnRate. Each dialog's initViews registers this
 * listener with its own kind and then sets five stars, which runs the listener once when the
 * dialog opens.
 */
package app.rating;

import android.view.View;
import android.widget.RatingBar;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.databinding.DialogRatingBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseBindingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * Must match the dialog's class: 0 for HomeRatingDialog and anything else for
     * SettingRatingDialog. A mismatch makes the cast in onRatingChanged throw ClassCastException.
     */
    public final int kind;
    public final BaseBindingDialog dialog;

    public RatingChangeListener(BaseBindingDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (this.kind) {
            case 0 -> {
                HomeRatingDialog homeDialog = (HomeRatingDialog) this.dialog;
                Intrinsics.checkNotNullParameter(homeDialog, "this$0");
                // These are exact float comparisons. One to three stars show btnLater and hide
                // ivContback; four stars hide btnLater and show ivContback; five stars hide both.
                // For example, 3.0 shows the later button, while 3.5 falls through to the final
                // else.
                if (rating == 1.0f || rating == 2.0f || rating == 3.0f) {
                    ((DialogRatingBinding) homeDialog.getBinding()).btnLater.setVisibility(View.VISIBLE);
                    ((DialogRatingBinding) homeDialog.getBinding()).ivContback.setVisibility(View.GONE);
                } else if (rating == 4.0f) {
                    ((DialogRatingBinding) homeDialog.getBinding()).btnLater.setVisibility(View.GONE);
                    ((DialogRatingBinding) homeDialog.getBinding()).ivContback.setVisibility(View.VISIBLE);
                } else if (rating == 5.0f) {
                    ((DialogRatingBinding) homeDialog.getBinding()).btnLater.setVisibility(View.GONE);
                    ((DialogRatingBinding) homeDialog.getBinding()).ivContback.setVisibility(View.GONE);
                } else {
                    ((DialogRatingBinding) homeDialog.getBinding()).btnRate.setText(homeDialog.getContext().getText(R.string.rate));
                    ((DialogRatingBinding) homeDialog.getBinding()).btnLater.setVisibility(View.VISIBLE);
                }
            }

            // Uses the same rules as the kind 0 branch. Arrow cases do not fall through, so only
            // one branch runs per call.
            default -> {
                SettingRatingDialog settingDialog = (SettingRatingDialog) this.dialog;
                Intrinsics.checkNotNullParameter(settingDialog, "this$0");
                // Any unmatched value, such as 0.0 or a half step, resets btnRate to the rate
                // string and shows btnLater, but leaves ivContback as it was.
                if (rating == 1.0f || rating == 2.0f || rating == 3.0f) {
                    ((DialogRatingBinding) settingDialog.getBinding()).btnLater.setVisibility(View.VISIBLE);
                    ((DialogRatingBinding) settingDialog.getBinding()).ivContback.setVisibility(View.GONE);
                } else if (rating == 4.0f) {
                    ((DialogRatingBinding) settingDialog.getBinding()).btnLater.setVisibility(View.GONE);
                    ((DialogRatingBinding) settingDialog.getBinding()).ivContback.setVisibility(View.VISIBLE);
                } else if (rating == 5.0f) {
                    ((DialogRatingBinding) settingDialog.getBinding()).btnLater.setVisibility(View.GONE);
                    ((DialogRatingBinding) settingDialog.getBinding()).ivContback.setVisibility(View.GONE);
                } else {
                    ((DialogRatingBinding) settingDialog.getBinding()).btnRate.setText(settingDialog.getContext().getText(R.string.rate));
                    ((DialogRatingBinding) settingDialog.getBinding()).btnLater.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
