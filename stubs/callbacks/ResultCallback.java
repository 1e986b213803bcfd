// Stands for a Kotlin (String?, Int?) -> Unit callback that some SDK callers also call with one value.
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ResultCallback extends Function2<String, Integer, Unit> {
    default void onResult(String value) {
    }
}
