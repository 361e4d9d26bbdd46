package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.intelligentcontrol.ui.IntelligentDeviceListActivity;

import java.util.Map;

/**
 * Route group lib_intelligentcontrol, in the form ARouter's compiler writes: the intelligent-control
 * device list under the path the patrol screens open (RouterMap.ACTIVITY_URL_INTELLIGENT_CONTROL,
 * CruiseShopPresenter, CruiseShopHistoryPersonPathPresenter).
 */
public class ARouter$$Group$$lib_intelligentcontrol implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_intelligentcontrol/IntelligentDeviceListActivity", RouteMeta.build(RouteType.ACTIVITY, IntelligentDeviceListActivity.class, "/lib_intelligentcontrol/intelligentdevicelistactivity", "lib_intelligentcontrol", null, -1, Integer.MIN_VALUE));
  }
}
