/*
 * Keeps the specs handed to it, keyed by spec id, until a cancel or a run that needs no reschedule
 * removes them, whatever that run's generation; every method locks the instance.
 */
package workimpl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.WorkGenerationalId;
import model.WorkSpec;

/** Keeps the work it was given to run, until it is cancelled or has run. */
public final class Scheduler implements ExecutionListener {
    public final Map<String, WorkSpec> toRun = new LinkedHashMap<>();

    public synchronized void schedule(List<WorkSpec> workSpecs) {
        for (WorkSpec spec : workSpecs) {
            // A repeated id replaces the earlier spec but keeps its place in the insertion order.
            toRun.put(spec.id, spec);
        }
    }

    public synchronized void cancel(String workSpecId) {
        toRun.remove(workSpecId);
    }

    @Override
    public synchronized void onExecuted(WorkGenerationalId id, boolean needsReschedule) {
        if (!needsReschedule) {
            toRun.remove(id.workSpecId);
        }
    }
}
