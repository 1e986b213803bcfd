// Stands for kotlin.collections.CollectionsKt: listOf of one element and of an array.
package com.facebook.appevents;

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
}
