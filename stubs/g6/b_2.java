// Plain stand-in for the SCAR adapter's full-screen content callback of a load callback.
package g6;

public class b_2 {
    public final Object owner;

    public b_2(Object owner, int role) {
        this.owner = owner;
    }
}
