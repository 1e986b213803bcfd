// Stands for kotlin.reflect.KTypeProjection: variance (null = star) and type.
package qg;

public final class i_2 {
    public final j_2 a;
    public final g_2 b;

    public i_2(j_2 variance, g_2 type) {
        this.a = variance;
        this.b = type;
    }
}
