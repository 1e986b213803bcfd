// Plain stand-in for an older SCAR adapter's ad object: records its load listeners, loads nothing.
package sources;

import java.util.ArrayList;
import java.util.List;

public class TaskSource {
    public final List<af.b_2> listeners = new ArrayList<>();

    public void addListener(af.b_2 listener) {
        listeners.add(listener);
    }
}
