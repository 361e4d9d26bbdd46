package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_member_statement.activity.MemberShipStatementActivity;

import java.util.Map;

/**
 * Routes of the lib_member_statement group: the screens the app opens under /lib_member_statement/.
 */
public class ARouter$$Group$$lib_member_statement implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_member_statement/MemberShipStatementActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipStatementActivity.class, "/lib_member_statement/membershipstatementactivity", "lib_member_statement", null, -1, Integer.MIN_VALUE));
  }
}
