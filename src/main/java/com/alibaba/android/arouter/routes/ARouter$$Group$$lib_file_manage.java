/*
 * Adds one route, for FileMainActivity, to the map of the lib_file_manage group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.libfilemanage.activity.FileMainActivity;

import java.util.Map;

public class ARouter$$Group$$lib_file_manage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path keeps the underscored group name lib_file_manage, although the activity's package
    // is libfilemanage.
    atlas.put("/lib_file_manage/FileMainActivity", RouteMeta.build(RouteType.ACTIVITY, FileMainActivity.class, "/lib_file_manage/filemainactivity", "lib_file_manage", null, -1, Integer.MIN_VALUE));
  }
}
