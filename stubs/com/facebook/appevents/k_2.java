// Stands for Kotlin's CollectionsKt/ResultKt helpers under a shrunk name (merged class: areas 4, 5, 7 add members).
package com.facebook.appevents;

public final class k_2 {
    private k_2() {
    }

    /** createFailure: wraps the exception as a failed result. */
    public static Object i(Throwable exception) {
        return new ag.k_2(exception);
    }

    /** throwOnFailure: rethrows a failed result's exception. */
    public static void D(Object result) {
        if (result instanceof ag.k_2) {
            throw k_2.<RuntimeException>sneaky(((ag.k_2) result).a);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
