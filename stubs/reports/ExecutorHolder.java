// Stands for Crashlytics' shared background executor (plain stand-in).
package reports;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }
}
