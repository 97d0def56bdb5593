/*
 * Flags the database's not-yet-scheduled specs as scheduled, up to the configured limit, and
 * passes that one list to each Scheduler after the database lock is released.
 */
package workimpl;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

import model.WorkSpec;
import work.WorkConfiguration;

public final class Schedulers {
    private Schedulers() {
    }

    /** Hands the specs not yet scheduled, at most the configuration's limit, to every scheduler. */
    public static void schedule(WorkConfiguration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        List<WorkSpec> eligible = new ArrayList<>();
        synchronized (workDatabase) {
            for (WorkSpec spec : workDatabase.workSpecs) {
                // With a limit of 20 and 25 unscheduled specs, the first 20 in list order are
                // flagged and handed on; the other 5 wait for a later call.
                if (!spec.scheduled && eligible.size() < configuration.maxSchedulerLimit) {
                    spec.scheduled = true;
                    eligible.add(spec);
                }
            }
        }
        for (Scheduler scheduler : schedulers) {
            scheduler.schedule(eligible);
        }
    }
}
