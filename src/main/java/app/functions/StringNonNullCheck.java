/*
 * Kotlin one-argument function that casts its argument to String and, when the result is null,
 * throws through Intrinsics.checkNotNull; otherwise it returns Unit. A non-String argument fails
 * at the cast instead, and INSTANCE is a shared singleton.
 */
package app.functions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringNonNullCheck
        extends Lambda
        implements Function1 {
    public static final StringNonNullCheck INSTANCE =
                                                   new StringNonNullCheck(1);

    public StringNonNullCheck(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNull((String) it, "it");

        return Unit.INSTANCE;
    }
}
