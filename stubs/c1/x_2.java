// Stands for AndroidX DataStore's data-flow collector: maps each state to its value for the downstream collector.
package c1;

import app.datastore.EmitContinuation;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class x_2 implements FlowCollector<Object> {
    public final FlowCollector<Object> down;

    public x_2(FlowCollector<Object> down) {
        this.down = down;
    }

    @Override
    public Object emit(Object state, Continuation<? super kotlin.Unit> continuation) {
        if (continuation instanceof EmitContinuation && (((EmitContinuation) continuation).labelState & Integer.MIN_VALUE) != 0) {
            // Resumed: the suspended downstream emit has finished with this result.
            EmitContinuation resumed = (EmitContinuation) continuation;
            resumed.labelState -= Integer.MIN_VALUE;
            kotlin.ResultKt.throwOnFailure(resumed.result);
            return kotlin.Unit.INSTANCE;
        }
        if (state instanceof j_2) {
            // The cause is wrapped in IllegalStateException, unlike DataStore, which throws the
            // final exception itself.
            throw new IllegalStateException(((j_2) state).a);
        }
        return down.emit(((c_2) state).a, continuation);
    }
}
