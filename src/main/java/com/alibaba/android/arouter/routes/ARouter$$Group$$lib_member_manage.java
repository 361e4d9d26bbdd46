package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.libmembermanage.ui.MemberShipManagerActivity;

import java.util.Map;

/**
 * Routes of the lib_member_manage group: the screens the app opens under /lib_member_manage/.
 */
public class ARouter$$Group$$lib_member_manage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_member_manage/MemberShipManagerActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipManagerActivity.class, "/lib_member_manage/membershipmanageractivity", "lib_member_manage", null, -1, Integer.MIN_VALUE));
  }
}
