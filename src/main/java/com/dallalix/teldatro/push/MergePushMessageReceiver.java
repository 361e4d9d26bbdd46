/*
 * Turns push notification payloads into app behaviour through one shared instance with two entry
 * points. When a notification is tapped, the click handler parses the JSON extra into a BDMessage
 * and switches on its numeric type to open the matching screen, either by ARouter path or by an
 * explicit Intent. If the app is not running, it instead stores the raw payload under
 * PUSH_CONTENT_KEY and launches splash or login. When a notification arrives untapped, the arrival
 * handler applies side effects for the same types: EventBus refresh events for the screen in
 * front, vibration and voice prompts, preference flags, and a delayed forced logout through
 * exitDelayed. Both handlers read the cached login user first, and both compare against the name
 * of the front activity reported by BaseAppManager.
 */
package com.dallalix.teldatro.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.myspeech.SpeechUtil;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.HandCaptureRefreshEvent;
import com.dallalix.teldatro.event.HandCaptureTaskEvent;
import com.dallalix.teldatro.event.HandOverEvent;
import com.dallalix.teldatro.ui.LoginActivity;
import com.dallalix.teldatro.ui.SplashActivity;
import com.dallalix.teldatro.ui.activity.AlarmInforActivity;
import com.dallalix.teldatro.ui.activity.HandCaptureActivity;
import com.dallalix.teldatro.ui.activity.HandCaptureTaskActivity;
import com.dallalix.teldatro.ui.activity.HandOverActivity;
import com.dallalix.teldatro.ui.activity.PrivilegeManageActivity;
import com.dallalix.teldatro.ui.activity.SmartWorkShopActivity;
import com.dallalix.teldatro.ui.activity.UnReadMessageActivity;
import com.dallalix.teldatro.ui.activity.WebViewDataPushActivity;
import com.dallalix.teldatro.utils.NotificationSwitchUtils;
import com.dallalix.teldatro.utils.PushUtils;
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent;
import com.teldatro.event.user.UserHasLogoutEvent;
import com.teldatro.lib_order_manage.constant.OrderManageConstants;
import com.teldatro.manager.BaseAppManager;
import com.teldatro.model.calendar.TaskVo;
import com.teldatro.model.crm.ContactPushModel;
import com.teldatro.model.cruise.CruiseStorePlanBean;
import com.teldatro.model.membership.BlackListModel;
import com.teldatro.model.membership.Customer;
import com.teldatro.model.membership.ReceptionDeskMessageBean;
import com.teldatro.model.membership.VipBo;
import com.teldatro.model.saleorder.SaleOrderPushMessage;
import com.teldatro.model.ungroup.BDMessage;
import com.teldatro.model.ungroup.MemberShipRemindModel;
import com.teldatro.model.ungroup.PushCallBackData;
import com.teldatro.model.ungroup.User;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.MemberUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.webview.WebViewIntentUtils;
import com.socks.library.KLog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理应用程序自身的逻辑
 */

public class MergePushMessageReceiver {

    /**
     * Bundle key under which the type 17 click case passes the handover book id to the work-circle
     * detail route.
     */
    private static final String HANDOVER_BOOK_ID = "HANDOVER_BOOK_ID";

    /**
     * Log tag for every KLog call in both handlers and in exitDelayed.
     */
    private String TAG = MergePushMessageReceiver.class.getSimpleName();

    /**
     * The single shared instance, created lazily by getInstance and written only while holding the
     * class lock.
     */
    private static volatile MergePushMessageReceiver mMergePushMessageReceiver;

    private MergePushMessageReceiver() {

    }

    /**
     * Takes the class lock on every call and builds the instance only on the first call, so all
     * callers get the same receiver; the receiver keeps no per-message state between calls.
     */
    public static MergePushMessageReceiver getInstance() {
        synchronized (MergePushMessageReceiver.class) {
            if (null == mMergePushMessageReceiver) {
                mMergePushMessageReceiver = new MergePushMessageReceiver();
            }
        }

        return mMergePushMessageReceiver;
    }


