/*
 * Resumption frame for the suspending emit of c1.x_2. When resumed, it stores the result and calls
 * collector.emit again with itself, so emit can read result and labelState to continue where it
 * stopped.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final c1.x_2 collector;
    public Object result;
    public int labelState;

    public EmitContinuation(c1.x_2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed so emit continues from its saved state.
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
