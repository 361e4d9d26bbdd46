package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_new_product.activity.NewProductMainActivity;
import com.teldatro.lib_new_product.activity.NewProductMessageActivity;
import com.teldatro.lib_new_product.activity.NewProductSimpleModeTaskDetailActivity;
import com.teldatro.lib_new_product.activity.NewProductSimpleModeTaskProcessActivity;
import com.teldatro.lib_new_product.activity.NewProductStatisticDataActivity;

import java.util.Map;

/**
 * Route group lib_new_product, in the form ARouter's compiler writes: the new-product screens under
 * the paths the code navigates to (the home modules open the main and statistics screens, the
 * notification switch the message list, push messages and pending items the simple-mode task
 * screens).
 */
public class ARouter$$Group$$lib_new_product implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_new_product/NewProductMainActivity", RouteMeta.build(RouteType.ACTIVITY, NewProductMainActivity.class, "/lib_new_product/newproductmainactivity", "lib_new_product", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_new_product/NewProductMessageActivity", RouteMeta.build(RouteType.ACTIVITY, NewProductMessageActivity.class, "/lib_new_product/newproductmessageactivity", "lib_new_product", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_new_product/NewProductSimpleModeTaskDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewProductSimpleModeTaskDetailActivity.class, "/lib_new_product/newproductsimplemodetaskdetailactivity", "lib_new_product", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_new_product/NewProductSimpleModeTaskProcessActivity", RouteMeta.build(RouteType.ACTIVITY, NewProductSimpleModeTaskProcessActivity.class, "/lib_new_product/newproductsimplemodetaskprocessactivity", "lib_new_product", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_new_product/NewProductStatisticDataActivity", RouteMeta.build(RouteType.ACTIVITY, NewProductStatisticDataActivity.class, "/lib_new_product/newproductstatisticdataactivity", "lib_new_product", null, -1, Integer.MIN_VALUE));
  }
}
