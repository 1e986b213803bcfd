// Stands for Kotlin's CollectionsKt/ResultKt helpers under one shrunk name: listOf, mutableListOf,
// createFailure and throwOnFailure.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    public static List q(Object element) {
        return Collections.singletonList(element);
    }

    public static List r(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** mutableListOf(elements): a new mutable list of the elements. */
    public static List c(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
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
