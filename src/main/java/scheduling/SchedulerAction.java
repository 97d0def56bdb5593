/*
 * A Runnable that ties a scheduler, a transport context and an event together; running it appends
 * the event under the context's backend name in the scheduler's guard store.
 */
package scheduling;

import transport.TransportContext;
import transport.TransportEvent;

/** Stores the event for its context's backend. */
public final class SchedulerAction implements Runnable {
    private final EventScheduler scheduler;
    private final TransportContext context;
    private final TransportEvent event;

    public SchedulerAction(EventScheduler scheduler, TransportContext context, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        // store takes no lock itself; running this action through EventStore.runCriticalSection
        // serialises it with the other sections.
        scheduler.guard.store(context.backendName, event);
    }
}
