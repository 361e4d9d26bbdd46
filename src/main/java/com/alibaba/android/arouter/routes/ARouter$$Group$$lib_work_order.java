/*
 * Adds the single lib_work_order screen, WorkOrderListActivity, to the path-keyed route map passed
 * to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.workorder.ui.activity.WorkOrderListActivity;

import java.util.Map;

public class ARouter$$Group$$lib_work_order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is the group prefix plus the class name, and the stored path is the same text
    // lower-cased, "/lib_work_order/workorderlistactivity".
    atlas.put("/lib_work_order/WorkOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, WorkOrderListActivity.class, "/lib_work_order/workorderlistactivity", "lib_work_order", null, -1, Integer.MIN_VALUE));
  }
}
