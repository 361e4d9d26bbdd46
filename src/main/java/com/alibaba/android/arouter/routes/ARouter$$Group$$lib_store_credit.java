/*
 * Adds the single lib_store_credit screen, StoreCreditMainActivity, to the path-keyed route map
 * passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_store_credit.activity.StoreCreditMainActivity;

import java.util.Map;

public class ARouter$$Group$$lib_store_credit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route type is ACTIVITY and the stored path is the key lower-cased:
    // "/lib_store_credit/storecreditmainactivity".
    atlas.put("/lib_store_credit/StoreCreditMainActivity", RouteMeta.build(RouteType.ACTIVITY, StoreCreditMainActivity.class, "/lib_store_credit/storecreditmainactivity", "lib_store_credit", null, -1, Integer.MIN_VALUE));
  }
}
