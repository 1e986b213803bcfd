// Stands for WorkManager's ExecutionListener.
package workmanager;

public interface WorkStatusCallback {
    void onExecuted(String id, boolean needsReschedule);
}
