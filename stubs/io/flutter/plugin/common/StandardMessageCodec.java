// Stand-in for io.flutter (Flutter engine embedding), not served by any registry: only the members this project calls.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
