// Stands for Google DataTransport's TransportScheduleCallback.
package transport;

public interface TransportCallback {
    void onComplete(Exception error);
}
