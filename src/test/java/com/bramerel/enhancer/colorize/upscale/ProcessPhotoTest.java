/*
 * Drives photo processing end to end under Robolectric against the stub ProcessingServer from
 * Jobs.server(). Each test starts SelectFunctionActivity, either directly through process() or
 * from HomeActivity's picker. It then checks what the screen does when the server completes,
 * queues, fails or is cancelled. Runs in the foreground are expected to open SuccessActivity,
 * while runs after inBackground() are expected to post a notification instead. Replies arrive off
 * the main thread, so tests wait with Jobs.waitFor and advance the main looper's virtual clock
 * with idleFor so that delayed polls fire.
 */
package com.bramerel.enhancer.colorize.upscale;

import static com.bramerel.enhancer.colorize.upscale.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.enhancer.colorize.upscale.view.images.ImageTaskUtil;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.activity.SelectFunctionActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import server.ProcessingServer;

@RunWith(RobolectricTestRunner.class)
public class ProcessPhotoTest {
    private ProcessingServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds SelectFunctionActivity with the function name and the photo's absolute path as extras
     * and runs it through setup(); server switches such as setPaused or failPolls are always set
     * before this call in the tests below.
     */
    private SelectFunctionActivity process(String function, File photo) {
        Intent intent = new Intent(context, SelectFunctionActivity.class)
                .putExtra("FUNCTION_NAME", function)
                .putExtra("RESULT_IMAGE_URL", photo.getAbsolutePath());
        return Robolectric.buildActivity(SelectFunctionActivity.class, intent).setup().get();
    }

