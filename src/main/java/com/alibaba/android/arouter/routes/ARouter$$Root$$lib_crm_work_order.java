/*
 * Maps route group "lib_crm_work_order" to ARouter$$Group$$lib_crm_work_order, letting the router
 * load that group's routes when one of its paths is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_crm_work_order implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_crm_work_order", ARouter$$Group$$lib_crm_work_order.class);
  }
}
