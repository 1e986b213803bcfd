// Stands for Crashlytics' on-demand counter: reports dropped since the last send.
package v4;

import java.util.concurrent.atomic.AtomicInteger;

public final class OnDemandCounter {
    public final AtomicInteger counter = new AtomicInteger();
}
