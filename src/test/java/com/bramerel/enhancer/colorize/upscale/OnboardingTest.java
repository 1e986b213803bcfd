/*
 * Robolectric tests of the onboarding flow and a few screens. They check where the intro pages
 * lead given stored flags and ad settings, and how the permission screen handles a denied or
 * granted result. They also check that native ad slots refresh only while the screen is resumed,
 * and that the settings rate entry depends on a ready flag. Flags are passed through the data and
 * ad_config preferences and the static consent switch on AdsConsentManager. That switch is reset
 * at the end so later tests start without consent.
 */
package com.bramerel.enhancer.colorize.upscale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.amazic.ads.util.AdsConsentManager;
import com.bramerel.enhancer.colorize.upscale.databinding.DialogPermissionBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.PermissionResultCallback;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.intro.IntroActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.language_start.LanguageStartActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.permission.PermissionActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.settings.SettingActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.welcome.WelcomeBackActivity;
import com.bumptech.glide.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import app.activity.ActivityUiTask;
import app.rating.HomeRatingDialog;
import app.rating.PermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The preferences file holding GoToMain. Tests write it and check it, on both the intro and
     * permission sides.
     */
    private static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
    }

    @Test
    public void introPagesEndOnPermissionFirstThenHome() {
        // without ads; once permission is done; with the interstitial branch on
        Object[][] runs = {{false, false, PermissionActivity.class}, {true, false, HomeActivity.class},
                {false, true, PermissionActivity.class}};
        // Each run rewrites both preferences and the consent flag before building a fresh
        // IntroActivity, so no run inherits another's flags. HomeActivity is expected only when
        // GoToMain is true, whatever the ad branch does.
        for (Object[] run : runs) {
            // commit writes synchronously, so the flag is in place before the activity is built on
            // the next line.
            data().edit().putBoolean("GoToMain", (Boolean) run[0]).commit();
            RuntimeEnvironment.getApplication().getSharedPreferences("ad_config", 0).edit()
                    .putBoolean("inter_intro", (Boolean) run[1]).commit();
            AdsConsentManager.consent = (Boolean) run[1];
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
            // The page index is checked before each click. Each click moves one page on, and the
            // click on the last page leaves the intro.
            for (int page = 0; page < intro.pageCount; page++) {
                assertEquals(page, intro.getBinding().viewPager2.getCurrentItem());
                intro.getBinding().btnNext.performClick();
            }
            // Idling runs any work posted by the last click before the started activity is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(((Class<?>) run[2]).getName(),
                    shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
            assertTrue(intro.isFinishing());
            assertEquals(View.GONE, intro.getBinding().loading.getVisibility());
        }
        // The consent switch is static, so without this reset it would stay true for later tests
        // in the same JVM.
        AdsConsentManager.consent = false;
    }

    @Test
    public void deniedPermissionShowsDialogWhoseGoAsksAgain() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // A denied result shows the dialog and requests nothing yet. Only the dialog's go button
        // dismisses it and asks for READ_MEDIA_IMAGES.
        new PermissionResultCallback(activity, 0).onActivityResult(Map.of("p", false));
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.getBinding().getRoot().getBackground());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ((DialogPermissionBinding) dialog.getBinding()).txtGo.performClick();
        assertFalse(dialog.isShowing());
        assertArrayEquals(new String[]{"android.permission.READ_MEDIA_IMAGES"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void grantedPermissionMarksIntroDoneAndOpensHome() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // A granted result stores GoToMain = true, which sends the next intro run straight to
        // Home. It then opens Home and finishes.
        new PermissionResultCallback(activity, 0).onActivityResult(Map.of("p", true));
        assertTrue(data().getBoolean("GoToMain", false));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeSlotsPostAndRemoveTheirRefresh() {
        // For each screen the slot is visible after setup, and is made visible again after idling
        // d_2.i ms while resumed. After pause it stays GONE through twice that wait, so the
        // repeating refresh is removed on pause.
        for (Class<? extends Activity> screen : java.util.List.of(PermissionActivity.class,
                LanguageStartActivity.class, WelcomeBackActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            View slot = controller.get().findViewById(R.id.frAds);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, slot.getVisibility());
            slot.setVisibility(View.GONE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(d_2.i));
            assertEquals(View.VISIBLE, slot.getVisibility());
            controller.pause();
            slot.setVisibility(View.GONE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * d_2.i));
            assertEquals(View.GONE, slot.getVisibility());
        }
    }

    @Test
    public void settingsActOnlyWhenReady() {
        // The rate entry acts only while isReady is true. ActivityUiTask with 9 sets it, and the
        // first click shows a HomeRatingDialog and clears it again. A second click after
        // dismissing therefore shows nothing new, and the latest dialog stays hidden.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getBinding().tvSettings.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        assertFalse(setting.isReady);
        new ActivityUiTask(setting, 9).run();
        assertTrue(setting.isReady);
        setting.getBinding().llRate.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HomeRatingDialog);
        assertFalse(setting.isReady);
        ShadowDialog.getLatestDialog().dismiss();
        setting.getBinding().llRate.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void welcomeBackCloseFinishes() {
        WelcomeBackActivity welcome = Robolectric.buildActivity(WelcomeBackActivity.class).setup().get();
        welcome.getBinding().ivClose.performClick();
        assertTrue(welcome.isFinishing());
    }
}
