/*
 * Adapts a Runnable to Kotlin's no-argument function type: each invoke runs it once on the calling
 * thread and returns Unit.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What the Home rating dialog's Later button goes on with: the runnable the screen gives. */
public final class RateLaterCallback implements Function0 {
    public final Runnable next;

    public RateLaterCallback(Runnable next) {
        this.next = next;
    }

    @Override
    public Object invoke() {
        next.run();
        return Unit.INSTANCE;
    }
}
