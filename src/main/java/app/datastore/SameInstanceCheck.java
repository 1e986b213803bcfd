/*
 * Suspend predicate that compares a given c1.n0_2 with the captured store. create copies the
 * predicate and stores the argument in value, and invoke runs it at once with Unit. It yields true
 * only for the very same instance, and only when the captured store is neither a c1.c_2 nor a
 * c1.j_2.
 */
package app.datastore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SameInstanceCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final c1.n0_2 store;

    public SameInstanceCheck(c1.n0_2 store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SameInstanceCheck sameInstanceCheck = new SameInstanceCheck(this.store, continuation);
        sameInstanceCheck.value = obj;
        return sameInstanceCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SameInstanceCheck) create((c1.n0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        c1.n0_2 current = (c1.n0_2) this.value;
        // Reference equality (==) is used rather than equals, so an equal but distinct instance
        // gives false.
        return Boolean.valueOf(!(this.store instanceof c1.c_2) && !(this.store instanceof c1.j_2) && current == this.store);
    }
}
