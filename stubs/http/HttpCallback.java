// Plain stand-in for an ad SDK's HTTP client callback.
package http;

import java.io.IOException;

public interface HttpCallback {
    void onResponse(HttpResponse response);

    void onFailure(IOException e);
}
