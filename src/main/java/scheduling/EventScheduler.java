/*
 * Holds a logger, backends keyed by name, and an EventStore that serves as the guard for scheduler
 * actions.
 */
package scheduling;

import backend.TransportBackend;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import persistence.EventStore;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final EventStore guard = new EventStore();
}
