// Stands for WorkManager's WorkerWrapper (not served): the spec, the worker, its future and result.
package workmanager;

import androidx.work.o_2;

import concurrent.ListenableFuture;
import workmodel.WorkSpec;

public class WorkerWrapper {
    public static String TAG = "WorkerWrapper";
    public WorkSpec workSpec;
    public ListenableFuture future;
    public Worker worker;
    public o_2 result;
    public int cleanUps;

    public void cleanUp() {
        cleanUps++;
    }

    /** Stands for ListenableWorker: starts the work. */
    public interface Worker {
        ListenableFuture startWork();
    }
}
