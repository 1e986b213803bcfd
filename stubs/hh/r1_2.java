// Stands for kotlinx.serialization's String descriptor.
package hh;

import kotlin.collections.EmptyList;

public final class r1_2 {
    public static final fh.g_2 b = new fh.h_2("kotlin.String", new String[0], new fh.g_2[0], EmptyList.INSTANCE);
}
