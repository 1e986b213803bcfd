// Stands for AndroidX DataStore's internal Update message: carries the pending result of updateData.
package c1;

public final class p_2 extends q_2 {
    public final ug.o_2 b;

    public p_2(ug.o_2 ack) {
        this.b = ack;
    }
}
