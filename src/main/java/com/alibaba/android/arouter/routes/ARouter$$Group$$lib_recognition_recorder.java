/*
 * Adds the single lib_recognition_recorder route, which maps one path key to
 * RecognitionNewActivity, into the map loadInto is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_recognition_recorder.activity.RecognitionNewActivity;

import java.util.Map;

public class ARouter$$Group$$lib_recognition_recorder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and class name match, and the third argument is that path lowercased:
    // recognitionnewactivity after the group segment.
    atlas.put("/lib_recognition_recorder/RecognitionNewActivity", RouteMeta.build(RouteType.ACTIVITY, RecognitionNewActivity.class, "/lib_recognition_recorder/recognitionnewactivity", "lib_recognition_recorder", null, -1, Integer.MIN_VALUE));
  }
}
