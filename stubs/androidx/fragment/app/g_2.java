// Stands for the DI container (Koin's Koin object): its logger, its registry, its root scope and
// module loading.
package androidx.fragment.app;

import instance.InstanceFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import modules.Module;
import parameters.InstanceContext;

public final class g_2 {
    public li.a_2 g = new li.a_2();
    public gb.n0_2 d = new gb.n0_2();
    public final qi.b_2 c = new qi.b_2(this);
    private final List<InstanceFactory> eager = new ArrayList<>();

    /** Copies each module's definitions into the registry; an existing key is replaced only if allowed. */
    public void f(List modules, boolean allowOverride) {
        for (Object module : modules) {
            Module options = (Module) module;
            for (Object entry : options.mappings.entrySet()) {
                Map.Entry mapping = (Map.Entry) entry;
                Object existing = d.b.get(mapping.getKey());
                if (existing != null && existing != mapping.getValue() && !allowOverride) {
                    throw new IllegalStateException("Already existing definition for " + mapping.getKey());
                }
                d.b.put(mapping.getKey(), mapping.getValue());
            }
            eager.addAll(options.eagerInstances);
        }
    }

    /** Builds the singles declared createdAtStart. */
    public void createEagerInstances() {
        for (InstanceFactory factory : eager) {
            factory.get(c, new InstanceContext());
        }
        eager.clear();
    }
}
