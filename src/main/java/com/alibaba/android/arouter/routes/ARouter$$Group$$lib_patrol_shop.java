/*
 * Fills the caller's route map for the lib_patrol_shop group: loadInto adds one entry per path,
 * each naming the activity class that path starts. Keys keep their capitals, while the path stored
 * inside each RouteMeta is the same text lowercased. In two entries the key does not match the
 * class name, and that class is already bound under another key, so two pairs of paths start the
 * same screen. The method only adds to the map and returns nothing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_patrol_shop.activity.AppendixHistoryActivity;
import com.teldatro.lib_patrol_shop.activity.AssistProblemDetailActivity;
import com.teldatro.lib_patrol_shop.activity.CloudWatchMsgActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseChooseTemplateActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseHistoryMapActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseObjectTypeActivity;
import com.teldatro.lib_patrol_shop.activity.CruisePresentationActivity;
import com.teldatro.lib_patrol_shop.activity.CruisePresentationWebViewActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseRecordActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseRecordEditActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseRemoteChangeActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseSelectTemplateActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopChangeActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopHistoryActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopHistoryPersonPathActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopSignActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopSubscribeChangeActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopTakePhotoActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopTourActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopTourActivityNew;
import com.teldatro.lib_patrol_shop.activity.CruiseShopUnionActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseStorePlanListActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseStorePlanWebActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseTaskResultActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseTempdbChooseActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseTemplateActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseVideoChangeActivity;
import com.teldatro.lib_patrol_shop.activity.DisplayCenterMsgActivity;
import com.teldatro.lib_patrol_shop.activity.MutualInspectionDetailActivity;
import com.teldatro.lib_patrol_shop.activity.ShakeCheckActivity;
import com.teldatro.lib_patrol_shop.activity.ShopChooseActivity;
import com.teldatro.lib_patrol_shop.activity.SignNameActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseReportActivity;

import java.util.Map;

/**
 * Largest group here, with thirty-five routes for lib_patrol_shop. All entries share the group string
 * "lib_patrol_shop" and the same null, -1 and Integer.MIN_VALUE arguments. Only the key, the
 * target class and the lowercased path change per entry.
 */
