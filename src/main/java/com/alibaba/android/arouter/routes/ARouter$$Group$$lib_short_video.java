/*
 * Adds two lib_short_video activity routes, ReleaseVideoActivity and VideoMsgListActivity, to the
 * path-keyed map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_short_video.activity.ReleaseVideoActivity;
import com.teldatro.lib_short_video.activity.VideoMsgListActivity;

import java.util.Map;

public class ARouter$$Group$$lib_short_video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/lib_short_video/ReleaseVideoActivity" and the stored path
    // "/lib_short_video/releasevideoactivity" differ only in letter case, so an equals-based map
    // lookup with the stored path would not find this entry.
    atlas.put("/lib_short_video/ReleaseVideoActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseVideoActivity.class, "/lib_short_video/releasevideoactivity", "lib_short_video", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_short_video/VideoMsgListActivity", RouteMeta.build(RouteType.ACTIVITY, VideoMsgListActivity.class, "/lib_short_video/videomsglistactivity", "lib_short_video", null, -1, Integer.MIN_VALUE));
  }
}
