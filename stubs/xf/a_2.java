// Stands for GPUImage (the image filter renderer), without OpenGL: a colour filter drawn through
// ColorMatrixColorFilter on a Canvas.
package xf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public final class a_2 {
    public final b_2 b = new b_2();
    /** The current image. */
    public Bitmap d;

    /**
     * The context is ignored, whereas GPUImage throws when the device lacks OpenGL ES 2.0.
     */
    public a_2(Context context) {
    }

    public void setFilter(ColorMatrix filter) {
        b.filter = filter;
    }

    /** The current image drawn through the filter into a new ARGB_8888 bitmap. */
    public Bitmap getBitmapWithFilterApplied() {
        Bitmap result = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(b.filter));
        new Canvas(result).drawBitmap(d, 0, 0, paint);
        return result;
    }
}
