// Stands for kotlinx.serialization's String descriptor.
package hh;

public final class r1_2 {
    public static final fh.g_2 b = new fh.h_2("kotlin.String", new String[0], new fh.g_2[0], bg.p_2.c);
}
