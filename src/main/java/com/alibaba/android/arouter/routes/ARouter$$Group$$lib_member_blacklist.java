package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.blacklist.activity.BlackListDetailsActivity;
import com.teldatro.blacklist.activity.BlacklistAddActivity;
import com.teldatro.blacklist.activity.BlacklistAddBadEventActivity;
import com.teldatro.blacklist.activity.BlacklistAddEditActivity;
import com.teldatro.blacklist.activity.BlacklistArriveRemindActivity;
import com.teldatro.blacklist.activity.BlacklistArriveRemindHistoryActivity;
import com.teldatro.blacklist.activity.BlacklistFaceDeviceRecordActivity;
import com.teldatro.blacklist.activity.BlacklistRemindSettingActivity;
import com.teldatro.blacklist.activity.BlacklistTravelDetailsActivity;
import com.teldatro.blacklist.activity.BlacklistTravelMoreActivity;

import java.util.Map;

/**
 * Route group lib_member_blacklist, in the form ARouter's compiler writes: the blacklist screens under
 * the paths the code navigates to (push messages open BlackListDetailsActivity, the blacklist
 * screens open each other).
 */
public class ARouter$$Group$$lib_member_blacklist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_member_blacklist/BlackListDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, BlackListDetailsActivity.class, "/lib_member_blacklist/blacklistdetailsactivity", "lib_member_blacklist", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_blacklist/BlacklistAddActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistAddActivity.class, "/lib_member_blacklist/blacklistaddactivity", "lib_member_blacklist", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_blacklist/BlacklistAddBadEventActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistAddBadEventActivity.class, "/lib_member_blacklist/blacklistaddbadeventactivity", "lib_member_blacklist", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_blacklist/BlacklistAddEditActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistAddEditActivity.class, "/lib_member_blacklist/blacklistaddeditactivity", "lib_member_blacklist", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_blacklist/BlacklistArriveRemindActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistArriveRemindActivity.class, "/lib_member_blacklist/blacklistarriveremindactivity", "lib_member_blacklist", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_blacklist/BlacklistArriveRemindHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistArriveRemindHistoryActivity.class, "/lib_member_blacklist/blacklistarriveremindhistoryactivity", "lib_member_blacklist", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_blacklist/BlacklistFaceDeviceRecordActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistFaceDeviceRecordActivity.class, "/lib_member_blacklist/blacklistfacedevicerecordactivity", "lib_member_blacklist", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_blacklist/BlacklistRemindSettingActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistRemindSettingActivity.class, "/lib_member_blacklist/blacklistremindsettingactivity", "lib_member_blacklist", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_blacklist/BlacklistTravelDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistTravelDetailsActivity.class, "/lib_member_blacklist/blacklisttraveldetailsactivity", "lib_member_blacklist", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_member_blacklist/BlacklistTravelMoreActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistTravelMoreActivity.class, "/lib_member_blacklist/blacklisttravelmoreactivity", "lib_member_blacklist", null, -1, Integer.MIN_VALUE));
  }
}
