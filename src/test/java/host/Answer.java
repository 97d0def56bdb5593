/*
 * Collects every method result and stream event into one list the test holds, with fixed strings
 * standing for not-implemented and end of stream.
 */
package host;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.List;

/** The Dart side's end of a call or a stream: keeps each answer, an error as [code, message, details]. */
public final class Answer implements MethodChannel.Result, EventChannel.EventSink {
    public static final String NOT_IMPLEMENTED = "not implemented";
    public static final String END_OF_STREAM = "end of stream";
    /**
     * Owned by the caller, who reads it after the call; all four callbacks append here in arrival
     * order.
     */
    private final List<Object> answers;

    public Answer(List<Object> answers) {
        this.answers = answers;
    }

    @Override
    public void success(Object result) {
        answers.add(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // An error is one list entry, so tests compare it with Arrays.asList of the same three
        // values, null details included.
        answers.add(Arrays.asList(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        answers.add(NOT_IMPLEMENTED);
    }

    @Override
    public void endOfStream() {
        answers.add(END_OF_STREAM);
    }
}
