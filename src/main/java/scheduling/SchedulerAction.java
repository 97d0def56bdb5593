package scheduling;

import transport.TransportContext;
import transport.TransportEvent;

public final class SchedulerAction {
    public SchedulerAction(EventScheduler scheduler, TransportContext context, TransportEvent event, int kind) {
    }
}
