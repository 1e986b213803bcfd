// Stands for Google DataTransport's TransportRuntime (plain stand-in): hands out in-memory transports.
package transport;

import android.content.Context;

import delivery.Transport;
import encoding.Encoding;
import transform.TaggedFunction;

public final class TransportRuntime {
    private static TransportRuntime instance;

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportRuntime();
        }
    }

    public static synchronized TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public Factory newFactory(Object destination) {
        return new Factory();
    }

    public static final class Factory {
        /**
         * A new Transport is returned on each call and every argument is ignored, whereas
         * DataTransport binds each transport to its name, encoding and transformer.
         */
        public Transport getTransport(String name, Encoding encoding, TaggedFunction transform) {
            return new Transport();
        }
    }
}
