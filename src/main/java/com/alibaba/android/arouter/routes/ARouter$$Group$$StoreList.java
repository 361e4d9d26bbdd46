package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dallalix.teldatro.ui.AllStoreCameraActivity;
import com.dallalix.teldatro.ui.StoreVideoListActivity;

import java.util.Map;

/**
 * Registers the store camera lists (RouterMap's /StoreList paths: one store's cameras, and the
 * cameras of every store a search, tag or scene matched).
 */
public class ARouter$$Group$$StoreList implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/StoreList/AllStoreCameraActivity", RouteMeta.build(RouteType.ACTIVITY, AllStoreCameraActivity.class, "/storelist/allstorecameraactivity", "StoreList", null, -1, Integer.MIN_VALUE));
    atlas.put("/StoreList/StoreVideoListActivity", RouteMeta.build(RouteType.ACTIVITY, StoreVideoListActivity.class, "/storelist/storevideolistactivity", "StoreList", null, -1, Integer.MIN_VALUE));
  }
}
