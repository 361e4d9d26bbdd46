package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dallalix.teldatro.ui.activity.AboutUsActivity;

import java.util.Map;

/**
 * Routes of the lib_home group: the about page the web pages open (its screen is in the app).
 */
public class ARouter$$Group$$lib_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_home/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/lib_home/aboutusactivity", "lib_home", null, -1, Integer.MIN_VALUE));
  }
}
