// Stands for the DI container's (Koin) FactoryInstanceFactory: a new instance on every get.
package instance;

import definition.DefinitionFactory;
import parameters.InstanceContext;
import scope.ScopeBuilder;

public final class FactoryInstanceFactory extends InstanceFactory {
    public FactoryInstanceFactory(DefinitionFactory beanDefinition) {
        super(beanDefinition);
    }

    @Override
    public Object get(ScopeBuilder scope, InstanceContext parameters) {
        return create(scope, parameters);
    }
}
