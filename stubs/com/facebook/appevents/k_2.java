// Stands for Kotlin's collection helpers (CollectionsKt), merged under one name.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class k_2 {
    /** mutableListOf(elements): a new mutable list of the elements. */
    public static List c(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
