/*
 * Robolectric tests of TabLayoutActivity, the screen with a tool page and a filter page, reached
 * from HomeActivity after a photo is picked. State is shared with the app through two singletons:
 * ToolFragment.CropImage holds the pending action and a LiveData flag that is false while a tool
 * task runs, and TabLayoutActivity.ImageHolder holds the photo path. reset() clears both after
 * every test, so no test inherits another's state. Each test gets a ProcessingServer from
 * Jobs.server(), and tests pause it or make uploads fail to reach the cancel and error paths.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.selected;

import static com.bramerel.enhancer.colorize.upscale.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.bramerel.enhancer.colorize.upscale.Jobs;
import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.databinding.ActivitySelectTablayoutBinding;
import com.bramerel.enhancer.colorize.upscale.view.ui.filter.FilterScreenTest;
import com.bramerel.enhancer.colorize.upscale.view.ui.filter.FilterSuccessActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.fragment.ToolFragment;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ProcessingServer;

@RunWith(RobolectricTestRunner.class)
public class TabScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same object the app reads and writes, so values set or read here are the ones the
     * screens see.
     */
    private final ToolFragment.CropImage crop = ToolFragment.CropImage.INSTANCE;
    private ProcessingServer server;

    @Before
    public void setUp() throws Exception {
        // Built before each test, so pausing or failing it affects only that test.
        server = Jobs.server();
    }

    @After
    public void reset() {
        // Returns the singletons to idle: no action, the flag true and no held photo. Without
        // this, a test ending mid-task would leave later screens with the overlay shown and tabs
        // disabled.
        crop.setAction(null);
        crop.isCheckCancel().setValue(Boolean.TRUE);
        TabLayoutActivity.ImageHolder.INSTANCE.setImageUri(null);
    }

    private TabLayoutActivity openFromHome() throws Exception {
        // Uses the real entry path: tapping the tools button on home starts a picker, and the
        // picked file's URI comes back as that picker's result.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTools).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        File photo = Jobs.photo(context.getCacheDir(), 32, 24);
        // A 32 by 24 photo in the cache dir comes back as if it were chosen; home must then start
        // TabLayoutActivity for it.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent tabs = shadowOf(home).getNextStartedActivity();
        assertEquals(TabLayoutActivity.class.getName(), tabs.getComponent().getClassName());
        TabLayoutActivity activity = Robolectric.buildActivity(TabLayoutActivity.class, tabs).setup().get();
        // Runs the main-thread work that setup left posted before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View page(TabLayoutActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void tabsSwitchFollowTheTaskStateAndBackCancels() throws Exception {
        TabLayoutActivity activity = openFromHome();
        ActivitySelectTablayoutBinding binding = (ActivitySelectTablayoutBinding) activity.getBinding();
        // The held image is a plain file path that File can find, not a content URI.
        assertTrue(new File(TabLayoutActivity.ImageHolder.INSTANCE.getImageUri()).exists());
        // The banner container stays hidden by default; the last test shows that it needs both a
        // flag and consent.
        assertEquals(View.GONE, binding.include.getVisibility());

        // The filter tab moves the pager to page 1; the selected label turns white and the other
        // turns 0xFFD8D8D8 grey.
        binding.layoutFilter.performClick();
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertEquals(Color.WHITE, binding.tvFillter.getCurrentTextColor());
        assertEquals(0xFFD8D8D8, binding.tvTool.getCurrentTextColor());
        // the unselected label's ground is dark enough for its grey and for white, unlike the selected one
        int ground = ((BitmapDrawable) binding.tvTool.getBackground()).getBitmap().getPixel(0, 0);
        assertTrue(Color.luminance(ground) < 0.2f);
        assertNotEquals(((BitmapDrawable) binding.tvFillter.getBackground()).getBitmap().getPixel(0, 0), ground);

        // A false flag marks a running task: the dimming overlay shows and both tab buttons are
        // disabled, so the page cannot change mid-task. Setting it true undoes both.
        crop.isCheckCancel().setValue(false);
        assertEquals(View.VISIBLE, binding.bgBackGroud.getVisibility());
        assertFalse(binding.layoutTool.isEnabled());
        assertFalse(binding.layoutFilter.isEnabled());
        crop.isCheckCancel().setValue(true);
        assertEquals(View.GONE, binding.bgBackGroud.getVisibility());
        assertTrue(binding.layoutFilter.isEnabled());
        // Swiping the pager stays off even when idle, so pages change only through the tab
        // buttons.
        assertFalse(binding.viewPager.isUserInputEnabled());

        // Back records cancel as the shared action and finishes the screen.
        activity.onBackPressed();
        assertEquals("cancel", crop.getAction());
        assertTrue(activity.isFinishing());
    }

    /**
     * A fixed 360 by 640 dp screen gives the label-wrapping check a set width.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void toolRunsOnTheHeldPhotoAndOpensTheResult() throws Exception {
        TabLayoutActivity activity = openFromHome();
        ActivitySelectTablayoutBinding binding = (ActivitySelectTablayoutBinding) activity.getBinding();
        for (int id : new int[]{R.id.btnEnhance, R.id.btnUpscale, R.id.btnRemoveBackground, R.id.btnColorize}) {
            android.widget.TextView label = (android.widget.TextView) page(activity, id);
            // labels break between words only
            for (int line = 0; line < label.getLineCount() - 1; line++) {
                // getLineEnd is exclusive, so the character just before it ends that line. The
                // last line is skipped because it ends the text, not at a break.
                assertEquals(' ', label.getText().charAt(label.getLayout().getLineEnd(line) - 1));
            }
        }
        // Remove-background stores rmbg as the action, and the overlay shows while the task runs.
        page(activity, R.id.btnRemoveBackground).performClick();
        assertEquals("rmbg", crop.getAction());
        assertEquals(View.VISIBLE, binding.bgBackGroud.getVisibility());

        Intent[] result = new Intent[1];
        // The one-slot array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        waitFor(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(SuccessActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals("rmbg", result[0].getStringExtra("FUNCTION_NAME"));
        assertEquals(TabLayoutActivity.ImageHolder.INSTANCE.getImageUri(), result[0].getStringExtra("BEFORE_IMAGE_URL"));
        // >>> 24 keeps only the alpha byte; 0 means the result's top-left pixel is fully
        // transparent.
        assertEquals(0, BitmapFactory.decodeFile(result[0].getStringExtra("RESULT_IMAGE_URL")).getPixel(0, 0) >>> 24);
        // Finishing sets the flag back to true and hides the overlay.
        assertEquals(Boolean.TRUE, crop.isCheckCancel().getValue());
        assertEquals(View.GONE, binding.bgBackGroud.getVisibility());
    }

    @Test
    public void cancelledToolOpensNothing() throws Exception {
        // With the server paused the request hangs, which leaves time to cancel while the status
        // reads as processing.
        server.setPaused(true);
        TabLayoutActivity activity = openFromHome();
        page(activity, R.id.btnEnhance).performClick();
        waitFor(() -> ((android.widget.TextView) page(activity, R.id.tvToolStatus)).getText().toString()
                .equals(context.getString(R.string.image_is_being_processed)));
        // Cancel must record the action and clear the running flag at once, before the server has
        // answered.
        page(activity, R.id.btnToolCancel).performClick();
        assertEquals("cancel", crop.getAction());
        assertEquals(Boolean.TRUE, crop.isCheckCancel().getValue());
        // Unpausing lets the held request complete. The sleeps give the server thread real time,
        // and idleFor advances the main looper 30 seconds, so any result the cancelled task still
        // posts would run before the check.
        server.setPaused(false);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedUploadEndsTheTaskAndBannerNeedsFlagAndConsent() throws Exception {
        // Every upload is answered with HTTP 500.
        server.failUploadsWith(500);
        // The banner shows only with collapse_function set in ad_config and consent granted while
        // the screen is created.
        context.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit().putBoolean("collapse_function", true).apply();
        com.amazic.ads.util.AdsConsentManager.consent = true;
        TabLayoutActivity activity = openFromHome();
        // Consent is withdrawn right after creation, so the check below sees what was decided at
        // creation.
        com.amazic.ads.util.AdsConsentManager.consent = false;
        assertEquals(View.VISIBLE, ((ActivitySelectTablayoutBinding) activity.getBinding()).include.getVisibility());
        page(activity, R.id.btnUpscale).performClick();
        // A failed upload also ends the task: the flag returns to true, the status shows
        // tool_failed, and no result screen starts.
        waitFor(() -> Boolean.TRUE.equals(crop.isCheckCancel().getValue()));
        assertEquals(context.getString(R.string.tool_failed),
                ((android.widget.TextView) page(activity, R.id.tvToolStatus)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void filterPageFiltersTheHeldPhoto() throws Exception {
        TabLayoutActivity activity = openFromHome();
        ((ActivitySelectTablayoutBinding) activity.getBinding()).layoutFilter.performClick();
        // Runs the posted work of the tab switch before looking for the filter page's button.
        shadowOf(Looper.getMainLooper()).idle();
        page(activity, R.id.btnOpenFilters).performClick();
        Intent filters = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterSuccessActivity.class.getName(), filters.getComponent().getClassName());
        String held = TabLayoutActivity.ImageHolder.INSTANCE.getImageUri();
        // The started intent is only recorded, not run, so the filter screen is built by hand from
        // its extra.
        FilterSuccessActivity filter = FilterScreenTest.open(filters.getStringExtra("RESULT_IMAGE_URL"));
        // The path of the filter screen's image URI must be the held photo's path, so both pages
        // work on the same file.
        assertEquals(held, filter.imageUri.getPath());
    }
}
