/*
 * Loads the scheduling group into an ARouter route map. loadInto writes one ACTIVITY RouteMeta per
 * key, each tagged with group "scheduling", a null parameter-type map, priority -1 and extra
 * Integer.MIN_VALUE. Nothing is read back or returned, and no state is kept between calls, so
 * calling it again rewrites the same keys with equal values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.scheduling.activity.SchedulingCreateModifyAttendanceGroupActivity;
import com.teldatro.scheduling.activity.SchedulingCreateOrModifyShiftActivity;
import com.teldatro.scheduling.activity.SchedulingMainActivity;
import com.teldatro.scheduling.activity.SchedulingMyAttendanceInfoActivity;
import com.teldatro.scheduling.activity.SchedulingWebActivity;

import java.util.Map;

/**
 * Registers five scheduling screens, all under group "scheduling".
 */
public class ARouter$$Group$$scheduling implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "scheduling" matches the first segment of every key here. Lookups go by
    // the mixed-case key, not by the lower-case path held in the meta.
    atlas.put("/scheduling/SchedulingCreateModifyAttendanceGroupActivity", RouteMeta.build(RouteType.ACTIVITY, SchedulingCreateModifyAttendanceGroupActivity.class, "/scheduling/schedulingcreatemodifyattendancegroupactivity", "scheduling", null, -1, Integer.MIN_VALUE));
    atlas.put("/scheduling/SchedulingCreateOrModifyShiftActivity", RouteMeta.build(RouteType.ACTIVITY, SchedulingCreateOrModifyShiftActivity.class, "/scheduling/schedulingcreateormodifyshiftactivity", "scheduling", null, -1, Integer.MIN_VALUE));
    // Because of the null parameter-type map, no argument names or types are recorded for this
    // entry or any other in this group.
    atlas.put("/scheduling/SchedulingMainActivity", RouteMeta.build(RouteType.ACTIVITY, SchedulingMainActivity.class, "/scheduling/schedulingmainactivity", "scheduling", null, -1, Integer.MIN_VALUE));
    atlas.put("/scheduling/SchedulingMyAttendanceInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SchedulingMyAttendanceInfoActivity.class, "/scheduling/schedulingmyattendanceinfoactivity", "scheduling", null, -1, Integer.MIN_VALUE));
    atlas.put("/scheduling/SchedulingWebActivity", RouteMeta.build(RouteType.ACTIVITY, SchedulingWebActivity.class, "/scheduling/schedulingwebactivity", "scheduling", null, -1, Integer.MIN_VALUE));
  }
}
