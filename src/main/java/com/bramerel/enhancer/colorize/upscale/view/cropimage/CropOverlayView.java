/*
 * Keeps the crop window in shown-image pixels and draws it as a white outline. setImageSize and
 * setAspectRatio each rebuild the window from scratch, so any change recentres it. CropImageView
 * reads window directly when mapping crop points. onDraw converts the window to view pixels with
 * the fit-centre scale the ImageView uses.
 */
package com.bramerel.enhancer.colorize.upscale.view.cropimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop window over the image, kept in the coordinates of the image as shown (after rotation):
 * the whole image for a free crop, else the largest centred window of the aspect ratio.
 */
public class CropOverlayView extends View {
    public boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int imageWidth;
    private int imageHeight;
    final RectF window = new RectF();
    private final Paint paint = new Paint();

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public int getAspectRatioX() {
        return aspectRatioX;
    }

    public int getAspectRatioY() {
        return aspectRatioY;
    }

    void setAspectRatio(boolean fix, int x, int y) {
        fixAspectRatio = fix;
        aspectRatioX = x;
        aspectRatioY = y;
        resetWindow();
    }

    void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        resetWindow();
    }

    private void resetWindow() {
        float w = imageWidth;
        float h = imageHeight;
        // A zero or negative ratio part falls back to the whole image.
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // Trims the longer side: a 400x300 image at 1:1 has 1.33 > 1, so w becomes 300 and the
            // window is 300x300 at left 50, top 0.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = (imageWidth - w) / 2;
        float top = (imageHeight - h) / 2;
        window.set(left, top, left + w, top + h);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a size is known, which also avoids dividing by zero.
        if (imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        // The image is shown fit-centre: the same scale and offset place the window.
        float scale = Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
        // A 1000x600 view over a 400x300 image gives scale min(2.5, 2) = 2, dx = 100 and dy = 0.
        float dx = (getWidth() - imageWidth * scale) / 2;
        float dy = (getHeight() - imageHeight * scale) / 2;
        canvas.drawRect(dx + window.left * scale, dy + window.top * scale, dx + window.right * scale,
                dy + window.bottom * scale, paint);
    }
}
