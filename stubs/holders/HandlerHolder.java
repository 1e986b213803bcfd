// Stands for kotlin.jvm.internal.Ref.ObjectRef: a mutable holder, here of a Handler.
package holders;

public final class HandlerHolder {
    public Object handler;
}
