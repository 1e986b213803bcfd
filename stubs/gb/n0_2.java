// Stands for the DI container's (Koin) InstanceRegistry: index key -> instance factory.
package gb;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class n0_2 {
    public final Map b = new ConcurrentHashMap();
}
