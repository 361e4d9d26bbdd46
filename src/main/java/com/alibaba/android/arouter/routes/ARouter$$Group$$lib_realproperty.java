package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.librealproperty.ui.activity.closeddeal.ClosedDealActivity;
import com.teldatro.librealproperty.ui.activity.mycustomer.MyCustomerActivity;
import com.teldatro.librealproperty.ui.activity.personmanager.PersonManagerActivity;
import com.teldatro.librealproperty.ui.activity.visitcustomer.RealPropertyActivity;
import com.teldatro.librealproperty.ui.activity.workstatus.WorkStatusManagerActivity;

import java.util.Map;

/**
 * Route group lib_realproperty, in the form ARouter's compiler writes: the real property screens
 * under the paths the home modules open (RouterMap's ACTIVITY_URL_* of real property,
 * ModuleSwitchUtils). The home screen of real property is the visiting-customer list
 * (visitcustomer.RealPropertyActivity), the one its own screens return to.
 */
public class ARouter$$Group$$lib_realproperty implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_realproperty/RealPropertyActivity", RouteMeta.build(RouteType.ACTIVITY, RealPropertyActivity.class, "/lib_realproperty/realpropertyactivity", "lib_realproperty", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_realproperty/MyCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, MyCustomerActivity.class, "/lib_realproperty/mycustomeractivity", "lib_realproperty", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_realproperty/PersonManagerActivity", RouteMeta.build(RouteType.ACTIVITY, PersonManagerActivity.class, "/lib_realproperty/personmanageractivity", "lib_realproperty", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_realproperty/ClosedDealActivity", RouteMeta.build(RouteType.ACTIVITY, ClosedDealActivity.class, "/lib_realproperty/closeddealactivity", "lib_realproperty", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_realproperty/WorkStatusManagerActivity", RouteMeta.build(RouteType.ACTIVITY, WorkStatusManagerActivity.class, "/lib_realproperty/workstatusmanageractivity", "lib_realproperty", null, -1, Integer.MIN_VALUE));
  }
}
