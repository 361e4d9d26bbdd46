/*
 * Maps group key "libshopreportmarket", without the module name's underscores, to
 * ARouter$$Group$$libshopreportmarket; paths must start with /libshopreportmarket/.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_shop_report_market implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("libshopreportmarket", ARouter$$Group$$libshopreportmarket.class);
  }
}
