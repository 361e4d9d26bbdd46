/*
 * Registers two route groups from one module, "lib_contacts" and "lib_franchisee_contract", each
 * mapped to its own group class; a path's first segment selects which one loads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_contacts implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_contacts", ARouter$$Group$$lib_contacts.class);
    routes.put("lib_franchisee_contract", ARouter$$Group$$lib_franchisee_contract.class);
  }
}
