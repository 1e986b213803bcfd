/*
 * Copies the picture named by RESULT_IMAGE_URL into the public Pictures/<app name> folder. open()
 * picks the right input stream for a path, file: or content: value. saveImage reads all the bytes,
 * checks that they decode as an image, then writes them through MediaStore on API 29 and up or to
 * the public directory below that. On success it starts DoneActivity with the source and saved
 * location. The save and home buttons go through SaveClickHandler, and a granted result for
 * request 1001 calls saveImage. The ActivityUiTask is posted while resumed and removed on pause.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.save;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import app.ui.save.SaveClickHandler;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.databinding.ActivitySaveImageBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.done.DoneActivity;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves the picture at RESULT_IMAGE_URL (a file path or a file:/content: Uri string) into the
 * device's pictures, then opens the done screen.
 */
public class SaveActivity extends BaseActivity<ActivitySaveImageBinding> {
    public static int classInitMarker;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The native-ad slot task (ActivityUiTask role 8). */
    public app.activity.ActivityUiTask runnable;
    /**
     * Set in initView and read by open() and saveImage; saving assumes the extra was present.
     */
    private String imageUrl;

    @Override
    public ActivitySaveImageBinding setViewBinding() {
        return ActivitySaveImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        imageUrl = getIntent().getStringExtra("RESULT_IMAGE_URL");
        runnable = new app.activity.ActivityUiTask(this, 8);
        Glide.with(this).load(imageUrl).into(getBinding().ivSave);
    }

    @Override
    public void viewListener() {
        getBinding().btnHome.setOnClickListener(new SaveClickHandler(this, 0)::invoke);
        getBinding().btnSave.setOnClickListener(new SaveClickHandler(this, 1)::invoke);
    }

    @Override
    public void dataObservable() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 1001 is handled; an empty result array means the request was interrupted
        // and nothing is saved.
        if (requestCode != 1001 || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any denied entry stops the save.
            if (result != 0) {
                return;
            }
        }
        saveImage();
    }

    private InputStream open() throws IOException {
        // Only these two prefixes are parsed as a Uri, e.g. "file:" values are read by path and
        // "content:" values through the resolver.
        if (imageUrl.startsWith("content:") || imageUrl.startsWith("file:")) {
            Uri uri = Uri.parse(imageUrl);
            return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                    : getContentResolver().openInputStream(uri);
        }
        // Anything else is taken as a plain file path.
        return new FileInputStream(imageUrl);
    }

    /** Copies the picture into Pictures/<app name> and opens DoneActivity; a toast tells a failure. */
    public void saveImage() {
        byte[] bytes;
        try (InputStream in = open()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; the buffer grows to the whole
            // file.
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            bytes = buffer.toByteArray();
        } catch (Exception e) {
            bytes = null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode reads just the header, filling outWidth and outMimeType without
        // allocating the full bitmap.
        options.inJustDecodeBounds = true;
        if (bytes != null) {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
        // A read failure, or bytes that aren't a decodable image, leave a width of zero or less or
        // a null type and end with the failure toast.
        if (bytes == null || options.outWidth <= 0 || options.outMimeType == null) {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        String mime = options.outMimeType;
        // The extension follows the decoded type: image/png gives .png, other types get .jpg.
        String name = "IMG_" + System.currentTimeMillis() + (mime.endsWith("png") ? ".png" : ".jpg");
        String folder = getString(R.string.app_name);
        Uri saved;
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);
                // IS_PENDING 1 keeps the new entry hidden from other apps while its bytes are
                // being written.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                saved = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = resolver.openOutputStream(saved)) {
                    out.write(bytes);
                }
                values.clear();
                // Clearing IS_PENDING publishes the finished file to the gallery.
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(saved, values, null, null);
            } else {
                // Below API 29 the file goes straight into the public Pictures folder; mkdirs does
                // nothing if the folder already exists.
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
                dir.mkdirs();
                File file = new File(dir, name);
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
                // Scanning registers the new file with the media store, so galleries can list it.
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{mime}, null);
                saved = Uri.fromFile(file);
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        // Passes the original source for display and the saved location as text; DoneActivity
        // reads the first.
        startActivity(new Intent(this, DoneActivity.class).putExtra("RESULT_IMAGE_URL", imageUrl)
                .putExtra("SAVED_IMAGE_URI", String.valueOf(saved)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
