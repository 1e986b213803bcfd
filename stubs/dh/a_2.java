// Stands for kotlinx.serialization's ContextualSerializer (b = fallback) and TripleSerializer (b, d, e).
package dh;

public final class a_2 {
    public final b_2 b;
    public final Object d;
    public final Object e;

    public a_2(b_2 b, Object d, Object e) {
        this.b = b;
        this.d = d;
        this.e = e;
    }
}
