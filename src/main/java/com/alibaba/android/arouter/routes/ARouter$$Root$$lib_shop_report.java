/*
 * Maps group key "shopreport", not the module name, to ARouter$$Group$$shopreport; only paths
 * starting with /shopreport/ reach that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_shop_report implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("shopreport", ARouter$$Group$$shopreport.class);
  }
}
