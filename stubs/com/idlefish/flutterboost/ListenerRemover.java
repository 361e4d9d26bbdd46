// Stand-in for com.idlefish.flutterboost (FlutterBoost), not served by any registry: only the members this project calls.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
