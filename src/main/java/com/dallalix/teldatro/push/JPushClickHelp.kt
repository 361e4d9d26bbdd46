/*
 * Routes a tapped push notification to the screen it refers to. pushMsgClick switches on the
 * numeric type in PushCallBackData. For each type it reads the push id, ids, subId, or a JSON
 * payload (taskJson, jsonStr, jsonContent, storePlanJson, or the BDMessage content), fills a
 * Bundle or parameter map, and then opens the target through OvoRouter paths, explicit Intents,
 * FlutterBoost pages or the web view helpers. A few types instead send a request through
 * goCruiseTask, acceptCoordinatorResult, readBatch or the cruise and store-home APIs, and leave
 * what happens next to the callback they hand over. A type with no matching branch falls to the
 * else branch, which opens the message group list when the push names a group.
 */
package com.dallalix.teldatro.push

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.HandCaptureRefreshEvent
import com.dallalix.teldatro.event.HandCaptureTaskEvent
import com.dallalix.teldatro.ui.SplashActivity
import com.dallalix.teldatro.ui.activity.HandCaptureActivity
import com.dallalix.teldatro.ui.activity.HandCaptureTaskActivity
import com.dallalix.teldatro.ui.activity.MessageListActivity
import com.dallalix.teldatro.ui.activity.PrivilegeManageActivity
import com.dallalix.teldatro.ui.activity.SmartWorkShopActivity
import com.dallalix.teldatro.utils.NotificationSwitchUtils
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.storehome.StoreHomeApi
import com.teldatro.api.storehome.StoreHomeParamsSet
import com.teldatro.lib_order_manage.constant.OrderManageConstants
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.manager.BaseAppManager
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.certificate.Certificate
import com.teldatro.model.conversation.MsgGroupVoX
import com.teldatro.model.crm.ContactPushModel
import com.teldatro.model.crm.CrmCluesPushBean
import com.teldatro.model.crmworkorder.CrmTaskJsonBean
import com.teldatro.model.crmworkorder.DynamicRecordInfo
import com.teldatro.model.cruise.CruiseStorePlanBean
import com.teldatro.model.cruise.JGCruiseTask
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.UsersBean
import com.teldatro.model.mysteryshopping.MysteryShoppingPushData
import com.teldatro.model.problem.ProblemAppealBean
import com.teldatro.model.problemaudit.Record
import com.teldatro.model.robot.RobotPushDataInfo
import com.teldatro.model.robot.RobotPushDataInfo2
import com.teldatro.model.smartworkshop.StationDetailBean
import com.teldatro.model.storehome.PushOpenShop
import com.teldatro.model.train.CertificateInfo
import com.teldatro.model.train.ExamPushBean
import com.teldatro.model.train.JobMessageModel
import com.teldatro.model.train.NoticeDetailData
import com.teldatro.model.train.OperationIdModel
import com.teldatro.model.train.TrainMaterialBean
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.PushCallBackData
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PendingSwitchUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.TrainWebIntentUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

/**
 * Listen for the message jump scenario that the push was clicked
 */
object JPushClickHelp {

    /**
     * Log tag for every KLog call in this object. It is also the prefix of the errorFrom text
     * attached to the ExitEvent that type 6 posts.
     */
    val TAG = "JPushClickHelp"

    @Throws(JSONException::class)
    fun pushMsgClick(context: Context, data: PushCallBackData, msg: BDMessage?, isFirm: Boolean) {

        // Shared bundle, created fresh on each call so nothing carries over between clicks. Only
        // some branches fill it; many build their own bundleX, so keys put here never reach those
        // routes. Branches that pass it without adding keys (10, 20, 61) send it empty.
        val bundle = Bundle()
        val type = data.type
        // Activity name reported by BaseAppManager, read once before the switch. Only type 10 uses
        // it, to choose which capture screen to reopen. The !! throws when getInstance returns
        // null, even for types that never read the name.
        val currentActivityName = BaseAppManager.getInstance()!!.getForwardActivityName()
        // Kotlin's when runs only the first branch whose values match the type. When adding a
        // type, check that no earlier branch already lists it.
        when (type) {

            // Type 2 opens the Flutter route /checkTaskPage through a FlutterBoost cached-engine
            // intent with an opaque background. Android needs FLAG_ACTIVITY_NEW_TASK to start an
            // activity from a context that is not an activity, such as a receiver or the
            // application.
            2 -> {
                val intent2 = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("/checkTaskPage")
                    .build(context)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent2)
            }
            // Every type in this list takes the same route. The push id goes in as
            // INTENT_ROOT_ID_TAG to /libproblem/ProblemDetailNewActivity, and no other payload
            // field is read.
            4, 5, 8, 12, 13, 76, 77, 78, 92, 100, 155, 156, 159, 168 -> {
                bundle.putString("INTENT_ROOT_ID_TAG", data.id)
                OvoRouter.build("/libproblem/ProblemDetailNewActivity").with(bundle).navigation()
            }
            // Type 6 acts only when isFirm is false. It then posts an ExitEvent built from msg on
            // the default EventBus, with errorFrom naming this handler and type as the source.
            // With isFirm true the click is ignored.
            6 -> {
                if (!isFirm) {
                    val errorFrom = "$TAG,click msg，type = 6"
                    KLog.d(TAG, "Received a tab_message to be kicked$msg")
                    KLog.i(TAG, "send ExitEvent!")
                    val event = ExitEvent(msg)
                    event.errorFrom = errorFrom
                    EventBus.getDefault().post(event)
                }
            }
            // Type 7 opens the alarm list route with no extras.
            7 -> OvoRouter.build("/libalarm/AlarmListChangeActivity").navigation()

            // Type 10 with isFirm set starts HandCaptureActivity directly, passing the shared
            // bundle, which is still empty here. Without isFirm, the activity name read above
            // picks the target, compared without regard to letter case.
            10 ->
                if (isFirm) {
                    val intent = Intent(context, HandCaptureActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)

                } else {
                    // When HandCaptureActivity is already the recorded activity, it is started
                    // again with NEW_TASK, and a HandCaptureRefreshEvent follows on the EventBus.
                    if (currentActivityName.equals("HandCaptureActivity", ignoreCase = true)) {
                        val intent = Intent(context, HandCaptureActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)

                        EventBus.getDefault().post(HandCaptureRefreshEvent())// This sends an event that the toggle refreshes the data

                    } else if (currentActivityName.equals("HandCaptureTaskActivity", ignoreCase = true)) {
                        val intent = Intent(context, HandCaptureTaskActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)

                        EventBus.getDefault().post(HandCaptureTaskEvent()) //Send an event and toggle refresh data indicator

                    } else {
                        // Any other recorded activity opens HandCaptureActivity with NEW_TASK and
                        // posts no event.
                        val intent2 = Intent(context, HandCaptureActivity::class.java)
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent2)

                    }
                }

