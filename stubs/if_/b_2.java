// Plain stand-in for the SCAR adapter's listener base: stores the caller's load listener.
package if_;

public class b_2 {
    public af.b_2 listener;

    public b_2(int role) {
    }

    public void a(af.b_2 listener) {
        this.listener = listener;
    }
}
