/*
 * Kotlin one-argument function object that ignores its argument and always returns Unit; INSTANCE
 * is a shared singleton, and the 1 passed to Lambda is its arity.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnit
        extends Lambda
        implements Function1 {
    public static final ReturnUnit INSTANCE =
                                     new ReturnUnit(1);

    public ReturnUnit(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object p1) {
        return Unit.INSTANCE;
    }
}
