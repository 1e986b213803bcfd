/*
 * Checks the two rating dialogs: which buttons each star count shows, and what each button does to
 * the "rated" flag in the "data" preferences. HomeRatingDialog runs on a bare AppCompatActivity.
 * SettingRatingDialog runs on HomeActivity with a RateLaterCallback that records each time it is
 * run.
 */
package com.bramerel.enhancer.colorize.upscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.enhancer.colorize.upscale.databinding.DialogRatingBinding;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.rating.HomeRatingDialog;
import app.rating.SettingRatingDialog;
import callbacks.RateLaterCallback;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    /**
     * Mode 0 is MODE_PRIVATE; the dialogs are expected to write "rated" into this file.
     */
    private static SharedPreferences data(Activity activity) {
        return activity.getSharedPreferences("data", 0);
    }

    @Test
    public void starsSwitchButtonsAndRateOrLaterClose() {
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        HomeRatingDialog dialog = new HomeRatingDialog(activity);
        dialog.show();
        DialogRatingBinding binding = (DialogRatingBinding) dialog.getBinding();
        assertEquals(View.GONE, binding.btnLater.getVisibility());
        assertEquals(View.GONE, binding.ivContback.getVisibility());
        // Four stars show ivContback; dropping to two swaps in btnLater and hides ivContback
        // again.
        binding.rtb.setRating(4);
        assertEquals(View.VISIBLE, binding.ivContback.getVisibility());
        binding.rtb.setRating(2);
        assertEquals(View.VISIBLE, binding.btnLater.getVisibility());
        assertEquals(View.GONE, binding.ivContback.getVisibility());
        // Later only closes the dialog and must leave "rated" unset.
        binding.btnLater.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(data(activity).getBoolean("rated", false));

        // five stars: the in-app review runs, then "rated" is stored
        HomeRatingDialog rate = new HomeRatingDialog(activity);
        rate.show();
        ((DialogRatingBinding) rate.getBinding()).btnRate.performClick();
        assertFalse(rate.isShowing());
        // Right after the click "rated" is still false; it appears only once the queued
        // main-looper work has run.
        assertFalse(data(activity).getBoolean("rated", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(data(activity).getBoolean("rated", false));
    }

    @Test
    public void homeRateEntryLaterRunsCallbackAndLowRatingRatesWithoutReview() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen's rate entry opens a SettingRatingDialog; it is dismissed so it does not
        // sit under the dialogs built next.
        home.getBinding().tvRate.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SettingRatingDialog);
        ShadowDialog.getLatestDialog().dismiss();

        List<String> ran = new ArrayList<>();
        SettingRatingDialog dialog = new SettingRatingDialog(home, new RateLaterCallback(() -> ran.add("later")));
        dialog.show();
        ((DialogRatingBinding) dialog.getBinding()).btnLater.performClick();
        assertEquals(List.of("later"), ran);
        assertFalse(dialog.isShowing());
        // Later also logs an event under tag EventLogger whose message starts with rate_not_now.
        assertTrue(ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(l -> l.msg.startsWith("rate_not_now")));

        SettingRatingDialog rate = new SettingRatingDialog(home, new RateLaterCallback(() -> ran.add("later")));
        rate.show();
        ((DialogRatingBinding) rate.getBinding()).rtb.setRating(1);
        ((DialogRatingBinding) rate.getBinding()).btnRate.performClick();
        // One star followed by rate stores "rated" at once, with no looper idle, unlike the
        // five-star path above.
        assertTrue(data(home).getBoolean("rated", false));
        assertFalse(rate.isShowing());
        // The later callback of this second dialog never runs, so the count stays at 1.
        assertEquals(1, ran.size());
    }
}
