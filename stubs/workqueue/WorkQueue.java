// Stands for WorkManager's constraint tracker state: tracked specs, the pending set and its listener.
package workqueue;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import workmodel.WorkSpec;

public class WorkQueue {
    public final Object lock = new Object();
    public final Map<String, WorkSpec> workSpecs = new HashMap<>();
    public final Set<WorkSpec> pending = new LinkedHashSet<>();
    public Listener listener;

    public interface Listener {
        void onChanged(Collection<WorkSpec> pending);
    }
}
