// Stand-in for Flutter's BinaryMessenger, and the host's Dart side: it keeps each channel's handler,
// delivers Dart's calls and listens to them, and records what Java sends to Dart.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class here, while Flutter's BinaryMessenger is an interface implemented by the engine's
 * executor.
 */
public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
    /** What Java sent to Dart, in order: each a channel name, a method and its arguments. */
    public final List<Object[]> sentToDart = new ArrayList<>();

    public void deliver(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    public void listen(String channel, Object arguments, EventChannel.EventSink events) {
        streamHandlers.get(channel).onListen(arguments, events);
    }
}
