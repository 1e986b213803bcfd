// Stand-in for an ad SDK's HTTP response read from an HttpURLConnection.
package connection;

import http.Headers;
import http.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class UrlConnectionResponse implements HttpResponse {
    public final HttpURLConnection connection;

    public UrlConnectionResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public int code() throws IOException {
        return connection.getResponseCode();
    }

    /** The status line, e.g. "HTTP/1.1 200 OK". */
    @Override
    public String status() {
        return connection.getHeaderField(0);
    }

    @Override
    public Headers headers() {
        return new Headers(connection.getHeaderFields());
    }

    @Override
    public ResponseBody body() throws IOException {
        InputStream in = code() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return in == null ? null : new ResponseBody(in);
    }
}
