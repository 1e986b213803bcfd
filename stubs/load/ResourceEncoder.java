// Stands for Glide's ResourceEncoder; getEncodeStrategy gives the EncodeStrategy ordinal.
package load;

public interface ResourceEncoder extends Encoder {
    int getEncodeStrategy(Options options);
}
