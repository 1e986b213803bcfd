// Stands for the Facebook SDK's LockOnGetVariable loader: role 2 stores the source's value in the
// holder's payload, then opens the holder's latch.
package callables;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import app.core.TaggedHolder;

public final class TaggedCallable implements Callable<Object> {
    private final TaggedHolder holder;
    private final Callable source;

    public TaggedCallable(int role, TaggedHolder holder, com.facebook.t_2 source) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public Object call() throws Exception {
        try {
            holder.payload = source.call();
        } finally {
            ((CountDownLatch) holder.delegate).countDown();
        }
        return null;
    }
}
