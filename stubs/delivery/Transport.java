// Stands for Google DataTransport's Transport (plain stand-in): keeps what is sent, answers OK
// (or the failure set in it) and counts flushes.
package delivery;

import java.util.ArrayList;
import java.util.List;

import transport.TransportCallback;
import transport.TransportRequest;

public class Transport {
    public final List<Object> sent = new ArrayList<>();
    public Exception failure;
    public int flushes;

    public void send(TransportRequest request, TransportCallback callback) {
        synchronized (sent) {
            sent.add(request);
        }
        callback.onComplete(failure);
    }

    public void flush() {
        flushes++;
    }
}
