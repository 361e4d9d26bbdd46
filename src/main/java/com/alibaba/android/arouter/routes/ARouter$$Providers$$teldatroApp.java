/*
 * Registers three provider services in ARouter's "app" group, each keyed by a full interface name,
 * so a lookup by interface type resolves to ChildRoute, DetectiveChildRoute or DemoChildRoute.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dallalix.teldatro.childroute.ChildRoute;
import com.dallalix.teldatro.childroute.DemoChildRoute;
import com.dallalix.teldatro.childroute.DetectiveChildRoute;

import java.util.Map;

public class ARouter$$Providers$$teldatroApp implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // All three entries share priority -1, extra Integer.MIN_VALUE and null parameter types; each
    // path's first segment "app" matches the group argument.
    providers.put("com.teldatro.lib_sign.view.IChildRoute", RouteMeta.build(RouteType.PROVIDER, ChildRoute.class, "/app/child_route_parent", "app", null, -1, Integer.MIN_VALUE));
    providers.put("com.teldatro.lib_shop_detective.view.IDetectiveChildRoute", RouteMeta.build(RouteType.PROVIDER, DetectiveChildRoute.class, "/app/detecttive_child_route_parent", "app", null, -1, Integer.MIN_VALUE));
    providers.put("com.teldatro.lib_video_guidance.view.IDemoChildRoute", RouteMeta.build(RouteType.PROVIDER, DemoChildRoute.class, "/app/demo_child_route_parent", "app", null, -1, Integer.MIN_VALUE));
  }
}
