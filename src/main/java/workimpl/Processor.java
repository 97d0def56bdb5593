/*
 * Tracks running workers by work spec id. startWork registers a wrapper under the lock. Once the
 * wrapper's future completes, it runs a DispatchRunnable of kind 4 with this processor, the future
 * and the wrapper. cleanUpWorker removes an entry by id.
 */
package workimpl;

import app.plugin.callbacks.DispatchRunnable;

import futures.SettableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Processor {
    public static final String TAG = "Processor";
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> outerListeners = new ArrayList<>();
    private final Map<String, WorkerWrapper> workers = new HashMap<>();

    public WorkerWrapper getWorkerWrapper(String workSpecId) {
        return workers.get(workSpecId);
    }

    /** Registers the worker; kind 4 follows once its future completes. */
    public void startWork(WorkerWrapper wrapper, SettableFuture<Boolean> future) {
        synchronized (lock) {
            // A second wrapper with the same id replaces the first.
            workers.put(wrapper.workSpec.id, wrapper);
        }
        // whenComplete runs the runnable on the thread that completes the future, or at once on
        // this thread if the future is already done; it runs whether the future succeeded or
        // failed.
        future.whenComplete((result, failure) -> new DispatchRunnable(this, future, wrapper, 4).run());
    }

    public void cleanUpWorker(String workSpecId) {
        workers.remove(workSpecId);
    }
}
