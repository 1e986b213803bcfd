// Stands for the DI container's (Koin) ScopeRegistry: the root scope's qualifier.
package registry;

import qualifier.StringQualifier;

public final class ScopeRegistry {
    public static final StringQualifier rootScopeQualifier = new StringQualifier("_root_");

    private ScopeRegistry() {
    }
}
