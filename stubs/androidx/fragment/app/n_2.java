// Stands for AndroidX fragment's DefaultSpecialEffectsController: applies an operation's final state to its view.
package androidx.fragment.app;

public final class n_2 {
    public static void j(v1_2 operation) {
        operation.view.setVisibility(operation.finalVisibility);
    }
}
