/*
 * Adds two libalarm activity routes to the route map passed to loadInto; the group name has no
 * underscore after lib, so keys start with "/libalarm/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.libalarm.activity.AlarmListChangeActivity;
import com.teldatro.libalarm.activity.UnreadAlarmActivity;

import java.util.Map;

public class ARouter$$Group$$libalarm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both keys keep the class-name capitals, for instance "/libalarm/UnreadAlarmActivity", while
    // the stored paths are fully lower case.
    atlas.put("/libalarm/AlarmListChangeActivity", RouteMeta.build(RouteType.ACTIVITY, AlarmListChangeActivity.class, "/libalarm/alarmlistchangeactivity", "libalarm", null, -1, Integer.MIN_VALUE));
    atlas.put("/libalarm/UnreadAlarmActivity", RouteMeta.build(RouteType.ACTIVITY, UnreadAlarmActivity.class, "/libalarm/unreadalarmactivity", "libalarm", null, -1, Integer.MIN_VALUE));
  }
}
