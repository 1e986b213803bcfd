package app.success;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

/**
 * Passes a loaded drawable, or null, to a Kotlin callback. The index has no effect on the outcome.
 */
public final class DrawableCallback extends d7.c_2 {
    public final int index;
    public final Function1 callback;

    public DrawableCallback(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void c(Object resource) {
        Function1 callback = this.callback;
        int index = this.index;
        switch (index) {
            case 0:
                // The cast throws ClassCastException if the resource is not a Drawable.
                Drawable drawable = (Drawable) resource;
                switch (index) {
                    case 0:
                        callback.invoke(drawable);
                        return;
                    default:
                        callback.invoke(drawable);
                        return;
                }
            default:
                Drawable drawable2 = (Drawable) resource;
                switch (index) {
                    case 0:
                        callback.invoke(drawable2);
                        return;
                    default:
                        callback.invoke(drawable2);
                        return;
                }
        }
    }

    @Override
    public final void f(Drawable drawable) {
        Function1 callback = this.callback;
        int index = this.index;
        switch (index) {
            case 0:
                // The callback receives null here, so it must accept a missing drawable. The
                // drawable argument is ignored.
                callback.invoke(null);
                return;
            default:
                callback.invoke(null);
                return;
        }
    }
}
