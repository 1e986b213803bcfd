// Stands for AndroidX DataStore's internal Final state: the store has ended with a cause.
package c1;

public final class j_2 extends n0_2 {
    public final Throwable a;

    public j_2(Throwable cause) {
        this.a = cause;
    }
}
