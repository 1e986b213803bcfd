/*
 * Kotlin zero-argument function that builds and returns a new
 * com.ironsource.environment.thread.d_2 on every call, with constructor arguments 0, null, null
 * and 7; INSTANCE is a shared singleton of arity 0.
 */
package app.functions;

import com.ironsource.environment.thread.d_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThreadProvider
        extends Lambda
        implements Function0 {
    public static final ThreadProvider INSTANCE =
                                         new ThreadProvider(0);

    public ThreadProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new d_2(0, null, null, 7);
    }
}
