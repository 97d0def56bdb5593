/*
 * Creates the shared app.plugin/events event channel and keeps a map of active stream controllers
 * by name.
 */
package eventchannel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;

import streams.EventStreamController;

public final class EventChannelPlugin {
    public final Map<String, EventStreamController> activeStreams = new HashMap<>();
    public final EventSinkHolder globalEvents;

    public EventChannelPlugin(BinaryMessenger messenger) {
        // The holder registers itself as the channel's stream handler, so building it is enough to
        // receive listen and cancel calls.
        globalEvents = new EventSinkHolder(new EventChannel(messenger, "app.plugin/events"));
    }
}
