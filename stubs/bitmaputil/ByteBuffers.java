// Stands for Glide's ByteBufferUtil.rewind; hands on to it.
package bitmaputil;

import java.nio.ByteBuffer;

public final class ByteBuffers {
    public static ByteBuffer rewind(ByteBuffer buffer) {
        return com.bumptech.glide.util.ByteBufferUtil.rewind(buffer);
    }
}
