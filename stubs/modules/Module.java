// Stands for the DI container's (Koin) Module: its definitions by index key and its eager singles.
package modules;

import instance.InstanceFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import keys.DefinitionKeys;

public class Module {
    public boolean createdAtStart;
    public final Collection eagerInstances = new ArrayList();
    public final Map mappings = new LinkedHashMap();

    public Module(boolean createdAtStart) {
        this.createdAtStart = createdAtStart;
    }

    public void indexPrimaryType(InstanceFactory factory) {
        mappings.put(DefinitionKeys.indexKey(factory.beanDefinition.primaryType, factory.beanDefinition.qualifier,
                factory.beanDefinition.scopeQualifier), factory);
    }
}
