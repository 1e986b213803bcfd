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
        if ((visibility & 4) == 0) {
            view.setSystemUiVisibility(5894);
        }
    }
}
