/*
 * Glide target that hands a loaded drawable to a one-argument callback, and hands it null when the
 * load is cleared. Every index value leads to the same call in both methods.
 */
package app.success;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function1;

public final class DrawableCallback extends CustomTarget<Drawable> {
    public final int index;
    public final Function1 callback;

    public DrawableCallback(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        Function1 callback = this.callback;
        int index = this.index;
        // Index 0 and any other index end with the callback receiving the drawable; the callback's
        // return value is ignored.
        switch (index) {
            case 0:
                switch (index) {
                    case 0:
                        callback.invoke(drawable);
                        return;
                    default:
                        callback.invoke(drawable);
                        return;
                }
            default:
                switch (index) {
                    case 0:
                        callback.invoke(drawable);
                        return;
                    default:
                        callback.invoke(drawable);
                        return;
                }
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        Function1 callback = this.callback;
        int index = this.index;
        switch (index) {
            case 0:
                // Glide calls this when the target is cleared and the earlier drawable must no
                // longer be drawn, so null tells the receiver to drop its reference.
                callback.invoke(null);
                return;
            default:
                callback.invoke(null);
                return;
        }
    }
}
