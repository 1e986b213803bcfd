// Stands for AndroidX DataStore's internal Data state: a read value.
package c1;

public final class c_2 extends n0_2 {
    public final Object a;

    public c_2(Object value) {
        this.a = value;
    }
}
