package host;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.List;

/** The Dart side's end of one call: keeps the answer, an error as [code, message, details]. */
public final class Answer implements MethodChannel.Result {
    public static final String NOT_IMPLEMENTED = "not implemented";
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
        answers.add(Arrays.asList(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        answers.add(NOT_IMPLEMENTED);
    }
}
