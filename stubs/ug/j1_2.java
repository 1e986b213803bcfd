// Stands for kotlinx.coroutines' JobSupport internals: the state and the completion attempt.
package ug;

public abstract class j1_2 {
    public abstract Object E();

    public abstract Object T(Object state, Object proposed);
}
