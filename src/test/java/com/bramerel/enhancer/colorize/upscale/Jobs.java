/*
 * Test helpers for the Robolectric suites. The stub processing server is started once per JVM and
 * its URL is published through the api.base.url system property. Its failure switches are cleared
 * on every fetch. waitFor pumps the main looper until a condition holds or about ten seconds pass.
 * photo writes a small PNG with a known pixel pattern into a directory.
 */
package com.bramerel.enhancer.colorize.upscale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.ProcessingServer;

/** Test helpers: the stub processing server (one per JVM), waiting on the main looper, test photos. */
public final class Jobs {
    /**
     * Created by the first server() call and then reused by every test class in the JVM. It is
     * only read or written inside the synchronized accessor.
     */
    private static ProcessingServer server;

    private Jobs() {
    }

    /** Starts the stub server once and points the app's API settings at it. */
    public static synchronized ProcessingServer server() throws IOException {
        if (server == null) {
            server = ProcessingServer.start();
            // Set once, right after start. Code that reads api.base.url picks up the stub only if
            // server() ran first.
            System.setProperty("api.base.url", server.url());
        }
        // Runs on every call, not just the first. Pause and failure switches left by an earlier
        // test on the shared server are cleared before the next test uses it.
        server.setPaused(false);
        server.failUploadsWith(0);
        server.failPolls(false);
        return server;
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        // At most 1000 rounds of idle plus a 10 ms sleep, which is roughly ten seconds. The
        // condition is checked before the first round, so one that already holds returns at once.
        for (int i = 0; i < 1000 && !met; i++) {
            // Idling runs the callbacks that network threads have posted to the main thread. The
            // sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    /** A width × height PNG: a grey background with a red square in the middle. */
    public static File photo(File dir, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 200, 200));
        // Fills the middle half in each direction, with the products taken before dividing. For
        // 100 × 60 pixels, x runs 25..74 and y runs 15..44.
        for (int x = width / 4; x < width * 3 / 4; x++) {
            for (int y = height / 4; y < height * 3 / 4; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        // nanoTime in the name keeps repeated calls in the same directory from overwriting one
        // another's files.
        File file = new File(dir, "photo_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
