// Stands for AndroidX DataStore's SingleProcessDataStore: its state flow, file and the set of active files.
package c1;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class m0_2 {
    public static final Object k = new Object();
    public static final Set<String> j = new HashSet<>();
    public final State g = new State();
    private final File file;

    public m0_2(File file) {
        this.file = file;
        synchronized (k) {
            // There is no duplicate check and no removal here, unlike DataStore, which throws
            // IllegalStateException for an already active file.
            j.add(file.getAbsolutePath());
        }
    }

    public final File c() {
        return file;
    }

    /** The store's state, kept in a real MutableStateFlow. */
    public static final class State {
        public final MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(null);

        public final void c(Object state) {
            flow.setValue(state);
        }
    }
}
