// Stands for a library task bound to a holder and a dispatcher (plain stand-in, build only).
package tasks;

import workers.Dispatcher;

public final class TaggedTask {
    public TaggedTask(Object holder, Dispatcher dispatcher, int role) {
    }
}
