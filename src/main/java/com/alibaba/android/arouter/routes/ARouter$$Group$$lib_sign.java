/*
 * Fills the caller's route map with the lib_sign group's activity routes, each key built as
 * "/lib_sign/" plus the target class's simple name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_sign.activity.ApplicationContentActivity;
import com.teldatro.lib_sign.activity.ApplicationDetailActivity;
import com.teldatro.lib_sign.activity.AttendanceNewDetailsActivity;
import com.teldatro.lib_sign.activity.AttendanceNewStatisticsActivity;
import com.teldatro.lib_sign.activity.MyApplicationsActivity;
import com.teldatro.lib_sign.activity.SignDetailInfoActivity;
import com.teldatro.lib_sign.activity.SignModuleActivity;

import java.util.Map;

/**
 * Loads all seven sign screens into the shared atlas in one call. Putting into the same map again
 * replaces entries with equal keys rather than adding duplicates.
 */
public class ARouter$$Group$$lib_sign implements IRouteGroup {
  /**
   * The seven puts run in order with nothing between them; if one throws, for example because the
   * map is unmodifiable, earlier entries stay and later ones are never added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The third argument to build repeats the key in lower case, here
    // "/lib_sign/applicationcontentactivity", and the fourth, "lib_sign", matches the key's first
    // path segment.
    atlas.put("/lib_sign/ApplicationContentActivity", RouteMeta.build(RouteType.ACTIVITY, ApplicationContentActivity.class, "/lib_sign/applicationcontentactivity", "lib_sign", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_sign/ApplicationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ApplicationDetailActivity.class, "/lib_sign/applicationdetailactivity", "lib_sign", null, -1, Integer.MIN_VALUE));
    // The word New in both attendance class names is part of the key too, so callers must ask for
    // "/lib_sign/AttendanceNewDetailsActivity" exactly, not a form without it.
    atlas.put("/lib_sign/AttendanceNewDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceNewDetailsActivity.class, "/lib_sign/attendancenewdetailsactivity", "lib_sign", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_sign/AttendanceNewStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceNewStatisticsActivity.class, "/lib_sign/attendancenewstatisticsactivity", "lib_sign", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_sign/MyApplicationsActivity", RouteMeta.build(RouteType.ACTIVITY, MyApplicationsActivity.class, "/lib_sign/myapplicationsactivity", "lib_sign", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_sign/SignDetailInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SignDetailInfoActivity.class, "/lib_sign/signdetailinfoactivity", "lib_sign", null, -1, Integer.MIN_VALUE));
    // SignModuleActivity is put last, but because all seven keys are distinct, the order of these
    // puts does not change the resulting map contents.
    atlas.put("/lib_sign/SignModuleActivity", RouteMeta.build(RouteType.ACTIVITY, SignModuleActivity.class, "/lib_sign/signmoduleactivity", "lib_sign", null, -1, Integer.MIN_VALUE));
  }
}
