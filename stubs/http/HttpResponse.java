// Plain stand-in for an ad SDK's HTTP response.
package http;

import connection.ResponseBody;

import java.io.IOException;

public interface HttpResponse {
    int code() throws IOException;

    String status();

    Headers headers();

    ResponseBody body() throws IOException;
}
