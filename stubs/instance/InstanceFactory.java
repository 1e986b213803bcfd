// Stands for the DI container's (Koin) InstanceFactory: hands out the instance of one definition.
package instance;

import definition.DefinitionFactory;
import parameters.InstanceContext;
import scope.ScopeBuilder;

public abstract class InstanceFactory {
    public final DefinitionFactory beanDefinition;

    protected InstanceFactory(DefinitionFactory beanDefinition) {
        this.beanDefinition = beanDefinition;
    }

    protected final Object create(ScopeBuilder scope, InstanceContext parameters) {
        return beanDefinition.definition.invoke(scope, parameters);
    }

    public abstract Object get(ScopeBuilder scope, InstanceContext parameters);
}
