/*
 * Adds the single lib_web5x activity route for WebX5Activity to the route map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.libwebx5.WebX5Activity;

import java.util.Map;

public class ARouter$$Group$$lib_web5x implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group is spelled web5x while the class reads WebX5, so the key contains both orders of
    // the two characters.
    atlas.put("/lib_web5x/WebX5Activity", RouteMeta.build(RouteType.ACTIVITY, WebX5Activity.class, "/lib_web5x/webx5activity", "lib_web5x", null, -1, Integer.MIN_VALUE));
  }
}
