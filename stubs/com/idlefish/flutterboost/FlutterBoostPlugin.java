// Stand-in for com.idlefish.flutterboost (FlutterBoost), not served by any registry: only the members this project calls.
package com.idlefish.flutterboost;

public class FlutterBoostPlugin {
    private final Messages.FlutterRouterApi channel = new Messages.FlutterRouterApi();

    public Messages.FlutterRouterApi getChannel() { return channel; }
}
