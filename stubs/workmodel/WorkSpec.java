// Stands for WorkManager's WorkSpec: an id and whether it can run (enqueued).
package workmodel;

public class WorkSpec {
    public final String id;
    public boolean enqueued = true;

    public WorkSpec(String id) {
        this.id = id;
    }

    public boolean isRunnable() {
        return enqueued;
    }
}
