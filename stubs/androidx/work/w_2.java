// Stands for WorkManager's Operation (not served); z0 = the in-progress state.
package androidx.work;

public interface w_2 {
    com.bumptech.glide.d_2 z0 = new com.bumptech.glide.d_2();
}
