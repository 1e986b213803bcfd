// Stand-in for Pangle SSDK's pool of idle IO handlers.
package handlers;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class IoHandlerPool {
    public final BlockingQueue queue = new LinkedBlockingQueue();
}
