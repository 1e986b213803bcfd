// Stands for kotlin.jvm.internal.Reflection: getOrCreateKotlinClass.
package lg;

public final class s_2 {
    private s_2() {
    }

    public static d_2 a(Class<?> jClass) {
        return new d_2(jClass);
    }
}
