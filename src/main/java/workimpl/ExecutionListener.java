/*
 * Told when work for an id finishes and whether that work needs rescheduling.
 */
package workimpl;

import model.WorkGenerationalId;

public interface ExecutionListener {
    void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}
