/*
 * Fills an ARouter route table with the screens of the libproblem group. Each call to loadInto
 * puts one RouteMeta into the caller's map, keyed by a /libproblem/ path string. Every entry is
 * built the same way: an ACTIVITY route in group "libproblem" with a null parameter-type map,
 * priority -1 and extra Integer.MIN_VALUE. The entries differ only in key, target class and the
 * all-lower-case copy of the key stored inside the meta. The class holds no state, so the map it
 * is handed is the only thing it changes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.libproblem.activity.ProblemAiCheckDetailActivity;
import com.teldatro.libproblem.activity.ProblemCategoryActivity;
import com.teldatro.libproblem.activity.ProblemChangeActivity;
import com.teldatro.libproblem.activity.ProblemDetailActivity;
import com.teldatro.libproblem.activity.ProblemEditActivity;
import com.teldatro.libproblem.activity.ProblemPicModifyActivity;
import com.teldatro.libproblem.activity.ProblemPicShowActivity;
import com.teldatro.libproblem.activity.UnreadProblemActivity;
import com.teldatro.libproblem.activity.CheckCategoryActivity;
import com.teldatro.libproblem.activity.DataDetailListActivity;
import com.teldatro.libproblem.activity.MergeProblemActivity;
import com.teldatro.libproblem.activity.ProblemActivity;
import com.teldatro.libproblem.activity.ProblemCreateActivity;
import com.teldatro.libproblem.activity.ProblemDeferAuditActivity;
import com.teldatro.libproblem.activity.ProblemDeferAuditDetailActivity;
import com.teldatro.libproblem.activity.ProblemDetailNewActivity;
import com.teldatro.libproblem.activity.ProblemQuickCreateActivity;
import com.teldatro.libproblem.activity.ProblemRecheckNewActivity;
import com.teldatro.libproblem.activity.ProblemTaskModelActivity;

import java.util.Map;

/**
 * Implements IRouteGroup, the library hook that loads one group's routes on demand. The class has
 * no fields, so every instance behaves the same.
 */
public class ARouter$$Group$$libproblem implements IRouteGroup {
  /**
   * Fills the caller's map in place and returns nothing. Running it twice just writes the same
   * 19 entries again.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the capitals, as in /libproblem/ProblemAiCheckDetailActivity, while the
    // RouteMeta holds /libproblem/problemaicheckdetailactivity. String keys match case by case, so
    // a lookup in this map must use the exact mixed-case spelling.
    atlas.put("/libproblem/ProblemAiCheckDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemAiCheckDetailActivity.class, "/libproblem/problemaicheckdetailactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemCategoryActivity.class, "/libproblem/problemcategoryactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemChangeActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemChangeActivity.class, "/libproblem/problemchangeactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemDetailActivity.class, "/libproblem/problemdetailactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemEditActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemEditActivity.class, "/libproblem/problemeditactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemPicModifyActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemPicModifyActivity.class, "/libproblem/problempicmodifyactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemPicShowActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemPicShowActivity.class, "/libproblem/problempicshowactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    // Map.put replaces the value on a repeated key, so a later put with any of these paths would
    // win over the one made here. Each path appears only once in this method.
    atlas.put("/libproblem/UnreadProblemActivity", RouteMeta.build(RouteType.ACTIVITY, UnreadProblemActivity.class, "/libproblem/unreadproblemactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    // Paths the app opens that the generated list lacked.
    atlas.put("/libproblem/CheckCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, CheckCategoryActivity.class, "/libproblem/checkcategoryactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    // These puts follow the same pattern as the ones above. Because every key is distinct, the
    // order of puts makes no difference to lookups by key.
    atlas.put("/libproblem/DataDetailListActivity", RouteMeta.build(RouteType.ACTIVITY, DataDetailListActivity.class, "/libproblem/datadetaillistactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/MergeProblemActivity", RouteMeta.build(RouteType.ACTIVITY, MergeProblemActivity.class, "/libproblem/mergeproblemactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    // /libproblem/ProblemActivity is a key of its own. Map lookups need an exact match and do no
    // prefix matching, so it is never confused with the longer /libproblem/Problem... paths.
    atlas.put("/libproblem/ProblemActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemActivity.class, "/libproblem/problemactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemCreateActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemCreateActivity.class, "/libproblem/problemcreateactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemDeferAuditActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemDeferAuditActivity.class, "/libproblem/problemdeferauditactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemDeferAuditDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemDeferAuditDetailActivity.class, "/libproblem/problemdeferauditdetailactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    // ProblemDetailNewActivity has its own key alongside /libproblem/ProblemDetailActivity, so
    // both detail screens stay reachable under different paths.
    atlas.put("/libproblem/ProblemDetailNewActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemDetailNewActivity.class, "/libproblem/problemdetailnewactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemQuickCreateActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemQuickCreateActivity.class, "/libproblem/problemquickcreateactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemRecheckNewActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemRecheckNewActivity.class, "/libproblem/problemrechecknewactivity", "libproblem", null, -1, Integer.MIN_VALUE));
    atlas.put("/libproblem/ProblemTaskModelActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemTaskModelActivity.class, "/libproblem/problemtaskmodelactivity", "libproblem", null, -1, Integer.MIN_VALUE));
  }
}
