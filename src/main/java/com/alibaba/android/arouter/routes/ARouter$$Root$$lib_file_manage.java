/*
 * Maps route group "lib_file_manage" to ARouter$$Group$$lib_file_manage, letting the router load
 * that group's routes when a path is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_file_manage implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_file_manage", ARouter$$Group$$lib_file_manage.class);
  }
}
