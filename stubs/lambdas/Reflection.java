// Stands for kotlin.jvm.internal.Reflection under the name the DI module code uses.
package lambdas;

public final class Reflection {
    private Reflection() {
    }

    public static reflection.KClass classOf(Class<?> jClass) {
        return lg.s_2.a(jClass);
    }
}
