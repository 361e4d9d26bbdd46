/*
 * Adds four activity routes for the lib_pos group to the caller's map. Each put pairs a path key
 * with its activity class, the lowercased path and the group name lib_pos.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_pos.activity.PosEntryActivity;
import com.teldatro.lib_pos.activity.PosEntryEditActivity;
import com.teldatro.lib_pos.activity.TicketDetailActivity;
import com.teldatro.lib_pos.activity.TicketListActivity;

import java.util.Map;

public class ARouter$$Group$$lib_pos implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_pos/PosEntryActivity", RouteMeta.build(RouteType.ACTIVITY, PosEntryActivity.class, "/lib_pos/posentryactivity", "lib_pos", null, -1, Integer.MIN_VALUE));
    // PosEntryEditActivity has its own key, distinct from PosEntryActivity above, so the two never
    // replace one another in the map.
    atlas.put("/lib_pos/PosEntryEditActivity", RouteMeta.build(RouteType.ACTIVITY, PosEntryEditActivity.class, "/lib_pos/posentryeditactivity", "lib_pos", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_pos/TicketDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TicketDetailActivity.class, "/lib_pos/ticketdetailactivity", "lib_pos", null, -1, Integer.MIN_VALUE));
    // The ticket list and ticket detail screens are in the same group, so their paths also start
    // with /lib_pos.
    atlas.put("/lib_pos/TicketListActivity", RouteMeta.build(RouteType.ACTIVITY, TicketListActivity.class, "/lib_pos/ticketlistactivity", "lib_pos", null, -1, Integer.MIN_VALUE));
  }
}
