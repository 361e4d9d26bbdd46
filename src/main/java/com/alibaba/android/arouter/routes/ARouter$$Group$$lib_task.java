/*
 * Adds three lib_task activity routes to the route map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.libtask.activity.TaskCreateActivity;
import com.teldatro.libtask.activity.TaskDetailActivity;
import com.teldatro.libtask.activity.TaskListSimpleActivity;

import java.util.Map;

public class ARouter$$Group$$lib_task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key ends in CalendarListNewSimpleActivity but the class opened is
    // TaskListSimpleActivity, and the stored path "/lib_task/calendarlistnewsimpleactivity"
    // follows the key rather than the class name.
    atlas.put("/lib_task/CalendarListNewSimpleActivity", RouteMeta.build(RouteType.ACTIVITY, TaskListSimpleActivity.class, "/lib_task/calendarlistnewsimpleactivity", "lib_task", null, -1, Integer.MIN_VALUE));
    // The next two keys end in their own class names, TaskCreateActivity and TaskDetailActivity.
    atlas.put("/lib_task/TaskCreateActivity", RouteMeta.build(RouteType.ACTIVITY, TaskCreateActivity.class, "/lib_task/taskcreateactivity", "lib_task", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_task/TaskDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TaskDetailActivity.class, "/lib_task/taskdetailactivity", "lib_task", null, -1, Integer.MIN_VALUE));
  }
}
