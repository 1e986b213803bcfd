/*
 * Rating dialog with a star bar, a rate button and a later button. setupViews wires the two
 * buttons. initViews attaches RatingChangeListener kind 0, preselects five stars and logs a
 * "rate_show" event.
 */
package app.rating;

import actions.BindingClickAction;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bramerel.enhancer.colorize.upscale.databinding.DialogRatingBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseBindingDialog;

import extensions.ViewExtensions;

import analytics.EventLogger;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRatingDialog extends BaseBindingDialog {

    public final static int TYPE_SETTING = 0;

    /**
     * The constructor always sets this to false, so DialogButtonAction's default path never calls
     * finishAffinity for this dialog.
     */
    public final boolean dismissOnExit;

    public HomeRatingDialog(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.dismissOnExit = false;
    }

    @Override
    public void setupViews() {
        ViewBinding viewBinding = getBinding();
        // This cast relies on getBinding returning the DialogRatingBinding that createBinding
        // builds.
        final DialogRatingBinding binding = (DialogRatingBinding) viewBinding;
        TextView btnRate = binding.btnRate;
        Intrinsics.checkNotNullExpressionValue(btnRate, "btnRate");
        ViewExtensions.setOnClick(btnRate, new BindingClickAction(2, binding, this));

        AppCompatButton btnLater = binding.btnLater;
        // With kind 0, a click on the later button logs "rate_not_now" and dismisses the dialog.
        DialogButtonAction laterAction = new DialogButtonAction(this, 0);
        Intrinsics.checkNotNullExpressionValue(btnLater, "btnLater");
        ViewExtensions.setOnClick(btnLater, laterAction);
    }

    @Override
    public ViewBinding createBinding() {
        DialogRatingBinding inflate = DialogRatingBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * The listener is registered before setRating(5), so RatingBar reports the initial five stars
     * to it. Both btnLater and ivContback therefore start hidden.
     */
    @Override
    public void initViews() {
        ((DialogRatingBinding) getBinding()).rtb.setOnRatingBarChangeListener(new RatingChangeListener(this, 0));
        ((DialogRatingBinding) getBinding()).rtb.setRating(5);
        Bundle bundle = new Bundle();
        bundle.putString("position", "Setting");
        EventLogger.logEvent(activity, "rate_show", bundle);
    }
}
