// Stands for Glide's Encoder: writes data to a file.
package load;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, Options options);
}
