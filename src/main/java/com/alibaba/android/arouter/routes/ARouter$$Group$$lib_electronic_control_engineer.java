/*
 * Adds the two activity routes of the lib_electronic_control_engineer group to the map passed into
 * loadInto. Each entry ties a path key to an activity class and the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_electronic_control_engineer.activity.ElectronicControlActivity;
import com.teldatro.lib_electronic_control_engineer.activity.StationDetailActivity;

import java.util.Map;

public class ARouter$$Group$$lib_electronic_control_engineer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument equals the path's first segment. Following the library's build signature,
    // null, -1 and Integer.MIN_VALUE fill the parameter-type map, the priority and the extra
    // field.
    atlas.put("/lib_electronic_control_engineer/ElectronicControlActivity", RouteMeta.build(RouteType.ACTIVITY, ElectronicControlActivity.class, "/lib_electronic_control_engineer/electroniccontrolactivity", "lib_electronic_control_engineer", null, -1, Integer.MIN_VALUE));
    // This key differs from the one above, so the two puts never overwrite each other.
    atlas.put("/lib_electronic_control_engineer/StationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StationDetailActivity.class, "/lib_electronic_control_engineer/stationdetailactivity", "lib_electronic_control_engineer", null, -1, Integer.MIN_VALUE));
  }
}
