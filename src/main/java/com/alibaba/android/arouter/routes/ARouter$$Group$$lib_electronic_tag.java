/*
 * Registers the two lib_electronic_tag activities in the route map given to loadInto, with one put
 * per path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_electronic_tag.activity.SwitchStoreActivity;
import com.teldatro.lib_electronic_tag.activity.TagMainActivity;

import java.util.Map;

public class ARouter$$Group$$lib_electronic_tag implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any value already stored under this key. If the same path were put twice,
    // only the last class would remain.
    atlas.put("/lib_electronic_tag/SwitchStoreActivity", RouteMeta.build(RouteType.ACTIVITY, SwitchStoreActivity.class, "/lib_electronic_tag/switchstoreactivity", "lib_electronic_tag", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_electronic_tag/TagMainActivity", RouteMeta.build(RouteType.ACTIVITY, TagMainActivity.class, "/lib_electronic_tag/tagmainactivity", "lib_electronic_tag", null, -1, Integer.MIN_VALUE));
  }
}
