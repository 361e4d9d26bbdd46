/*
 * Maps route group "lib_sale_order" to ARouter$$Group$$lib_sale_order, letting the router load
 * that group's routes when a path is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_sale_order implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_sale_order", ARouter$$Group$$lib_sale_order.class);
  }
}
