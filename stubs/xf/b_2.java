// Stands for GPUImage's renderer, without OpenGL: holds the input bitmap and the colour filter, and
// runs queued work at once (there is no draw loop).
package xf;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public final class b_2 {
    public Bitmap a;
    public ColorMatrix filter = new ColorMatrix();

    /** runOnDraw: with no GL draw loop the work runs now. */
    public void d(Runnable runnable) {
        runnable.run();
    }
}
