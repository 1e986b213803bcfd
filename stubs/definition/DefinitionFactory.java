// Stands for the DI container's (Koin) BeanDefinition: scope, type, qualifier, extra types and the
// function that builds the instance. kind 1 = single, 2 = factory.
package definition;

import kotlin.jvm.functions.Function2;
import java.util.Collections;
import java.util.List;
import qualifier.Qualifier;
import kotlin.reflect.KClass;

public final class DefinitionFactory {
    public Qualifier scopeQualifier;
    public Qualifier qualifier;
    public List secondaryTypes = Collections.emptyList();
    public final KClass primaryType;
    public final Function2 definition;
    public final int kind;

    public DefinitionFactory(Qualifier scopeQualifier, KClass primaryType, Function2 definition, int kind) {
        this.scopeQualifier = scopeQualifier;
        this.primaryType = primaryType;
        this.definition = definition;
        this.kind = kind;
    }
}
