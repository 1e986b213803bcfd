// Stands for Glide's ImageHeaderParserUtils orientation reader (package-private there).
package orientation;

import java.io.IOException;

import com.bumptech.glide.load.ImageHeaderParser;

public interface OrientationReader {
    int getOrientation(ImageHeaderParser parser) throws IOException;
}
