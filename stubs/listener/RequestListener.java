// Plain stand-in for an ad SDK's network request listener.
package listener;

import java.io.IOException;

import request.NetRequest;
import response.NetResponse;

public interface RequestListener {
    void onResponse(NetRequest request, NetResponse response);

    void onFailure(NetRequest request, IOException e);
}
