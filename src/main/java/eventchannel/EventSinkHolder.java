/*
 * Connects an event channel's listen and cancel callbacks to a sink field that can be null.
 */
package eventchannel;

import io.flutter.plugin.common.EventChannel;

/** The stream handler of an event channel: keeps the sink while Dart listens. */
public final class EventSinkHolder implements EventChannel.StreamHandler {
    public final EventChannel channel;
    /**
     * Null before the first listen and after a cancel, so anything sending events must check it
     * first.
     */
    public EventChannel.EventSink sink;

    public EventSinkHolder(EventChannel channel) {
        this.channel = channel;
        channel.setStreamHandler(this);
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // A new listen replaces any earlier sink.
        sink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        sink = null;
    }
}
