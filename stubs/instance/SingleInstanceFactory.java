// Stands for the DI container's (Koin) SingleInstanceFactory: builds once, then hands out that one.
package instance;

import definition.DefinitionFactory;
import parameters.InstanceContext;
import scope.ScopeBuilder;

public final class SingleInstanceFactory extends InstanceFactory {
    private Object value;

    public SingleInstanceFactory(DefinitionFactory beanDefinition) {
        super(beanDefinition);
    }

    @Override
    public synchronized Object get(ScopeBuilder scope, InstanceContext parameters) {
        if (value == null) {
            value = create(scope, parameters);
        }
        return value;
    }
}
