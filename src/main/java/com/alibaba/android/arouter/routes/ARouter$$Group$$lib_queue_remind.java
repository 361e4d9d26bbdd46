/*
 * Registers the one route of the lib_queue_remind group in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_queue_remind.activity.QueueRemindTaskListActivity;

import java.util.Map;

public class ARouter$$Group$$lib_queue_remind implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says AiTraceTaskListActivity but the class is QueueRemindTaskListActivity, so this
    // path starts QueueRemindTaskListActivity. The stored path lowercases the key, not the class
    // name.
    atlas.put("/lib_queue_remind/AiTraceTaskListActivity", RouteMeta.build(RouteType.ACTIVITY, QueueRemindTaskListActivity.class, "/lib_queue_remind/aitracetasklistactivity", "lib_queue_remind", null, -1, Integer.MIN_VALUE));
  }
}
