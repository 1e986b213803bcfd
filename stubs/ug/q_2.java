// Stands for kotlinx.coroutines' CompletedExceptionally: a failure cause.
package ug;

public final class q_2 {
    public final boolean a;
    public final Throwable b;

    public q_2(boolean handled, Throwable cause) {
        this.a = handled;
        this.b = cause;
    }
}
