/*
 * Queues stream errors for the main thread through a Handler and lets pending ones be cancelled
 * together.
 */
package streams;

import android.os.Handler;
import android.os.Looper;

import app.plugin.callbacks.DeferredCall;

import eventchannel.EventSinkHolder;

/** Sends a stream's errors to its channel's sink on the main thread, until stopped. */
public final class EventStreamController {
    public final EventSinkHolder handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public EventStreamController(EventSinkHolder handler) {
        this.handler = handler;
    }

    public void error(String code, String message, String details) {
        // Each error becomes a DeferredCall of kind 14 holding this controller and the three
        // values, posted behind any earlier ones.
        mainThread.post(new DeferredCall(this, code, message, details, 14));
    }

    /** Drops the errors not sent yet. */
    public void stop() {
        // A null token removes every callback and message this Handler posted; error calls made
        // afterwards still post.
        mainThread.removeCallbacksAndMessages(null);
    }
}
