/*
 * Maps route group "lib_shop_detective" to ARouter$$Group$$lib_shop_detective, letting the router
 * load that group's routes when one of its paths is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_shop_detective implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_shop_detective", ARouter$$Group$$lib_shop_detective.class);
  }
}
