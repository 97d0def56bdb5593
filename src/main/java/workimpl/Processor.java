package workimpl;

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

    public void cleanUpWorker(String workSpecId) {
        workers.remove(workSpecId);
    }
}
