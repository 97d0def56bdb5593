/*
 * Holds pending transport events by backend name, in lists created on each backend's first store.
 */
package persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import scheduling.SchedulerAction;

import transport.TransportEvent;

/** The events stored for each backend; the scheduler's actions on them run one at a time. */
public final class EventStore {
    public final Map<String, List<TransportEvent>> pending = new HashMap<>();

    /**
     * Synchronized on this store, so sections run through here never overlap; store itself takes
     * no lock.
     */
    public synchronized void runCriticalSection(SchedulerAction section) {
        section.run();
    }

    public void store(String backendName, TransportEvent event) {
        // computeIfAbsent creates the list on a backend's first event, and later events are
        // appended in call order.
        pending.computeIfAbsent(backendName, name -> new ArrayList<>()).add(event);
    }
}
