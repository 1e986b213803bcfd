// Plain stand-in for an ad SDK's network response.
package response;

import java.util.Map;

public class NetResponse {
    public final int code;
    public final String status;
    public final String message;
    public final Map headers;
    public final String body;
    public final long sentAt;
    public final long receivedAt;

    public NetResponse(int code, String status, String message, Map headers, String body, long sentAt, long receivedAt) {
        this.code = code;
        this.status = status;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.sentAt = sentAt;
        this.receivedAt = receivedAt;
    }
}
