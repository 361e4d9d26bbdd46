/*
 * Adds four lib_store_home activity routes to the route map passed to loadInto, one put per screen
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_store_home.ui.NewStoreHomeActivity;
import com.teldatro.lib_store_home.ui.StoreFileManageActivity;
import com.teldatro.lib_store_home.ui.StoreHomeActivity;
import com.teldatro.lib_store_home.ui.StoreModuleSubscribeActivity;

import java.util.Map;

public class ARouter$$Group$$lib_store_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // NewStoreHomeActivity and StoreHomeActivity are separate classes with separate keys, so
    // asking for "/lib_store_home/StoreHomeActivity" does not reach the New one.
    atlas.put("/lib_store_home/NewStoreHomeActivity", RouteMeta.build(RouteType.ACTIVITY, NewStoreHomeActivity.class, "/lib_store_home/newstorehomeactivity", "lib_store_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_store_home/StoreHomeActivity", RouteMeta.build(RouteType.ACTIVITY, StoreHomeActivity.class, "/lib_store_home/storehomeactivity", "lib_store_home", null, -1, Integer.MIN_VALUE));
    // These puts are not in name order, since StoreHomeActivity comes before
    // StoreFileManageActivity, but the keys are distinct, so order has no effect on the filled
    // map.
    atlas.put("/lib_store_home/StoreFileManageActivity", RouteMeta.build(RouteType.ACTIVITY, StoreFileManageActivity.class, "/lib_store_home/storefilemanageactivity", "lib_store_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_store_home/StoreModuleSubscribeActivity", RouteMeta.build(RouteType.ACTIVITY, StoreModuleSubscribeActivity.class, "/lib_store_home/storemodulesubscribeactivity", "lib_store_home", null, -1, Integer.MIN_VALUE));
  }
}
