// Stands for a Kotlin (String?, Int?) -> Unit callback that some SDK callers also call with one value.
package callbacks;

public interface ResultCallback extends kg.p_2 {
    default void onResult(String value) {
    }
}
