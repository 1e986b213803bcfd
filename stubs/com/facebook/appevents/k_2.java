// Stands for kotlin.collections.CollectionsKt, merged under one name: listOf and mutableListOf.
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
}
