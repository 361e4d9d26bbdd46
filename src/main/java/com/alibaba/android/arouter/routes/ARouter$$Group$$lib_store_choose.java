/*
 * Adds seven lib_store_choose activity routes to the caller's route map; six keys end in their own
 * class's simple name, and one key names a different screen than the class it opens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_store_choose.ui.DeptSelectActivity;
import com.teldatro.lib_store_choose.ui.MsgStoreExpireActivity;
import com.teldatro.lib_store_choose.ui.StoreChooseActivity;
import com.teldatro.lib_store_choose.ui.StoreLabelListActivity;
import com.teldatro.lib_store_choose.ui.StoreOrgActivity;
import com.teldatro.lib_store_choose.ui.StoreRentActivity;
import com.teldatro.lib_store_choose.ui.StoreTagListActivity;

import java.util.Map;

public class ARouter$$Group$$lib_store_choose implements IRouteGroup {
  /**
   * loadInto returns nothing; its only effect is the seven puts, and any of these keys already in
   * the atlas are overwritten with the new RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put pairs a mixed-case key with the same text lower-cased as the path inside RouteMeta,
    // e.g. "/lib_store_choose/DeptSelectActivity" and "/lib_store_choose/deptselectactivity".
    atlas.put("/lib_store_choose/DeptSelectActivity", RouteMeta.build(RouteType.ACTIVITY, DeptSelectActivity.class, "/lib_store_choose/deptselectactivity", "lib_store_choose", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_store_choose/MsgStoreExpireActivity", RouteMeta.build(RouteType.ACTIVITY, MsgStoreExpireActivity.class, "/lib_store_choose/msgstoreexpireactivity", "lib_store_choose", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_store_choose/StoreChooseActivity", RouteMeta.build(RouteType.ACTIVITY, StoreChooseActivity.class, "/lib_store_choose/storechooseactivity", "lib_store_choose", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_store_choose/StoreLabelListActivity", RouteMeta.build(RouteType.ACTIVITY, StoreLabelListActivity.class, "/lib_store_choose/storelabellistactivity", "lib_store_choose", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_store_choose/StoreOrgActivity", RouteMeta.build(RouteType.ACTIVITY, StoreOrgActivity.class, "/lib_store_choose/storeorgactivity", "lib_store_choose", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_store_choose/StoreTagListActivity", RouteMeta.build(RouteType.ACTIVITY, StoreTagListActivity.class, "/lib_store_choose/storetaglistactivity", "lib_store_choose", null, -1, Integer.MIN_VALUE));
    // The key "/lib_store_choose/UploadVoucherActivity" opens StoreRentActivity, and
    // StoreRentActivity has no key of its own here, so this path is the only way to reach it from
    // this map.
    atlas.put("/lib_store_choose/UploadVoucherActivity", RouteMeta.build(RouteType.ACTIVITY, StoreRentActivity.class, "/lib_store_choose/uploadvoucheractivity", "lib_store_choose", null, -1, Integer.MIN_VALUE));
  }
}
