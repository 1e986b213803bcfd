// Plain stand-in for an SDK's scheduled action: its static relay only counts the runs on the object given.
package scheduling;

public class ScheduledAction {
    public int runs;

    public static void perform(ScheduledAction target) {
        target.runs++;
    }
}