    // 点击通知的消息
    void onNotificationMessageClicked(Context context, Intent intent) {

        // Routes a tapped notification. Any exception thrown below, such as a parse failure or a
        // missing embedded JSON field, is caught at the end and only printed, so that tap opens
        // nothing further.
        try {

            KLog.d(TAG, "[onNotificationMessageClicked] 用户点击打开了通知");
            // Looked up before anything else because it decides, in both the running and the
            // not-running branch, whether the tap leads into the app or to the login screen.
            User user = LoginUtils.getCachedUser();

            if (intent == null || intent.getExtras() == null) {
                return;
            }

            // The raw JSON payload. It is checked for emptiness only in the running, logged-in
            // branch; the not-running branch stores it as it is.
            String extra = intent.getExtras().getString("cn.jpush.android.EXTRA"); //json
            KLog.d(TAG, "JSON_______" + extra);

            // A running app navigates straight to the target screen; otherwise the payload is
            // saved and the app is launched from its entry screen.
            if (PushUtils.isAppRunning(context)) {
                KLog.e(TAG, "App is Running");
                if (user != null) {

                    // parser模块业务 string --> model
                    if (TextUtils.isEmpty(extra)) {
                        return;
                    }

                    // The parsed content carries the numeric type that picks the target, plus an
                    // int id, an ids string and embedded JSON strings (taskJson, jsonStr,
                    // storePlanJson) that only some cases read.
                    BDMessage bdMessage = JSONObject.parseObject(extra, BDMessage.class);

                    if (bdMessage == null) {
                        return;
                    }

                    PushCallBackData pushData = bdMessage.getContent();
                    if (pushData == null) {
                        return;
                    }
                    int type = pushData.getType();

                    Bundle bundle;

                    // The front activity's simple name, compared case-insensitively by several
                    // cases to decide whether an already open screen must be replaced or
                    // refreshed.
                    String topActivityName = BaseAppManager.getInstance().getForwardActivityName();

                    switch (type) {

                        // Check-center scene task: if SenceActivity is in front, it is removed by
                        // name first and then reopened through ARouter with this push's task id.
                        // The status tag goes as the string "0", not as an int.
                        case 2:

                            if (topActivityName.equalsIgnoreCase("SenceActivity")) {
                                BaseAppManager.getInstance().removeActivityByName("SenceActivity");
                            }
                            bundle = new Bundle();
                            bundle.putInt("INTENT_TASK_ID_TAG", pushData.getId());
                            bundle.putString("INTENT_TASK_STATUS_TAG", "0");

                            ARouter.getInstance().build("/lib_checkcenter/SenceActivity")
                                    .with(bundle).navigation();
                            break;

                        // Problem types 4, 5, 8, 12 and 13 all open the same problem detail route,
                        // keyed by the push id converted to a string.
                        case 4:
                        case 5:
                        case 8:
                        case 12:
                        case 13:

                            Bundle bundle2 = new Bundle();
                            bundle2.putString("INTENT_ROOT_ID_TAG", String.valueOf(pushData.getId()));
                            ARouter.getInstance()
                                    .build("/libproblem/ProblemDetailActivity")
                                    .with(bundle2)
                                    .navigation();
                            break;

                        // Alarm push: uses the same replace-if-in-front pattern as case 2, then
                        // passes the alarm id as an int extra. NEW_TASK lets startActivity work
                        // even when the given context is not an activity.
                        case 7: {
                            if (topActivityName.equalsIgnoreCase(AlarmInforActivity.class.getSimpleName())) {
                                BaseAppManager.getInstance().removeActivityByName(AlarmInforActivity.class.getSimpleName());
                            }

                            Intent intent1 = new Intent(context, AlarmInforActivity.class);
                            intent1.putExtra("alarmId", pushData.getId());
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                            break;
                        }
                        // Hand capture: if either capture screen is in front, it is started again
                        // and an EventBus event tells it to reload; if neither is in front,
                        // HandCaptureActivity opens without an event.
                        case 10: {

                            if (topActivityName.equalsIgnoreCase(HandCaptureActivity.class.getSimpleName())) {
                                // 刷新数据
                                Intent intent1 = new Intent(context, HandCaptureActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                                EventBus.getDefault().post(new HandCaptureRefreshEvent());

                            } else if (topActivityName.equalsIgnoreCase(HandCaptureTaskActivity.class.getSimpleName())) {
                                Intent intent1 = new Intent(context, HandCaptureTaskActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                                EventBus.getDefault().post(new HandCaptureTaskEvent());

                            } else {
                                Intent intent1 = new Intent(context, HandCaptureActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                            }
                            break;
                        }

                        // Handover book: sends the id under HANDOVER_BOOK_ID plus a true flag
                        // asking the detail screen to require read confirmation.
                        case 17:

                            bundle = new Bundle();
                            bundle.putInt(HANDOVER_BOOK_ID, pushData.getId());
                            bundle.putBoolean("NEED_CONFIRM_READ_HANDOVER_BOOK", true);
                            ARouter.getInstance()
                                    .build("/lib_workgroup/WorkCircleDetailActivity")
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .with(bundle)
                                    .navigation();

                            break;

                        case 18:

                            ARouter.getInstance()
                                    .build("/train/TrainActivity")
                                    .navigation();

                            break;

                        case 20:
                            Intent intent1 = new Intent(context, PrivilegeManageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);

                            break;

                        // Types 22 to 24 pass the push type and -1 where the other web-view cases
                        // pass the push id.
                        case 22:
                        case 23:
                        case 24:
                            WebViewIntentUtils.startWebView(context, 10, type, -1);

                            break;

                        // Types 25 and 30 pass the real push id along with the type.
                        case 25:
                        case 30:
                            WebViewIntentUtils.startWebView(context, 11, type, pushData.getId());

                            break;

                        case 26:

                            // Types 26, 27 and 28 open the same applications screen and differ
                            // only in the APPLICATION_STATE value: -777, -1 and -2 respectively.
                            bundle = new Bundle();
                            bundle.putInt("APPLICATION_STATE", -777);
                            ARouter.getInstance()
                                    .build("/lib_sign/MyApplicationsActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .with(bundle)
                                    .navigation();

                            break;

                        case 27:

                            bundle = new Bundle();
                            bundle.putInt("APPLICATION_STATE", -1);
                            ARouter.getInstance()
                                    .build("/lib_sign/MyApplicationsActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .with(bundle)
                                    .navigation();

                            break;

                        case 28:

                            bundle = new Bundle();
                            bundle.putInt("APPLICATION_STATE", -2);
                            ARouter.getInstance()
                                    .build("/lib_sign/MyApplicationsActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .with(bundle)
                                    .navigation();

                            break;

                        // Types 29 and 32 use the newer web-view entry, with type and id both
                        // passed as strings.
                        case 29:
                        case 32:
                            WebViewIntentUtils.startNewWebView(2004, String.valueOf(type), String.valueOf(pushData.getId()));
                            break;

                        // The cruise report cases (34, 35, 36, 38 and 56) differ only in the first
                        // argument. Each reads the ids string and does nothing when it is null.
                        // cruiseId is declared here and reused by the later cases because the
                        // whole switch is one scope.
                        case 34:
                            String cruiseId = pushData.getIds();
                            if (cruiseId != null) {
                                CommonIntentUtils.gotoCruisePresentationWebView(0, cruiseId);
                            }

                            break;

                        case 35:
                            cruiseId = pushData.getIds();
                            if (cruiseId != null) {
                                CommonIntentUtils.gotoCruisePresentationWebView(1, cruiseId);
                            }

                            break;

                        case 36:
                            cruiseId = pushData.getIds();
                            if (cruiseId != null) {
                                CommonIntentUtils.gotoCruisePresentationWebView(2, cruiseId);
                            }

                            break;

                        case 37:

                            // Parses the embedded task JSON into a TaskVo and hands it to the task
                            // detail screen as a Serializable extra.
                            TaskVo taskDetailVo = JSON.parseObject(bdMessage.getContent().getTaskJson(), TaskVo.class);
                            ARouter.getInstance()
                                    .build("/lib_task/TaskDetailActivity")
                                    .withSerializable("data", taskDetailVo)
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation();

                            break;

                        case 38:
                            cruiseId = pushData.getIds();
                            if (cruiseId != null) {
                                CommonIntentUtils.gotoCruisePresentationWebView(4, cruiseId);
                            }

                            break;

                        case 39:
                            // The member push carries a VipBo as embedded JSON, and MemberUtils
                            // resolves and shows the member details from it.
                            VipBo vipBo = JSON.parseObject(bdMessage.getContent().getJsonStr(), VipBo.class);

                            MemberUtils.getMemberDetails(context, vipBo);

                            break;

                        // Data push: the page id is the notification's alert text, while the tab
                        // label and URL come from dateStr and url in the embedded JSON. There is
                        // no break, so after this screen opens, execution continues into case 41
                        // and also runs the mission switch below.
                        case 40:

                            Intent dataPushIntent = new Intent(context, WebViewDataPushActivity.class);
                            Bundle bundle_ = new Bundle();
                            bundle_.putString("id", intent.getExtras().getString("cn.jpush.android.ALERT"));
                            bundle_.putString("tab_message", JSONObject.parseObject(bdMessage.getContent().getJsonStr()).getString("dateStr"));
                            bundle_.putString("data", JSONObject.parseObject(bdMessage.getContent().getJsonStr()).getString("url"));
                            dataPushIntent.putExtras(bundle_);
                            dataPushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(dataPushIntent);

                            // 继续执行下一分支
                        case 41:

                            // Builds a TaskVo from startTime, endTime and id in the task JSON,
                            // parsing the string again for each field, and passes it to
                            // switchMission with null and false. For type 40 this runs right after
                            // the data push screen has been started.
                            TaskVo taskVo = new TaskVo();
                            taskVo.setStartTime(JSONObject.parseObject(bdMessage.getContent().getTaskJson()).getString("startTime"));
                            taskVo.setEndTime(JSONObject.parseObject(bdMessage.getContent().getTaskJson()).getString("endTime"));
                            taskVo.setId(JSONObject.parseObject(bdMessage.getContent().getTaskJson()).getInteger("id"));

                            NotificationSwitchUtils.switchMission(context,
                                    taskVo,
                                    null,
                                    false);

                            break;

                        case 42:

                            // The black-list model is parsed with fastjson, then written back to a
                            // string with Gson for the detail screen, with the FROM marker 0.
                            BlackListModel blackListModel = JSON.parseObject(bdMessage.getContent().getJsonStr(), BlackListModel.class);

                            bundle = new Bundle();
                            bundle.putString("BLACK_LIST_DETAIL_INFO", GsonUtils.toJson(blackListModel));
                            bundle.putInt("BLACK_LIST_DETAIL_FROM", 0);

                            ARouter.getInstance()
                                    .build("/lib_member_blacklist/BlackListDetailsActivity")
                                    .with(bundle).navigation();

                            break;

                        case 43:

                            WebViewIntentUtils.startNewWebView(2009,
                                    "", "", "", "");

                            break;

                        case 44:

                            ARouter.getInstance()
                                    .build("/libshopreportmarket/ShopReportMarketMainActivity")
                                    .navigation();

                            break;

                        case 45:
                            // Has its own try, so a parse failure or a null bean is only logged
                            // and the break below is still reached.
                            try {
                                ReceptionDeskMessageBean receptionDeskMessageBean = JSON.parseObject(bdMessage.getContent().getJsonStr(), ReceptionDeskMessageBean.class);

                                bundle = new Bundle();
                                // The Customer gets only the department name, department id and
                                // person id from the bean. The department name is also sent
                                // separately as SHOP_OBJ.
                                Customer customer = new Customer();
                                customer.setDepName(receptionDeskMessageBean.getDepName());
                                customer.setDepId(receptionDeskMessageBean.getDepId());
                                customer.setPersonId(receptionDeskMessageBean.getPersonId());

                                bundle.putSerializable("MEMBER_DATA", customer);
                                bundle.putString("SHOP_OBJ", receptionDeskMessageBean.getDepName());

                                ARouter.getInstance()
                                        .build("/lib_member_reception_desk/MemberReceptionDeskDetailsActivity")
                                        .with(bundle).navigation();

                            } catch (Exception ex2) {
                                KLog.d(TAG, ex2.toString());
                            }
                            break;

                        case 47:

                            // Opens a web view with the push id and, with no break, falls into
                            // case 46, so a type 47 tap also opens the cruise plan page built from
                            // storePlanJson.
                            WebViewIntentUtils.startWebView(context, 29, type, pushData.getId());

                            // 继续执行下一分支
                        case 46:

                            // 巡店计划
                            CruiseStorePlanBean planBean = JSON.parseObject(pushData.getStorePlanJson(), CruiseStorePlanBean.class);
                            // The plan's storePlanId travels under "id" and its plan type under
                            // "data".
                            bundle = new Bundle();

                            bundle.putInt("id", planBean.getStorePlanId());

                            bundle.putInt("data", planBean.getType());

                            ARouter.getInstance()
                                    .build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                                    .with(bundle)
                                    .navigation();

                            break;

                        case 48:

                            WebViewIntentUtils.startWebView(context, 39, type, pushData.getId());

                            break;

                        case 50:

                            ARouter.getInstance()
                                    .build("/lib_ai_inspection/InspectionManageActivity")
                                    .navigation();

                            break;

                        case 52:

                            bundle = new Bundle();
                            // The contract push is parsed with Gson from the task JSON.
                            // contract_type is always "1", and listType comes from the model's
                            // choose_type.
                            ContactPushModel pushModel = GsonUtils.fromJson(bdMessage.getContent().getTaskJson(), ContactPushModel.class);
                            bundle.putString("contract_id", String.valueOf(pushModel.getId()));
                            bundle.putString("contract_type", String.valueOf(1));
                            bundle.putInt("listType", pushModel.getChoose_type());
                            ARouter.getInstance()
                                    .build("/crm/CrmContractDetailActivity")
                                    .with(bundle)
                                    .navigation();

                            break;

                        case 54:

                            ARouter.getInstance()
                                    .build("/lib_abnormal/AbnormalPushActivity")
                                    .navigation();

                            break;

                        case 56:

                            cruiseId = pushData.getIds();
                            if (cruiseId != null) {
                                CommonIntentUtils.gotoCruisePresentationWebView(5, cruiseId);
                            }

                            break;

                        case 57:

                            ARouter.getInstance()
                                    .build("/lib_sign/AttendanceDetailsActivity")
                                    .navigation();

                            break;

                        case 58:

                            bundle = new Bundle();
                            // The sale order id goes as a string under the key supplied by
                            // OrderManageConstants.
                            bundle.putString(OrderManageConstants.getORDERID(), String.valueOf(bdMessage.getContent().getId()));

                            ARouter.getInstance()
                                    .build("/lib_order_manage/SaleOrderDetailActivity")
                                    .with(bundle)
                                    .navigation();

                            break;

                        case 59:
                            Intent intent2 = new Intent(context, SmartWorkShopActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                            break;
                        default:
                            break;
                    }

                } else {
                    // The app is running but no user is cached, so login opens and the payload is
                    // not kept.
                    Intent intent1 = new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }

            } else {
                KLog.e(TAG, "App is Not Running");
                // Keeps the raw payload (possibly null) under PUSH_CONTENT_KEY before launching,
                // so it outlasts this call. The same key is written by the forced-logout case of
                // the arrival handler.
                LoginUtils.setSPContentForKey(context, "PUSH_CONTENT_KEY", extra);

                if (user != null) {
                    // Splash when a user is cached, login otherwise, each in a new task.
                    Intent intent1 = new Intent(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 接收推送下来的通知栏消息
    @SuppressLint("MissingPermission")
    void onNotificationMessageArrived(Context context, Intent intent) {

        // Handles a notification that arrives without a tap. If no user is cached, login opens and
        // the method returns before the intent is read, so no arrival side effect runs. Exceptions
        // from the rest are caught at the end and printed.
        try {

            if (LoginUtils.getCachedUser() == null) {  // 已经退出
                Intent mIntent = new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
                return;
            }


            if (intent == null) {
                return;
            }

            // Both start as null, so an intent without extras leaves extra null and the method
            // returns at the emptiness check.
            String extra = null, description = null;
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                extra = bundle.getString("cn.jpush.android.EXTRA");//json
                // The alert text becomes the description. It gates and chooses the voice prompts
                // in cases 39, 42 and 45, and becomes the kicked-out message in case 6.
                description = bundle.getString("cn.jpush.android.ALERT");
                // The notification id is only logged.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                KLog.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            }

            if (TextUtils.isEmpty(extra)) {
                return;
            }

            BDMessage bdMessage = JSONObject.parseObject(extra, BDMessage.class);
            if (bdMessage == null) {
                return;
            }

            PushCallBackData pushData = bdMessage.getContent();
            int type = pushData.getType();

            // A new message carrying the alert text and the parsed content. Only case 6 uses it,
            // passing it to exitDelayed for the logout screen.
            BDMessage message = new BDMessage();
            message.setDescription(description);
            message.setContent(pushData);

            String topActivityName = BaseAppManager.getInstance().getForwardActivityName();

            switch (type) {

                // Problem updates only post a refresh when ProblemChangeActivity is in front. Type
                // 12, which the click handler groups with these, is not listed here.
                case 4:
                case 5:
                case 8:
                case 13:
                    if (PushUtils.isAppRunning(context) && topActivityName.equalsIgnoreCase("ProblemChangeActivity")) {
                        EventBus.getDefault().post(new CheckProblemOperateFinishedEvent());
                    }
                    break;

                // Forced logout: a running app is logged out after a delay; otherwise the payload
                // is saved under the same key the click handler uses.
                case 6:

                    if (PushUtils.isAppRunning(context)) {
                        exitDelayed(context, message);
                    } else {
                        KLog.e(TAG, "App is Not Running");
                        LoginUtils.setSPContentForKey(context, "PUSH_CONTENT_KEY", extra);
                    }
                    break;

                case 10:

                    if (PushUtils.isAppRunning(context) && topActivityName.equalsIgnoreCase(HandCaptureActivity.class.getSimpleName())) {
                        // 刷新数据
                        EventBus.getDefault().post(new HandCaptureRefreshEvent());
                    }
                    break;
                case 17:

                    // Posts HandOverEvent only when the handover screen is in front; otherwise the
                    // arrival has no effect here.
                    if (PushUtils.isAppRunning(context) && topActivityName.equalsIgnoreCase(HandOverActivity.class.getSimpleName())) {
                        // 刷新数据
                        EventBus.getDefault().post(new HandOverEvent());
                    }
                    break;
                case 29:
                case 32:

                    // Unread-message pushes reuse HandOverEvent as the refresh signal, this time
                    // when UnReadMessageActivity is in front.
                    if (PushUtils.isAppRunning(context) && topActivityName.equalsIgnoreCase(UnReadMessageActivity.class.getSimpleName())) {
                        // 刷新数据
                        EventBus.getDefault().post(new HandOverEvent());
                    }
                    break;

                case 39:

                    try {

                        // The member reminder settings are a JSON string saved in the SERVER_ADDR
                        // preferences. If it is blank, the return ends the whole method, which has
                        // the same effect as break because nothing follows the switch.
                        String memberRemind = String.valueOf(SharedPreferencesUtils.getInstance("SERVER_ADDR")
                                .getParam(context, "MEMBER_SHIP_REMIND_SAVE", ""));

                        if (StringUtils.isBlank(memberRemind)) {

                            return;
                        }

                        //转换
                        MemberShipRemindModel memberShipRemindModel = GsonUtils.fromJson(memberRemind, MemberShipRemindModel.class);


                        // isOpen 1 enables the reminder at all. Inside it, vibration (500 ms) and
                        // voice are each enabled separately by their own flag.
                        if (memberShipRemindModel != null && memberShipRemindModel.getIsOpen() == 1) { //推送开启的时候

                            if (memberShipRemindModel.getOpenVibrate() == 1) { //开启振动

                                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                if (vibrator != null) {
                                    vibrator.vibrate(500);
                                }
                            }

                            if (memberShipRemindModel.getOpenVoice() == 1) { //开启播放

                                try {
                                    if (!StringUtils.isBlank(description)) {

                                        // The first keyword found picks the clip. For example, a
                                        // description containing 会员 plays clip 3 even if it also
                                        // contains 新顾客; one with only 新顾客 plays clip 1; a
                                        // description matching none plays nothing.
                                        if (description.contains("会员")) {
                                            VoicePlayer.getInstance(context).play(3);
                                        } else if (description.contains("熟客")) {
                                            VoicePlayer.getInstance(context).play(2);
                                        } else if (description.contains("新顾客")) {
                                            VoicePlayer.getInstance(context).play(1);
                                        }
                                    }
                                } catch (Exception e) {
                                    // If voice playback throws, the speech engine parameters are
                                    // re-initialised and the clip is not retried.
                                    SpeechUtil.getInstance(context).initParam();
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;

                case 42:

                    // Unlike case 39, the vibrate and voice switches come from the push content
                    // itself, not from saved settings. Clip 0 plays only when the alert text is
                    // not blank.
                    if (pushData.getOpenVibrate() == 1) { //开启振动

                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(500);
                        }
                    }

                    if (pushData.getOpenVoice() == 1) { //开启播放

                        try {
                            if (!StringUtils.isBlank(description)) {
                                VoicePlayer.getInstance(context).play(0);
                            }
                        } catch (Exception e) {
                            SpeechUtil.getInstance(context).initParam();
                        }
                    }

                    break;
                case 26:
                    // These flags go to "TELDATRO_APP.prefs" through the application context, not
                    // the context passed in.
                    SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                            .setParam(BaseApplication.getContext(), "RECEIVE_PUSH_NEED_I_APPORVE_MSG", true);
                    break;
                // Each approval outcome sets its own flag, and only the value true is ever written
                // here.
                case 27:
                    SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                            .setParam(BaseApplication.getContext(), "RECEIVE_PUSH_PASSED_MSG", true);

                    break;
                case 28:
                    SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                            .setParam(BaseApplication.getContext(), "RECEIVE_PUSH_REFUSED_MSG", true);

                    break;

                case 45:

                    // Same pattern as case 42, driven by the push's own switches, but plays clip
                    // 4.
                    if (pushData.getOpenVibrate() == 1) { //开启振动

                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(500);
                        }
                    }

                    if (pushData.getOpenVoice() == 1) { //开启播放

                        try {
                            if (!StringUtils.isBlank(description)) {
                                VoicePlayer.getInstance(context).play(4);
                            }
                        } catch (Exception e) {
                            SpeechUtil.getInstance(context).initParam();
                        }
                    }

                    break;
                // Type 47 has no arrival side effect; returning here is the same as breaking,
                // since nothing runs after the switch.
                case 47:
                    return;
                case 48:

                    // Sale order pushes carry their voice switch and alert text in the task JSON.
                    // The alert is spoken by the speech engine rather than played as a fixed clip,
                    // and there is no vibration.
                    SaleOrderPushMessage saleOrderPushMessage = GsonUtils.fromJson(bdMessage.getContent().getTaskJson(), SaleOrderPushMessage.class);

                    if (saleOrderPushMessage.getOpenVoice() == 1) { //开启播放
                        try {
                            if (!StringUtils.isBlank(saleOrderPushMessage.getAlert())) {
                                SpeechUtil.getInstance(context).speak(saleOrderPushMessage.getAlert());
                            }
                        } catch (Exception e) {
                            SpeechUtil.getInstance(context).initParam();
                        }
                    }

                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 1500 ms on a timer, then on the main thread clears the activity stack, logs out, posts
     * UserHasLogoutEvent and opens the login route. It passes the push alert text as push_kicked
     * and a localised logout title as push_title. The subscription result is not kept.
     */
    @SuppressLint("CheckResult")
    private void exitDelayed(Context context, BDMessage message) {

        Flowable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {

            KLog.e(TAG, "App exitDelayed");

            // The stack is cleared and the session ended before the logout event is posted and
            // login is opened, so listeners see the user already logged out.
            BaseAppManager.getInstance().clearToBottom();
            BaseApplication.getInstance().logout();

            EventBus.getDefault().post(new UserHasLogoutEvent());
            Bundle bundle = new Bundle();
            bundle.putString("push_kicked", message.getDescription());
            bundle.putString("push_title", BaseApplication.getContext().getString(R.string.message_logout));

            ARouter.getInstance()
                    .build("/app/LoginActivity")
                    .with(bundle)
                    .navigation();

        });


    }


}
