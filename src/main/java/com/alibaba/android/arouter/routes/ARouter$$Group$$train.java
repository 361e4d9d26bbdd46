package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.train.activity.CourseInfoChangeNewActivity;
import com.teldatro.train.activity.MoreLiveActivity;
import com.teldatro.train.activity.TrainActivity;
import com.teldatro.train.activity.TrainMessageActivity;

import java.util.Map;

/**
 * Registers four train screens under group "train".
 */
public class ARouter$$Group$$train implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path say CourseInfoChangeActivity, but the target class is
    // CourseInfoChangeNewActivity. Lookups use the key, so renaming it to match the class would
    // break every existing lookup.
    atlas.put("/train/CourseInfoChangeActivity", RouteMeta.build(RouteType.ACTIVITY, CourseInfoChangeNewActivity.class, "/train/courseinfochangeactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/MoreLiveActivity", RouteMeta.build(RouteType.ACTIVITY, MoreLiveActivity.class, "/train/moreliveactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/TrainActivity", RouteMeta.build(RouteType.ACTIVITY, TrainActivity.class, "/train/trainactivity", "train", null, -1, Integer.MIN_VALUE));
    atlas.put("/train/TrainMessageActivity", RouteMeta.build(RouteType.ACTIVITY, TrainMessageActivity.class, "/train/trainmessageactivity", "train", null, -1, Integer.MIN_VALUE));
  }
}
