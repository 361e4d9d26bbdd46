// Stand-in for com.idlefish.flutterboost (FlutterBoost), not served by any registry: only the members this project calls.
package com.idlefish.flutterboost;

import java.util.HashMap;
import java.util.Map;

public class FlutterBoostRouteOptions {
    private final String pageName;
    private final Map<String, Object> arguments;
    private final int requestCode;
    private final boolean opaque;
    private final String uniqueId;

    public FlutterBoostRouteOptions(String pageName, Map<String, Object> arguments, int requestCode, boolean opaque, String uniqueId) {
        this.uniqueId = uniqueId;
        this.pageName = pageName;
        this.arguments = arguments == null ? new HashMap<>() : arguments;
        this.requestCode = requestCode;
        this.opaque = opaque;
    }

    public String pageName() { return pageName; }
    public Map<String, Object> arguments() { return arguments; }
    public int requestCode() { return requestCode; }
    public boolean opaque() { return opaque; }
    public String uniqueId() { return uniqueId; }
}
