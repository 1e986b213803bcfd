// Stands for WorkManager's WorkManagerImpl (not served): its Processor records the work it starts.
package workmanager;

import java.util.HashMap;
import java.util.Map;

import tasks.WorkRequest;

public class WorkManagerImpl {
    public final Processor processor = new Processor();

    public static class Processor {
        public final Map<String, WorkRequest> started = new HashMap<>();

        public boolean startWork(String id, WorkRequest extras) {
            return started.put(id, extras) == null;
        }
    }
}
