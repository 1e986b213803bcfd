// Stands for WorkManager's Operation.State.FAILURE, with its cause.
package androidx.work;

public final class t_2 extends com.bumptech.glide.d_2 {
    public final Throwable j;

    public t_2(Throwable cause) {
        this.j = cause;
    }
}
