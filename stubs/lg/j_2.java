// Stands for kotlin.jvm.internal.Lambda, the base class of compiled lambdas.
package lg;

public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
