/*
 * Maps group key "crm", not the module name, to ARouter$$Group$$crm; only paths starting with
 * /crm/ reach that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_crm implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("crm", ARouter$$Group$$crm.class);
  }
}
