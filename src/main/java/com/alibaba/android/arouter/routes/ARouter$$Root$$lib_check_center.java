/*
 * Maps group key "lib_checkcenter", without the module name's middle underscore, to
 * ARouter$$Group$$lib_checkcenter; paths must start with /lib_checkcenter/.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_check_center implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_checkcenter", ARouter$$Group$$lib_checkcenter.class);
  }
}