public class ARouter$$Group$$lib_patrol_shop implements IRouteGroup {
  /**
   * loadInto neither clears nor reads the map it receives. A put replaces a value only when an
   * equal key is already present, so entries the map holds under other keys survive.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys run in alphabetical order and none repeats within this method, so reordering the puts
    // would change no value a lookup returns. RouteType.ACTIVITY marks each entry as an activity
    // to start.
    atlas.put("/lib_patrol_shop/AppendixHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, AppendixHistoryActivity.class, "/lib_patrol_shop/appendixhistoryactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/AssistProblemDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AssistProblemDetailActivity.class, "/lib_patrol_shop/assistproblemdetailactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // CloudWatchMsgActivity is reachable through this key and also through the CruiseAuditActivity
    // key on the next line.
    atlas.put("/lib_patrol_shop/CloudWatchMsgActivity", RouteMeta.build(RouteType.ACTIVITY, CloudWatchMsgActivity.class, "/lib_patrol_shop/cloudwatchmsgactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // Key CruiseAuditActivity resolves to CloudWatchMsgActivity, so this path and the one above
    // start the same class. The third argument, /lib_patrol_shop/cruiseauditactivity, follows the
    // key rather than the class.
    atlas.put("/lib_patrol_shop/CruiseAuditActivity", RouteMeta.build(RouteType.ACTIVITY, CloudWatchMsgActivity.class, "/lib_patrol_shop/cruiseauditactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // From here on, key, class and lowercase path share one name, as in every entry except the
    // CruiseAuditActivity and UnReadCruisePresentationActivity keys.
    atlas.put("/lib_patrol_shop/CruiseChooseTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseChooseTemplateActivity.class, "/lib_patrol_shop/cruisechoosetemplateactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseHistoryMapActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseHistoryMapActivity.class, "/lib_patrol_shop/cruisehistorymapactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // For example, key CruiseObjectTypeActivity gives the path
    // /lib_patrol_shop/cruiseobjecttypeactivity: only the letter case changes, and the group
    // prefix stays as written.
    atlas.put("/lib_patrol_shop/CruiseObjectTypeActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseObjectTypeActivity.class, "/lib_patrol_shop/cruiseobjecttypeactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruisePresentationActivity", RouteMeta.build(RouteType.ACTIVITY, CruisePresentationActivity.class, "/lib_patrol_shop/cruisepresentationactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // CruisePresentationWebViewActivity begins with the previous key's text, but map keys compare
    // whole strings, so each maps to its own class.
    atlas.put("/lib_patrol_shop/CruisePresentationWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, CruisePresentationWebViewActivity.class, "/lib_patrol_shop/cruisepresentationwebviewactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseRecordActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseRecordActivity.class, "/lib_patrol_shop/cruiserecordactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // Likewise, CruiseRecordEditActivity and CruiseRecordActivity are separate keys bound to
    // separate classes.
    atlas.put("/lib_patrol_shop/CruiseRecordEditActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseRecordEditActivity.class, "/lib_patrol_shop/cruiserecordeditactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseRemoteChangeActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseRemoteChangeActivity.class, "/lib_patrol_shop/cruiseremotechangeactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // CruiseReportActivity is the target of two keys: this one and
    // UnReadCruisePresentationActivity in the last put.
    atlas.put("/lib_patrol_shop/CruiseReportActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseReportActivity.class, "/lib_patrol_shop/cruisereportactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseSelectTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseSelectTemplateActivity.class, "/lib_patrol_shop/cruiseselecttemplateactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseShopChangeActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseShopChangeActivity.class, "/lib_patrol_shop/cruiseshopchangeactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseShopHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseShopHistoryActivity.class, "/lib_patrol_shop/cruiseshophistoryactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // CruiseShopHistoryPersonPathActivity extends the previous key's text but is a distinct entry
    // with its own class.
    atlas.put("/lib_patrol_shop/CruiseShopHistoryPersonPathActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseShopHistoryPersonPathActivity.class, "/lib_patrol_shop/cruiseshophistorypersonpathactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseShopSignActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseShopSignActivity.class, "/lib_patrol_shop/cruiseshopsignactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseShopSubscribeChangeActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseShopSubscribeChangeActivity.class, "/lib_patrol_shop/cruiseshopsubscribechangeactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseShopTakePhotoActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseShopTakePhotoActivity.class, "/lib_patrol_shop/cruiseshoptakephotoactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseShopTourActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseShopTourActivity.class, "/lib_patrol_shop/cruiseshoptouractivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // CruiseShopTourActivityNew is a class separate from CruiseShopTourActivity above. The suffix
    // after Activity carries into the path as cruiseshoptouractivitynew.
    atlas.put("/lib_patrol_shop/CruiseShopTourActivityNew", RouteMeta.build(RouteType.ACTIVITY, CruiseShopTourActivityNew.class, "/lib_patrol_shop/cruiseshoptouractivitynew", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseShopUnionActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseShopUnionActivity.class, "/lib_patrol_shop/cruiseshopunionactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseStorePlanListActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseStorePlanListActivity.class, "/lib_patrol_shop/cruisestoreplanlistactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // The plan list and plan web screens have separate keys and classes despite the shared
    // CruiseStorePlan prefix.
    atlas.put("/lib_patrol_shop/CruiseStorePlanWebActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseStorePlanWebActivity.class, "/lib_patrol_shop/cruisestoreplanwebactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseTaskResultActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseTaskResultActivity.class, "/lib_patrol_shop/cruisetaskresultactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseTempdbChooseActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseTempdbChooseActivity.class, "/lib_patrol_shop/cruisetempdbchooseactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // A map using String equality finds this entry only by the exact mixed-case key, not by the
    // lowercase path text from the third argument.
    atlas.put("/lib_patrol_shop/CruiseTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseTemplateActivity.class, "/lib_patrol_shop/cruisetemplateactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/CruiseVideoChangeActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseVideoChangeActivity.class, "/lib_patrol_shop/cruisevideochangeactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // DisplayCenterMsgActivity has no Cruise prefix, yet its path still begins with
    // /lib_patrol_shop, since the prefix is the group name and is not taken from the class name.
    atlas.put("/lib_patrol_shop/DisplayCenterMsgActivity", RouteMeta.build(RouteType.ACTIVITY, DisplayCenterMsgActivity.class, "/lib_patrol_shop/displaycentermsgactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/MutualInspectionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MutualInspectionDetailActivity.class, "/lib_patrol_shop/mutualinspectiondetailactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/ShakeCheckActivity", RouteMeta.build(RouteType.ACTIVITY, ShakeCheckActivity.class, "/lib_patrol_shop/shakecheckactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_patrol_shop/ShopChooseActivity", RouteMeta.build(RouteType.ACTIVITY, ShopChooseActivity.class, "/lib_patrol_shop/shopchooseactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // SignNameActivity is the last entry whose key matches its class name.
    atlas.put("/lib_patrol_shop/SignNameActivity", RouteMeta.build(RouteType.ACTIVITY, SignNameActivity.class, "/lib_patrol_shop/signnameactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
    // Key UnReadCruisePresentationActivity resolves to CruiseReportActivity, so this path and the
    // CruiseReportActivity path start the same class. The stored path lowercases the key into
    // unreadcruisepresentationactivity, and the group stays lib_patrol_shop.
    atlas.put("/lib_patrol_shop/UnReadCruisePresentationActivity", RouteMeta.build(RouteType.ACTIVITY, CruiseReportActivity.class, "/lib_patrol_shop/unreadcruisepresentationactivity", "lib_patrol_shop", null, -1, Integer.MIN_VALUE));
  }
}
