package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/** A value or a failure set once; get() waits for it, and listeners run once it is set. */
public final class SettableFuture<V> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private V value;
    private Throwable failure;

    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!done) {
                wait();
            }
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    public void set(V value) {
        complete(value, null);
    }

    public void setException(Throwable failure) {
        complete(null, failure);
    }

    public void addListener(Runnable listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    private void complete(V value, Throwable failure) {
        synchronized (this) {
            this.value = value;
            this.failure = failure;
            done = true;
            notifyAll();
        }
        listeners.forEach(Runnable::run);
    }
}
