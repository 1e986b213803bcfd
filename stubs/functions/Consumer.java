// Stands for AndroidX core's Consumer under the app's name.
package functions;

public interface Consumer extends androidx.core.util.Consumer<Object> {
}
