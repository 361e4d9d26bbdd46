/*
 * Adds the two lib_scan screens, CaptureActivity and ScanCodeActivity, to the path-keyed route map
 * passed to loadInto, each as an ACTIVITY route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.scan.activity.ScanCodeActivity;
import com.teldatro.scan.qrcode.CaptureActivity;

import java.util.Map;

public class ARouter$$Group$$lib_scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two puts use distinct keys, so neither replaces the other, and each key's last segment
    // matches its class's simple name.
    atlas.put("/lib_scan/CaptureActivity", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/lib_scan/captureactivity", "lib_scan", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_scan/ScanCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/lib_scan/scancodeactivity", "lib_scan", null, -1, Integer.MIN_VALUE));
  }
}
