/*
 * Robolectric flow tests for cropping, saving, colorizing and the done screen. Each test opens an
 * activity through open with a path extra, presses its binding buttons and checks the next started
 * activity, the files it wrote or the ContentResolver inserts. Crop and colorize finish
 * asynchronously, so those tests poll with Jobs.waitFor instead of idling once. setUp writes a
 * fresh 400×300 photo before every test, so no test depends on another test's output.
 */
package com.bramerel.enhancer.colorize.upscale;

import static com.bramerel.enhancer.colorize.upscale.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bramerel.enhancer.colorize.upscale.view.ui.colorize.ColorizeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.crop.CropImageViewActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.done.DoneActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.save.SaveActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import server.ProcessingServer;

@RunWith(RobolectricTestRunner.class)
public class CropSaveTest {
    private Context context;
    private File photo;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        photo = Jobs.photo(context.getFilesDir(), 400, 300);
    }

    /**
     * NAME_SAVE is always added besides the given key, and setup() runs create, start and resume
     * before the activity is returned.
     */
    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent.putExtra("NAME_SAVE", "save")).setup().get();
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The crop result is produced off the main thread, so this keeps polling until some
        // activity has been started.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Button indexes are 0 for free, 1 for 1:1 and 2 for rotate. Each press is applied in order
     * before Next. The crop must start SaveActivity, finish itself and write a JPEG at
     * RESULT_IMAGE_URL.
     */
    private Bitmap crop(int... buttons) throws InterruptedException {
        CropImageViewActivity activity = open(CropImageViewActivity.class, "TYPE", photo.getPath());
        View[] icons = {activity.getBinding().iconFree, activity.getBinding().icon11, activity.getBinding().iconRotate};
        for (int button : buttons) {
            icons[button].performClick();
        }
        activity.getBinding().btnNext.performClick();
        Intent save = nextStarted(activity);
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap cropped = BitmapFactory.decodeFile(save.getStringExtra("RESULT_IMAGE_URL"), options);
        assertEquals("image/jpeg", options.outMimeType);
        return cropped;
    }

    @Test
    public void cropsByRatioAndRotation() throws Exception {
        // On the 400×300 photo, 1:1 gives a 300×300 square, which is the shorter side. The centre
        // must be strongly red and the corner at (10, 10) green.
        Bitmap square = crop(1);
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());
        int centre = square.getPixel(150, 150);
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60);
        assertTrue(Color.green(square.getPixel(10, 10)) > 150);
        // Square, then free, then rotate gives a 300×400 result: the full 400×300 frame turned a
        // quarter turn.
        Bitmap turned = crop(1, 0, 2);
        assertEquals(300, turned.getWidth());
        assertEquals(400, turned.getHeight());
    }

    @Test
    public void ratioButtonsAndMissingListener() {
        CropImageViewActivity activity = open(CropImageViewActivity.class, "TYPE", photo.getPath());
        // 16:9 fixes the aspect ratio at 16 wide and highlights its label. Free clears the fixed
        // flag but leaves aspectRatioX at 16 and greys the label.
        activity.getBinding().icon169.performClick();
        assertTrue(activity.cropOptions.fixAspectRatio);
        assertEquals(16, activity.cropOptions.aspectRatioX);
        assertEquals(context.getColor(R.color.color_app), activity.getBinding().tv169.getCurrentTextColor());
        activity.getBinding().iconFree.performClick();
        assertFalse(activity.cropOptions.fixAspectRatio);
        assertEquals(16, activity.cropOptions.aspectRatioX);
        assertEquals(context.getColor(R.color.color_D8D8D8), activity.getBinding().tv169.getCurrentTextColor());

        // With no completion listener, pressing Next throws IllegalArgumentException rather than
        // starting SaveActivity.
        activity.getBinding().cropImageView.onCropImageCompleteListener = null;
        assertThrows(IllegalArgumentException.class, () -> activity.getBinding().btnNext.performClick());
        activity.getBinding().btnBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savesIntoPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SaveActivity activity = open(SaveActivity.class, "RESULT_IMAGE_URL", Uri.fromFile(photo).toString());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The first MediaStore insert under Robolectric returns the collection URI with id 1, so
        // the saved bytes end up in this stream.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), bytes);
        activity.getBinding().btnSave.performClick();

        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The save is a PNG under Pictures/<app name>. Its decoded width of 400 shows the full
        // image was written, not a scaled copy. DoneActivity then opens.
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures/" + context.getString(R.string.app_name), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"));
        assertEquals(400, BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size()).getWidth());
        assertEquals(DoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveAsksPermissionAndRefusesUnreadable() {
        // The path is the string "null", so the image cannot be read. Without the permission, Save
        // first requests it with code 1001.
        SaveActivity activity = open(SaveActivity.class, "RESULT_IMAGE_URL", "null");
        activity.getBinding().btnSave.performClick();
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        // This drains any start left over from the permission request, so the later assertNull
        // sees only what happens after the grant.
        shadowOf(activity).getNextStartedActivity();
        // Once the permission is granted, the unreadable image shows the save_failed toast and no
        // new activity starts.
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{0});
        assertEquals(context.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.getBinding().btnHome.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void colorizesAnOldPhoto() throws Exception {
        ProcessingServer server = Jobs.server();
        // lastAction is reset because the server is shared. The check then proves that this run
        // sent restore_old_picture.
        server.lastAction = null;
        ColorizeActivity activity = open(ColorizeActivity.class, "IMAGE_COLORIZE", photo.getPath());
        // The result drawable appears only after the server replies, so the test waits for it
        // before checking the ad frame and saving.
        waitFor(() -> activity.getBinding().ivResult.getDrawable() != null);
        assertEquals("restore_old_picture", server.lastAction);
        assertEquals(View.VISIBLE, activity.getBinding().frAds.getVisibility());
        activity.getBinding().btnSave.performClick();
        String saved = shadowOf(activity).getNextStartedActivity().getStringExtra("RESULT_IMAGE_URL");
        assertEquals(400, BitmapFactory.decodeFile(saved).getWidth());
    }

    @Test
    public void doneShowsThePictureAndGoesHome() throws Exception {
        DoneActivity activity = open(DoneActivity.class, "RESULT_IMAGE_URL", photo.getPath());
        // The picture loads asynchronously. Pressing the dialog's positive button dismisses it
        // only after the main looper runs, which is why it is idled.
        waitFor(() -> activity.getBinding().ivDone.getDrawable() != null);
        assertEquals(View.VISIBLE, activity.getBinding().frAds.getVisibility());
        activity.getBinding().btnInfo.performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        activity.getBinding().btnHome.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
