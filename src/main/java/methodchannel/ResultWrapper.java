/*
 * Makes replies possible from any thread: each reply method only posts work to the main looper and
 * returns before the wrapped result is called.
 */
package methodchannel;

import android.os.Handler;
import android.os.Looper;

import app.plugin.callbacks.DeferredCall;

import io.flutter.plugin.common.MethodChannel;

/** A Result that answers on the main thread. */
public final class ResultWrapper implements MethodChannel.Result {
    public final MethodChannel.Result result;
    /**
     * Bound to the main looper, so replies run on the main thread in the order they were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ResultWrapper(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void success(Object answer) {
        // Only a reference to the answer is captured, so changes made to it before the post runs
        // are what Dart receives.
        handler.post(() -> result.success(answer));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // An error goes through a DeferredCall of kind 13 holding this wrapper and the three error
        // values, instead of a lambda like the other replies.
        handler.post(new DeferredCall(this, errorCode, errorMessage, errorDetails, 13));
    }

    @Override
    public void notImplemented() {
        handler.post(result::notImplemented);
    }
}
