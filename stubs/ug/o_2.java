// Stands for kotlinx.coroutines' CompletableDeferredImpl; hands on to a real CompletableDeferred.
package ug;

import kotlinx.coroutines.CompletableDeferred;

public final class o_2 extends j1_2 {
    public final CompletableDeferred<Object> d;

    public o_2(CompletableDeferred<Object> deferred) {
        this.d = deferred;
    }

    @Override
    public Object E() {
        return d;
    }

    @Override
    public Object T(Object state, Object proposed) {
        // The state argument is ignored; completion is read from the wrapped deferred instead.
        if (d.isCompleted()) {
            return a0_2.m;
        }
        if (proposed instanceof q_2) {
            d.completeExceptionally(((q_2) proposed).b);
        } else {
            d.complete(proposed);
        }
        return a0_2.n;
    }
}
