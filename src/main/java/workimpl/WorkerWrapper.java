/*
 * Carries the one WorkSpec that a run of work is started for.
 */
package workimpl;

import model.WorkSpec;

public final class WorkerWrapper {
    public final WorkSpec workSpec;

    public WorkerWrapper(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
