// Stands for kotlinx.serialization's empty descriptor-builder action.
package fh;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class k_2 {
    public static final Function1<Object, Object> c = builder -> Unit.INSTANCE;
}
