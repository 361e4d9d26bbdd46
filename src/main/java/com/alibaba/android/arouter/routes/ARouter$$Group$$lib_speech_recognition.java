/*
 * Adds two lib_speech_recognition activity routes to the map handed to loadInto, keyed by group
 * prefix plus class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.speech_recognition.activity.EquipmentListActivity;
import com.teldatro.speech_recognition.activity.RecongnitionActivity;

import java.util.Map;

public class ARouter$$Group$$lib_speech_recognition implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_speech_recognition/EquipmentListActivity", RouteMeta.build(RouteType.ACTIVITY, EquipmentListActivity.class, "/lib_speech_recognition/equipmentlistactivity", "lib_speech_recognition", null, -1, Integer.MIN_VALUE));
    // The key copies the class name RecongnitionActivity letter for letter, so a caller must use
    // that exact spelling and case, and the stored path is its lower-case form.
    atlas.put("/lib_speech_recognition/RecongnitionActivity", RouteMeta.build(RouteType.ACTIVITY, RecongnitionActivity.class, "/lib_speech_recognition/recongnitionactivity", "lib_speech_recognition", null, -1, Integer.MIN_VALUE));
  }
}
