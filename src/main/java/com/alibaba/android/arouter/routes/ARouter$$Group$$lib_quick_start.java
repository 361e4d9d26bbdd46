package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_robot.ui.activity.task.QuickStartAIFlowActivity;
import com.teldatro.lib_robot.ui.activity.task.QuickStartActivity;

import java.util.Map;

/**
 * Registers the robot's quick-start screens (RouterMap.Robot's /lib_quick_start paths).
 */
public class ARouter$$Group$$lib_quick_start implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_quick_start/QuickStartAiFlowActivity", RouteMeta.build(RouteType.ACTIVITY, QuickStartAIFlowActivity.class, "/lib_quick_start/quickstartaiflowactivity", "lib_quick_start", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_quick_start/QuickStartActivity", RouteMeta.build(RouteType.ACTIVITY, QuickStartActivity.class, "/lib_quick_start/quickstartactivity", "lib_quick_start", null, -1, Integer.MIN_VALUE));
  }
}
