/*
 * When a pending message is dropped, an update message (c1.p_2) is failed with the given cause,
 * and every other message type is ignored. If no cause is supplied, a new CancellationException is
 * used instead. The update's field b is offered a ug.q_2 that wraps that cause.
 */
package app.datastore;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import ug.j1_2;
import kotlin.jvm.internal.Intrinsics;

public final class DataStoreCancelHandler extends Lambda implements Function2 {
    /**
     * The arity 2 passed to Lambda matches invoke's two arguments, the message and the cause.
     */
    public static final DataStoreCancelHandler INSTANCE = new DataStoreCancelHandler(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c1.q_2 message = (c1.q_2) obj;
        Throwable cause = (Throwable) obj2;
        Intrinsics.checkNotNullParameter(message, "msg");
        if (message instanceof c1.p_2) {
            c1.p_2 update = (c1.p_2) message;
            // Substituting an exception here means the update is never completed without an error.
            if (cause == null) {
                cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            j1_2 deferred = (ug.o_2) update.b;
            ug.q_2 completion = new ug.q_2(false, cause);
            Object state;
            // Retry until the pending update accepts the exceptional completion.
            do {
                state = deferred.T(deferred.E(), completion);
            } while (state != ug.a0_2.m && state != ug.a0_2.n && state == ug.a0_2.o);
        }
        return Unit.INSTANCE;
    }

    public DataStoreCancelHandler(int i) {
        super(i);
    }
}
