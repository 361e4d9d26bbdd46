/*
 * Maps group key "scheduling", not the module name, to ARouter$$Group$$scheduling; only paths
 * starting with /scheduling/ reach that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_attendance_scheduling implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("scheduling", ARouter$$Group$$scheduling.class);
  }
}
