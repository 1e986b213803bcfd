/*
 * Listener bound to one decor view that re-applies immersive-sticky fullscreen flags whenever the
 * reported system UI visibility shows the status bar is no longer hidden.
 */
package com.bramerel.enhancer.colorize.upscale.view.base;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public SystemUiVisibilityListener(View view) {
        this.decorView = view;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        View view = this.decorView;
        Intrinsics.checkNotNullParameter(view, "$decorView");
        // Hide the system bars again (immersive mode) once they have become visible.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // LAYOUT_STABLE with the two LAYOUT_ flags keeps content laid out as if the bars were
            // absent, so it does not shift when they appear. IMMERSIVE_STICKY lets a swipe reveal
            // the bars only transiently. For example, a visibility of 0 triggers this call.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
