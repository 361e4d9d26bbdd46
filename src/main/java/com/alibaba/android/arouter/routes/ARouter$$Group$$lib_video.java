/*
 * Adds four activity routes under group lib_video to the map passed to loadInto, each keyed by
 * "/lib_video/" plus the class's simple name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dallalix.lib_video.activity.ReplayActivity;
import com.dallalix.lib_video.activity.VideoActivity;
import com.dallalix.lib_video.activity.VideoSplitActivity;
import com.dallalix.lib_video.activity.VideoSplitAllActivity;

import java.util.Map;

/**
 * These screens come from the com.dallalix.lib_video package, yet the group and path prefix are
 * plain lib_video.
 */
public class ARouter$$Group$$lib_video implements IRouteGroup {
  /**
   * All four entries share route type ACTIVITY, group "lib_video", null, -1 and Integer.MIN_VALUE;
   * only class, key and lower-cased path vary.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_video/ReplayActivity", RouteMeta.build(RouteType.ACTIVITY, ReplayActivity.class, "/lib_video/replayactivity", "lib_video", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_video/VideoActivity", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/lib_video/videoactivity", "lib_video", null, -1, Integer.MIN_VALUE));
    // VideoSplitActivity and VideoSplitAllActivity get separate keys, and the shorter key does not
    // match the longer one in a map lookup, which compares whole strings.
    atlas.put("/lib_video/VideoSplitActivity", RouteMeta.build(RouteType.ACTIVITY, VideoSplitActivity.class, "/lib_video/videosplitactivity", "lib_video", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_video/VideoSplitAllActivity", RouteMeta.build(RouteType.ACTIVITY, VideoSplitAllActivity.class, "/lib_video/videosplitallactivity", "lib_video", null, -1, Integer.MIN_VALUE));
  }
}
