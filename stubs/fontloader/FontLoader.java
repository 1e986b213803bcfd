// Plain stand-in for a SCAR load listener: holds the load runnable it reports for, and its role;
// mConfig is the EmojiCompat config that receives a loaded typeface.
package fontloader;

public class FontLoader implements af.b_2 {
    public final Object runnable;
    public final int role;
    public Object mConfig;

    public FontLoader(Object runnable, int role) {
        this.runnable = runnable;
        this.role = role;
    }
}
