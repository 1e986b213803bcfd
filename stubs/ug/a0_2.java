// Stands for kotlinx.coroutines' JobSupport markers: already completing, completing waiting children, retry.
package ug;

public final class a0_2 {
    public static final Object m = new Object();
    public static final Object n = new Object();
    public static final Object o = new Object();

    private a0_2() {
    }
}
