/*
 * Maps route group "lib_recognition_recorder" to ARouter$$Group$$lib_recognition_recorder, letting
 * the router load that group's routes when one of its paths is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_recognition_recorder implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_recognition_recorder", ARouter$$Group$$lib_recognition_recorder.class);
  }
}
