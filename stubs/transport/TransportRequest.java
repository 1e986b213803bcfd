// Stands for Google DataTransport's Event: a payload and its priority.
package transport;

import common.EventPayload;

public final class TransportRequest {
    public final EventPayload payload;
    public final Priority priority;

    public TransportRequest(EventPayload payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
