/*
 * Puts the single lib_media_viewer route, for ImageDetailViewActivity, into the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.libmediaviewer.ui.activity.ImageDetailViewActivity;

import java.util.Map;

public class ARouter$$Group$$lib_media_viewer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For example, key /lib_media_viewer/ImageDetailViewActivity becomes
    // /lib_media_viewer/imagedetailviewactivity as the stored path: the same text, lowercased.
    atlas.put("/lib_media_viewer/ImageDetailViewActivity", RouteMeta.build(RouteType.ACTIVITY, ImageDetailViewActivity.class, "/lib_media_viewer/imagedetailviewactivity", "lib_media_viewer", null, -1, Integer.MIN_VALUE));
  }
}
