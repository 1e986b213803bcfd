// Stands for Kotlin's CollectionsKt.firstOrNull(List), with a null list giving null.
package json;

import java.util.List;

public final class JsonUtil {
    private JsonUtil() {
    }

    public static Object firstOrNull(List<?> list) {
        return list == null ? null : kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
