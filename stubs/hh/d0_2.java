// Stands for kotlinx.serialization's ObjectSerializer internals: its annotations (d).
package hh;

import kotlin.collections.EmptyList;

public final class d0_2 {
    public final EmptyList d = EmptyList.INSTANCE;
}
