// Plain stand-in for a SCAR load listener: holds the load runnable it reports for.
package values;

public class ValueTask implements af.b_2 {
    public final Object runnable;

    public ValueTask(Object runnable) {
        this.runnable = runnable;
    }
}
