// Stands for Glide's ImageHeaderParser under the app's name.
package load;

public interface ImageHeaderParser extends com.bumptech.glide.load.ImageHeaderParser {
}
