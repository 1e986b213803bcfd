// Stands for Okio's ByteString: immutable bytes; hands on to a real one.
package buffer;

public final class ByteString {
    public final okio.ByteString bytes;

    public ByteString(okio.ByteString bytes) {
        this.bytes = bytes;
    }
}
