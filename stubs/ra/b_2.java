// Stands for the DI container's (Koin) GlobalContext: the started container and its root scope.
package ra;

public final class b_2 {
    public static volatile androidx.fragment.app.g_2 a;

    private b_2() {
    }

    /** The root scope of the started container, for any owner. */
    public static qi.b_2 h(Object owner) {
        androidx.fragment.app.g_2 koin = a;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin.c;
    }
}
