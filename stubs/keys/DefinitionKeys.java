// Stands for the DI container's (Koin) index key: "className:qualifier:scope".
package keys;

import kotlin.jvm.JvmClassMappingKt;
import qualifier.Qualifier;
import kotlin.reflect.KClass;

public final class DefinitionKeys {
    private DefinitionKeys() {
    }

    public static String indexKey(KClass type, Qualifier qualifier, Qualifier scopeQualifier) {
        return JvmClassMappingKt.getJavaClass(type).getName() + ':' + (qualifier == null ? "" : qualifier.getValue()) + ':'
                + scopeQualifier.getValue();
    }
}
