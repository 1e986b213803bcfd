// Stands for kotlin.jvm.internal.Ref.ObjectRef.
package lg;

public final class r_2 {
    public Object c;
}
