/*
 * Adds seven lib_workgroup activity routes to the caller's route map, with each key being
 * "/lib_workgroup/" plus the class's simple name and each stored path that key lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.libworkgroup.activity.PersonalInfoActivity;
import com.teldatro.libworkgroup.activity.WorkCircleCreateNewActivity;
import com.teldatro.libworkgroup.activity.WorkCircleDataSummarizeActivity;
import com.teldatro.libworkgroup.activity.WorkCircleDetailActivity;
import com.teldatro.libworkgroup.activity.WorkCircleViewSelectActivity;
import com.teldatro.libworkgroup.activity.WorkGroupMainActivity;
import com.teldatro.libworkgroup.activity.WorkGroupTopicDetailActivity;

import java.util.Map;

public class ARouter$$Group$$lib_workgroup implements IRouteGroup {
  /**
   * The puts run in a fixed sequence with nothing between them; if the map rejects one, for
   * example an unmodifiable map throwing UnsupportedOperationException, earlier entries stay and
   * later ones are skipped.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PersonalInfoActivity sits in this group, so its key uses the lib_workgroup prefix rather
    // than any prefix of its own.
    atlas.put("/lib_workgroup/PersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/lib_workgroup/personalinfoactivity", "lib_workgroup", null, -1, Integer.MIN_VALUE));
    // Four WorkCircle keys follow, and each names a distinct class, so none overwrites another.
    atlas.put("/lib_workgroup/WorkCircleCreateNewActivity", RouteMeta.build(RouteType.ACTIVITY, WorkCircleCreateNewActivity.class, "/lib_workgroup/workcirclecreatenewactivity", "lib_workgroup", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_workgroup/WorkCircleDataSummarizeActivity", RouteMeta.build(RouteType.ACTIVITY, WorkCircleDataSummarizeActivity.class, "/lib_workgroup/workcircledatasummarizeactivity", "lib_workgroup", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_workgroup/WorkCircleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WorkCircleDetailActivity.class, "/lib_workgroup/workcircledetailactivity", "lib_workgroup", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_workgroup/WorkCircleViewSelectActivity", RouteMeta.build(RouteType.ACTIVITY, WorkCircleViewSelectActivity.class, "/lib_workgroup/workcircleviewselectactivity", "lib_workgroup", null, -1, Integer.MIN_VALUE));
    // WorkGroupMainActivity and WorkGroupTopicDetailActivity share the WorkGroup prefix in their
    // keys yet are distinct entries, since lookups compare the full string.
    atlas.put("/lib_workgroup/WorkGroupMainActivity", RouteMeta.build(RouteType.ACTIVITY, WorkGroupMainActivity.class, "/lib_workgroup/workgroupmainactivity", "lib_workgroup", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_workgroup/WorkGroupTopicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WorkGroupTopicDetailActivity.class, "/lib_workgroup/workgrouptopicdetailactivity", "lib_workgroup", null, -1, Integer.MIN_VALUE));
  }
}
