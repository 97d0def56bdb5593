// Stand-in for WorkManager's WorkDatabase: the stored work specs.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.List;

import model.WorkSpec;

public class WorkDatabase {
    /**
     * Specs sit in a plain in-memory list here; WorkManager's WorkDatabase is a Room database.
     */
    public final List<WorkSpec> workSpecs = new ArrayList<>();
}
