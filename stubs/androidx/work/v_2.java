// Stands for WorkManager's Operation.State.SUCCESS.
package androidx.work;

public final class v_2 extends com.bumptech.glide.d_2 {
}
