// Stands for WorkerParameters.RuntimeExtras (WorkManager).
package tasks;

public class RuntimeExtras {
}
