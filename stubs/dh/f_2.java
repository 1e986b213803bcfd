// Stands for kotlinx.serialization's PolymorphicSerializer: the base class and its annotations.
package dh;

public final class f_2 {
    public final Object a;
    public final bg.p_2 b = bg.p_2.c;

    public f_2(Object baseClass) {
        this.a = baseClass;
    }
}
