/*
 * Registers two distinct route groups from one module, "lib_short_video" and "libshortvideo"; they
 * differ only by underscores, so /lib_short_video/ and /libshortvideo/ paths load different group
 * classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_short_video implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lib_short_video", ARouter$$Group$$lib_short_video.class);
    routes.put("libshortvideo", ARouter$$Group$$libshortvideo.class);
  }
}
