package persistence;

import scheduling.SchedulerAction;

public final class EventStore {
    public void runCriticalSection(SchedulerAction section) {
    }
}
