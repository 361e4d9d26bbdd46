package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_goods_train.activity.GoodsTrainMainActivity;

import java.util.Map;

/**
 * Routes of the lib_goods_train group: the screens the app opens under /lib_goods_train/.
 */
public class ARouter$$Group$$lib_goods_train implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_goods_train/GoodsTrainMainActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsTrainMainActivity.class, "/lib_goods_train/goodstrainmainactivity", "lib_goods_train", null, -1, Integer.MIN_VALUE));
  }
}
