/*
 * Registers two route groups from one module: "libproblem", which drops the module name's
 * underscore, and "lib_ai_problem", each mapped to its own group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_problem implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("libproblem", ARouter$$Group$$libproblem.class);
    routes.put("lib_ai_problem", ARouter$$Group$$lib_ai_problem.class);
  }
}
