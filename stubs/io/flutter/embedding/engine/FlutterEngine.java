// Stand-in for io.flutter (Flutter engine embedding), not served by any registry: only the members this project calls.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() { return dartExecutor; }
}