            17 -> //This is for the person who received it
            {
                // Type 17: data.id is text here, and toInt throws NumberFormatException unless it
                // is a plain integer, for example "305". The handover detail screen also gets
                // NEED_CONFIRM_READ_HANDOVER_BOOK set to true.
                bundle.putInt("HANDOVER_BOOK_ID", data.id.toInt())
                bundle.putBoolean("NEED_CONFIRM_READ_HANDOVER_BOOK", true)
                OvoRouter.build("/lib_workgroup/WorkCircleDetailActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle).navigation()

            }
            20 -> {
                // Type 20 opens PrivilegeManageActivity with NEW_TASK and the shared bundle, which
                // no step has filled for this type.
                val intent = Intent(context, PrivilegeManageActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(bundle)
                context.startActivity(intent)

            }
            // Types 22, 23 and 24 pass the push type itself as the web view's second argument,
            // with fixed code 10 and -1 as the last argument.
            22, 23, 24 -> WebViewIntentUtils.startWebView(context, 10, type, -1)
            26 -> {
                // Type 26 opens application detail marked FROM_MSG, with the user type, the id as
                // SOURCE_ID, KEY_IS_JUST_SHOW -777 and KEY_APPLY_TYPE -1. Type 128 builds the same
                // bundle with -888 instead of -777.
                bundle.putInt("USER_TYPE", data.userType)
                bundle.putString("SOURCE_ID", data.id.toString())
                bundle.putInt("KEY_IS_JUST_SHOW", -777)
                bundle.putInt("KEY_APPLY_TYPE", -1)
                bundle.putBoolean("FROM_MSG", true)
                OvoRouter.build("/lib_sign/ApplicationDetailActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle).navigation()
            }
            27 -> {
                // Types 27 and 28 open the same applications list and differ only in
                // APPLICATION_STATE: -1 for type 27 and -2 for type 28.
                bundle.putInt("APPLICATION_STATE", -1)
                OvoRouter.build("/lib_sign/MyApplicationsActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle).navigation()

            }
            28 -> {
                bundle.putInt("APPLICATION_STATE", -2)
                OvoRouter.build("/lib_sign/MyApplicationsActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle).navigation()

            }
            // Types 25 and 30 use the string-id web view with code 11, the push type and the id.
            // Types 29 and 32 use startNewWebView with code 2004 and the type as text.
            25, 30 -> WebViewIntentUtils.startWebViewString(context, 11, type, data.id)
            29, 32 -> WebViewIntentUtils.startNewWebView(2004, type.toString(), data.id)
            34 -> {
                // Types 34, 35, 36, 56 and 82 each call gotoCruisePresentationWebView with a fixed
                // first argument (0, 1, 2, 5 and 6 in that order) and the ids string. Type 82 adds
                // true as a third argument. When ids is null nothing opens.
                val ids = data.ids
                if (ids != null) {
                    CommonIntentUtils.gotoCruisePresentationWebView(0, ids)
                }
            }
            35 -> {
                val ids = data.ids
                if (ids != null) {
                    CommonIntentUtils.gotoCruisePresentationWebView(1, ids)
                }
            }
            36 -> {
                val ids = data.ids
                if (ids != null) {
                    CommonIntentUtils.gotoCruisePresentationWebView(2, ids)
                }
            }
            37 -> {
                // Type 37 reads a TaskVo from taskJson. The task id falls back from taskId to id
                // to 0: taskId null and id 42 gives 42, and both null gives 0. Null start or end
                // times become empty strings. If parsing yields null, the task detail screen still
                // opens, with an empty bundle.
                val vo = JSON.parseObject(data.taskJson, TaskVo::class.java)
                if (vo != null) {
                    bundle.putInt("INTENT_TASK_ID", vo.taskId ?: vo.id ?: 0)
                    bundle.putString("INTENT_TASK_START_TIME", vo.startTime ?: "")
                    bundle.putString("INTENT_TASK_END_TIME", vo.endTime ?: "")
                }
                OvoRouter.build("/lib_task/TaskDetailActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle).navigation()
            }
            38 -> {
                val ids = data.ids
                if (ids != null) {
                    val param = CruiseShopParamsSet.getTaskByMessageId(ids)
                    // Type 38 does not navigate here. It requests the task for the message ids,
                    // and PushMsgClickCallback, which receives context and data, handles the
                    // reply. No request is sent when ids is null.
                    CruiseShopApi.getInstance().getTaskByMessageId(param, PushMsgClickCallback(context, data))
                }
            }
            // Types 39, 42, 45, 110, 125, 126, 142, 144, 152, 153, 161 and 162 match explicit
            // empty branches. They do nothing, and they never reach the else fallback that would
            // open a message group list.
            39 -> {}
            40, 41 -> {
                // Types 40 and 41 build a TaskVo from the startTime, endTime and id fields of
                // taskJson, parsing the text once per field. The result goes to
                // NotificationSwitchUtils.switchMission with null and true.
                val vo = TaskVo()
                vo.startTime = JSONObject.parseObject(data.taskJson).getString("startTime")
                vo.endTime = JSONObject.parseObject(data.taskJson).getString("endTime")
                vo.id = JSONObject.parseObject(data.taskJson).getInteger("id")
                NotificationSwitchUtils.switchMission(context, vo, null, true)
            }
            42 -> {}
            43 -> WebViewIntentUtils.startNewWebView(2009, "", "")
            44 -> OvoRouter.build("/libshopreportmarket/ShopReportMarketMainActivity").navigation()
            45 -> {}
            46 -> {
                // Type 46 accepts two payload shapes. Without storePlanJson, taskJson is read as
                // JGCruiseTask, and only objectType INSPECTION_PLAN leads anywhere. With
                // storePlanJson, a CruiseStorePlanBean decides the route.
                if (TextUtils.isEmpty(data.storePlanJson)) {
                    val gitem = GsonUtils.fromJson(data.taskJson, JGCruiseTask::class.java)
                    if ("INSPECTION_PLAN" == gitem.objectType) {
                        val bundleX = Bundle()
                        // jumpType picks the screen. 0 opens the task result with the task id
                        // only. 1 and 3 open the plan web activity with checktask_id 48, and 2
                        // uses 49; these three also pass boolean true and the objectType. Any
                        // other jumpType opens nothing.
                        when (gitem.jumpType) {
                            0 -> {
                                bundleX.putInt("id", gitem.taskId)
                                OvoRouter.build("/lib_patrol_shop/CruiseTaskResultActivity")
                                    .with(bundleX)
                                    .navigation()
                            }
                            1 -> {
                                bundleX.putInt("id", gitem.taskId)
                                bundleX.putBoolean("boolean", true)
                                bundleX.putInt("checktask_id", 48)
                                bundleX.putString("type", gitem.objectType)
                                OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                                    .with(bundleX)
                                    .navigation()
                            }
                            2 -> {
                                bundleX.putInt("id", gitem.taskId)
                                bundleX.putBoolean("boolean", true)
                                bundleX.putInt("checktask_id", 49)
                                bundleX.putString("type", gitem.objectType)
                                OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                                    .with(bundleX)
                                    .navigation()
                            }
                            3 -> {
                                bundleX.putInt("id", gitem.taskId)
                                bundleX.putBoolean("boolean", true)
                                bundleX.putInt("checktask_id", 48)
                                bundleX.putString("type", gitem.objectType)
                                OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                                    .with(bundleX)
                                    .navigation()
                            }
                            else -> {
                            }
                        }
                    }
                } else {
                    val bean = JSON.parseObject(data.storePlanJson, CruiseStorePlanBean::class.java)
                    // The checks run in order, so CHECK_AUDIT wins even when roundId is positive.
                    // This branch passes auditDetailId as extra_id, boolean true and checktask_id
                    // 82.
                    if ("CHECK_AUDIT" == bean.newObjectType) {
                        bundle.putString("type", bean.newObjectType)
                        bundle.putInt("extra_id", bean.auditDetailId)
                        bundle.putBoolean("boolean", true)
                        bundle.putInt("checktask_id", 82)
                        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                    } else if ("DISPLAY_PLAN" == bean.newObjectType && bean.checkType == 1) {
                        bundle.putInt("id", bean.storePlanId)
                        bundle.putBoolean("boolean", true)
                        bundle.putInt("checktask_id", 74)
                        bundle.putInt("data", 1)
                        bundle.putString("template_name", bean.deptName)
                        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                    } else if (bean.roundId > 0) {
                        // A positive roundId opens the plan web activity with no extras, so the
                        // bundle values set in other branches are not sent.
                        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").navigation()
                    } else {
                        // Fallback for every other bean: storePlanId as id, the bean's numeric
                        // type as data, and newObjectType as type.
                        bundle.putInt("id", bean.storePlanId)
                        bundle.putInt("data", bean.type)
                        bundle.putString("type", bean.newObjectType)
                        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                    }
                }
            }
            // Type 47 uses the web view with fixed code 29, the push type and -1.
            47 -> WebViewIntentUtils.startWebView(context, 29, type, -1)
            50 -> {
                // Type 50 sends the id as a string to the AI problem-check detail route.
                bundle.putString("INTENT_ROOT_ID_TAG", data.id.toString())
                OvoRouter.build("/lib_ai_problem/ProblemAiCheckDetailActivity").with(bundle).navigation()
            }
            51 -> {
                // Types 51 and 52 read taskJson from msg.content rather than from data, so msg
                // must be non-null or the !! throws. Type 51 passes the clue id, company name and
                // message id to the CRM clue screen.
                val bean = GsonUtils.fromJson(msg!!.content.taskJson, CrmCluesPushBean::class.java)
                bundle.putInt("cluingId", bean.id)
                bundle.putString("companyName", bean.dataName)
                bundle.putInt("messageId", bean.messageId)
                OvoRouter.build("/crm/ClueDetailActivity")
                    .with(bundle)
                    .navigation()
            }
            52 -> {
                val model = GsonUtils.fromJson(msg!!.content.taskJson, ContactPushModel::class.java)
                // Type 52 passes the contract id as a string and the message id as an int, under
                // the CRM contract keys.
                bundle.putString("INTENT_KEY_STRING_CRM_CONTRACT_ID", model.id.toString())
                bundle.putInt("INTENT_KEY_INT_CRM_MESSAGE_ID", model.messageId)
                OvoRouter.build("/crm/CrmContractDetailActivityNew")
                    .with(bundle)
                    .navigation()
            }
            101 -> {
                // Type 101 acts only with isFirm. The IM message is parsed from msg.data. Both
                // group and direct chats end by starting SplashActivity with the chat extras in
                // the shared bundle.
                if (isFirm) {
                    val bean = JSONObject.parseObject(msg!!.data, IMMessage::class.java)
                    // A non-zero groupId means a group chat, sent as type 1 with the groupId.
                    if (bean.groupId != 0) {
                        bundle.putInt("type", 1)
                        bundle.putInt("groupId", bean.groupId)
                        // recalled message
                        if (bean.msgType == 15) {
                            // The message body is JSON. Its users array is scanned, and if any
                            // entry's userId equals the cached user id, sendState is set to true;
                            // orEmpty turns a null array into an empty loop. Only JSONException is
                            // caught, so a non-numeric cached id still throws from
                            // Integer.valueOf.
                            try {
                                val json2 = org.json.JSONObject(bean.message)
                                val toString = json2.optString("users")
                                val userInfo = JSON.parseArray(toString, UsersBean::class.java)
                                for (item in userInfo.orEmpty()) {
                                    if (item.userId == Integer.valueOf(LoginUtils.getCachedUserId())) {
                                        bundle.putBoolean("sendState", true)
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // groupId 0 means a direct chat: the sender's name and user id, type 0,
                        // and isCustomService false.
                        bundle.putString("name", bean.fromUserName)
                        bundle.putInt("type", 0)
                        bundle.putBoolean("isCustomService", false)
                        bundle.putInt("contactUserId", bean.fromUserId)
                    }
                    val intent = Intent(context, SplashActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            // Type 54 opens the abnormal push screen with no extras.
            54 -> OvoRouter.build("/lib_abnormal/AbnormalPushActivity").navigation()
            // Type 55 uses the web view with code 41 and -1 for both remaining arguments.
            55 -> WebViewIntentUtils.startWebView(context, 41, -1, -1)
            56 -> {
                val ids = data.ids
                if (ids != null) {
                    CommonIntentUtils.gotoCruisePresentationWebView(5, ids)
                }
            }
            // Type 57 opens the attendance detail screen without passing the push id.
            57 -> OvoRouter.build("/lib_sign/AttendanceNewDetailsActivity").navigation()
            58 -> {
                val bundleX = Bundle()
                // Type 58 takes the order id from msg.content, as a string, and requires msg to be
                // non-null.
                bundleX.putString(OrderManageConstants.ORDERID, msg!!.content.id.toString())
                OvoRouter.build("/lib_order_manage/SaleOrderDetailActivity").with(bundleX).navigation()
            }
            59 ->
                if (!StringUtils.isBlank(data.jsonStr)) {
                    val bundleX = Bundle()
                    val bean = GsonUtils.fromJson(msg!!.content.jsonStr, StationDetailBean::class.java)
                    bundleX.putInt("ELECTRONIC_SERVICE_ID", bean.locationId)
                    bundleX.putInt("SMART_WORK_DEP_ID", bean.depId)
                    bundleX.putString("SHOP_NAME", bean.depName)
                    OvoRouter.build("/lib_electronic_control_engineer/StationDetailActivity").with(bundleX).navigation()
                } else {
                    context.startActivity(Intent(context, SmartWorkShopActivity::class.java))
                }
            60, 62 ->
                if (isFirm) {
                    val model = GsonUtils.fromJson(msg!!.content.taskJson, ContactPushModel::class.java)
                    bundle.putInt("messageId", model.messageId)
                    readBatch(model.messageId.toString())
                    if (!isRunning(context)) {
                        val intent = Intent(context, SplashActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            // Type 61 passes the shared bundle, which is still empty at this point.
            61 -> OvoRouter.build("/lib_short_video/VideoMsgListActivity").with(bundle).navigation()
            63 -> {
                // Type 63 opens the live list with typemore set to NEW.
                val bundle2 = Bundle()
                bundle2.putString("typemore", "NEW")
                OvoRouter.build("/train/MoreLiveActivity").with(bundle2).navigation()
            }
            64 -> {

                // Type 64 with a non-zero examId opens train page 2028, using bean.id as both
                // paperId and sourceProjectId, with sourceType 2 and message 1. An examId of 0
                // opens page 2011 with "3" and bean.id instead.
                val bean = JSON.parseObject(data.taskJson, ExamPushBean::class.java)
                if (bean.examId != 0) {
                    val mapX = HashMap<String, Any>()
                    mapX["paperId"] = bean.id.toString()
                    mapX["sourceType"] = 2
                    mapX["sourceProjectId"] = bean.id.toString()
                    mapX["message"] = 1
                    TrainWebIntentUtils.startTrainWebViewMap(2028, mapX)
                } else {
                    TrainWebIntentUtils.startTrainNewWebView(2011, "3", bean.id.toString())
                }
            }
            // Types 65 and 66 parse taskJson as CruiseStorePlanBean only to get its taskId, and
            // differ only in web code: 47 for type 65 and 53 for type 66.
            65 -> WebViewIntentUtils.startWebView(context, 47, -1, JSON.parseObject(
                data.taskJson, CruiseStorePlanBean::class.java
            ).taskId)
            66 -> WebViewIntentUtils.startWebView(context, 53, -1, JSON.parseObject(
                data.taskJson, CruiseStorePlanBean::class.java
            ).taskId)
            67 -> {
                // Types 67 and 79 open MessageListActivity for a fixed group code
                // (CUSTOMERFLOW_ERROR or SYSTEM_EXPIRED) with a localized title. The other
                // MsgGroupVoX fields are empty, zero or null. The cast to Serializable selects the
                // Serializable overload of putExtra.
                val intent = Intent(context, MessageListActivity::class.java)
                val title = context.getString(R.string.abnormal_flow)
                intent.putExtra("data", MsgGroupVoX("", 0, 0, 0, null, "CUSTOMERFLOW_ERROR", title, 0, 0, 0, 0) as Serializable)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            70 -> {
                // Type 70 opens the cruise record list with type 2.
                val bundleX = Bundle()
                bundleX.putInt("type", 2)
                OvoRouter.build("/lib_patrol_shop/CruiseRecordActivity").with(bundleX).navigation()
            }
            71 -> {
                val bundleX = Bundle()
                // Type 71 reads CrmTaskJsonBean. Type "1" opens order details and "2" opens
                // quality-testing details, both with id and type 1. Any other text opens nothing.
                val bean = JSON.parseObject(data.taskJson, CrmTaskJsonBean::class.java)
                bundleX.putInt("id", bean.id)
                bundleX.putInt("type", 1)
                if (bean.type == "1") {
                    OvoRouter.build("/lib_crm_work_order/OrderDetailsActivity").with(bundleX).navigation()
                } else if (bean.type == "2") {
                    OvoRouter.build("/lib_crm_work_order/OrderQualityTestingDetailsActivity").with(bundleX).navigation()
                }
            }
            74 -> {
                // Type 74 reads createTime and depName from jsonStr, parsing it once per field,
                // and passes both to page 2033 along with the push id.
                val createTime = JSONObject.parseObject(data.jsonStr).getString("createTime")
                val departName = JSONObject.parseObject(data.jsonStr).getString("depName")
                WebViewIntentUtils.startNewWebView(
                    2033,
                    createTime,
                    data.id.toString(),
                    departName
                )
            }
            // Type 75 opens the problem change screen with no extras.
            75 -> OvoRouter.build("/libproblem/ProblemChangeActivity").navigation()
            79 -> {
                val intent = Intent(context, MessageListActivity::class.java)
                val title = context.getString(R.string.expiration_reminder)
                intent.putExtra("data", MsgGroupVoX("", 0, 0, 0, null, "SYSTEM_EXPIRED", title, 0, 0, 0, 0) as Serializable)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            80 -> {
                // Type 80 destructures Certificate, and its ninth component is a comma-separated
                // id list. "12" gives one entry and opens certificate page 2043 for id 12. "12,15"
                // gives two entries and opens the OPERATION_IDMANAGE message list. A null or empty
                // list opens nothing.
                val certificate = JSON.parseObject(data.taskJson, Certificate::class.java)
                val (_, _, _, _, _, _, _, _, ids) = certificate
                if (!TextUtils.isEmpty(ids)) {
                    val list = listOf(*ids!!.split(",").toTypedArray())
                    Bundle()
                    if (!ListUtils.isEmpty(list)) {
                        if (list.size == 1) {
                            WebViewIntentUtils.startNewWebView(2043, "", list[0], "", "")
                        } else {
                            val bundleX = Bundle()
                            val title = context.getString(R.string.certificate_manage)
                            bundleX.putSerializable("data", MsgGroupVoX("", 0, 0, 0, null, "OPERATION_IDMANAGE", title, 0, 0, 0, 0) as Serializable)
                            val intent = Intent(context, MessageListActivity::class.java)
                            intent.putExtras(bundleX)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            81 -> {
                // Type 81 reads its fields from jsonStr. bussinessKey arrives as text and is
                // converted to Int. A missing id, bussinessKey or screenChoose fails on !!, and a
                // non-numeric key fails in toInt. formVersion defaults to "".
                val jsonObject = JSONObject.parseObject(data.jsonStr)
                val bussinessKey = jsonObject.getString("bussinessKey")
                val id = jsonObject.getInteger("id")
                val formVersion = jsonObject.getString("formVersion") ?: ""
                val screenChoose = jsonObject.getInteger("screenChoose")
                WebViewIntentUtils.startWebView(57, -1, id!!, bussinessKey!!.toInt(), screenChoose!!, -1, formVersion, 1)
            }
            82 -> {
                val ids = data.ids
                if (ids != null) {
                    CommonIntentUtils.gotoCruisePresentationWebView(6, ids, true)
                }
            }
            // Type 83 uses the string-id web view with code 61 and the push id.
            83 -> WebViewIntentUtils.startWebViewString(context, 61, -1, data.id)
            84 -> {
                val bundleX = Bundle()
                bundleX.putInt("type", 2)
                // Type 84 needs a skip object in taskJson; without one nothing opens. The skip
                // fields fill DynamicRecordInfo, while appId and messageId come from the top level
                // of taskJson. fastjson's getIntValue yields 0 for an absent key.
                val jsonObject2 = JSONObject.parseObject(data.taskJson)
                    .getJSONObject("skip")
                if (jsonObject2 != null) {
                    val dynamicRecordInfo = DynamicRecordInfo()
                    dynamicRecordInfo.approve = jsonObject2.getIntValue("approve")
                    dynamicRecordInfo.dataId = jsonObject2.getString("dataId")
                    dynamicRecordInfo.formId = jsonObject2.getString("formId")
                    dynamicRecordInfo.flowInstanceId = jsonObject2.getString("flowInstanceId")
                    dynamicRecordInfo.nodeId = jsonObject2.getString("nodeId")
                    dynamicRecordInfo.startNodeId = jsonObject2.getString("startNodeId")
                    bundleX.putSerializable(
                        "INTENT_DYNAMIC_FORM_INFO_DATA",
                        dynamicRecordInfo
                    )
                    bundleX.putInt(
                        "INTENT_DYNAMIC_FORM_APPLICATION_ID",
                        JSONObject.parseObject(data.taskJson)
                            .getIntValue("appId")
                    )
                    bundleX.putInt(
                        "INTENT_DYNAMIC_FORM_MESSAGE_ID",
                        JSONObject.parseObject(data.taskJson)
                            .getIntValue("messageId")
                    )
                    OvoRouter.build("/lib_crm_work_order/DynamicFormDetailsActivity")
                        .with(bundleX)
                        .navigation()
                }
            }
            85 -> {
                // Type 85 sends the material id, or 0 when null, with learn type 0 and bind type
                // 1. This is the same pair that type 173 uses when its type is 1.
                val bean = JSON.parseObject(data.taskJson, TrainMaterialBean::class.java)
                val bundleX = Bundle()
                bundleX.putInt("MATERIAL_ID", bean.id ?: 0)
                bundleX.putInt("MATERIAL_LEARN_TYPE", 0)
                bundleX.putInt("MATERIAL_BIND_TYPE", 1)
                OvoRouter.build("/train/MaterialInfoActivity").with(bundleX).navigation()
            }
            // Types 86 and 89 convert the id text to Int for their route, so a non-numeric id
            // throws NumberFormatException.
            86 -> OvoRouter.build("/lib_workgroup/WorkGroupTopicDetailActivity").withInt("topicId", data.id.toInt()).navigation()
            89 -> OvoRouter.build("/lib_patrol_shop/MutualInspectionDetailActivity").withInt("id", data.id.toInt()).navigation()
            90 -> {
                val bundleX = Bundle()
                // Type 90 opens the abnormal flow message screen with the fixed type
                // Shop_Occupancy_Notify.
                bundleX.putString("type", "Shop_Occupancy_Notify")
                OvoRouter.build("/app/MessageAbnormalFlowActivity").with(bundleX).navigation()
            }
            // Types 91, 93 and 94 use string-id web views with codes 67, 69 and 70. Type 94 also
            // passes ids.
            91 -> WebViewIntentUtils.startWebViewString(context, 67, -1, data.id)
            93 -> WebViewIntentUtils.startWebViewString(context, 69, -1, data.id)
            94 -> WebViewIntentUtils.startWebViewString(context, 70, -1, data.id, data.ids, "")
            95 -> {
                val bundleX = Bundle()
                // Types 95 and 115 destructure the first two components of NoticeDetailData as
                // projectId and shiftId. The match depends on property order, so reordering that
                // class's constructor would swap the two values.
                val (projectId, shiftId) = JSON.parseObject(data.taskJson, NoticeDetailData::class.java)
                bundleX.putInt("PROJECT_SHIFT_ID", shiftId)
                bundleX.putInt("PROJECT_ID", projectId)
                OvoRouter.build("/train/StudyProjectDetailActivity").with(bundleX).navigation()
            }
            96 -> {
                // Type 96: a null VersionUtil instance counts as false through == true. When the
                // check is true, the detection-rate screen gets a Record parsed from jsonContent.
                // Otherwise web page 2035 opens.
                if (VersionUtil.getInstance(context)?.isOpretail == true) {
                    val bundleX = Bundle()
                    bundleX.putSerializable("list", JSON.parseObject(data.jsonContent, Record::class.java) as Serializable)
                    OvoRouter.build("/lib_problem_audit/DetectionRateActivity").with(bundleX).navigation()
                } else {
                    WebViewIntentUtils.startNewWebView(2035, "", "")
                }
            }
            // Type 97 hands off to goCruiseTask. That method needs a non-empty id, and navigation
            // happens only after the network reply.
            97 -> goCruiseTask(context, data)
            98 -> {
                val bundleX = Bundle()
                // Type 98 reads PLAN_ID from the id field of taskJson; org.json optInt yields 0
                // when the field is absent. Type 145 does the same and adds DEFAULT_TAB 1.
                bundleX.putInt("PLAN_ID", org.json.JSONObject(data.taskJson).optInt("id"))
                OvoRouter.build("/train/TrainPlanDetailActivity").with(bundleX).navigation()
            }
            99 -> {
                // Type 99 opens the material screen with learn type 1 and bind type 2, the reverse
                // of type 85.
                val materialId = org.json.JSONObject(data.taskJson).optInt("id")
                val bundleX = Bundle()
                bundleX.putInt("MATERIAL_ID", materialId)
                bundleX.putInt("MATERIAL_LEARN_TYPE", 1)
                bundleX.putInt("MATERIAL_BIND_TYPE", 2)
                OvoRouter.build("/train/MaterialInfoActivity").with(bundleX).navigation()
            }
            102 -> {
                // Type 102: taskJson is parsed by fastjson, re-serialized, and mapped by Gson onto
                // PushOpenShop. The nullable cast lets a null result skip the whole branch. Below,
                // formVersion defaults to "" and bussinessKey to -1.
                val pushOpenShop = GsonUtils.fromJson(
                    JSONObject.parseObject(data.taskJson).toString(),
                    object : TypeToken<PushOpenShop>() {}.type
                ) as PushOpenShop?
                if (pushOpenShop != null) {
                    val isFlow = pushOpenShop.isFlow
                    val sopId = pushOpenShop.id
                    val formId = pushOpenShop.formId
                    val flowUserId = pushOpenShop.flowUserId
                    val versionCode = pushOpenShop.formVersion ?: ""
                    val businessKey = pushOpenShop.bussinessKey ?: -1
                    // executeUserIds is split on commas without trimming. "5,9" gives "5" and "9"
                    // and matches cached id "9"; "5, 9" gives " 9", which does not.
                    val executeUserIds = pushOpenShop.executeUserIds.split(",")
                    // isFlow 0 leads to the form web pages 71 and 72, and isFlow 1 to the native
                    // simple-mode screens. Any other isFlow value opens nothing.
                    if (isFlow == 0) {
                        // form mode
                        when (pushOpenShop.taskStatus) {
                            -1 -> {
                                val mapX = HashMap<String, Any>()
                                mapX["flowId"] = flowUserId
                                mapX["formId"] = businessKey
                                // taskStatus -1 sets screenChoose 1 when flowUserIds contains the
                                // cached user id and 2 otherwise. A null flowUserIds counts as not
                                // containing it.
                                mapX["screenChoose"] = if (pushOpenShop.flowUserIds?.contains(LoginUtils.getCachedUserId()) == true) 1 else 2
                                mapX["sopId"] = sopId
                                mapX["formVersion"] = versionCode
                                mapX["fromJpush"] = 1
                                WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                            }
                            0 -> {
                                // taskStatus 0 branches on approvalStatus. Status 3 opens page 71
                                // with screenChoose 4 for listed executors. Status 0 opens page 72
                                // with applyId -1 and the project name. Any other status checks
                                // executeIds first.
                                if (pushOpenShop.approvalStatus == 3) {
                                    if (executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                        val mapX = HashMap<String, Any>()
                                        mapX["flowId"] = flowUserId
                                        mapX["formId"] = businessKey
                                        mapX["screenChoose"] = 4
                                        mapX["sopId"] = sopId
                                        mapX["formVersion"] = versionCode
                                        mapX["fromJpush"] = 1
                                        WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                                    } else {
                                        // A user missing from executeUserIds gets the
                                        // create_not_match toast and no page.
                                        ToastUtil.showToast(context, context.getString(R.string.create_not_match))
                                    }
                                } else if (pushOpenShop.approvalStatus == 0) {
                                    if (executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                        val mapX = HashMap<String, Any>()
                                        mapX["applyId"] = -1
                                        mapX["formId"] = formId
                                        mapX["formName"] = pushOpenShop.projectName
                                        mapX["sopId"] = sopId
                                        mapX["formVersion"] = versionCode
                                        mapX["fromJpush"] = 1
                                        WebViewIntentUtils.startWebViewMapOpenShop(72, mapX)
                                    } else {
                                        ToastUtil.showToast(context, context.getString(R.string.create_not_match))
                                    }
                                } else {
                                    // executeIds holds ints and is compared with the cached id
                                    // converted to Int; a match opens page 71 with screenChoose 1.
                                    // Failing that, membership in executeUserIds opens page 72
                                    // with flowUserId as applyId.
                                    if (pushOpenShop.executeIds?.contains(LoginUtils.getCachedUserId().toInt()) == true) {
                                        val mapX = HashMap<String, Any>()
                                        mapX["flowId"] = flowUserId
                                        mapX["formId"] = businessKey
                                        mapX["screenChoose"] = 1
                                        mapX["sopId"] = sopId
                                        mapX["formVersion"] = versionCode
                                        mapX["fromJpush"] = 1
                                        WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                                    } else if (executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                        val mapX = HashMap<String, Any>()
                                        mapX["applyId"] = flowUserId
                                        mapX["formId"] = formId
                                        mapX["formName"] = pushOpenShop.projectName
                                        mapX["sopId"] = sopId
                                        mapX["formVersion"] = versionCode
                                        mapX["fromJpush"] = 1
                                        WebViewIntentUtils.startWebViewMapOpenShop(72, mapX)
                                    } else {
                                        ToastUtil.showToast(context, context.getString(R.string.create_not_match))
                                    }
                                }
                            }
                            // taskStatus 1 and 2 open page 71 with screenChoose equal to the
                            // status. Statuses outside -1 to 2 open nothing.
                            1 -> {
                                val mapX = HashMap<String, Any>()
                                mapX["flowId"] = flowUserId
                                mapX["formId"] = businessKey
                                mapX["screenChoose"] = 1
                                mapX["sopId"] = sopId
                                mapX["formVersion"] = versionCode
                                mapX["fromJpush"] = 1
                                WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                            }
                            2 -> {
                                val mapX = HashMap<String, Any>()
                                mapX["flowId"] = flowUserId
                                mapX["formId"] = businessKey
                                mapX["screenChoose"] = 2
                                mapX["sopId"] = sopId
                                mapX["formVersion"] = versionCode
                                mapX["fromJpush"] = 1
                                WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                            }
                        }
                    } else if (isFlow == 1) {
                        // simple mode
                        val bundleNew = Bundle()
                        // In simple mode, taskStatus 0 opens the process screen and every other
                        // status opens the detail screen; both receive the project id.
                        bundleNew.putInt("PROJECT_ID", pushOpenShop.id)
                        if (pushOpenShop.taskStatus == 0) {
                            // pending
                            OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity")
                                .with(bundleNew).navigation()
                        } else {
                            OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity")
                                .with(bundleNew).navigation()
                        }
                    }
                }
            }
            103 -> {
                // Type 103 uses the same parsing and defaults as 102 but always opens page 71 with
                // screenChoose 3, whatever the statuses.
                val pushOpenShop = GsonUtils.fromJson(
                    JSONObject.parseObject(data.taskJson).toString(),
                    object : TypeToken<PushOpenShop>() {}.type
                ) as PushOpenShop?
                if (pushOpenShop != null) {
                    val sopId = pushOpenShop.id
                    val flowUserId = pushOpenShop.flowUserId
                    val versionCode = pushOpenShop.formVersion ?: ""
                    val businessKey = pushOpenShop.bussinessKey ?: -1
                    val mapX = HashMap<String, Any>()
                    mapX["flowId"] = flowUserId
                    mapX["formId"] = businessKey
                    mapX["screenChoose"] = 3
                    mapX["sopId"] = sopId
                    mapX["formVersion"] = versionCode
                    mapX["fromJpush"] = 1
                    WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                }
            }
            // This report-finish type opens the cruise presentation page with CRUISE_TYPE 6,
            // is_from_message true, and ids as messageId text. The raw taskJson is logged first.
            JpushType.MSG_CHECK_REPORT_FINISH -> {
                KLog.i(TAG, "push obj:---->>>> ${data.taskJson}")
                val bundleX = Bundle()
                bundleX.putInt("CRUISE_TYPE", 6)
                bundleX.putBoolean("is_from_message", true)
                bundleX.putString("messageId", data.ids.toString())
                OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundleX).navigation()
            }
            // This type opens the same page with CRUISE_TYPE 8 and the push id under the key
            // CRUSIE_TASKID, spelled as written.
            JpushType.MSG_CHECK_REPORT_DISPOSE, 150 -> {
                KLog.i(TAG, "push obj:---->>>> ${data.taskJson}")
                val bundleX = Bundle()
                bundleX.putInt("CRUISE_TYPE", 8)
                bundleX.putString("CRUSIE_TASKID", data.id)
                OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundleX).navigation()
            }
            106, 108 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Types 106 and 108 open train page 2032 for the model id with role examiner.
                    // Types 107 and 109 use the same page with role examinee. Empty taskJson or a
                    // null model opens nothing.
                    val model = GsonUtils.fromJson(data.taskJson, object : TypeToken<OperationIdModel>() {}.type) as OperationIdModel?
                    if (model != null) {
                        val mapX = HashMap<String, Any>()
                        mapX["id"] = model.id
                        mapX["r"] = "examiner"
                        TrainWebIntentUtils.startTrainWebViewMap(2032, mapX)
                    }
                }
            }
            107, 109 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    val model = GsonUtils.fromJson(data.taskJson, object : TypeToken<OperationIdModel>() {}.type) as OperationIdModel?
                    if (model != null) {
                        val mapX = HashMap<String, Any>()
                        mapX["id"] = model.id
                        mapX["r"] = "examinee"
                        TrainWebIntentUtils.startTrainWebViewMap(2032, mapX)
                    }
                }
            }
            110 -> {}
            // Type 111 opens train page 2033 with an empty map. Type 208 does the same, and type
            // 136 passes type 3.
            111 -> TrainWebIntentUtils.startTrainWebViewMap(2033, HashMap<String, Any>())
            112 -> {
                try {
                    // Type 112 opens the Flutter route /jobWorkPage with the work and curriculum
                    // source ids and a fixed job turns of 1. Any exception while parsing or
                    // launching is printed and swallowed, so the click then does nothing.
                    if (!TextUtils.isEmpty(data.taskJson)) {
                        val model = GsonUtils.fromJson(data.taskJson, object : TypeToken<JobMessageModel>() {}.type) as JobMessageModel?
                        if (model != null) {
                            val params = mutableMapOf<String, Any?>()
                            params["WORK_ID"] = model.workId
                            params["CURRICULUM_SOURCE_PROJECT_ID"] = model.sourceProjectId
                            params["CURRICULUM_SOURCE_SHIFT_ID"] = model.sourceShiftId
                            params["CURRICULUM_SOURCE_TYPE"] = model.sourceType
                            params["CURRICULUM_SOURCE_TASK_ID"] = model.sourceTaskId
                            params["CURRICULUM_SOURCE_JOB_TURNS"] = 1
                            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("/jobWorkPage").urlParams(params)
                                .build(context)
                            // Assigning flags replaces every flag the builder set with NEW_TASK
                            // alone.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            113 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 113 branches on objectType. REPORT_CHECK_PASS_LIST passes objectIds to
                    // page 67. REPORT_WAIT_CHECK converts objectId to Int for page 113, which
                    // throws on non-numeric text. Anything else passes objectId as text to page
                    // 67.
                    val pushModel = GsonUtils.fromJson(data.taskJson, MysteryShoppingPushData::class.java)
                    val objectType = pushModel.objectType
                    if (objectType == "REPORT_CHECK_PASS_LIST") {
                        WebViewIntentUtils.startWebView(context, 67, -1, 0, "", "", pushModel.objectIds, "")
                    } else if (objectType == "REPORT_WAIT_CHECK") {
                        WebViewIntentUtils.startWebView(context, 113, -1, pushModel.objectId.toInt())
                    } else {
                        WebViewIntentUtils.startWebViewString(context, 67, -1, pushModel.objectId)
                    }
                }
            }
            // Type 114 opens the CRM cost center with the need-confirm-read flag set.
            114 ->
                OvoRouter.build("/crm/CrmCostCenterActivityNew").withBoolean(
                    "INTENT_KEY_BOOLEAN_NEED_CONFIRM_READ_MESSAGE",
                    true
                ).navigation()
            115 -> {
                val bundleX = Bundle()
                val (projectId, shiftId) = JSON.parseObject(data.taskJson, NoticeDetailData::class.java)
                bundleX.putInt("PROJECT_SHIFT_ID", shiftId)
                bundleX.putInt("PROJECT_ID", projectId)
                OvoRouter.build("/train/StudyProjectDetailActivity").with(bundleX).navigation()
            }
            // Type 116 passes the raw taskJson text to the message list unchanged.
            116 -> OvoRouter.build("/lib_xinfa/XinfaMessageListActivity")
                .with(Bundle().apply { putString("INTENT_KEY_STRING_MESSAGE", data.taskJson) })
                .navigation()
            123 -> {
                // Type 123 reads deptId and deviceId from taskJson; each is 0 when absent.
                val deptId = org.json.JSONObject(data.taskJson).optInt("deptId")
                val deviceId = org.json.JSONObject(data.taskJson).optInt("deviceId")
                OvoRouter.build("/lib_graffiti/WarnRecordActivity")
                    .withInt("INTENT_TAG", deptId)
                    .withInt("INTENT_CONTENT", deviceId)
                    .navigation()
            }
            124 -> {
                // Type 124 requires the MY_STUDY_NEW privilege. Without it, the privileges_none_ai
                // toast shows and nothing opens.
                if (LoginUtils.isPrivileges("MY_STUDY_NEW")) {
                    if (!TextUtils.isEmpty(data.taskJson)) {
                        val model = GsonUtils.fromJson(data.taskJson, object : TypeToken<CertificateInfo>() {}.type) as CertificateInfo?
                        if (model != null) {
                            val bundleX = Bundle()
                            bundleX.putSerializable("INFO", model as Serializable)
                            OvoRouter.build("/train/MyCertificateDetailActivity").with(bundleX).navigation()
                        }
                    }
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.privileges_none_ai))
                }
            }
            125 -> {}
            126 -> {}
            127 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    val bundleX = Bundle()
                    // Type 127 passes the projectId field of taskJson as CER_ID.
                    bundleX.putInt("CER_ID", org.json.JSONObject(data.taskJson).optInt("projectId"))
                    OvoRouter.build("/train/PostMapDetailTaskActivity").with(bundleX).navigation()
                }
            }
            128 -> {
                bundle.putInt("USER_TYPE", data.userType)
                bundle.putString("SOURCE_ID", data.id.toString())
                bundle.putInt("KEY_IS_JUST_SHOW", -888)
                bundle.putInt("KEY_APPLY_TYPE", -1)
                bundle.putBoolean("FROM_MSG", true)
                OvoRouter.build("/lib_sign/ApplicationDetailActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle).navigation()
            }
            129 -> {
                KLog.e(TAG, "\u534f\u540c\u5de1\u5e97\u6b64\u5904\u6d4b\u8bd5\u4ee3\u7801\uff0c\u5148\u8df3\u8f6c\u534f\u540c\u5de1\u5e97\u589e\u52a0\u4e00\u4e2a\u5165\u53e3.$data")
                // Type 129 needs jsonContent with taskId and checkType; a missing field fails on
                // !!. Navigation waits for the reply to acceptCoordinatorResult.
                if (!TextUtils.isEmpty(data.jsonContent)) {
                    val jsonObject = JSONObject.parseObject(data.jsonContent)
                    val taskId = jsonObject.getInteger("taskId")
                    val checkType = jsonObject.getInteger("checkType")
                    acceptCoordinatorResult(context, taskId!!, checkType!!)
                }
            }
            // Type 130 uses code 70 like type 94, but passes subId where 94 passes ids.
            130 -> WebViewIntentUtils.startWebViewString(context, 70, -1, data.id, data.subId, "")
            131, 150 -> {
                // Type 131 opens the cruise presentation page with CRUISE_TYPE 13 and the id, the
                // same bundle that type 307 builds.
                val bundleX = Bundle()
                bundleX.putInt("CRUISE_TYPE", 13)
                bundleX.putString("CRUSIE_TASKID", data.id)
                OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundleX).navigation()
            }
            132, 133, 134 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Types 132 to 134 pass the id field of taskJson as text to train page 2026.
                    TrainWebIntentUtils.startTrainNewWebView(2026, "", org.json.JSONObject(data.taskJson).optInt("id").toString())
                }
            }
            135 -> {
                val mapX = HashMap<String, Any>()
                // Type 135 opens train page 2025 with both tab indexes set to 1.
                mapX["tabActive"] = 1
                mapX["myTabActive"] = 1
                TrainWebIntentUtils.startTrainWebViewMap(2025, mapX)
            }
            136 -> {
                val mapX = HashMap<String, Any>()
                mapX["type"] = 3
                TrainWebIntentUtils.startTrainWebViewMap(2033, mapX)
            }
            137 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 137 passes the id field of taskJson as recordId text, with message 1,
                    // to page 2027.
                    val recordId = org.json.JSONObject(data.taskJson).optInt("id").toString()
                    val mapX = HashMap<String, Any>()
                    mapX["recordId"] = recordId
                    mapX["message"] = 1
                    TrainWebIntentUtils.startTrainWebViewMap(2027, mapX)
                }
            }
            138, 139, 140 -> {
                // Types 138 to 140: a non-empty id opens the merge screen. Without an id, the
                // PROBLEM_DATA_MANAGE privilege decides between a toast and the problem change
                // screen with boolean true.
                if (!data.id.isNullOrEmpty()) {
                    bundle.putString("id", data.id)
                    OvoRouter.build("/libproblem/MergeProblemActivity").with(bundle).navigation()
                } else if (!LoginUtils.isPrivileges("PROBLEM_DATA_MANAGE")) {
                    ToastUtil.showToast(context, context.getString(R.string.privileges_none3))
                } else {
                    bundle.putBoolean("boolean", true)
                    OvoRouter.build("/libproblem/ProblemChangeActivity").with(bundle).navigation()
                }
            }
            142 -> {}
            145 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    val bundleX = Bundle()
                    bundleX.putInt("PLAN_ID", org.json.JSONObject(data.taskJson).optInt("id"))
                    bundleX.putInt("DEFAULT_TAB", 1)
                    OvoRouter.build("/train/TrainPlanDetailActivity").with(bundleX).navigation()
                }
            }
            143 -> WebViewIntentUtils.startNewWebView(91, "", "")
            144 -> {}
            // These types build a relative web path from the id: id "77" gives
            // "webview/reward-penalty/detail?id=77&share=1", opened with code 86 and null middle
            // arguments.
            146, 157, 165, 300 -> WebViewIntentUtils.startNewWebView(
                86,
                null,
                null,
                "webview/reward-penalty/detail?id=" + data.id + "&share=1",
                ""
            )
            151 -> {
                // Type 151 parses like 103 and always uses screenChoose 3 on page 71, but sends
                // the id under objectId instead of sopId.
                val pushOpenShop = GsonUtils.fromJson(
                    JSONObject.parseObject(data.taskJson).toString(),
                    object : TypeToken<PushOpenShop>() {}.type
                ) as PushOpenShop?
                if (pushOpenShop != null) {
                    val objectId = pushOpenShop.id
                    val flowUserId = pushOpenShop.flowUserId
                    val versionCode = pushOpenShop.formVersion ?: ""
                    val businessKey = pushOpenShop.bussinessKey ?: -1
                    val mapX = HashMap<String, Any>()
                    mapX["flowId"] = flowUserId
                    mapX["formId"] = businessKey
                    mapX["screenChoose"] = 3
                    mapX["objectId"] = objectId
                    mapX["formVersion"] = versionCode
                    mapX["fromJpush"] = 1
                    WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                }
            }
            152 -> {}
            153 -> {}
            154 -> {
                // Type 154 follows the same decision tree as 102, keyed on isFlow, taskStatus,
                // approvalStatus and the executor lists. It sends objectId instead of sopId, and
                // its simple mode opens the new-product screens.
                val pushOpenShop = GsonUtils.fromJson(
                    JSONObject.parseObject(data.taskJson).toString(),
                    object : TypeToken<PushOpenShop>() {}.type
                ) as PushOpenShop?
                if (pushOpenShop != null) {
                    val isFlow = pushOpenShop.isFlow
                    val objectId = pushOpenShop.id
                    val formId = pushOpenShop.formId
                    val flowUserId = pushOpenShop.flowUserId
                    val versionCode = pushOpenShop.formVersion ?: ""
                    val businessKey = pushOpenShop.bussinessKey ?: -1
                    val executeUserIds = pushOpenShop.executeUserIds.split(",")
                    if (isFlow == 0) {
                        // form mode
                        when (pushOpenShop.taskStatus) {
                            -1 -> {
                                val mapX = HashMap<String, Any>()
                                mapX["flowId"] = flowUserId
                                mapX["formId"] = businessKey
                                mapX["screenChoose"] = if (pushOpenShop.flowUserIds?.contains(LoginUtils.getCachedUserId()) == true) 1 else 2
                                mapX["objectId"] = objectId
                                mapX["formVersion"] = versionCode
                                mapX["fromJpush"] = 1
                                WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                            }
                            0 -> {
                                if (pushOpenShop.approvalStatus == 3) {
                                    if (executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                        val mapX = HashMap<String, Any>()
                                        mapX["flowId"] = flowUserId
                                        mapX["formId"] = businessKey
                                        mapX["screenChoose"] = 4
                                        mapX["objectId"] = objectId
                                        mapX["formVersion"] = versionCode
                                        mapX["fromJpush"] = 1
                                        WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                                    } else {
                                        ToastUtil.showToast(context, context.getString(R.string.create_not_match))
                                    }
                                } else if (pushOpenShop.approvalStatus == 0) {
                                    if (executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                        val mapX = HashMap<String, Any>()
                                        mapX["applyId"] = -1
                                        mapX["formId"] = formId
                                        mapX["formName"] = pushOpenShop.projectName
                                        mapX["objectId"] = objectId
                                        mapX["formVersion"] = versionCode
                                        mapX["fromJpush"] = 1
                                        WebViewIntentUtils.startWebViewMapOpenShop(72, mapX)
                                    } else {
                                        ToastUtil.showToast(context, context.getString(R.string.create_not_match))
                                    }
                                } else {
                                    if (pushOpenShop.executeIds?.contains(LoginUtils.getCachedUserId().toInt()) == true) {
                                        val mapX = HashMap<String, Any>()
                                        mapX["flowId"] = flowUserId
                                        mapX["formId"] = businessKey
                                        mapX["screenChoose"] = 1
                                        mapX["objectId"] = objectId
                                        mapX["formVersion"] = versionCode
                                        mapX["fromJpush"] = 1
                                        WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                                    } else if (executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                        val mapX = HashMap<String, Any>()
                                        mapX["applyId"] = flowUserId
                                        mapX["formId"] = formId
                                        mapX["formName"] = pushOpenShop.projectName
                                        mapX["objectId"] = objectId
                                        mapX["formVersion"] = versionCode
                                        mapX["fromJpush"] = 1
                                        WebViewIntentUtils.startWebViewMapOpenShop(72, mapX)
                                    } else {
                                        ToastUtil.showToast(context, context.getString(R.string.create_not_match))
                                    }
                                }
                            }
                            1 -> {
                                val mapX = HashMap<String, Any>()
                                mapX["flowId"] = flowUserId
                                mapX["formId"] = businessKey
                                mapX["screenChoose"] = 1
                                mapX["objectId"] = objectId
                                mapX["formVersion"] = versionCode
                                mapX["fromJpush"] = 1
                                WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                            }
                            2 -> {
                                val mapX = HashMap<String, Any>()
                                mapX["flowId"] = flowUserId
                                mapX["formId"] = businessKey
                                mapX["screenChoose"] = 2
                                mapX["objectId"] = objectId
                                mapX["formVersion"] = versionCode
                                mapX["fromJpush"] = 1
                                WebViewIntentUtils.startWebViewMapOpenShop(71, mapX)
                            }
                        }
                    } else if (isFlow == 1) {
                        // simple mode
                        val bundleNew1 = Bundle()
                        bundleNew1.putInt("PROJECT_ID", pushOpenShop.id)
                        // New-product simple mode: taskStatus 0 opens the process screen and any
                        // other status the detail screen.
                        if (pushOpenShop.taskStatus == 0) {
                            // pending
                            OvoRouter.build("/lib_new_product/NewProductSimpleModeTaskProcessActivity")
                                .with(bundleNew1)
                                .navigation()
                        } else {
                            OvoRouter.build("/lib_new_product/NewProductSimpleModeTaskDetailActivity")
                                .with(bundleNew1)
                                .navigation()
                        }
                    }
                }
            }
            158 -> {
                // Type 158 sends the id text under the key type. Type 301 sends the same id
                // converted to Int.
                bundle.putString("type", data.id)
                OvoRouter.build("/libproblem/ProblemDeferAuditDetailActivity").with(bundle).navigation()
            }
            160 -> {
                val bundleX = Bundle()
                // Type 160 matches the CRUISE_TYPE 8 bundle used above and adds
                // CHECK_RECORD_NOTIFY true.
                bundleX.putInt("CRUISE_TYPE", 8)
                bundleX.putString("CRUSIE_TASKID", data.id)
                bundleX.putBoolean("CHECK_RECORD_NOTIFY", true)
                OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundleX).navigation()
            }
            161, 162 -> {}
            // Type 163 passes the id and subId to page 2030. Type 166 passes the whole taskJson to
            // page 2031, but only when taskJson is non-empty.
            163 -> WebViewIntentUtils.startNewWebView(2030, data.id.toString(), data.subId)
            166 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    WebViewIntentUtils.startNewWebView(2031, "", "", data.taskJson)
                }
            }
            // Type 167 passes the id field of taskJson as text to page 115.
            167 -> WebViewIntentUtils.startNewWebView(115, "", org.json.JSONObject(data.taskJson).optString("id"), "")
            170 -> {
                // Types 170, 171, 172 and 182 read the id as text and then convert it. optString
                // returns "" when the key is absent, and "".toInt() throws NumberFormatException.
                val clueId = org.json.JSONObject(data.taskJson).optString("id")
                OvoRouter.build("/lib_franchisee/ClueDetailActivity")
                    .withInt("INTENT_TAG", clueId.toInt())
                    .withBoolean("INTENT_BOOLEAN", true)
                    .navigation()
            }
            171 -> {
                val clueId = org.json.JSONObject(data.taskJson).optString("id")
                OvoRouter.build("/lib_franchisee/ClueDetailActivity")
                    .withInt("INTENT_TAG", clueId.toInt())
                    .withBoolean("INTENT_BOOLEAN", true)
                    .navigation()
            }
            172 -> {
                val clueId = org.json.JSONObject(data.taskJson).optString("id")
                OvoRouter.build("/lib_franchisee/ClueDetailActivity")
                    .withInt("INTENT_TAG", clueId.toInt())
                    .withBoolean("INTENT_BOOLEAN", true)
                    .navigation()
            }
            173 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 173: type 1 gives learn type 0 and bind type 1, and any other value
                    // gives learn type 1 and bind type 2. Type 419/420 uses the opposite pairing,
                    // keyed on fileType 8.
                    val objectId = org.json.JSONObject(data.taskJson).optInt("objectId")
                    val materialType = org.json.JSONObject(data.taskJson).optInt("type")
                    val bundleX = Bundle()
                    bundleX.putInt("MATERIAL_ID", objectId)
                    if (materialType == 1) {
                        bundleX.putInt("MATERIAL_LEARN_TYPE", 0)
                        bundleX.putInt("MATERIAL_BIND_TYPE", 1)
                    } else {
                        bundleX.putInt("MATERIAL_LEARN_TYPE", 1)
                        bundleX.putInt("MATERIAL_BIND_TYPE", 2)
                    }
                    OvoRouter.build("/train/MaterialInfoActivity").with(bundleX).navigation()
                }
            }
            174 -> {
                // Type 174 copies id, userId and isApplyOperate from taskJson into the map for
                // train page 2036; each is 0 when absent.
                val id = org.json.JSONObject(data.taskJson).optInt("id")
                val userId = org.json.JSONObject(data.taskJson).optInt("userId")
                val isApplyOperate = org.json.JSONObject(data.taskJson).optInt("isApplyOperate")
                val mapX = HashMap<String, Any>()
                mapX["id"] = id
                mapX["userId"] = userId
                mapX["isApplyOperate"] = isApplyOperate
                TrainWebIntentUtils.startTrainWebViewMap(2036, mapX)
            }
            // Type 175 reads bussinessKey from jsonStr for page 124. Type 176 passes the push id
            // to page 122.
            175 -> WebViewIntentUtils.startNewWebView(124, "", org.json.JSONObject(data.jsonStr).optString("bussinessKey"))
            176 -> WebViewIntentUtils.startNewWebView(122, "", data.id.toString())
            177 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 177 sends the jobId field as MAP_ID to the post map detail screen.
                    val jobId = org.json.JSONObject(data.taskJson).optInt("jobId")
                    val bundleX = Bundle()
                    bundleX.putInt("MAP_ID", jobId)
                    OvoRouter.build("/train/PostMapDetailActivity").with(bundleX).navigation()
                }
            }
            178 -> {
                // Type 178 joins the commentIds array with commas, so ["3","8"] becomes "3,8" for
                // page 123. A missing array opens nothing.
                val commentIds = org.json.JSONObject(data.jsonStr).optJSONArray("commentIds")
                if (commentIds != null) {
                    WebViewIntentUtils.startNewWebView(
                        123,
                        "",
                        (0 until commentIds.length()).map { commentIds.getString(it) }.joinToString(",")
                    )
                }
            }
            179 -> {
                // Type 179: a positive commonId opens certificate page 2043. Otherwise page 2042
                // opens with fieldId and the cached user id. The Bundle on the line below is not
                // passed anywhere.
                val commonId = org.json.JSONObject(data.taskJson).optInt("commonId")
                val certificateName = org.json.JSONObject(data.taskJson).optString("certificateName")
                val fieldId = org.json.JSONObject(data.taskJson).optInt("fieldId")
                Bundle().putString("TITLE_CERTIFICATE", certificateName)
                if (commonId > 0) {
                    WebViewIntentUtils.startNewWebView(2043, "", commonId.toString(), "", "")
                } else {
                    WebViewIntentUtils.startNewWebView(2042, "", fieldId.toString(), "", "", LoginUtils.getCachedUserId())
                }
            }
            180 -> {
                // Type 180: a positive commonId opens page 2043. Otherwise the native certificate
                // record screen opens with the department id as text, the department name, the
                // field id and the certificate title.
                val commonId = org.json.JSONObject(data.taskJson).optInt("commonId")
                val certificateName = org.json.JSONObject(data.taskJson).optString("certificateName")
                val fieldId = org.json.JSONObject(data.taskJson).optInt("fieldId")
                val departmentId = org.json.JSONObject(data.taskJson).optInt("departmentId")
                val departmentName = org.json.JSONObject(data.taskJson).optString("departmentName")
                val bundleX = Bundle()
                bundleX.putString("TITLE_CERTIFICATE", certificateName)
                if (commonId > 0) {
                    WebViewIntentUtils.startNewWebView(2043, "", commonId.toString(), "", "")
                } else {
                    bundleX.putString("STORE_ID", departmentId.toString())
                    bundleX.putString("STORE_NAME", departmentName)
                    bundleX.putInt("FIELD_ID", fieldId)
                    OvoRouter.build("/lib_certificates/CertificatesRecordActivity").with(bundleX).navigation()
                }
            }
            181 -> {
                val bundleX = Bundle()
                // Type 181 sends the id to the problem task model screen.
                bundleX.putString("id", data.id)
                OvoRouter.build("/libproblem/ProblemTaskModelActivity").with(bundleX).navigation()
            }
            182 -> {
                val clueId = org.json.JSONObject(data.taskJson).optString("id")
                OvoRouter.build("/lib_franchisee/ClueDetailActivity")
                    .withInt("INTENT_TAG", clueId.toInt())
                    .withBoolean("INTENT_BOOLEAN", true)
                    .navigation()
            }
            // Type 183 uses code 214 and type 184 uses code 141; type 184 also passes the id.
            183 -> WebViewIntentUtils.startWebView(context, 214, -1, -1, "")
            184 -> WebViewIntentUtils.startNewWebView(141, "", data.id)
            185 -> {
                val bundleX = Bundle()
                // Type 185 opens problem detail with the id and subId as INTENT_USER_ID. Type 305
                // builds the same bundle and adds INTENT_BOOLEAN true.
                bundleX.putString("INTENT_ROOT_ID_TAG", data.id.toString())
                bundleX.putString("INTENT_USER_ID", data.subId)
                OvoRouter.build("/libproblem/ProblemDetailNewActivity")
                    .with(bundleX)
                    .navigation()
            }
            186 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 186 sends the id field of taskJson as oral_project_id.
                    val projectId = org.json.JSONObject(data.taskJson).optInt("id")
                    val bundleX = Bundle()
                    bundleX.putInt("oral_project_id", projectId)
                    OvoRouter.build("/train/OralTaskMainTempActivity").with(bundleX).navigation()
                }
            }
            187 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 187 acts only when the action field is 1, opening train page 2040 for
                    // the moduleId with source 1.
                    val moduleId = org.json.JSONObject(data.taskJson).optInt("moduleId")
                    if (org.json.JSONObject(data.taskJson).optInt("action") == 1) {
                        val mapX = HashMap<String, Any>()
                        mapX["moduleId"] = moduleId
                        mapX["source"] = 1
                        TrainWebIntentUtils.startTrainWebViewMap(2040, mapX)
                    }
                }
            }
            // Type 188 sends the id text to sign detail.
            188 -> OvoRouter.build("/lib_sign/SignDetailInfoActivity").withString("id", data.id).navigation()
            190 -> {
                // robot report messages
                try {
                    // Type 190 dispatches on msgType inside jsonContent. The whole branch sits in
                    // a try with an empty catch, so a missing msgType, a null jsonContent or a
                    // parse failure leaves the click without effect and without a log.
                    when (org.json.JSONObject(data.jsonContent!!).getInt("msgType")) {
                        2 -> {
                            val info = GsonUtils.fromJson(data.jsonContent!!, RobotPushDataInfo2::class.java)
                            // taskType 2 or 5 opens shelf-space record detail, and every other
                            // taskType opens task record detail. -200 is passed when depId or the
                            // record id is null.
                            if (info.taskType == 2 || info.taskType == 5) {
                                OvoRouter.build("/lib_robot/ShelfSpaceRecordDetailActivity")
                                    .withInt("DEP_ID", info.depId ?: -200)
                                    .withInt("ROBOT_TASK_ID", info.taskExecuteRecordId ?: -200)
                                    .navigation()
                            } else {
                                OvoRouter.build("/lib_robot/TaskRecordDetailActivity")
                                    .withInt("DEP_ID", info.depId ?: -200)
                                    .withInt("ROBOT_TASK_ID", info.taskExecuteRecordId ?: -200)
                                    .navigation()
                            }
                        }
                        5 -> {
                            // msgType 5 to 10 each copy only the report keys present in
                            // jsonContent, so absent keys are left out rather than defaulted.
                            // Types 7 to 10 also copy taskExecuteRecordId. Each msgType then opens
                            // its own Flutter robot report route.
                            val params = mutableMapOf<String, Any>()
                            if (org.json.JSONObject(data.jsonContent!!).has("currentEmptyPosRate"))
                                params["currentEmptyPosRate"] = org.json.JSONObject(data.jsonContent!!).getDouble("currentEmptyPosRate")
                            if (org.json.JSONObject(data.jsonContent!!).has("depId"))
                                params["depId"] = org.json.JSONObject(data.jsonContent!!).getInt("depId")
                            if (org.json.JSONObject(data.jsonContent!!).has("depName"))
                                params["depName"] = org.json.JSONObject(data.jsonContent!!).getString("depName")
                            if (org.json.JSONObject(data.jsonContent!!).has("emptyPosTotalCnt"))
                                params["emptyPosTotalCnt"] = org.json.JSONObject(data.jsonContent!!).getInt("emptyPosTotalCnt")
                            if (org.json.JSONObject(data.jsonContent!!).has("reportDate"))
                                params["reportDate"] = org.json.JSONObject(data.jsonContent!!).getString("reportDate")
                            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("robot/sku_report_detail_page").urlParams(params)
                                .build(context)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        }
                        6 -> {
                            val params = mutableMapOf<String, Any>()
                            if (org.json.JSONObject(data.jsonContent!!).has("currentEmptyPosRate"))
                                params["currentEmptyPosRate"] = org.json.JSONObject(data.jsonContent!!).getDouble("currentEmptyPosRate")
                            if (org.json.JSONObject(data.jsonContent!!).has("depId"))
                                params["depId"] = org.json.JSONObject(data.jsonContent!!).getInt("depId")
                            if (org.json.JSONObject(data.jsonContent!!).has("depName"))
                                params["depName"] = org.json.JSONObject(data.jsonContent!!).getString("depName")
                            if (org.json.JSONObject(data.jsonContent!!).has("emptyPosTotalCnt"))
                                params["emptyPosTotalCnt"] = org.json.JSONObject(data.jsonContent!!).getInt("emptyPosTotalCnt")
                            if (org.json.JSONObject(data.jsonContent!!).has("reportDate"))
                                params["reportDate"] = org.json.JSONObject(data.jsonContent!!).getString("reportDate")
                            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("robot/empty_pos_report_detail_page").urlParams(params)
                                .build(context)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        }
                        7 -> {
                            val params = mutableMapOf<String, Any>()
                            if (org.json.JSONObject(data.jsonContent!!).has("currentEmptyPosRate"))
                                params["currentEmptyPosRate"] = org.json.JSONObject(data.jsonContent!!).getDouble("currentEmptyPosRate")
                            if (org.json.JSONObject(data.jsonContent!!).has("depId"))
                                params["depId"] = org.json.JSONObject(data.jsonContent!!).getInt("depId")
                            if (org.json.JSONObject(data.jsonContent!!).has("depName"))
                                params["depName"] = org.json.JSONObject(data.jsonContent!!).getString("depName")
                            if (org.json.JSONObject(data.jsonContent!!).has("emptyPosTotalCnt"))
                                params["emptyPosTotalCnt"] = org.json.JSONObject(data.jsonContent!!).getInt("emptyPosTotalCnt")
                            if (org.json.JSONObject(data.jsonContent!!).has("reportDate"))
                                params["reportDate"] = org.json.JSONObject(data.jsonContent!!).getString("reportDate")
                            if (org.json.JSONObject(data.jsonContent!!).has("taskExecuteRecordId"))
                                params["taskExecuteRecordId"] = org.json.JSONObject(data.jsonContent!!).getInt("taskExecuteRecordId")
                            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("robot/fresh_report_detail_page").urlParams(params)
                                .build(context)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        }
                        8 -> {
                            val params = mutableMapOf<String, Any>()
                            if (org.json.JSONObject(data.jsonContent!!).has("currentEmptyPosRate"))
                                params["currentEmptyPosRate"] = org.json.JSONObject(data.jsonContent!!).getDouble("currentEmptyPosRate")
                            if (org.json.JSONObject(data.jsonContent!!).has("depId"))
                                params["depId"] = org.json.JSONObject(data.jsonContent!!).getInt("depId")
                            if (org.json.JSONObject(data.jsonContent!!).has("depName"))
                                params["depName"] = org.json.JSONObject(data.jsonContent!!).getString("depName")
                            if (org.json.JSONObject(data.jsonContent!!).has("emptyPosTotalCnt"))
                                params["emptyPosTotalCnt"] = org.json.JSONObject(data.jsonContent!!).getInt("emptyPosTotalCnt")
                            if (org.json.JSONObject(data.jsonContent!!).has("reportDate"))
                                params["reportDate"] = org.json.JSONObject(data.jsonContent!!).getString("reportDate")
                            if (org.json.JSONObject(data.jsonContent!!).has("taskExecuteRecordId"))
                                params["taskExecuteRecordId"] = org.json.JSONObject(data.jsonContent!!).getInt("taskExecuteRecordId")
                            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("robot/task_fresh_detail_page").urlParams(params)
                                .build(context)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        }
                        9 -> {
                            val params = mutableMapOf<String, Any>()
                            if (org.json.JSONObject(data.jsonContent!!).has("currentEmptyPosRate"))
                                params["currentEmptyPosRate"] = org.json.JSONObject(data.jsonContent!!).getDouble("currentEmptyPosRate")
                            if (org.json.JSONObject(data.jsonContent!!).has("depId"))
                                params["depId"] = org.json.JSONObject(data.jsonContent!!).getInt("depId")
                            if (org.json.JSONObject(data.jsonContent!!).has("depName"))
                                params["depName"] = org.json.JSONObject(data.jsonContent!!).getString("depName")
                            if (org.json.JSONObject(data.jsonContent!!).has("emptyPosTotalCnt"))
                                params["emptyPosTotalCnt"] = org.json.JSONObject(data.jsonContent!!).getInt("emptyPosTotalCnt")
                            if (org.json.JSONObject(data.jsonContent!!).has("reportDate"))
                                params["reportDate"] = org.json.JSONObject(data.jsonContent!!).getString("reportDate")
                            if (org.json.JSONObject(data.jsonContent!!).has("taskExecuteRecordId"))
                                params["taskExecuteRecordId"] = org.json.JSONObject(data.jsonContent!!).getInt("taskExecuteRecordId")
                            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("robot/capture_report_detail_page").urlParams(params)
                                .build(context)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        }
                        10 -> {
                            val params = mutableMapOf<String, Any>()
                            if (org.json.JSONObject(data.jsonContent!!).has("currentEmptyPosRate"))
                                params["currentEmptyPosRate"] = org.json.JSONObject(data.jsonContent!!).getDouble("currentEmptyPosRate")
                            if (org.json.JSONObject(data.jsonContent!!).has("depId"))
                                params["depId"] = org.json.JSONObject(data.jsonContent!!).getInt("depId")
                            if (org.json.JSONObject(data.jsonContent!!).has("depName"))
                                params["depName"] = org.json.JSONObject(data.jsonContent!!).getString("depName")
                            if (org.json.JSONObject(data.jsonContent!!).has("emptyPosTotalCnt"))
                                params["emptyPosTotalCnt"] = org.json.JSONObject(data.jsonContent!!).getInt("emptyPosTotalCnt")
                            if (org.json.JSONObject(data.jsonContent!!).has("reportDate"))
                                params["reportDate"] = org.json.JSONObject(data.jsonContent!!).getString("reportDate")
                            if (org.json.JSONObject(data.jsonContent!!).has("taskExecuteRecordId"))
                                params["taskExecuteRecordId"] = org.json.JSONObject(data.jsonContent!!).getInt("taskExecuteRecordId")
                            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("robot/task_capture_detail_page").urlParams(params)
                                .build(context)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        }
                        else -> {
                            // Any other msgType reads RobotPushDataInfo and opens shelf management
                            // with the department, its name, and the log id list cast to
                            // ArrayList.
                            val info = GsonUtils.fromJson(data.jsonContent, RobotPushDataInfo::class.java)
                            OvoRouter.build("/lib_robot/ShelfManagementActivity")
                                .withString("ROBOT_TASK_COME_FROM", "ROBOT_TASK_COME_FROM")
                                .withInt("DEP_ID", info.depId ?: -200)
                                .withIntegerArrayList("ROBOT_LIST_LOG_ID", info.logIds as ArrayList<Int>?)
                                .withString("SHOP_NAME", info.depName)
                                .navigation()
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // Types 191, 192, 195 and 196 pass ids to fixed web codes 219, 221, 224 and 223.
            191 -> WebViewIntentUtils.startNewWebView(219, "", data.ids)
            192 -> WebViewIntentUtils.startNewWebView(221, "", data.ids)
            193 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 193 sends businessKey as moduleId text and the id as text, with source
                    // 1, to train page 2040.
                    val businessKey = org.json.JSONObject(data.taskJson).optString("businessKey")
                    val id = org.json.JSONObject(data.taskJson).optString("id")
                    val mapX = HashMap<String, Any>()
                    mapX["moduleId"] = businessKey
                    mapX["id"] = id
                    mapX["source"] = 1
                    TrainWebIntentUtils.startTrainWebViewMap(2040, mapX)
                }
            }
            195 -> WebViewIntentUtils.startNewWebView(224, "", data.ids)
            196 -> WebViewIntentUtils.startNewWebView(223, "", data.ids)
            // Types 197 and 198 open the session list and the task agent screen with no extras.
            197 -> OvoRouter.build("/im/SessionActivity1").navigation()
            198 -> OvoRouter.build("/lib_task/TaskAgentActivity").navigation()
            199 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Types 199 and 200 both send the id field of taskJson as POST_ID to the map
                    // scheme screen.
                    val postId = org.json.JSONObject(data.taskJson).optInt("id")
                    val bundleX = Bundle()
                    bundleX.putInt("POST_ID", postId)
                    OvoRouter.build("/train/MapSchemeActivity").with(bundleX).navigation()
                }
            }
            200 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    val postId = org.json.JSONObject(data.taskJson).optInt("id")
                    val bundleX = Bundle()
                    bundleX.putInt("POST_ID", postId)
                    OvoRouter.build("/train/MapSchemeActivity").with(bundleX).navigation()
                }
            }
            201, 202, 203 -> {
                // Types 201 to 203 add a shop map with depId as text and depName only when
                // taskJson is non-empty. Otherwise /storeManagement opens with empty params.
                val params = mutableMapOf<String, Any>()
                val shop = mutableMapOf<String, Any>()
                if (!data.taskJson.isNullOrEmpty()) {
                    shop["id"] = org.json.JSONObject(data.taskJson).optString("depId")
                    shop["name"] = org.json.JSONObject(data.taskJson).optString("depName")
                    params["shop"] = shop
                }
                context.startActivity(
                    FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .url("/storeManagement").urlParams(params).build(context)
                )
            }
            // Types 204 and 205 pass the taskId field as text to page 142.
            204, 205 -> WebViewIntentUtils.startNewWebView(142, "", org.json.JSONObject(data.taskJson).optString("taskId"))
            206, 207 -> {
                // Types 206 and 207 read depId as an int before turning it into text, so a missing
                // depId becomes "0". They also set index 1, but only when taskJson is present.
                val params = mutableMapOf<String, Any>()
                val shop = mutableMapOf<String, Any>()
                if (!data.taskJson.isNullOrEmpty()) {
                    shop["id"] = org.json.JSONObject(data.taskJson).optInt("depId").toString()
                    shop["name"] = org.json.JSONObject(data.taskJson).optString("depName")
                    params["shop"] = shop
                    params["index"] = 1
                }
                context.startActivity(
                    FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .url("/storeManagement").urlParams(params).build(context)
                )
            }
            201, 202, 203 -> {
                val params = mutableMapOf<String, Any>()
                val shop = mutableMapOf<String, Any>()
                if (!data.taskJson.isNullOrEmpty()) {
                    shop["id"] = org.json.JSONObject(data.taskJson).optString("depId")
                    shop["name"] = org.json.JSONObject(data.taskJson).optString("depName")
                    params["shop"] = shop
                }
                context.startActivity(
                    FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .url("/storeManagement").urlParams(params).build(context)
                )
            }
            204, 205 -> WebViewIntentUtils.startNewWebView(142, "", org.json.JSONObject(data.taskJson).optString("taskId"))
            206, 207 -> {
                val params = mutableMapOf<String, Any>()
                val shop = mutableMapOf<String, Any>()
                if (!data.taskJson.isNullOrEmpty()) {
                    shop["id"] = org.json.JSONObject(data.taskJson).optInt("depId").toString()
                    shop["name"] = org.json.JSONObject(data.taskJson).optString("depName")
                    params["shop"] = shop
                    params["index"] = 1
                }
                context.startActivity(
                    FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .url("/storeManagement").urlParams(params).build(context)
                )
            }
            208 -> TrainWebIntentUtils.startTrainWebViewMap(2033, HashMap<String, Any>())
            // Types 209, 210, 213 and 214 pass ids to pages 229, 228, 231 and 235. Type 212 opens
            // page 228 without ids.
            209 -> WebViewIntentUtils.startNewWebView(229, "", data.ids)
            210 -> WebViewIntentUtils.startNewWebView(228, "", data.ids)
            212 -> WebViewIntentUtils.startNewWebView(228, "", "")
            213 -> {
                val deptName = org.json.JSONObject(data.taskJson).optString("deptName")
                WebViewIntentUtils.startNewWebView(231, "", data.ids, deptName)
            }
            214 -> WebViewIntentUtils.startNewWebView(235, "", data.ids)
            215 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 215 sends messageId with the cached user's name to page 236, or "" when
                    // no user is cached.
                    val messageId = org.json.JSONObject(data.taskJson).optInt("messageId")
                    val userName = LoginUtils.getCachedUser()?.userName ?: ""
                    WebViewIntentUtils.startWebView(context, 236, -1, messageId, userName)
                }
            }
            218 -> {
                // Type 218 asks for the shop status of deptId. FavorShopCallback, given the
                // context, handles the reply.
                val deptId = org.json.JSONObject(data.taskJson).optInt("deptId")
                StoreHomeApi.getInstance().getShopStatus(
                    StoreHomeParamsSet.getShopStatus(deptId.toString()),
                    FavorShopCallback(context)
                )
            }
            // Types 219 and 220 open fixed web codes with no push data.
            219 -> WebViewIntentUtils.startWebView(context, 2051, -1, -1, "")
            220 -> WebViewIntentUtils.startNewWebView(2048, "", "")
            301 -> OvoRouter.build("/libproblem/ProblemDeferAuditDetailActivity").withInt("type", data.id.toInt()).navigation()
            302 -> {
                // Type 302 runs only when jsonStr is non-empty. Without PROBLEM_DATA_MANAGE it
                // shows a toast and returns; nothing follows the when, so this only cuts the
                // branch short. The creator and tpl lists are attached only when non-empty.
                if (!data.jsonStr.isNullOrEmpty()) {
                    if (!LoginUtils.isPrivileges("PROBLEM_DATA_MANAGE")) {
                        ToastUtil.showToast(context, context.getString(R.string.privileges_none3))
                        return
                    }
                    val jsonObject = JSONObject.parseObject(data.jsonStr)
                    val startTime = jsonObject.getString("startTime")
                    val endTime = jsonObject.getString("endTime")
                    val creatorList = JSON.parseArray(jsonObject.getString("creator"), ProblemAppealBean::class.java)
                    val tplList = JSON.parseArray(jsonObject.getString("tpl"), ProblemAppealBean::class.java)
                    val bundleX = Bundle()
                    bundleX.putBoolean("boolean", true)
                    bundleX.putString("INTENT_START_TIME", startTime)
                    bundleX.putString("INTENT_END_TIME", endTime)
                    if (!creatorList.isNullOrEmpty()) {
                        bundleX.putSerializable("INTENT_SERVICE_LIST", creatorList as Serializable)
                    }
                    if (!tplList.isNullOrEmpty()) {
                        bundleX.putSerializable("INTENT_EXTRA_LIST", tplList as Serializable)
                    }
                    OvoRouter.build("/libproblem/ProblemChangeActivity").with(bundleX).navigation()
                }
            }
            303 -> {
                val params = mutableMapOf<String, Any>()
                // Type 303 opens the Flutter route /checkTaskCopyPage with the id as sumId.
                params["sumId"] = data.id
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("/checkTaskCopyPage").urlParams(params)
                    .build(context)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            304 -> {
                // Type 304 requires TRAINING_CENTER_PROGRAM_APP and then opens train page 2040
                // with moduleId and source 1.
                if (LoginUtils.isPrivileges("TRAINING_CENTER_PROGRAM_APP")) {
                    if (!TextUtils.isEmpty(data.taskJson)) {
                        val moduleId = org.json.JSONObject(data.taskJson).optInt("moduleId")
                        val mapX = HashMap<String, Any>()
                        mapX["moduleId"] = moduleId
                        mapX["source"] = 1
                        TrainWebIntentUtils.startTrainWebViewMap(2040, mapX)
                    }
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.privileges_none_ai))
                }
            }
            305 -> {
                val bundleX = Bundle()
                bundleX.putString("INTENT_ROOT_ID_TAG", data.id.toString())
                bundleX.putString("INTENT_USER_ID", data.subId)
                bundleX.putBoolean("INTENT_BOOLEAN", true)
                OvoRouter.build("/libproblem/ProblemDetailNewActivity")
                    .with(bundleX)
                    .navigation()
            }
            306 -> {
                if (LoginUtils.isPrivileges("TRAINING_CENTER_PROGRAM_APP")) {
                    if (!TextUtils.isEmpty(data.taskJson)) {
                        // Type 306 has the same privilege gate as 304, but reads the id field as
                        // the moduleId for page 2046 and sends no source key.
                        val moduleId = org.json.JSONObject(data.taskJson).optInt("id")
                        val mapX = HashMap<String, Any>()
                        mapX["moduleId"] = moduleId
                        TrainWebIntentUtils.startTrainWebViewMap(2046, mapX)
                    }
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.privileges_none_ai))
                }
            }
            307 -> {
                val bundleX = Bundle()
                bundleX.putInt("CRUISE_TYPE", 13)
                bundleX.putString("CRUSIE_TASKID", data.id)
                OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundleX).navigation()
            }
            308 -> {
                val params = mutableMapOf<String, Any>()
                params["mergeId"] = data.id
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("checktask/todoList").urlParams(params)
                    .build(context)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            309, 310 -> {
                // Types 309 and 310 need STORE_PLAN_REPORT_INSPECTION_PLAN_APP, returning early
                // otherwise. The objectId field is read as a Long (0 when absent) and dispatched
                // through PendingSwitchUtils.
                if (!LoginUtils.isPrivileges("STORE_PLAN_REPORT_INSPECTION_PLAN_APP")) {
                    ToastUtil.showToast(context, context.getString(R.string.privileges_none3))
                    return
                }
                if (!TextUtils.isEmpty(data.taskJson)) {
                    val obj = org.json.JSONObject(data.taskJson)
                    val id = obj.optLong("objectId")
                    PendingSwitchUtils.dispatchCreateCheck(context, id)
                }
            }
            // Types 311 and 312 pass objectId as text to page 141; a missing field gives "0".
            311, 312 -> WebViewIntentUtils.startNewWebView(
                141,
                "",
                org.json.JSONObject(data.taskJson).optLong("objectId").toString()
            )
            400, 401, 402, 403, 404, 405, 406, 407, 408, 409, 410, 411, 412 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Types 400 to 412 open live info. isAnchor is true when the anchor field
                    // equals the cached user id as Int: anchor 7 with cached "7" gives true.
                    val liveId = org.json.JSONObject(data.taskJson).optInt("id")
                    val anchor = org.json.JSONObject(data.taskJson).optInt("anchor")
                    val bundleX = Bundle()
                    bundleX.putInt("id", liveId)
                    bundleX.putBoolean("isAnchor", anchor == LoginUtils.getCachedUserId().toInt())
                    OvoRouter.build("/train/LiveInfoActivity").with(bundleX).navigation()
                }
            }
            413 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 413 sends mapId and pathType to the level map path route; absent fields
                    // become 0.
                    val mapId = org.json.JSONObject(data.taskJson).optInt("mapId")
                    val pathType = org.json.JSONObject(data.taskJson).optInt("pathType")
                    val bundleX = Bundle()
                    bundleX.putInt("MAP_ID", mapId)
                    bundleX.putInt("PATH_TYPE", pathType)
                    OvoRouter.build("/train/LevelMapPathRouteActivity").with(bundleX).navigation()
                }
            }
            414 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 414 sends mapId and levelId to the level map scheme.
                    val mapId = org.json.JSONObject(data.taskJson).optInt("mapId")
                    val levelId = org.json.JSONObject(data.taskJson).optInt("levelId")
                    val bundleX = Bundle()
                    bundleX.putInt("MAP_ID", mapId)
                    bundleX.putInt("LEVEL_ID", levelId)
                    OvoRouter.build("/train/LevelMapSchemeActivity").with(bundleX).navigation()
                }
            }
            415 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 415 opens train page 2048 with the batchId field.
                    val batchId = org.json.JSONObject(data.taskJson).optInt("batchId")
                    TrainWebIntentUtils.startTrainWebViewMap(2048, HashMap<String, Any>().apply {
                        put("batchId", batchId)
                    })
                }
            }
            416 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Type 416 opens train page 2040 with moduleId and source 1, like 187 but
                    // without the action check.
                    val moduleId = org.json.JSONObject(data.taskJson).optInt("moduleId")
                    TrainWebIntentUtils.startTrainWebViewMap(2040, HashMap<String, Any>().apply {
                        put("moduleId", moduleId)
                        put("source", 1)
                    })
                }
            }
            // Type 417 opens the applications list with APPLICATION_STATE -777.
            417 -> OvoRouter.build("/lib_sign/MyApplicationsActivity").withInt("APPLICATION_STATE", -777).navigation()
            418 -> {
                // Type 418 opens the Flutter route /study_plan_list with no params.
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("/study_plan_list")
                    .build(context)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            419, 420 -> {
                if (!TextUtils.isEmpty(data.taskJson)) {
                    // Types 419 and 420: fileType 8 gives learn type 1 and bind type 2, and any
                    // other fileType gives learn type 0 and bind type 1.
                    val objectId = org.json.JSONObject(data.taskJson).optInt("objectId")
                    val fileType = org.json.JSONObject(data.taskJson).optInt("fileType")
                    val bundleX = Bundle()
                    bundleX.putInt("MATERIAL_ID", objectId)
                    if (fileType == 8) {
                        bundleX.putInt("MATERIAL_LEARN_TYPE", 1)
                        bundleX.putInt("MATERIAL_BIND_TYPE", 2)
                    } else {
                        bundleX.putInt("MATERIAL_LEARN_TYPE", 0)
                        bundleX.putInt("MATERIAL_BIND_TYPE", 1)
                    }
                    OvoRouter.build("/train/MaterialInfoActivity").with(bundleX).navigation()
                }
            }
            else -> {
                // open the message group list for other messages
                if (data.fromTodoMsg != 1) {
                    // Fallback for every unlisted type. When fromTodoMsg is not 1 and the push
                    // names a message group, that group's list opens under the push's group name.
                    // Otherwise the click does nothing.
                    if (!data.msgGroupCode.isNullOrEmpty()) {
                        val bundleX = Bundle()
                        bundleX.putSerializable(
                            "data",
                            MsgGroupVoX("", 0, 0, 0, null, data.msgGroupCode, data.msgGroupName, 0, 0, 0, 0) as Serializable
                        )
                        val intent = Intent(context, MessageListActivity::class.java)
                        intent.putExtras(bundleX)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Sends a JSON request whose body carries only taskId. checkType and context go to
     * AcceptCoordinatorResultCallback, so any navigation after the reply is that callback's job.
     */
    private fun acceptCoordinatorResult(context: Context, taskId: Int, checkType: Int) {
        KLog.i(TAG, "acceptCoordinatorResult(taskId: $taskId, checkType:$checkType)")
        val params = OkHttpRequestParams()
        params.addBodyParameter("taskId", taskId)
        params.applicationJson()
        CruiseShopApi.getInstance().acceptCoordinate(params, AcceptCoordinatorResultCallback(taskId, checkType, context))
    }

    /**
     * Fetches live cruise task detail for the push id and passes prepared navigation args to
     * GoCruiseTaskCallback, which receives the args, the context and the push data. A null
     * pushData or an empty id returns before any request.
     */
    fun goCruiseTask(context: Context, pushData: PushCallBackData?) {
        KLog.i(TAG, "goCruiseTask ~context:$context , data:$pushData ~!")
        val id = pushData?.id
        if (id.isNullOrEmpty()) return
        val args = Bundle()
        args.putString("id", id.toString())

        if (!TextUtils.isEmpty(pushData?.jsonContent))
        {
            val jsonStr = JSONObject.parseObject(pushData?.jsonContent)
            // expandId is optional. When present it becomes planDetailId; when absent the key is
            // left out.
            jsonStr.getInteger("expandId")?.run {
                args.putInt("planDetailId", this)
            }
        }

        args.putBoolean("boolean", true)

        // The request uses the same id that goes into the args as the id string.
        CruiseShopApi.getInstance().getCruiseLiveTaskDetail(
            CruiseShopParamsSet.getCruiseLiveTaskDetail(id),
            GoCruiseTaskCallback(context, args, pushData)
        )
    }

    //get running state
    fun isRunning(mContext: Context): Boolean {
        // Returns true only when a process in the running list has this package's name and the
        // list holds more than MAX_TASKS entries. For example, three processes including this one
        // give true, while two processes give false even when this one is among them.
        val activityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcessInfoList = activityManager.runningAppProcesses
        var isAppRunning = false
        val MAX_TASKS = 2
        for (runningAppProcessInfo in runningAppProcessInfoList) {
            if (runningAppProcessInfo.processName == mContext.packageName && runningAppProcessInfoList.size > MAX_TASKS) {
                isAppRunning = true
            }
        }
        return isAppRunning
    }

    /**
     * Reports the given message ids as read by posting them to the CRM read-batch endpoint.
     * ReadBatchCallback handles the reply, and the caller does not wait for it.
     */
    fun readBatch(messageIds: String) {
        val httpParams = OkHttpRequestParams()
        httpParams.addBodyParameter("messageIds", messageIds)
        OkHttpRequest.post("api/crm/message/v1/readBatch", httpParams, ReadBatchCallback())
    }

}
