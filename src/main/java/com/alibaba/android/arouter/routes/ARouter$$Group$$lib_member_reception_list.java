package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.reception.list.activity.MemberShipBasicPhotoActivity;
import com.teldatro.reception.list.activity.MemberShipCustomerActivity;
import com.teldatro.reception.list.activity.MemberShipCustomerSettingActivity;
import com.teldatro.reception.list.activity.MemberShipDeviceSearchActivity;
import com.teldatro.reception.list.activity.MemberShipEmployeeActivity;
import com.teldatro.reception.list.activity.MemberShipEmployeeSettingActivity;
import com.teldatro.reception.list.activity.MemberShipEnteringStoreHistoryActivity;
import com.teldatro.reception.list.activity.MemberShipMemberActivity;
import com.teldatro.reception.list.activity.MemberShipMemberModuleSettingActivity;
import com.teldatro.reception.list.activity.MemberShipMemberSettingActivity;
import com.teldatro.reception.list.activity.MemberShipMergeEmployeeActivity;
import com.teldatro.reception.list.activity.MemberShipMergeMemberActivity;
import com.teldatro.reception.list.activity.MemberShipMergeOtherActivity;
import com.teldatro.reception.list.activity.MemberShipNewCustomerActivity;
import com.teldatro.reception.list.activity.MemberShipOftenCommodityActivity;
import com.teldatro.reception.list.activity.MemberShipPurchaseRecordActivity;
import com.teldatro.reception.list.activity.MemberShipReceptionActivity;
import com.teldatro.reception.list.activity.MemberShipShopTrajectoryActivity;
import com.teldatro.reception.list.activity.MemberShipTagActivity;

import java.util.Map;

/**
 * Routes of the lib_member_reception_list group: the screens the app opens under /lib_member_reception_list/.
 */
public class ARouter$$Group$$lib_member_reception_list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_member_reception_list/MemberShipBasicPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipBasicPhotoActivity.class, "/lib_member_reception_list/membershipbasicphotoactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipCustomerActivity.class, "/lib_member_reception_list/membershipcustomeractivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipCustomerSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipCustomerSettingActivity.class, "/lib_member_reception_list/membershipcustomersettingactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipDeviceSearchActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipDeviceSearchActivity.class, "/lib_member_reception_list/membershipdevicesearchactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipEmployeeActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipEmployeeActivity.class, "/lib_member_reception_list/membershipemployeeactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipEmployeeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipEmployeeSettingActivity.class, "/lib_member_reception_list/membershipemployeesettingactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipEnteringStoreHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipEnteringStoreHistoryActivity.class, "/lib_member_reception_list/membershipenteringstorehistoryactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipMemberActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipMemberActivity.class, "/lib_member_reception_list/membershipmemberactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipMemberModuleSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipMemberModuleSettingActivity.class, "/lib_member_reception_list/membershipmembermodulesettingactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipMemberSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipMemberSettingActivity.class, "/lib_member_reception_list/membershipmembersettingactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipMergeEmployeeActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipMergeEmployeeActivity.class, "/lib_member_reception_list/membershipmergeemployeeactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipMergeMemberActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipMergeMemberActivity.class, "/lib_member_reception_list/membershipmergememberactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipMergeOtherActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipMergeOtherActivity.class, "/lib_member_reception_list/membershipmergeotheractivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipNewCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipNewCustomerActivity.class, "/lib_member_reception_list/membershipnewcustomeractivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipOftenCommodityActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipOftenCommodityActivity.class, "/lib_member_reception_list/membershipoftencommodityactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipPurchaseRecordActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipPurchaseRecordActivity.class, "/lib_member_reception_list/membershippurchaserecordactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipReceptionActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipReceptionActivity.class, "/lib_member_reception_list/membershipreceptionactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipShopTrajectoryActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipShopTrajectoryActivity.class, "/lib_member_reception_list/membershipshoptrajectoryactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_reception_list/MemberShipTagActivity", RouteMeta.build(RouteType.ACTIVITY, MemberShipTagActivity.class, "/lib_member_reception_list/membershiptagactivity", "lib_member_reception_list", null, -1, Integer.MIN_VALUE));
  }
}
