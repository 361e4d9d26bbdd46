/*
 * Maps route group "lib_electronic_control_engineer" to
 * ARouter$$Group$$lib_electronic_control_engineer, letting the router load that group's routes
 * only once a path in that group is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_electronic_control_engineer implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_electronic_control_engineer", ARouter$$Group$$lib_electronic_control_engineer.class);
  }
}
