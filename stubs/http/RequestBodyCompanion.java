// Stands for OkHttp's RequestBody.Companion factory methods.
package http;

import java.io.File;

import okhttp3.MediaType;

public final class RequestBodyCompanion {
    private RequestBodyCompanion() {
    }

    public static FileRequestBody createFromFile(File file, MediaType mediaType) {
        return new FileRequestBody(file, mediaType);
    }

    public static TextRequestBody createFromString(String text, MediaType mediaType) {
        return new TextRequestBody(text, mediaType);
    }
}
