/*
 * Maps group key "libalarm", not the module name, to ARouter$$Group$$libalarm; only paths starting
 * with /libalarm/ reach that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_alarm implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("libalarm", ARouter$$Group$$libalarm.class);
  }
}
