// Stands for kotlinx.serialization's PolymorphicSerializer: the base class and its annotations.
package dh;

import kotlin.collections.EmptyList;

public final class f_2 {
    public final Object a;
    public final EmptyList b = EmptyList.INSTANCE;

    public f_2(Object baseClass) {
        this.a = baseClass;
    }
}
