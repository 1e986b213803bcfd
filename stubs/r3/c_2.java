// Stands for a GPUImage renderer task; kind 2 sets the renderer's input image.
package r3;

import android.graphics.Bitmap;

public final class c_2 implements Runnable {
    private final xf.b_2 renderer;
    private final Bitmap bitmap;
    private final int kind;

    public c_2(xf.b_2 renderer, Bitmap bitmap, boolean recycle, int kind) {
        this.renderer = renderer;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            renderer.a = bitmap;
        }
    }
}
