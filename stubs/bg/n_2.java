// Stands for kotlin.collections.CollectionsKt (merged); K is firstOrNull, O is last.
package bg;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static Object K(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** last: the last element; NoSuchElementException when the list is empty. */
    public static Object O(List list) {
        return CollectionsKt.last(list);
    }
}
