/*
 * Tests ImageTaskUtil's upload-and-poll calls directly against the stub server, with a recorder
 * that stores each (url, code) pair in calls. Replies arrive on other threads or as queued
 * main-looper work, so tests wait with waitFor or idle the main looper. Tests that set the static
 * ToolFragment.CropImage action reset it to null at the end, because it outlives the test.
 */
package com.bramerel.enhancer.colorize.upscale.view.images;

import static com.bramerel.enhancer.colorize.upscale.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.enhancer.colorize.upscale.Jobs;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.fragment.ToolFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callbacks.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class ImageTaskUtilTest {
    private final List<List<Object>> calls = new ArrayList<>();
    /**
     * Each reply is kept as a two-element list so a test can compare the whole sequence, nulls
     * included.
     */
    private final ResultCallback recorder = (url, code) -> {
        calls.add(Arrays.asList(url, code));
        return kotlin.Unit.INSTANCE;
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Jobs.server();
        activity = Robolectric.setupActivity(AppCompatActivity.class);
    }

    private String photo() throws Exception {
        return Jobs.photo(activity.getCacheDir(), 40, 30).getPath();
    }

    @Test
    public void uploadAndPollReportsDownloadableUrl() throws Exception {
        new ImageTaskUtil().handleImageTask("", activity, photo(), "rmbg", recorder);
        waitFor(() -> !calls.isEmpty());
        // Code -1 with a URL that opens and decodes as an image marks success.
        assertEquals(-1, calls.get(0).get(1));
        try (InputStream in = new URL((String) calls.get(0).get(0)).openStream()) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void missingFileAndPollLimitGiveNullNull() throws Exception {
        ImageTaskUtil util = new ImageTaskUtil();
        util.handleImageTask("", activity, "/no/such/file.png", "rmbg", recorder);
        // No waiting is needed: a missing file and a poll count of 25 each give null,null at once.
        util.pollTaskResult("", "1", "cf-1", 25, activity, recorder);
        assertEquals(Arrays.asList(Arrays.asList(null, null), Arrays.asList(null, null)), calls);
    }

    @Test
    public void refusedPollGivesNullNull() throws Exception {
        Jobs.server().failPolls(true);
        ImageTaskUtil util = new ImageTaskUtil();
        util.pollTaskResult("", "1", "cf-1", 0, activity, recorder);
        // pollTaskResult2 runs with the same action set as the running tool, so its reply is
        // counted.
        ToolFragment.CropImage.INSTANCE.setAction("rmbg");
        util.pollTaskResult2("", "1", "cf-1", 0, activity, "rmbg", recorder);
        waitFor(() -> calls.size() == 2);
        ToolFragment.CropImage.INSTANCE.setAction(null);
        assertEquals(Arrays.asList(Arrays.asList(null, null), Arrays.asList(null, null)), calls);
    }

    @Test
    public void toolTabRepliesCountOnlyForTheRunningAction() throws Exception {
        ToolFragment.CropImage.INSTANCE.setAction("rmbg");
        new ImageTaskUtil().handleImageTask2("", activity, photo(), "rmbg", recorder);
        waitFor(() -> !calls.isEmpty());
        assertEquals(-1, calls.get(0).get(1));

        calls.clear();
        // The action is now "cancel" while the upload is for "rmbg", so its reply must produce no
        // callback.
        ToolFragment.CropImage.INSTANCE.setAction("cancel");
        new ImageTaskUtil().handleImageTask2("", activity, photo(), "rmbg", recorder);
        // the server answers the upload once the task is done; its reply is handled while cancelled
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Waits up to about 10 s for a reply to be queued on the main looper, then runs it while
        // the action is still "cancel".
        for (int i = 0; i < 1000 && main.isIdle(); i++) {
            Thread.sleep(10);
        }
        main.idle();
        // the same tool started again must not get the cancelled task's result
        ToolFragment.CropImage.INSTANCE.setAction("rmbg");
        // Up to 100 rounds of a 10 ms sleep plus 30 s of virtual time give any pending poll a
        // chance to deliver before asserting nothing arrived.
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            main.idleFor(Duration.ofSeconds(30));
        }
        assertTrue(calls.isEmpty());
        ToolFragment.CropImage.INSTANCE.setAction(null);
    }
}
