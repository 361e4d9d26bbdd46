package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.libproblem.activity.ProblemAiCheckDetailActivity;

import java.util.Map;

/**
 * Routes of the lib_ai_problem group: the AI check detail the push messages open (its screen is in
 * libproblem).
 */
public class ARouter$$Group$$lib_ai_problem implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_ai_problem/ProblemAiCheckDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemAiCheckDetailActivity.class, "/lib_ai_problem/problemaicheckdetailactivity", "lib_ai_problem", null, -1, Integer.MIN_VALUE));
  }
}
