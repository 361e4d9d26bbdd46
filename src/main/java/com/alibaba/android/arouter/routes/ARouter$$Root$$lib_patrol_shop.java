/*
 * Maps route group "lib_patrol_shop" to ARouter$$Group$$lib_patrol_shop, letting the router load
 * that group's routes when a path is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_patrol_shop implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_patrol_shop", ARouter$$Group$$lib_patrol_shop.class);
  }
}
