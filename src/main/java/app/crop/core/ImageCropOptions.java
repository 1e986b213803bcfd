/*
 * Immutable crop settings; the no-argument form means free cropping at 1:1.
 */
package app.crop.core;

/** The crop screen's settings: free or fixed aspect ratio, and the ratio. */
public final class ImageCropOptions {
    public final boolean fixAspectRatio;
    public final int aspectRatioX;
    public final int aspectRatioY;

    public ImageCropOptions() {
        this(false, 1, 1);
    }

    public ImageCropOptions(boolean fixAspectRatio, int aspectRatioX, int aspectRatioY) {
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    /** A copy: where a bit of mask is set the source keeps its value, else the argument is taken. */
    public static ImageCropOptions copyWith(ImageCropOptions source, boolean fixAspectRatio, int aspectRatioX,
            int aspectRatioY, int mask) {
        // Mask bits 0x80000, 0x100000 and 0x200000 guard fixAspectRatio, aspectRatioX and
        // aspectRatioY in turn. For example, mask 0x100000 keeps the source's X and takes the new
        // flag and Y, while mask 0 takes all three arguments.
        return new ImageCropOptions((mask & 0x80000) != 0 ? source.fixAspectRatio : fixAspectRatio,
                (mask & 0x100000) != 0 ? source.aspectRatioX : aspectRatioX,
                (mask & 0x200000) != 0 ? source.aspectRatioY : aspectRatioY);
    }
}
