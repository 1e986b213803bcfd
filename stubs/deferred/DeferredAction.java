// Plain stand-in for an SDK's deferred action: its static relay only counts the runs on the object given.
package deferred;

public class DeferredAction {
    public int runs;

    public static void perform(DeferredAction target) {
        target.runs++;
    }
}