    /**
     * The one-element array lets the lambda keep the intent it saw, since a lambda cannot assign a
     * local; waitFor keeps polling until the activity has started something.
     */
    private Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Replaces the shadow ActivityManager's process list with a single entry for this package at
     * IMPORTANCE_CACHED, so code that inspects running processes sees the app as not in the
     * foreground for the rest of the test.
     */
    private void inBackground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
    }

    @Test
    public void photoPickedOnHomeIsProcessedAndResultOpened() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_home);
        // Measuring and laying out the RecyclerView makes it bind and attach children; without
        // this getChildAt(0) has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        File photo = Jobs.photo(context.getCacheDir(), 64, 48);
        // Answers the picker with a successful result whose data is a file Uri, which is what
        // moves HomeActivity on to the select screen.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent select = shadowOf(home).getNextStartedActivity();
        assertEquals("enhance", select.getStringExtra("FUNCTION_NAME"));

        SelectFunctionActivity activity =
                Robolectric.buildActivity(SelectFunctionActivity.class, select).setup().get();
        Intent result = nextStarted(activity);
        assertEquals(SuccessActivity.class.getName(), result.getComponent().getClassName());
        // The result screen receives the original picked path as BEFORE_IMAGE_URL, so it can show
        // before and after.
        assertEquals(select.getStringExtra("RESULT_IMAGE_URL"), result.getStringExtra("BEFORE_IMAGE_URL"));
        assertEquals("enhance", result.getStringExtra("FUNCTION_NAME"));
        String path = result.getStringExtra("RESULT_IMAGE_URL");
        assertTrue(new File(path).getName().startsWith("processed_image_"));
        Bitmap processed = BitmapFactory.decodeFile(path);
        // The 64×48 input comes back as 128×96, twice the size on each side.
        assertEquals(128, processed.getWidth());
        assertEquals(96, processed.getHeight());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundResultIsNotified() throws Exception {
        inBackground();
        // In the background the screen is not finished, and notification id 1 carries the result
        // intent instead of a started activity.
        SelectFunctionActivity activity = process("rmbg", Jobs.photo(context.getCacheDir(), 64, 48));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(1) != null);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("image_download_channel", notification.getChannelId());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SuccessActivity.class.getName(), opens.getComponent().getClassName());
        Bitmap cutOut = BitmapFactory.decodeFile(opens.getStringExtra("RESULT_IMAGE_URL"));
        // Shifting the ARGB pixel right by 24 leaves only the alpha byte; 0 means the top-left
        // corner came back fully transparent.
        assertEquals(0, cutOut.getPixel(0, 0) >>> 24);
        assertEquals("rmbg", opens.getStringExtra("FUNCTION_NAME"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void queuePositionThenProgressText() throws Exception {
        // Pausing holds the first job on the server, so every later job queues behind it.
        server.setPaused(true);
        SelectFunctionActivity first = process("enhance", Jobs.photo(context.getCacheDir(), 32, 24));
        waitFor(() -> first.getBinding().txtEstimate.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.image_is_being_processed), first.getBinding().txtEstimate.getText());
        for (int i = 0; i < 2; i++) {
            // Two more jobs go straight through ImageTaskUtil with a callback that does nothing,
            // using the first screen as the context.
            new ImageTaskUtil().handleImageTask("", first, Jobs.photo(context.getCacheDir(), 32, 24).getPath(),
                    "enhance", (url, code) -> kotlin.Unit.INSTANCE);
        }
        // The sleep gives those background uploads time to reach the server before the next screen
        // uploads, which fixes its place in the queue.
        Thread.sleep(500);
        SelectFunctionActivity queued = process("upscale", Jobs.photo(context.getCacheDir(), 32, 24));
        waitFor(() -> queued.getBinding().txtEstimate.getVisibility() == View.VISIBLE);
        // The expected text formats the waiting string with "3" for both of its arguments.
        assertEquals(context.getString(R.string.image_is_waiting_in_position, "3", "3"),
                queued.getBinding().txtEstimate.getText());

        server.setPaused(false);
        Thread.sleep(1000);
        // After resuming, 35 s of virtual time lets the scheduled polls run and report the
        // finished task.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        assertEquals(SuccessActivity.class.getName(), nextStarted(queued).getComponent().getClassName());
    }

    @Test
    public void failedUploadAlertsThenGoesHome() throws Exception {
        server.failUploadsWith(500);
        SelectFunctionActivity activity = process("enhance", Jobs.photo(context.getCacheDir(), 32, 24));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pressing OK on the alert is what sends the user home.
        dialog.findViewById(R.id.iv_ok_image).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flag bits are compared as one raw value, so any added or missing flag fails the
        // test.
        assertEquals(0x10008000, home.getFlags());
        assertTrue(activity.isFinishing());

        // With the same failing server but the app in the background, the failure is reported as
        // notification id 2 instead of a dialog.
        inBackground();
        process("enhance", Jobs.photo(context.getCacheDir(), 32, 24));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(2) != null);
    }

    @Test
    public void missingPhotoOrRefusedPollAlerts() throws Exception {
        // Without a RESULT_IMAGE_URL extra the alert appears during setup itself, with no waiting.
        Robolectric.buildActivity(SelectFunctionActivity.class,
                new Intent(context, SelectFunctionActivity.class).putExtra("FUNCTION_NAME", "enhance")).setup();
        Dialog missing = ShadowDialog.getLatestDialog();
        assertTrue(missing.isShowing());

        server.failPolls(true);
        process("enhance", Jobs.photo(context.getCacheDir(), 32, 24));
        // Compares references, waiting for any dialog other than the missing-photo one.
        waitFor(() -> ShadowDialog.getLatestDialog() != missing);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cancelStopsProcessing() throws Exception {
        // Pausing keeps the task pending, so the cancel button is pressed mid-run.
        server.setPaused(true);
        SelectFunctionActivity activity = process("enhance", Jobs.photo(context.getCacheDir(), 32, 24));
        waitFor(() -> activity.getBinding().txtEstimate.getVisibility() == View.VISIBLE);
        activity.getBinding().btnCancel.performClick();
        assertTrue(activity.isFinishing());
        server.setPaused(false);
        Thread.sleep(500);
        // After resuming, 60 s of virtual time plus the sleeps let any late reply or poll run. The
        // asserts then prove none of them started a screen, showed a dialog or posted a
        // notification.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}
