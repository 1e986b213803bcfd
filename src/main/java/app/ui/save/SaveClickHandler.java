/*
 * Click handler for SaveActivity whose behavior is fixed by the mode given at construction. Mode 0
 * logs "save_home_click", opens HomeActivity and finishes the task's activities. Any other value
 * logs "save_click" and saves the image only when every storage permission for the running Android
 * version is already granted. Otherwise it requests the full permission set with request code 1001
 * and returns without saving.
 */
package app.ui.save;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.save.SaveActivity;

import analytics.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveClickHandler
        extends Lambda
        implements Function1 {

    public final int mode;
    public final SaveActivity activity;

    public SaveClickHandler(SaveActivity activity, int flag) {

        super(1);
        mode = flag;
        this.activity = activity;
    }

    /**
     * Kotlin calls this generic entry point; the cast throws for a non-View argument, and the
     * result is always Unit.
     */
    @Override
    public final Object invoke(Object p1) {

        this.invoke((View) p1);

        return Unit.INSTANCE;
    }

    public final void invoke(View it) {


        int mode = this.mode;
        SaveActivity activity = this.activity;


        switch (mode) {

            case 0:

                EventLogger.logEvent(activity, "save_home_click", new Bundle());
                activity.showActivity(HomeActivity.class);
                // finishAffinity closes this activity and those below it with the same affinity in
                // the task, so Back does not return to the save screen.
                activity.finishAffinity();

                return;

            default:

                String string = "save_click";

                EventLogger.logEvent(activity, string, new Bundle());

                // From API 33 onward only READ_MEDIA_IMAGES is checked; older versions check the
                // write and read external storage pair instead.
                String[] permissions = {"android.permission.READ_MEDIA_IMAGES"};

                if (Build.VERSION.SDK_INT < 33) {

                    permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"};

                }

                int s = permissions.length, index = 0;

                // ask for all permissions as soon as one of them is missing
                while (index < s) {

                    String str = permissions[index++];

                    // 0 equals PackageManager.PERMISSION_GRANTED, so any other result marks that
                    // permission as missing.
                    if (ContextCompat.checkSelfPermission(activity, str) != 0) {

                        // The permission result arrives in the activity's
                        // onRequestPermissionsResult under request code 1001.
                        ActivityCompat.requestPermissions(activity, permissions, 1001);

                        return;
                    }
                }

                activity.saveImage();

        }
    }
}
