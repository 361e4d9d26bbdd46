package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_contacts.ui.franchisee.FranchiseeManageActivity;

import java.util.Map;

/**
 * Routes of the lib_franchisee_contract group: the franchisee management the home module
 * FRANCHISEE_MANAGE opens (its screen is in lib_contacts).
 */
public class ARouter$$Group$$lib_franchisee_contract implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_franchisee_contract/FranchiseeManageActivity", RouteMeta.build(RouteType.ACTIVITY, FranchiseeManageActivity.class, "/lib_franchisee_contract/franchiseemanageactivity", "lib_franchisee_contract", null, -1, Integer.MIN_VALUE));
  }
}
