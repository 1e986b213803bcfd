// Stands for WorkManager's SettableFuture: set, fail, or follow another future.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import concurrent.ListenableFuture;

public class SettableFuture implements ListenableFuture {
    private final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }

    /** Follows the given future: this one completes as it does. */
    public void onSuccess(Object inner) {
        ListenableFuture source = (ListenableFuture) inner;
        source.addListener(() -> {
            try {
                set(source.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (Throwable e) {
                setException(e);
            }
        }, Runnable::run);
    }

    public void onFailure(Throwable error) {
        setException(error);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.whenComplete((v, e) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean interrupt) {
        // Unlike WorkManager's SettableFuture, the interrupt flag does nothing here because
        // CompletableFuture ignores it, and cancelling does not cancel a future being followed.
        return future.cancel(interrupt);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
