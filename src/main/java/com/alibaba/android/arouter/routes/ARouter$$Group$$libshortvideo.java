/*
 * Adds one route to the caller's ARouter map: the key /libshortvideo/ShortVideoActivity opens
 * ShortVideoActivity in group "libshortvideo". The path stored inside the meta is the same string
 * in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_short_video.activity.ShortVideoActivity;

import java.util.Map;

public class ARouter$$Group$$libshortvideo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/libshortvideo/ShortVideoActivity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoActivity.class, "/libshortvideo/shortvideoactivity", "libshortvideo", null, -1, Integer.MIN_VALUE));
  }
}
