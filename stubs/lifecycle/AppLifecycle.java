// Stands for a library's app-lifecycle holder: the host whose handler runs animation frames.
package lifecycle;

import android.os.Handler;

public final class AppLifecycle {
    public static final AppLifecycle INSTANCE = new AppLifecycle();
    public Host host;

    public interface Host {
        Handler getHandler();
    }
}
