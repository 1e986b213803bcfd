// Stands for OkHttp's string request body (RequestBody.toRequestBody): a string's UTF-8 bytes.
package http;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class TextRequestBody extends RequestBody {
    private final byte[] bytes;
    private final MediaType mediaType;

    public TextRequestBody(String text, MediaType mediaType) {
        this.bytes = text.getBytes(StandardCharsets.UTF_8);
        this.mediaType = mediaType;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return bytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes);
    }
}
