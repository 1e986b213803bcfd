// Stands for Glide's CustomTarget<Drawable> under its shrunk name: the app's image targets get the
// loaded drawable in c and the cleared placeholder in f.
package d7;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c_2 extends CustomTarget<Drawable> {

    public abstract void c(Object resource);

    public abstract void f(Drawable placeholder);

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        c(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        f(placeholder);
    }
}
