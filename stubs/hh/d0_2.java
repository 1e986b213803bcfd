// Stands for kotlinx.serialization's ObjectSerializer internals: its annotations (d).
package hh;

public final class d0_2 {
    public final bg.p_2 d = bg.p_2.c;
}
