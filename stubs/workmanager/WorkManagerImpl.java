// Stands for WorkManager's WorkManagerImpl (not served): its Processor records the work it starts.
package workmanager;

import java.util.HashMap;
import java.util.Map;

import tasks.RuntimeExtras;

public class WorkManagerImpl {
    public final Processor processor = new Processor();

    public static class Processor {
        public final Map<String, RuntimeExtras> started = new HashMap<>();

        /**
         * Only records the id and extras, and a repeated id overwrites them; the real Processor
         * also builds and starts a worker.
         */
        public boolean startWork(String id, RuntimeExtras extras) {
            return started.put(id, extras) == null;
        }
    }
}
