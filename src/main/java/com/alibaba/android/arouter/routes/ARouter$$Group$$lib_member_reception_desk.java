package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskDetailsActivity;
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskGroupSelectShopActivity;

import java.util.Map;

/**
 * Routes of the lib_member_reception_desk group: the screens the app opens under /lib_member_reception_desk/.
 */
public class ARouter$$Group$$lib_member_reception_desk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_member_reception_desk/MemberReceptionDeskDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MemberReceptionDeskDetailsActivity.class, "/lib_member_reception_desk/memberreceptiondeskdetailsactivity", "lib_member_reception_desk", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_desk/MemberReceptionDeskGroupSelectShopActivity", RouteMeta.build(RouteType.ACTIVITY, MemberReceptionDeskGroupSelectShopActivity.class, "/lib_member_reception_desk/memberreceptiondeskgroupselectshopactivity", "lib_member_reception_desk", null, -1, Integer.MIN_VALUE));
  }
}
