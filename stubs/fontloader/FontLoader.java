// Plain stand-in for a SCAR load listener: holds the load runnable it reports for, and its role.
package fontloader;

public class FontLoader implements af.b_2 {
    public final Object runnable;
    public final int role;

    public FontLoader(Object runnable, int role) {
        this.runnable = runnable;
        this.role = role;
    }
}
