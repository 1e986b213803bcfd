/*
 * Two shared static Integers, null until some code assigns them.
 */
package ai;

/** Size of the result image on show; the slider's label prints it. */
public final class ImageDimensions {
    public static Integer width;
    public static Integer height;

    private ImageDimensions() {
    }
}
