// Stand-in for com.idlefish.flutterboost (FlutterBoost), not served by any registry: only the members this project calls.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
