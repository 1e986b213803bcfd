// Stands for kotlin.jvm.internal.ClassReference: the Kotlin reference to a Java class.
package lg;

public final class d_2 implements reflection.KClass {
    public final Class<?> a;

    public d_2(Class<?> jClass) {
        this.a = jClass;
    }

    @Override
    public Class<?> getJavaClass() {
        return a;
    }

    /** simpleName. */
    public String b() {
        return a.getSimpleName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && ((d_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.getName();
    }
}
