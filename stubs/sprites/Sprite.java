// Stands for SpinKit's Sprite: a drawable square whose rotation, offset (fraction of its bounds)
// and scale are animated by the animator it creates.
package sprites;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Paints a white square, a quarter of the bounds' smaller side, on its own, where SpinKit's Sprite
 * leaves the shape to its subclasses.
 */
public abstract class Sprite extends Drawable {
    public final int kind;
    public int rotate;
    public float translateX;
    public float translateY;
    public float scale = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Sprite(int kind) {
        this.kind = kind;
        paint.setColor(0xFFFFFFFF);
    }

    public abstract ValueAnimator createAnimator();

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height()) / 4f;
        canvas.save();
        canvas.translate(b.left + translateX * b.width(), b.top + translateY * b.height());
        canvas.rotate(rotate, size / 2, size / 2);
        canvas.scale(scale, scale, size / 2, size / 2);
        canvas.drawRect(0, 0, size, size, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
