/*
 * Tests SuccessActivity, the result screen, and the static poll on SuccessActivity2 against the
 * stub ProcessingServer. Each test opens the screen through open() with a 40×30 before photo and
 * an 80×60 result photo. It then checks view visibility, the intents launched, or a reprocessing
 * run started from a tool button. Reprocessing tests pause the server, wait with waitForDoing
 * until the long poll delay is scheduled, then resume and advance the main looper so that poll
 * fires. ImageDimensions is static state the screen updates from whichever result it has loaded.
 */
package com.bramerel.enhancer.colorize.upscale;

import static com.bramerel.enhancer.colorize.upscale.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ClipDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import ai.ImageDimensions;

import com.bramerel.enhancer.colorize.upscale.data.RetrofitClient;
import com.bramerel.enhancer.colorize.upscale.databinding.ActivitySuccessfullBinding;
import com.bramerel.enhancer.colorize.upscale.model.task.TaskResponse;
import com.bramerel.enhancer.colorize.upscale.view.ui.colorize.ColorizeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.crop.CropImageViewActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.filter.FilterSuccessActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.save.SaveActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity2;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ProcessingServer;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    private ProcessingServer server;
    private Context context;
    private File before;
    private File result;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
        context = RuntimeEnvironment.getApplication();
        // The distinct sizes let tests tell the before, result and reprocessed images apart by
        // their width alone.
        before = Jobs.photo(context.getFilesDir(), 40, 30);
        result = Jobs.photo(context.getFilesDir(), 80, 60);
    }

    private SuccessActivity open() {
        Intent intent = new Intent(context, SuccessActivity.class).putExtra("RESULT_IMAGE_URL", result.getPath())
                .putExtra("BEFORE_IMAGE_URL", before.getPath()).putExtra("FUNCTION_NAME", "enhance");
        return Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void resultShownWithCompareToggles() throws Exception {
        SuccessActivity activity = open();
        ActivitySuccessfullBinding b = activity.getBinding();
        // Images load off the main thread, so the test waits for a drawable before checking
        // visibility.
        waitFor(() -> b.imageViewSuccess.getDrawable() != null);
        assertTrue(shown(b.imageViewSuccess) && shown(b.ivBeforeAfter21));
        assertFalse(shown(b.ivBeforeAfter) || shown(b.ivBeforeImage) || shown(b.ivLoadPostImage));
        // ImageDimensions holds the result's 80×60 size, not the 40×30 before photo's.
        assertEquals(80, (int) ImageDimensions.width);
        assertEquals(60, (int) ImageDimensions.height);

        // ivBeforeAfter21 swaps the single result view for the before/after slider, and
        // ivBeforeImage swaps back.
        b.ivBeforeAfter21.performClick();
        assertTrue(shown(b.ivBeforeAfter) && shown(b.ivBeforeImage));
        assertFalse(shown(b.imageViewSuccess) || shown(b.ivBeforeAfter21));
        b.ivBeforeImage.performClick();
        assertTrue(shown(b.imageViewSuccess) && shown(b.ivBeforeAfter21));
        assertFalse(shown(b.ivBeforeAfter) || shown(b.ivBeforeImage));
        // The second pair, ivBeforeAfter22 and ivBeforeImage2, toggles its own views independently
        // of the first.
        b.ivBeforeAfter22.performClick();
        assertTrue(shown(b.ivBeforeAfter2) && !shown(b.imageViewSuccess2) && !shown(b.ivBeforeAfter22));
        b.ivBeforeImage2.performClick();
        assertTrue(shown(b.imageViewSuccess2) && !shown(b.ivBeforeAfter2) && !shown(b.ivBeforeImage2));
    }

    @Test
    public void sliderClipFollowsSeekBarAndLabelGivesSize() throws Exception {
        SuccessActivity activity = open();
        ActivitySuccessfullBinding b = activity.getBinding();
        b.ivBeforeAfter21.performClick();
        ImageView after = b.ivBeforeAfter.findViewById(R.id.after_image_view_id);
        SeekBar seekBar = b.ivBeforeAfter.findViewById(R.id.seekbar_id);
        waitFor(() -> after.getDrawable() instanceof ClipDrawable && shown(seekBar));
        // Progress 30 gives clip level 3000, a factor of 100 between seek bar progress and
        // ClipDrawable level.
        seekBar.setProgress(30);
        assertEquals(3000, after.getDrawable().getLevel());

        b.ivBeforeAfter22.performClick();
        b.ivBeforeAfter2.setBeforeImage(before.getPath());
        TextView label = b.ivBeforeAfter2.findViewById(R.id.slider_label);
        // Once the before image is set, the second slider's label shows the result's size as
        // 80x60.
        waitFor(() -> "80x60".contentEquals(label.getText()));
    }

    @Test
    public void actionsOpenTheNextScreens() {
        SuccessActivity activity = open();
        ActivitySuccessfullBinding b = activity.getBinding();
        // Crop passes the result path in the TYPE extra and "save" as NAME_SAVE.
        b.btnCrop.performClick();
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImageViewActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(result.getPath(), crop.getStringExtra("TYPE"));
        assertEquals("save", crop.getStringExtra("NAME_SAVE"));
        b.btnColorize.performClick();
        assertEquals(result.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("IMAGE_COLORIZE"));
        b.btnFilter.performClick();
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterSuccessActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(result.getPath(), filter.getStringExtra("RESULT_IMAGE_URL"));
        // Crop, colorize and filter leave the screen open; only save finishes it below.
        assertFalse(activity.isFinishing());
        b.btnSave.performClick();
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        assertEquals("upscale", save.getStringExtra("NAME_SUCCESS"));
        assertTrue(activity.isFinishing());

        // A fresh screen is opened because the first one is already finishing.
        SuccessActivity other = open();
        other.getBinding().btnBack.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    /** Runs the main looper until the next poll is scheduled 23 s ahead (the task is "doing"). */
    private static void waitForDoing() throws InterruptedException {
        // Compares against uptime plus 22 s, so a poll scheduled 23 s ahead still passes if the
        // clock has moved up to a second since it was scheduled.
        waitFor(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis()
                >= SystemClock.uptimeMillis() + 22000);
    }

    @Test
    public void processAgainShowsTheNewResult() throws Exception {
        SuccessActivity activity = open();
        server.setPaused(true);
        activity.getBinding().btnEnhance.performClick();
        // Both the processing flag and the loading overlay are set on the click itself, before any
        // server reply.
        assertTrue(activity.isProcessing && shown(activity.getBinding().ivLoadPostImage));
        waitForDoing();
        assertEquals("enhance", server.lastAction);
        server.setPaused(false);
        // The sleep lets the resumed server finish the task before 23 s of virtual time fires the
        // pending poll.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(23));
        waitFor(() -> !activity.isProcessing);
        assertNotEquals(result.getPath(), activity.resultImageUrl);
        // The 80-wide result comes back 160 wide, and ImageDimensions follows the new image.
        assertEquals(160, BitmapFactory.decodeFile(activity.resultImageUrl).getWidth());
        assertEquals(160, (int) ImageDimensions.width);
        assertFalse(shown(activity.getBinding().ivLoadPostImage));
        waitFor(() -> activity.getBinding().imageViewSuccess2.getDrawable() != null);
    }

    @Test
    public void cancelStopsReprocessing() throws Exception {
        SuccessActivity activity = open();
        server.setPaused(true);
        activity.getBinding().btnRemoveBg.performClick();
        waitForDoing();
        activity.getBinding().btnCancelProcess.performClick();
        // Cancel cancels both Retrofit calls and clears the processing state at once.
        assertTrue(activity.taskCall.isCanceled() && activity.resultCall.isCanceled());
        assertFalse(activity.isProcessing || shown(activity.getBinding().ivLoadPostImage));
        server.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // After 60 s of virtual time the path is unchanged, so no late reply replaced the result.
        assertEquals(result.getPath(), activity.resultImageUrl);
    }

    @Test
    public void failedReprocessingAlertsThenGoesHome() throws Exception {
        SuccessActivity activity = open();
        server.failUploadsWith(500);
        activity.getBinding().btnUpscale.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // A failed upload clears the processing state before the alert is shown.
        assertFalse(activity.isProcessing || shown(activity.getBinding().ivLoadPostImage));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_ok_image).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPollEndsProcessing() throws Exception {
        SuccessActivity activity = open();
        server.failPolls(true);
        activity.getBinding().btnUpscale.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(activity.isProcessing || shown(activity.getBinding().ivLoadPostImage));

        SuccessActivity2 second = Robolectric.buildActivity(SuccessActivity2.class).setup().get();
        List<String> calls = new ArrayList<>();
        Function2<String, Integer, Unit> callback = (url, code) -> {
            calls.add(url + "," + code);
            return Unit.INSTANCE;
        };
        second.isProcessing = true;
        // Polls through the static method with count 0 and a made-up task id and URL; with polls
        // refused the callback gets null for both values.
        SuccessActivity2.pollTaskResult(0, second, "", "1", "cf-1", callback);
        waitFor(() -> !calls.isEmpty());
        assertEquals("null,null", calls.get(0));
    }

    @Test
    public void secondScreenPollsUntilDone() throws Exception {
        SuccessActivity2 activity = Robolectric.buildActivity(SuccessActivity2.class).setup().get();
        server.setPaused(true);
        MediaType text = MediaType.parse("text/plain");
        // Uploads synchronously with execute(), using the result photo, so the test has a real
        // task id and cf URL to poll.
        TaskResponse task = RetrofitClient.apiService.postAll("", MultipartBody.Part.createFormData("file", "p.png",
                RequestBody.create(result, MediaType.parse("image/png"))), RequestBody.create("rmbg", text),
                RequestBody.create("t", text), RequestBody.create("a", text)).execute().body();
        List<String> calls = new ArrayList<>();
        Function2<String, Integer, Unit> callback = (url, code) -> {
            calls.add(url + "," + code);
            return Unit.INSTANCE;
        };
        activity.isProcessing = true;
        SuccessActivity2.pollTaskResult(0, activity, "", task.getTask_id(), task.getCf_url(), callback);
        // While the server is paused a poll reports null with code -2. After resuming and 23 s of
        // virtual time, a second call carries the downloaded path ending in files/<task id>.png
        // with code -1.
        waitFor(() -> calls.contains("null,-2"));
        server.setPaused(false);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(23));
        waitFor(() -> calls.size() == 2);
        assertTrue(calls.get(1).endsWith("files/" + task.getTask_id() + ".png,-1"));
    }
}
