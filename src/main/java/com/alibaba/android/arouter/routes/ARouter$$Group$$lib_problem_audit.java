/*
 * Fills the route map of the lib_problem_audit group with six activity entries, each keyed by a
 * path whose first segment is the group name passed as the fourth argument. The caller hands in
 * the map, and loadInto only adds to it, replacing any value already stored under an equal key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_problem_audit.activity.ProblemAuditActivity;
import com.teldatro.lib_problem_audit.activity.ProblemAuditDetailActivity;
import com.teldatro.lib_problem_audit.activity.ProblemAuditMsgActivity;
import com.teldatro.lib_problem_audit.activity.ShopApplicationActivity;
import com.teldatro.lib_problem_audit.activity.DetectionRateActivity;
import com.teldatro.lib_problem_audit.activity.WorkAuditDetailActivity;

import java.util.Map;

public class ARouter$$Group$$lib_problem_audit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In each entry of this method, the group argument equals the first segment of the path,
    // lib_problem_audit.
    atlas.put("/lib_problem_audit/ProblemAuditActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemAuditActivity.class, "/lib_problem_audit/problemauditactivity", "lib_problem_audit", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_problem_audit/ProblemAuditDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemAuditDetailActivity.class, "/lib_problem_audit/problemauditdetailactivity", "lib_problem_audit", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_problem_audit/ProblemAuditMsgActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemAuditMsgActivity.class, "/lib_problem_audit/problemauditmsgactivity", "lib_problem_audit", null, -1, Integer.MIN_VALUE));
    // ShopApplicationActivity has no ProblemAudit prefix, yet its path still begins with
    // /lib_problem_audit because it is registered in this group.
    atlas.put("/lib_problem_audit/ShopApplicationActivity", RouteMeta.build(RouteType.ACTIVITY, ShopApplicationActivity.class, "/lib_problem_audit/shopapplicationactivity", "lib_problem_audit", null, -1, Integer.MIN_VALUE));
    // Paths the app opens that the generated list lacked.
    atlas.put("/lib_problem_audit/DetectionRateActivity", RouteMeta.build(RouteType.ACTIVITY, DetectionRateActivity.class, "/lib_problem_audit/detectionrateactivity", "lib_problem_audit", null, -1, Integer.MIN_VALUE));
    // This entry follows the same pattern: the key keeps its capitals, and the path argument is
    // workauditdetailactivity after the group segment.
    atlas.put("/lib_problem_audit/WorkAuditDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WorkAuditDetailActivity.class, "/lib_problem_audit/workauditdetailactivity", "lib_problem_audit", null, -1, Integer.MIN_VALUE));
  }
}
