// Stands for OkHttp's MediaType.parse and MultipartBody.Part.createFormData helpers.
package network;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class RequestBodyFactory {
    private RequestBodyFactory() {
    }

    /** The media type, or null if the text is none. */
    public static MediaType parseMediaType(String text) {
        return MediaType.parse(text);
    }

    /** A form-data part named "file" carrying the file name. */
    public static MultipartBody.Part createFilePart(String fileName, RequestBody body) {
        return MultipartBody.Part.createFormData("file", fileName, body);
    }
}
