/*
 * Maps route group "lib_sales_top" to ARouter$$Group$$lib_sales_top, letting the router load that
 * group's routes when a path is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_sales_top implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_sales_top", ARouter$$Group$$lib_sales_top.class);
  }
}
