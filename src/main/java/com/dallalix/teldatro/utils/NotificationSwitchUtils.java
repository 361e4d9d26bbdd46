/*
 * Turns a tapped notification or message entry into navigation. switchMission opens the task
 * detail screen for a TaskVo. switchMsg first checks a cached per-title privilege map and then
 * picks a destination by the numeric message object type. Most destinations are reached through
 * OvoRouter path strings with Bundle extras; others start local activities directly or through
 * IntentUtils.readyGo, and a few open web views. The two methods share no state.
 */
package com.dallalix.teldatro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.ADMsgSetReadEvent;
import com.dallalix.teldatro.ui.activity.ApproveMessageActivity;
import com.dallalix.teldatro.ui.activity.CrmFormCloudMessageActivity;
import com.dallalix.teldatro.ui.activity.CrmPushListActivity;
import com.dallalix.teldatro.ui.activity.CustomerServiceActivity;
import com.dallalix.teldatro.ui.activity.DataCenterPushListActivity;
import com.dallalix.teldatro.ui.activity.HandCaptureActivity;
import com.dallalix.teldatro.ui.activity.HandOverActivity;
import com.dallalix.teldatro.ui.activity.MessageAbnormalFlowActivity;
import com.dallalix.teldatro.ui.activity.MessageListActivity;
import com.dallalix.teldatro.ui.activity.ProposeMessageActivity;
import com.dallalix.teldatro.ui.activity.SmartWorkShopActivity;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.calendar.TaskVo;
import com.teldatro.model.conversation.MsgGroupVoX;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.IntentUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.webview.WebViewIntentUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;


public class NotificationSwitchUtils {

    /**
     * Takes the id from getTaskId when it is set, falls back to getId, and uses 0 when both are
     * null. For example, a task with taskId null and id 35 opens with INTENT_TASK_ID 35. Null
     * start and end times are sent as empty strings, and category travels under the "id" key.
     */
    public static void switchMission(Context context, TaskVo task, String category, boolean createByMe) {

        int taskId = 0;
        if (task.getTaskId() != null) {
            taskId = task.getTaskId();
        } else if (task.getId() != null) {
            taskId = task.getId();
        }

        OvoRouter.build("/lib_task/TaskDetailActivity")
                .withInt("INTENT_TASK_ID", taskId)
                .withString("INTENT_TASK_START_TIME", task.getStartTime() != null ? task.getStartTime() : "")
                .withString("INTENT_TASK_END_TIME", task.getEndTime() != null ? task.getEndTime() : "")
                .withString("id", category)

                .navigation();
    }

