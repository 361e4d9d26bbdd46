/*
 * Registers the three lib_picture_center activity routes in the map that loadInto receives, one
 * put per path, each keyed by its mixed-case path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_picture_center.activity.PicCenterAlbumDetailActivity;
import com.teldatro.lib_picture_center.activity.PicModifyPagerActivity;
import com.teldatro.lib_picture_center.activity.PictureCenterHomeActivity;

import java.util.Map;

public class ARouter$$Group$$lib_picture_center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and class share the name PicCenterAlbumDetailActivity; only the third argument is
    // lowercased, to piccenteralbumdetailactivity.
    atlas.put("/lib_picture_center/PicCenterAlbumDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PicCenterAlbumDetailActivity.class, "/lib_picture_center/piccenteralbumdetailactivity", "lib_picture_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_picture_center/PicModifyPagerActivity", RouteMeta.build(RouteType.ACTIVITY, PicModifyPagerActivity.class, "/lib_picture_center/picmodifypageractivity", "lib_picture_center", null, -1, Integer.MIN_VALUE));
    // PictureCenterHomeActivity spells Picture in full while the other two keys use Pic, so a
    // caller must use the exact key text.
    atlas.put("/lib_picture_center/PictureCenterHomeActivity", RouteMeta.build(RouteType.ACTIVITY, PictureCenterHomeActivity.class, "/lib_picture_center/picturecenterhomeactivity", "lib_picture_center", null, -1, Integer.MIN_VALUE));
  }
}
