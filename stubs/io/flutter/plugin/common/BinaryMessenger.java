// Stand-in for io.flutter (Flutter engine embedding), not served by any registry: only the members this project calls.
package io.flutter.plugin.common;

/** The channel to the Dart side. The stand-in has no Dart side: it only keeps the native handlers by channel name. */
public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    MethodChannel.MethodCallHandler getMethodCallHandler(String channel);
}
