package streams;

import android.os.Handler;
import android.os.Looper;

import app.plugin.callbacks.DeferredCall;

import eventchannel.EventSinkHolder;

/** Streams events to a channel's sink on the main thread, until stopped. */
public final class EventStreamController {
    public final EventSinkHolder handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private volatile boolean streaming = true;

    public EventStreamController(EventSinkHolder handler) {
        this.handler = handler;
    }

    public void send(Object event) {
        mainThread.post(() -> {
            if (streaming && handler.sink != null) {
                handler.sink.success(event);
            }
        });
    }

    public void error(String code, String message, String details) {
        mainThread.post(new DeferredCall(this, code, message, details, 14));
    }

    public void stop() {
        streaming = false;
    }
}
