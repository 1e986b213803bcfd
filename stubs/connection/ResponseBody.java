// Stand-in for an ad SDK's HTTP response body: reads its stream as UTF-8 text.
package connection;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ResponseBody {
    private final InputStream in;

    public ResponseBody(InputStream in) {
        this.in = in;
    }

    public String string() throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
