// Stands for the DI container's (Koin) index key: "className:qualifier:scope".
package keys;

import qualifier.Qualifier;
import reflection.KClass;

public final class DefinitionKeys {
    private DefinitionKeys() {
    }

    public static String indexKey(KClass type, Qualifier qualifier, Qualifier scopeQualifier) {
        return type.getJavaClass().getName() + ':' + (qualifier == null ? "" : qualifier.getValue()) + ':'
                + scopeQualifier.getValue();
    }
}
