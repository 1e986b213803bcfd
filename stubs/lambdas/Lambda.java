// Stands for kotlin.jvm.internal.Lambda under the name the DI module code uses.
package lambdas;

public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
