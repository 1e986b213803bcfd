// Stands for Kotlin's CollectionsKt.firstOrNull(List).
package json;

import java.util.List;

public final class JsonUtil {
    private JsonUtil() {
    }

    public static Object fromJson(List<?> list) {
        return list == null ? null : kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