    /**
     * Each parameter feeds only some object types. cruiseDate becomes "taskIds" for 7 and
     * deliverId becomes "ids" for 18. date is a JSON string for 43 and the "type" extra for 63 and
     * 64. infoId is the web view argument for 25, and dayDate goes into the read event for 47.
     * title is both the privilege key and the "picture" extra for 63 and 64.
     */
    public static void switchMsg(int objectType, Context context, String deliverId, String date, int infoId, String dayDate, String cruiseDate, String title) {

        // The cached privileges JSON is read as title-to-privilege-code pairs. A title absent from
        // the map skips this check. A title mapped to null, or to a code that
        // LoginUtils.isPrivileges rejects, shows the no-privilege toast and returns before any
        // routing.
        Map map = GsonUtils.fromJson(AppDataAttach.getCacheMessagePrivileges(), new TypeToken<HashMap<String, String>>() {
        }.getType());
        if (map.containsKey(title)) {
            if (map.get(title)==null){
                ToastUtil.showToast(context, context.getString(R.string.privileges_none));
                return;
            }
            boolean privileges = LoginUtils.isPrivileges(Objects.requireNonNull(map.get(title)).toString());
            if (!privileges) {
                ToastUtil.showToast(context, context.getString(R.string.privileges_none));
                return;
            }
        }
        // route by the message object type
        switch (objectType) {
            case 2:
                OvoRouter.build("/lib_checkcenter/UnreadCheckCenterActivity").navigation();
                break;
            case 4:
                OvoRouter.build("/libproblem/UnreadProblemActivity").navigation();
                break;
            case 7:
                Bundle bundle = new Bundle();
                bundle.putString("taskIds", cruiseDate);
                OvoRouter.build("/libalarm/UnreadAlarmActivity")
                        .with(bundle)
                        .navigation();
                break;
            case 17:
                // Types 17, 10, 40, 41 and 48 call context.startActivity with a plain Intent and
                // add no extras.
                context.startActivity(new Intent(context,HandOverActivity.class));
                break;
            case 10:
                context.startActivity(new Intent(context,HandCaptureActivity.class));
                break;
            case 18:
                Bundle bundle1 = new Bundle();
                bundle1.putString("ids", deliverId);
                bundle1.putString("typemore", "NEW");
                OvoRouter.build("/train/MoreLiveActivity").with(bundle1).navigation();
                break;
            case 40:
                Intent intent = new Intent(context, CustomerServiceActivity.class);
                context.startActivity(intent);
                break;
            case 41:
                Intent intentPost = new Intent(context, DataCenterPushListActivity.class);
                context.startActivity(intentPost);
                break;
            case 47:
                // Subscribers to ADMsgSetReadEvent receive dayDate before the web view starts; 29
                // and the object type itself are passed as its first two arguments.
                EventBus.getDefault().post(new ADMsgSetReadEvent(dayDate));
                WebViewIntentUtils.startWebView(context, 29, objectType, 0);
                break;
            case 48:
                Intent intentCockpit = new Intent(context, CrmPushListActivity.class);
                context.startActivity(intentCockpit);
                break;
            case 43:
                // Besides the per-title check above, this type and 52 also need a fixed privilege
                // code. A failure is reported through CommonUtils.showToast rather than ToastUtil.
                if (!LoginUtils.isPrivileges("STORE_PLAN")) {
                    CommonUtils.showToast(context, context.getString(R.string.privileges_none));
                    return;
                }
                Bundle bundlePlan = new Bundle();
                try {
                    // date must be JSON with integer storePlanId and type; for example,
                    // {"storePlanId":12,"type":1} gives id 12 and data 1. Malformed JSON or a
                    // missing key throws JSONException, and a non-Integer value fails the cast. In
                    // either case the catch opens the object-type list instead of the plan.
                    int storePlanId = (int) new JSONObject(date).get("storePlanId");
                    int typePlan = (int) new JSONObject(date).get("type");
                    bundlePlan.putInt("id", storePlanId);
                    bundlePlan.putInt("data", typePlan);
                    OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                            .with(bundlePlan).navigation();
                }catch (Exception e){
                    e.printStackTrace();
                    OvoRouter.build("/lib_patrol_shop/CruiseObjectTypeActivity")
                            .navigation();
                }
                break;
            case 25:
                // Only this type passes an id to the web view, converted with String.valueOf, so
                // infoId 88 becomes "88".
                WebViewIntentUtils.startWebViewString(context, 11, -1, String.valueOf(infoId));
                break;
            case 22:
                WebViewIntentUtils.startWebView(context, 10, -1, -1);
                break;
            case 57:
                Bundle bundleDisplayCenter = new Bundle();
                bundleDisplayCenter.putString("OBJECTTYPE", context.getString(R.string.display_center));
                OvoRouter.build("/lib_patrol_shop/DisplayCenterMsgActivity")
                        .with(bundleDisplayCenter).navigation();
                break;
            case 92:
                // Types 92, 58, 101 and 102 all open CruiseReportActivity. They differ only in the
                // "type" code and the "picture" title text taken from string resources.
                Bundle bundlePatrol = new Bundle();
                bundlePatrol.putString("type", "CHECK_REPORT_SUBSCRIPTION");
                bundlePatrol.putString("picture", context.getString(R.string.message_cruises_title));
                OvoRouter.build("/lib_patrol_shop/CruiseReportActivity")
                        .with(bundlePatrol).navigation();
                break;
            case 65:
                Bundle bundleCheckReport = new Bundle();
                bundleCheckReport.putString("type", "TEMP_CHECK_REPORT");
                bundleCheckReport.putString("picture",  context.getString(R.string.cruise_audit));
                OvoRouter.build("/lib_patrol_shop/CruiseAuditActivity")
                        .with(bundleCheckReport).navigation();
                break;
            case 58:
                Bundle bundleCruiseHistory = new Bundle();
                bundleCruiseHistory.putString("type", "FINAL_CHECK_REPORT");
                bundleCruiseHistory.putString("picture", context.getString(R.string.cruise_shop_history));
                OvoRouter.build("/lib_patrol_shop/CruiseReportActivity")
                        .with(bundleCruiseHistory).navigation();
                break;
            case 59:
                Bundle orderBundle = new Bundle();
                orderBundle.putInt("type", 1);
                OvoRouter.build("/lib_crm_work_order/OrderListActivity")
                        .with(orderBundle).navigation();
                break;
            case 63:
                Bundle bundle7 = new Bundle();
                // Types 63 and 64 forward the caller's date and title as "type" and "picture",
                // while the report screens above pass fixed values.
                bundle7.putString("type", date);
                bundle7.putString("picture", title);
                OvoRouter.build("/lib_certificates/CertificateMSGActivity")
                        .with(bundle7)
                        .navigation();
                break;
            case 64:
                Bundle bundle6 = new Bundle();
                bundle6.putString("type", date);
                bundle6.putString("picture", title);
                OvoRouter.build("/lib_store_choose/MsgStoreExpireActivity")
                        .with(bundle6)
                        .navigation();
                break;
            case 61:
                Bundle bundle4 = new Bundle();
                // The message list receives a MsgGroupVoX built here with the "CUSTOMERFLOW_ERROR"
                // code and the abnormal-flow label.
                bundle4.putSerializable("data", new MsgGroupVoX("", 0, 0, 0,
                        null, "CUSTOMERFLOW_ERROR", context.getString(R.string.abnormal_flow), 0, 0, 0, 0));
                // This cast requires the context to be an Activity. The same holds for types 68,
                // 67, 51, 66 and 90, which throw ClassCastException when given any other context.
                IntentUtils.readyGo((Activity) context, MessageListActivity.class,bundle4);
                break;
            case 62:
                OvoRouter.build("/lib_problem_audit/ProblemAuditMsgActivity")
                        .navigation();
                break;
            case 68:
                IntentUtils.readyGo((Activity) context, ProposeMessageActivity.class);
                break;
            case 67:
                IntentUtils.readyGo((Activity) context, CrmFormCloudMessageActivity.class);
                break;
            case 51:
                IntentUtils.readyGo((Activity) context, SmartWorkShopActivity.class);
                break;
            case 66:
                IntentUtils.readyGo((Activity) context,ApproveMessageActivity.class);
                break;
            case 54:
                OvoRouter.build("/lib_short_video/VideoMsgListActivity")
                        .navigation();
                break;
            case 52:
                if (!LoginUtils.isPrivileges("POS_WARNING")) {
                    CommonUtils.showToast(context, context.getString(R.string.privileges_none));
                    return;
                }
                // Without POS_WARNING this list never opens, even when the per-title check passed.
                OvoRouter.build("/lib_abnormal/AbnormalPushActivity")
                        .navigation();
                break;
            case 69:
                OvoRouter.build("/lib_mysteryshopping/MysteryMessageShoppingActivity")
                        .navigation();
                break;
            case 53:
                OvoRouter.build("/lib_ai_problem/UnreadAiProblemActivity")
                        .navigation();
                break;
            case 99:
                Bundle cloudWatchBundle = new Bundle();
                cloudWatchBundle.putString("type", "CLOUD_WATCH");
                cloudWatchBundle.putString("picture", context.getString(R.string.str_cloud_watch));
                OvoRouter.build("/lib_patrol_shop/CloudWatchMsgActivity")
                        .with(cloudWatchBundle).navigation();
                break;
            case 101:
                Bundle cruiseBundle = new Bundle();
                cruiseBundle.putString("type", "TYPE_CHECK_INFORMATION_REPORT");
                cruiseBundle.putString("picture",  context.getString(R.string.cruise_shop_report));
                OvoRouter.build("/lib_patrol_shop/CruiseReportActivity")
                        .with(cruiseBundle).navigation();
                break;
            case 102:
                Bundle rewardBundle = new Bundle();
                rewardBundle.putString("type", "REWARD_PENALTY");
                rewardBundle.putString("picture",  context.getString(R.string.reward_punishment_center));
                OvoRouter.build("/lib_patrol_shop/CruiseReportActivity")
                        .with(rewardBundle).navigation();
                break;
            case 93:
                OvoRouter.build("/lib_new_product/NewProductMessageActivity")
                        .navigation();
                break;
            case 32:
                OvoRouter.build("/lib_patrol_shop/UnReadCruisePresentationActivity")
                        .navigation();
                break;
            case 90:

                // Type 90 reuses MessageAbnormalFlowActivity with the "Shop_Occupancy_Notify"
                // type, while 61 above goes to MessageListActivity.
                Bundle shopOccupancyNotifyBundle = new Bundle();
                shopOccupancyNotifyBundle.putString("type", "Shop_Occupancy_Notify");
                IntentUtils.readyGo((Activity) context, MessageAbnormalFlowActivity.class, shopOccupancyNotifyBundle);
                break;
            case 91:
                OvoRouter.build("/lib_open_shop/OpenShopMessageActivity")
                        .navigation();
                break;

            // Unknown object types fall through silently: nothing opens and no toast is shown.
            default:
                break;
        }
    }
}
