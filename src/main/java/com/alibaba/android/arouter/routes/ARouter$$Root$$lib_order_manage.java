/*
 * Maps route group "lib_order_manage" to ARouter$$Group$$lib_order_manage, letting the router load
 * that group's routes when one of its paths is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_order_manage implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_order_manage", ARouter$$Group$$lib_order_manage.class);
  }
}
