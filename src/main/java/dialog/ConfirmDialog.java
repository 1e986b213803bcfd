/*
 * Holds a target and a kind, and when run treats the target as the IntroActivity: it reads the
 * GoToMain flag, starts the matching screen, finishes the task's activities and hides the loading
 * indicator.
 */
package dialog;

import android.content.Context;

import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.intro.IntroActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.permission.PermissionActivity;

/**
 * What runs once an interstitial is over (or when none shows). Kind 1: the intro's exit, to Home
 * once the permission step is done (prefs "data", "GoToMain"), else to the permission screen.
 */
public final class ConfirmDialog implements Runnable {
    public final Object target;
    public final int kind;

    public ConfirmDialog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException if the target is anything other than an
        // IntroActivity.
        IntroActivity intro = (IntroActivity) target;
        // The flag defaults to false, so with no stored value the user is sent to the permission
        // screen.
        if (intro.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("GoToMain", false)) {
            intro.showActivity(HomeActivity.class);
        } else {
            intro.showActivity(PermissionActivity.class);
        }
        intro.finishAffinity();
        intro.hideLoading();
    }
}
