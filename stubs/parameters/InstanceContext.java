// Stands for the DI container's (Koin) ParametersHolder: the values given to a definition.
package parameters;

import java.util.Arrays;
import java.util.List;

public final class InstanceContext {
    public final List<Object> values;

    public InstanceContext(Object... values) {
        this.values = Arrays.asList(values);
    }
}
