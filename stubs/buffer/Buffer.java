// Stands for Okio's Buffer (as Moshi uses it); hands on to a real okio.Buffer and keeps size current.
package buffer;

import java.io.IOException;

public final class Buffer {
    private final okio.Buffer buffer = new okio.Buffer();
    /**
     * This is a copy taken after each call, so setting it does not change the wrapped buffer,
     * unlike Okio's live size().
     */
    public long size;

    public void writeByte(int b) {
        buffer.writeByte(b);
        size = buffer.size();
    }

    public void writeUtf8Range(int begin, int end, String text) {
        buffer.writeUtf8(text, begin, end);
        size = buffer.size();
    }

    public void writeUtf8(String text) {
        buffer.writeUtf8(text);
        size = buffer.size();
    }

    public byte readByte() throws IOException {
        byte b = buffer.readByte();
        size = buffer.size();
        return b;
    }

    public okio.ByteString readByteString(long count) throws IOException {
        okio.ByteString bytes = buffer.readByteString(count);
        size = buffer.size();
        return bytes;
    }
}
