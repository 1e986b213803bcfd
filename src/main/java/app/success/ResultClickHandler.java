/*
 * One click handler serves the success screen's buttons, and the index fixed at construction picks
 * what a click does. Indices 0 to 3 swap visibility between the result image and the before/after
 * views in two layout slots. Indices 4 and the default leave the screen, while 5, 6 and 9 open
 * editing screens with the result URL. Indices 7, 8 and 10 set isProcessing and then call
 * processImage with a mode string. Index 11 cancels a running job. It reads and writes the
 * activity's fields directly rather than keeping its own state.
 */
package app.success;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amazic.ads.util.AppOpenManager;
import com.bramerel.enhancer.colorize.upscale.view.ui.colorize.ColorizeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.crop.CropImageViewActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.filter.FilterSuccessActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.save.SaveActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.TabLayoutActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

import analytics.EventLogger;

public final class ResultClickHandler extends Lambda implements Function1 {
    public final int index;
    public final SuccessActivity activity;

    public ResultClickHandler(SuccessActivity successActivity, int index) {
        // Arity 1 is passed to the Kotlin Lambda base because the class implements Function1,
        // which takes one argument.
        super(1);
        this.index = index;
        this.activity = successActivity;
    }

    /**
     * Bridge for callers that use the erased Function1 interface: the argument must be a View, or
     * the cast throws ClassCastException, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object view) {
        Unit unit = Unit.INSTANCE;
        invoke((View) view);
        return unit;
    }

    public final void invoke(View view) {
        final SuccessActivity successActivity = this.activity;
        switch (this.index) {
            case 0:
                // Index 0 hides the processed image and shows the before image and the first
                // before/after control in slot one. Index 1 is its exact inverse, so the two must
                // be changed together.
                successActivity.getBinding().imageViewSuccess.setVisibility(View.GONE);
                successActivity.getBinding().ivBeforeAfter.setVisibility(View.VISIBLE);
                successActivity.getBinding().ivBeforeAfter21.setVisibility(View.GONE);
                successActivity.getBinding().ivBeforeImage.setVisibility(View.VISIBLE);
                return;
            case 1:
                successActivity.getBinding().imageViewSuccess.setVisibility(View.VISIBLE);
                successActivity.getBinding().ivBeforeAfter.setVisibility(View.GONE);
                successActivity.getBinding().ivBeforeAfter21.setVisibility(View.VISIBLE);
                successActivity.getBinding().ivBeforeImage.setVisibility(View.GONE);
                return;
            case 2:
                // Indices 2 and 3 repeat the 0/1 toggle for the second set of views, whose ids end
                // in 2.
                successActivity.getBinding().imageViewSuccess2.setVisibility(View.GONE);
                successActivity.getBinding().ivBeforeAfter2.setVisibility(View.VISIBLE);
                successActivity.getBinding().ivBeforeAfter22.setVisibility(View.GONE);
                successActivity.getBinding().ivBeforeImage2.setVisibility(View.VISIBLE);
                return;
            case 3:
                successActivity.getBinding().imageViewSuccess2.setVisibility(View.VISIBLE);
                successActivity.getBinding().ivBeforeAfter2.setVisibility(View.GONE);
                successActivity.getBinding().ivBeforeAfter22.setVisibility(View.VISIBLE);
                successActivity.getBinding().ivBeforeImage2.setVisibility(View.GONE);
                return;
            case 4:
                // Whichever branch runs, this screen finishes right after navigating, so Back does
                // not return to this result. The TabLayoutActivity branch alone carries homeImage
                // along.
                if (Intrinsics.areEqual(null, "tool")) {
                    Intent intent = new Intent(successActivity, TabLayoutActivity.class);
                    intent.putExtra("IMGAEHOME", successActivity.homeImage);
                    successActivity.startActivity(intent);
                    successActivity.finish();
                } else if (Intrinsics.areEqual(successActivity.featureName, "restore_old_picture")) {
                    successActivity.showActivity(HomeActivity.class);
                    successActivity.finish();
                } else {
                    successActivity.showActivity(HomeActivity.class);
                    successActivity.finish();
                }
                return;
            case 5:
                // The URL goes to crop through String.valueOf, so a null reference arrives as the
                // text null. The screen is not finished, so returning from crop comes back here.
                EventLogger.logEvent(successActivity, "crop_click", new Bundle());
                Intent intent = new Intent(successActivity, CropImageViewActivity.class);
                intent.putExtra("TYPE", String.valueOf(successActivity.resultImageUrl));
                intent.putExtra("NAME_SAVE", "save");
                successActivity.startActivity(intent);
                return;
            case 6:
                EventLogger.logEvent(successActivity, "colorize_click", new Bundle());
                Intent intent2 = new Intent(successActivity, ColorizeActivity.class);
                intent2.putExtra("IMAGE_COLORIZE", successActivity.resultImageUrl);
                successActivity.startActivity(intent2);
                return;
            case 7:
                EventLogger.logEvent(successActivity, "enhance_click", new Bundle());
                // Set before processImage starts the job; case 11 clears it when the user cancels.
                // Cases 8 and 10 keep the same order with the modes upscale and rmbg.
                successActivity.isProcessing = true;
                successActivity.processImage(String.valueOf(successActivity.originalImage), successActivity.resultImageUrl, "enhance");
                return;
            case 8:
                EventLogger.logEvent(successActivity, "upclase_click", new Bundle());
                successActivity.isProcessing = true;
                successActivity.processImage(String.valueOf(successActivity.originalImage), successActivity.resultImageUrl, "upscale");
                return;
            case 9:
                EventLogger.logEvent(successActivity, "filter_click", new Bundle());
                Intent intent3 = new Intent(successActivity, FilterSuccessActivity.class);
                intent3.putExtra("RESULT_IMAGE_URL", successActivity.resultImageUrl);
                successActivity.startActivity(intent3);
                return;
            case 10:
                EventLogger.logEvent(successActivity, "remove_bg_click", new Bundle());
                successActivity.isProcessing = true;
                successActivity.processImage(String.valueOf(successActivity.originalImage), successActivity.resultImageUrl, "rmbg");
                return;
            case 11:
                EventLogger.logEvent(successActivity, "loading_cancel_click", new Bundle());
                // Cancels both Retrofit calls if present, then removes every pending runnable and
                // message on the activity's handler, including any delayed work posted to it,
                // before hiding the loading image.
                try {
                    Call call = successActivity.taskCall;
                    if (call != null) {
                        call.cancel();
                    }
                    Call call2 = successActivity.resultCall;
                    if (call2 != null) {
                        call2.cancel();
                    }
                    successActivity.handler.removeCallbacksAndMessages(null);
                    successActivity.isProcessing = false;
                    successActivity.getBinding().ivLoadPostImage.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                // Runs even when the cleanup above threw, since the catch swallows any Exception;
                // it turns resume handling in the app-open manager back on for SuccessActivity.
                AppOpenManager.getInstance().enableAppResumeWithActivity(SuccessActivity.class);
                return;
            default:
                // Every other index, including 12 and above or a negative value, opens the save
                // screen with the result URL as text and upscale as the source name, then finishes
                // this screen.
                Intent intent4 = new Intent(successActivity, SaveActivity.class);
                intent4.putExtra("RESULT_IMAGE_URL", String.valueOf(successActivity.resultImageUrl));
                intent4.putExtra("NAME_SUCCESS", "upscale");
                Log.d("imageUri", String.valueOf(successActivity.resultImageUrl));
                successActivity.startActivity(intent4);
                successActivity.finish();
                return;
        }
    }
}
