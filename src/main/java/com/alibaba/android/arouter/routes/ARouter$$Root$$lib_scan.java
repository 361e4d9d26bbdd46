/*
 * Maps route group "lib_scan" to ARouter$$Group$$lib_scan, letting the router load that group's
 * routes when one of its paths is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_scan implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_scan", ARouter$$Group$$lib_scan.class);
  }
}
