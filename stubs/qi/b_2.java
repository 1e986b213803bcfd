// Stands for the DI container's (Koin) root Scope.
package qi;

public final class b_2 extends scope.ScopeBuilder {
    public b_2(androidx.fragment.app.g_2 koin) {
        super(koin);
    }
}
