// Stands for the DI container's (Koin) Scope as a definition's receiver: resolves other definitions.
package scope;

import instance.InstanceFactory;
import keys.DefinitionKeys;
import parameters.InstanceContext;
import kotlin.reflect.KClass;
import registry.ScopeRegistry;

public class ScopeBuilder {
    public final androidx.fragment.app.g_2 koin;

    public ScopeBuilder(androidx.fragment.app.g_2 koin) {
        this.koin = koin;
    }

    /** The instance of the root definition of type; IllegalStateException when there is none. */
    public Object get(KClass type) {
        String key = DefinitionKeys.indexKey(type, null, ScopeRegistry.rootScopeQualifier);
        InstanceFactory factory = (InstanceFactory) koin.d.b.get(key);
        if (factory == null) {
            throw new IllegalStateException("No definition found for " + key);
        }
        return factory.get(this, new InstanceContext());
    }
}
