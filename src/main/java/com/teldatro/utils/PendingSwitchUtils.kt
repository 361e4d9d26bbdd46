/*
 * Routes a tapped to-do message to the screen that handles it. toModuleDetail first checks the
 * category against a cached privilege map. It then tries three shortcuts in a fixed order: a link
 * URL, an approval flag, and one template object type. After that it branches on category, and
 * within a category on object type, filling a Bundle or parameter map and opening a router path, a
 * web view page code or a Flutter route. Some branches send a network request first, and the
 * helper methods below open the next screen or show a toast from its callback, so for those
 * categories navigation happens later and asynchronously. The nested SourceType object holds
 * Bundle keys shared with the target screens.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.haibin.calendarview.PendingTodoMsgBean
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.approve.ApproveApi
import com.teldatro.api.approve.ApproveParamsSet
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.api.pending.PendingApi
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.TaskMessageBean
import com.teldatro.model.cruise.CruiseStorePlanBean
import com.teldatro.model.storehome.OpenShopDeps
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.model.train.NoticeDetailData
import com.teldatro.model.train.OperationIdModel
import com.teldatro.model.ungroup.ApproverEntity
import com.teldatro.model.ungroup.CheckingCenterData
import com.teldatro.result.HandCaptureResult
import com.teldatro.result.ReportMessage
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.webview.TrainWebIntentUtils
import com.teldatro.webview.WebViewIntentUtils
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.io.Serializable
import org.json.JSONObject

/**
 * Holds no state of its own, so each call depends only on its arguments and cached login data.
 * Several paths cast the passed Context to Activity or HttpCycleContext. Callers should therefore
 * pass an Activity that also implements HttpCycleContext, or those categories end in the error
 * toast.
 */
object PendingSwitchUtils {

    /**
     *   待办消息跳转
     */

    fun toModuleDetail(mContext: Context, bean: PendingTodoMsgBean) {
        // One Bundle is shared by the branches that fill it. A few branches declare their own
        // local bundle instead, and in those the outer one stays empty.
        val bundle = Bundle()
        val details = bean.details
        // Parses the cached privilege JSON into a map from message category to the privilege code
        // that category requires. When the parse gives null, the map check is skipped and only the
        // TYPE_IOT rule below applies.
        val privilegesMap = GsonUtils.fromJson<Map<String?, Any?>>(AppDataAttach.cacheMessagePrivileges, object : TypeToken<Map<String?, Any?>>() {}.type)
        // Three outcomes. If the category is in the map with a non-null code, the user must hold
        // that code. If the category is in the map with a null value, the message is always
        // refused. If the category is absent, it passes, except TYPE_IOT. For example, with a map
        // of {"TYPE_PROBLEM":"P1"} and a user without P1, a TYPE_PROBLEM message shows the
        // no-privilege toast and returns.
        if (privilegesMap != null && privilegesMap.containsKey(bean.category)) {
            if (privilegesMap[bean.category] != null) {
                // Map values must be strings for this cast. The cast runs before the try block
                // below, so a failure here is not handled by its catch.
                if (!LoginUtils.isPrivileges(privilegesMap[bean.category] as String)) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.privileges_none))
                    return
                }
            } else {
                ToastUtil.showToast(mContext, mContext.getString(R.string.privileges_none))
                return
            }
        } else if (bean.category == "TYPE_IOT" && !LoginUtils.isPrivileges("IOT_INTELLIGENT_CONTROL")) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.privileges_none))
            return
        }
        // Every branch below runs inside this try. A JSON parse error, a failed cast of mContext
        // to Activity or HttpCycleContext, or a `!!` on a missing field ends the dispatch here
        // with a stack trace and an error toast. Any steps later in that branch are
        // skipped.
        try {
            // The order of these checks decides the target. A non-empty linkUrl wins over
            // everything, then approveFlag 1, then the template object type, and only then the
            // category switch. For example, a TYPE_PROBLEM message with a linkUrl opens page code
            // 134 with that URL and never reaches the TYPE_PROBLEM branch.
            if (!bean.linkUrl.isNullOrEmpty()) {
                WebViewIntentUtils.startNewWebView(134, "", "", bean.linkUrl)
                return
            }

            if (bean.approveFlag == 1) {
                WebViewIntentUtils.startNewWebView(122, "", "${bean.objectId}")
                return
            }
            // Matches on object type alone, for any category. It returns before the category
            // switch.
            if (bean.objectType == "FRANCHISEES_APPROVAL_TEMPLATE") {
                WebViewIntentUtils.startNewWebView(115, "", "${bean.objectId}", "")
                return
            }

            // Each matched category ends in return. A category not listed here falls to the else
            // branch, which shows the upgrade-the-app toast.
            when (bean.category) {

                "FRANCHISE_ADDRESS" -> {
                    // JSONObject throws when details is null or not valid JSON, and the catch
                    // below turns that into the error toast. The key is read exactly as spelled
                    // here, and optString gives "" when it is missing.
                    WebViewIntentUtils.startNewWebView(124, "", JSONObject(details).optString("bussinessKey"))
                    return
                }

                "TEMP_CHECK_REPORT" -> {
                    // Refusal notices use the three-argument overload. That overload opens nothing
                    // on success and only toasts the server message on failure.
                    if (bean.objectType == "REFUSE_CHECK_REPORT_NOTIFY") {
                        getTaskByMessageId(mContext as HttpCycleContext, mContext, bean.objectIds)
                    } else {
                        // Only non-refusal report messages need INSPECTION_AUDIT. The refusal
                        // branch above has no privilege check here.
                        if (!LoginUtils.isPrivileges("INSPECTION_AUDIT")) {
                            ToastUtil.showToast(mContext, mContext.getString(R.string.privileges_none3))
                            return
                        }
                        // The parsed ReportMessage is carried into the request callback, where its
                        // messageType picks the privilege and its fields fill the report screen.
                        val reportMessage = GsonUtils.fromJson(details, ReportMessage::class.java)
                        // isRecord is true only for OBJECT_TYPE_RECORD_NOTIFY. It reaches the
                        // report screen under SourceType.CHECK_RECORD_NOTIFY.
                        getTaskByMessageId(mContext as HttpCycleContext, mContext, "${bean.objectId}", reportMessage, bean.objectType == "OBJECT_TYPE_RECORD_NOTIFY")
                    }
                    return
                }

                "CATEGORY_RECORD_NOTIFY" -> {
                    // Same request as the report branch above, but with no INSPECTION_AUDIT check.
                    // The privilege check happens only in the callback, through
                    // hasCruiseRejectPrivilege.
                    val reportMessage = GsonUtils.fromJson(details, ReportMessage::class.java)
                    getTaskByMessageId(mContext as HttpCycleContext, mContext, "${bean.objectId}", reportMessage, bean.objectType == "OBJECT_TYPE_RECORD_NOTIFY")
                    return
                }

                "TYPE_HANDOVER", "TYPE_OPINION" -> {
                    // fastjson's getIntValue returns 0 for a missing key. A type of 3 opens the
                    // topic page, and any other value, including a missing one, opens the circle
                    // detail page. Both start for result with request code 200, so the calling
                    // Activity receives the result.
                    val js = com.alibaba.fastjson.JSONObject.parseObject(bean.details)
                    val bookType = js.getIntValue("type")
                    val bookId = js.getIntValue("id")
                    if (bookType == 3) {
                        OvoRouter.build("/lib_workgroup/WorkGroupTopicDetailActivity")
                                .withInt(SourceType.TOPIC_ID, bookId)
                                .navigation(mContext as Activity, 200)
                    } else {
                        OvoRouter.build("/lib_workgroup/WorkCircleDetailActivity")
                                .withInt("HANDOVER_BOOK_ID", bookId)
                                .withBoolean("NEED_CONFIRM_READ_HANDOVER_BOOK", true)
                                .navigation(mContext as Activity, 200)
                    }
                    return
                }

                "OPERATION_DAYTASK" -> {
                    // Only the four object types below open a page. Any other object type in this
                    // category does nothing and still returns.
                    when (bean.objectType) {

                        "routine_task_wait_review" ->
                            WebViewIntentUtils.startNewWebView(142, "", "${bean.objectId}")

                        "routine_task_generate",
                        "routine_task_due",
                        "routine_task_overdue" -> {

                            // Builds nested URL params of the form {"shop": {"id": depId, "name":
                            // depName}} for the Flutter route. optString makes both values
                            // strings, so a depId of 12 is sent as "12", and a missing key is sent
                            // as "".
                            val params = LinkedHashMap<String, Any>().apply {
                                put("shop", LinkedHashMap<String, Any>().apply {
                                    put("id", JSONObject(details).optString("depId"))
                                    put("name", JSONObject(details).optString("depName"))
                                })
                            }

                            // Opens the /storeManagement Flutter route in WFlutterBoostActivity
                            // through the cached-engine builder with an opaque background. Unlike
                            // the router calls, this one uses mContext directly to start the
                            // activity.
                            mContext.startActivity(FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                    .url("/storeManagement")
                                    .urlParams(params)
                                    .build(mContext))

                        }
                    }

                    return
                }

                "TYPE_STORE_PLAN_SYSTEM" -> {
                    // Stays null when details is null. Every later use of cruiseStorePlanBean in
                    // this category is guarded with ?. or a null check.
                    val cruiseStorePlanBean = details?.let { GsonUtils.fromJson(it, CruiseStorePlanBean::class.java) }
                    if (bean.objectType == "INSPECTION_PLAN") {
                        // For INSPECTION_PLAN, the objectId picks the page. An objectId of 0 opens
                        // the result page. An objectId of 1 or 3 opens the plan web page with
                        // checktask_id 48, and 2 opens it with checktask_id 49. Any other value
                        // opens nothing. For example, objectId 2 with subId 7 sends id=7,
                        // boolean=true, checktask_id=49 and type=INSPECTION_PLAN.
                        when (bean.objectId) {
                            0L -> {
                                bean.subId?.let { bundle.putInt("id", it) }
                                OvoRouter.build("/lib_patrol_shop/CruiseTaskResultActivity").with(bundle).navigation()
                            }
                            1L -> {
                                bean.subId?.let { bundle.putInt("id", it) }
                                bundle.putBoolean("boolean", true)
                                bundle.putInt("checktask_id", 48)
                                bundle.putString("type", bean.objectType)
                                OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                            }
                            2L -> {
                                bean.subId?.let { bundle.putInt("id", it) }
                                bundle.putBoolean("boolean", true)
                                bundle.putInt("checktask_id", 49)
                                bundle.putString("type", bean.objectType)
                                OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                            }
                            3L -> {
                                bean.subId?.let { bundle.putInt("id", it) }
                                bundle.putBoolean("boolean", true)
                                bundle.putInt("checktask_id", 48)
                                bundle.putString("type", bean.objectType)
                                OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                            }
                        }
                        return
                    }
                    // extra_id is filled only when details parsed into a plan bean. Otherwise the
                    // page opens without it.
                    if (bean.objectType == "CHECK_AUDIT") {
                        bundle.putString("type", bean.objectType)
                        cruiseStorePlanBean?.let { bundle.putInt("extra_id", it.auditDetailId) }
                        bundle.putBoolean("boolean", true)
                        bundle.putInt("checktask_id", 82)
                        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                        return
                    }
                    // Needs both DISPLAY_PLAN and checkType 1. Other display plans fall through to
                    // the checks below. The smart cast holds here because ?.checkType == 1 implies
                    // the bean is non-null. The local bundle used here hides the outer one.
                    if (bean.objectType == "DISPLAY_PLAN" && cruiseStorePlanBean?.checkType == 1) {
                        val bundle = Bundle()
                        bundle.putInt("id", cruiseStorePlanBean.storePlanId)
                        bundle.putBoolean("boolean", true)
                        bundle.putInt("checktask_id", 74)
                        bundle.putInt("data", 1)
                        bundle.putString("template_name", cruiseStorePlanBean.deptName)
                        bundle.putString("template_id", "${cruiseStorePlanBean.deptId}")
                        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                        return
                    }

                    // Both dispatch object types need STORE_PLAN_REPORT_INSPECTION_PLAN_APP. The
                    // request is sent only when objectId is non-null. dispatchCreateCheck itself
                    // returns silently when the Context is not an HttpCycleContext.
                    if (bean.objectType == "INSPECTION_DISPATCH_CREATE" || bean.objectType == "INSPECTION_DISPATCH_DEADLINE_REMINDER") {
                        if (!LoginUtils.isPrivileges("STORE_PLAN_REPORT_INSPECTION_PLAN_APP")) {
                            ToastUtil.showToast(mContext, mContext.getString(R.string.privileges_none3))
                            return
                        }
                        bean.objectId?.let { dispatchCreateCheck(mContext, it) }
                        return
                    }

                    // A plan with roundId above 0 opens the plan web page with no extras at all.
                    // This is checked before the default path below.
                    if (cruiseStorePlanBean != null && cruiseStorePlanBean.roundId > 0) {
                        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").navigation()
                        return
                    }

                    // Default path for every object type not handled above: the page gets id from
                    // subId and type from the object type.
                    bean.subId?.let { bundle.putInt("id", it) }
                    bundle.putString("type", bean.objectType)
                    // EXECUTE_PLAN adds extras only when details parsed and storePlanExpandId is
                    // non-zero. Otherwise it gets the default extras above.
                    if (bean.objectType == "EXECUTE_PLAN" && cruiseStorePlanBean != null && cruiseStorePlanBean.storePlanExpandId != 0) {
                        // When status is not 1, the expand-finish POST is sent and its result is
                        // ignored. Navigation does not wait for it. For example, status 0 with
                        // storePlanExpandId 55 posts expandId=55 and immediately opens the page
                        // with picture=55.
                        if (bean.status != 1) {
                            val mParams = OkHttpRequestParams(mContext as HttpCycleContext)
                            mParams.apply { addBodyParameter("expandId", cruiseStorePlanBean.storePlanExpandId) }
                            OkHttpApiManager.Builder()
                                    .setOkHttpMethod(OkHttpMethod.POST)
                                    .setParams(mParams)
                                    .setUrl("/store-plan/check/storePlan/expandFinish")
                                    .setCallback(object : BaseHttpRequestCallback<String>() {
                                        override fun onSuccess(t: String?) {

                                        }

                                        override fun onFailure(errorCode: Int, msg: String?) {
                                        }
                                    })
                                    .build().start()
                        }
                        bundle.putBoolean("boolean", true)
                        bundle.putInt("checktask_id", 50)
                        bundle.putInt("extra_id", cruiseStorePlanBean.executeType)
                        bundle.putInt("picture", cruiseStorePlanBean.storePlanExpandId)
                        bundle.putInt("template_id", cruiseStorePlanBean.deptId)
                    }

                    // Runs for every path that reaches here, including EXECUTE_PLAN after its
                    // optional POST.
                    OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()

                    return
                }

                "TYPE_MUTUAL_CHECK" -> {
                    val path = "/lib_patrol_shop/MutualInspectionDetailActivity"
                    // A null objectId becomes id 0. toInt keeps only the low 32 bits of the Long.
                    OvoRouter.build(path).withInt("id", bean.objectId?.toInt() ?: 0)
                            .navigation()
                    return
                }

                "TYPE_PROBLEM" -> {

                    // Both review object types need PROBLEM_DEFERRED_REVIEW. The objectId travels
                    // under the key "type", and nothing opens when objectId is null.
                    if (bean.objectType == "FORWARD_REVIEW" || bean.objectType == "EXTEND_APPROVAL") {
                        if (!LoginUtils.isPrivileges("PROBLEM_DEFERRED_REVIEW")) {
                            ToastUtil.showToast(mContext, mContext.getString(R.string.privileges_none3))
                            return
                        }
                        bean.objectId?.let {
                            OvoRouter.build("/libproblem/ProblemDeferAuditDetailActivity")
                                    .withInt("type", it.toInt())
                                    .navigation()
                        }
                        return
                    }

                    // The detail page for this object type opens only after the server call
                    // succeeds. On failure, the server message is toasted.
                    if (bean.objectType == "PROBLEM_TASK_MODE") {
                        problemTaskIsFinish(mContext, "${bean.objectId}")
                        return
                    }

                    // String templates render a null objectId as "null", and that text is what the
                    // detail page receives.
                    bundle.putString("INTENT_ROOT_ID_TAG", "${bean.objectId}")
                    val path = "/libproblem/ProblemDetailNewActivity"
                    OvoRouter.build(path).with(bundle).navigation()
                    return
                }

                "TYPE_CHECK" -> {
                    // Missing CHECK_MANAGE shows a toast from a resource id, without first
                    // resolving the string as the other branches do.
                    if (!LoginUtils.isPrivileges("CHECK_MANAGE")) {
                        ToastUtil.showToast(mContext, R.string.check_manage_permission_tip)
                        return
                    }
                    // A details value that parses to null makes .id throw, and the catch shows the
                    // error toast.
                    val taskId = GsonUtils.fromJson(details, CheckingCenterData::class.java).id
                    bundle.putInt("INTENT_TASK_ID_TAG", taskId)
                    bundle.putBoolean("INTENT_FROM_WHERE", true)
                    val postcard = OvoRouter.build("/lib_checkcenter/SenceActivity")
                    postcard.with(bundle).navigation()
                    return
                }

                "TYPE_XINFA" -> {
                    // Passes the raw details string through unchanged, so the list screen does its
                    // own parsing.
                    OvoRouter.build("/lib_xinfa/XinfaMessageListActivity")
                            .withString("INTENT_KEY_STRING_MESSAGE", bean.details)
                            .navigation()
                    return
                }

                "TYPE_SELF_STUDY_USER" -> {
                    FlutterPageManager.openFlutterPage(mContext, "/study_plan_list")
                    return
                }

                "TYPE_ATTENDANCE_APPLY" -> {
                    // Parses details with fastjson, serializes it back to a string, then maps that
                    // string onto ApproverEntity. The other values in this bundle are fixed for
                    // every message, and FLAG_ACTIVITY_NEW_TASK is set on the launch.
                    val entity = JSON.parseObject(com.alibaba.fastjson.JSONObject.parseObject(bean.details).toString(), ApproverEntity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("USER_TYPE", entity.type)
                    bundle.putString("SOURCE_ID", "${entity.applyid}")
                    bundle.putInt("KEY_IS_JUST_SHOW", -777)
                    bundle.putInt("KEY_APPLY_TYPE", -1)
                    bundle.putBoolean("FROM_MSG", true)
                    OvoRouter.build("/lib_sign/ApplicationDetailActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .with(bundle)
                            .navigation()
                    return
                }


                "TYPE_TRAINING_PAPER" -> {
                    // Only TYPE_PAPER_SYSTEM does anything here. The exam-status request is sent
                    // only when objectId is non-null, and the page choice happens later in
                    // getExamCountStatus.
                    if (bean.objectType == "TYPE_PAPER_SYSTEM") {
                        val extrParam = bean.objectId?.let { ExamExtraParam(2, it.toInt(), 0, 0) }
                        bean.objectId?.toInt()?.let {
                            if (extrParam != null) {
                                getExamCountStatus(mContext as HttpCycleContext, mContext, it, extrParam)
                            }
                        }
                    }
                    return
                }

                "TYPE_TRAINING_LEARN" -> {

                    // Destructuring takes NoticeDetailData's first two components by position, as
                    // projectId then projectshiftId. It therefore depends on the property order of
                    // that class, not on the names used here.
                    if (bean.objectType == "TYPE_TRAINING_SHIFT_TYPE" && !TextUtils.isEmpty(bean.details)) {
                        val bundle = Bundle()
                        val (projectId, projectshiftId) = JSON.parseObject(bean.details, NoticeDetailData::class.java)
                        bundle.putInt(SourceType.PROJECT_SHIFT_ID, projectshiftId)
                        bundle.putInt(SourceType.PROJECT_ID, projectId)
                        OvoRouter.build("/train/StudyProjectDetailActivity")
                                .with(bundle)
                                .navigation()
                    }
                    return
                }

                "TYPE_TRAINING_MODULE" -> {
                    if (bean.objectType == "TYPE_MODULE_SYSTEM") {
                        if (!TextUtils.isEmpty(details)) {
                            // optInt gives 0 for missing keys. Only an action of 1 opens the
                            // module page, and any other action does nothing.
                            val moduleId = JSONObject(details).optInt("moduleId")
                            val action = JSONObject(details).optInt("action")
                            if (action == 1) {
                                TrainWebIntentUtils.startTrainWebViewMap(2040, HashMap<String, Any>().apply {
                                    put("moduleId", moduleId)
                                    put("source", 1)
                                })
                            }
                        }
                    } else if (bean.objectType == "TYPE_MODULE_OPERATE_CHECK_USER") {
                        if (!TextUtils.isEmpty(details)) {
                            // For this object type the module id is read from businessKey, and the
                            // record id is sent as well.
                            val moduleId = JSONObject(details).optInt("businessKey")
                            val id = JSONObject(details).optInt("id")
                            TrainWebIntentUtils.startTrainWebViewMap(2040, HashMap<String, Any>().apply {
                                put("moduleId", moduleId)
                                put("id", id)
                                put("source", 1)
                            })
                        }
                    }
                    return
                }
                "TYPE_TRAINING_COURSE" -> {
                    if (bean.objectType == "TYPE_COURSE_SYSTEM") {
                        // Unlike its neighbours, this branch does not check details for emptiness.
                        // Null or invalid JSON throws and ends in the error toast.
                        val planId = JSONObject(details).optInt("id")
                        bundle.putInt(SourceType.PLAN_ID, planId)
                        OvoRouter.build("/train/TrainPlanDetailActivity")
                                .with(bundle)
                                .navigation()
                    }

                    return
                }

                "TYPE_TRAINING_OPERATE" -> {
                    // TYPE_OPE_APPLY_TYPE opens page code 2036 with three ids. The two OPEADD
                    // types open page code 2032 with r set to "examiner" or "examinee". Any other
                    // object type does nothing.
                    when (bean.objectType) {
                        "TYPE_OPE_APPLY_TYPE" -> {
                            if (!TextUtils.isEmpty(bean.details)) {
                                val id = JSONObject(bean.details).optInt("id")
                                val userId = JSONObject(bean.details).optInt("userId")
                                val isApplyOperate = JSONObject(bean.details).optInt("isApplyOperate")
                                TrainWebIntentUtils.startTrainWebViewMap(2036, HashMap<String, Any>().apply {
                                    put("id", id)
                                    put("userId", userId)
                                    put("isApplyOperate", isApplyOperate)
                                })
                            }

                        }
                        "TYPE_OPEADD_EXAMINER_TYPE" -> {
                            if (!TextUtils.isEmpty(bean.details)) {
                                // A null parse result skips the page. A missing id field leaves
                                // whatever default OperationIdModel gives.
                                val operateModel = GsonUtils.fromJson<OperationIdModel>(bean.details, object : TypeToken<OperationIdModel>() {}.type)
                                operateModel?.let {
                                    TrainWebIntentUtils.startTrainWebViewMap(2032, HashMap<String, Any>().apply {
                                        put("id", operateModel.id)
                                        put("r", "examiner")
                                    })
                                }
                            }

                        }
                        "TYPE_OPEADD_USER_TYPE" -> {
                            if (!TextUtils.isEmpty(bean.details)) {
                                val operateModel = GsonUtils.fromJson<OperationIdModel>(bean.details, object : TypeToken<OperationIdModel>() {}.type)
                                operateModel?.let {
                                    TrainWebIntentUtils.startTrainWebViewMap(2032, HashMap<String, Any>().apply {
                                        put("id", operateModel.id)
                                        put("r", "examinee")
                                    })
                                }
                            }

                        }
                    }

                    return
                }
                "TYPE_TRAINING_WORK" -> {
                    if (bean.objectType == "TYPE_TRAINING_WORK_REVIEWER") {
                        // The reviewer page opens with an empty parameter map, so it gets no
                        // message-specific id.
                        TrainWebIntentUtils.startTrainWebViewMap(2033, HashMap<String, Any>())
                    }
                    return
                }

                "TYPE_TRAINING_TRAIN" -> {
                    if (bean.objectType == "TYPE_TEAM_TRAIN_STUDY") {
                        if (!TextUtils.isEmpty(details)) {
                            // A fileType of 8 sets learn type 1 and bind type 2, and any other
                            // value sets 0 and 1. For example, objectId 30 with fileType 3 opens
                            // the material page with MATERIAL_ID=30, MATERIAL_LEARN_TYPE=0 and
                            // MATERIAL_BIND_TYPE=1.
                            val mapId = JSONObject(details).optInt("objectId")
                            val inttype = JSONObject(details).optInt("fileType")
                            bundle.putInt("MATERIAL_ID", mapId)
                            if (inttype == 8) {
                                bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                                bundle.putInt("MATERIAL_BIND_TYPE", 2)
                            } else {
                                bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                                bundle.putInt("MATERIAL_BIND_TYPE", 1)
                            }
                            OvoRouter.build("/train/MaterialInfoActivity")
                                    .with(bundle).navigation()
                        }
                    }
                    return
                }
                "TYPE_TRAINING_COACH" -> {
                    if (bean.objectType == "TYPE_COACHADD_EXAMINER_TYPE") {
                        if (!TextUtils.isEmpty(bean.details)) {
                            val id = JSONObject(bean.details).optInt("id")
                            bundle.putInt("oral_project_id", id)
                            OvoRouter.build("/train/OralTaskMainTempActivity").with(bundle).navigation()
                        }
                    }
                    return
                }

                "TYPE_TRAINING_POST" -> {
                    if (bean.objectType == "TYPE_POST_PUBLISH") {
                        if (!TextUtils.isEmpty(bean.details)) {
                            // A missing id makes optInt send POST_ID 0.
                            val postId = JSONObject(bean.details).optInt("id")
                            bundle.putInt("POST_ID", postId)
                            OvoRouter.build("/train/MapSchemeActivity").with(bundle).navigation()
                        }
                    } else if (bean.objectType == "TYPE_LEVEL_PUBLISH") {
                        if (!TextUtils.isEmpty(bean.details)) {
                            // LEVEL_PUBLISH needs both ids. Either one missing is sent as 0.
                            val mapId = JSONObject(bean.details).optInt("mapId")
                            val levelId = JSONObject(bean.details).optInt("levelId")
                            bundle.putInt("MAP_ID", mapId)
                            bundle.putInt("LEVEL_ID", levelId)
                            OvoRouter.build("/train/LevelMapSchemeActivity").with(bundle).navigation()
                        }
                    }

                    return
                }

                "TYPE_TRAINING_OFFLINE" -> {
                    when (bean.objectType) {
                        "TYPE_OFFLINE_LECTURER_SYSTEM" -> {
                            if (!TextUtils.isEmpty(details)) {
                                // Lecturers get page code 2048 with the batch id. Users below get
                                // page code 2040 with the module id, the same page the module
                                // branch opens.
                                val batchId = JSONObject(details).optInt("batchId")
                                TrainWebIntentUtils.startTrainWebViewMap(2048, HashMap<String, Any>().apply { put("batchId", batchId) })
                            }
                        }
                        "TYPE_OFFLINE_USER_SYSTEM" -> {
                            if (!TextUtils.isEmpty(details)) {
                                val moduleId = JSONObject(details).optInt("moduleId")
                                TrainWebIntentUtils.startTrainWebViewMap(2040, HashMap<String, Any>().apply {
                                    put("moduleId", moduleId)
                                    put("source", 1)
                                })
                            }
                        }
                    }
                    return
                }
                "TYPE_TRAINING_LIVE" -> {
                    // All ten live object types share one handler. Any other object type, or a
                    // null one, opens nothing.
                    if (bean.objectType != null) {
                        when (bean.objectType) {
                            "TYPE_TRAINING_LIVE_START_CREATOR",
                            "TYPE_TRAINING_LIVE_UPDATE_TIME_USER",
                            "TYPE_TRAINING_LIVE_ADD_ANCHOR",
                            "TYPE_TRAINING_LIVE_CREATE_ANCHOR",
                            "TYPE_TRAINING_LIVE_UPDATE_ANCHOR",
                            "TYPE_TRAINING_LIVE_ADD_USER",
                            "TYPE_TRAINING_LIVE_UPDATE_TIME_ANCHOR",
                            "TYPE_TRAINING_LIVE_UPDATE_OLD_ANCHOR",
                            "TYPE_TRAINING_LIVE_UPDATE_TIME_CREATOR",
                            "TYPE_TRAINING_LIVE_START_USER" -> {
                                if (!TextUtils.isEmpty(details)) {
                                    val id = JSONObject(details).optInt("id")
                                    val anchor = JSONObject(details).optInt("anchor")
                                    bundle.putInt("id", id)
                                    // isAnchor is true when the anchor id equals the cached user
                                    // id as an Int. For example, anchor 42 and a cached id of "42"
                                    // gives true. A non-numeric cached id throws and ends in the
                                    // error toast.
                                    bundle.putBoolean("isAnchor", anchor == LoginUtils.getCachedUserId().toInt())
                                    OvoRouter.build("/train/LiveInfoActivity").with(bundle).navigation()
                                }
                            }
                        }
                    }
                    return
                }

                "TYPE_AUDIT" -> {

                    // A checkTaskLogId of 0 or a missing one opens page code 2035 with empty
                    // arguments. Otherwise page code 2033 gets the create time, the log id and the
                    // department name.
                    val mapId = JSONObject(details).optInt("checkTaskLogId")
                    val time = JSONObject(details).optString("createTime")
                    val depName = JSONObject(details).optString("depName")

                    if (mapId != 0) {
                        WebViewIntentUtils.startNewWebView(2033, time, "$mapId", depName)
                    } else {
                        WebViewIntentUtils.startNewWebView(2035, "", "")
                    }
                    return

                }

                "TYPE_IOT" -> {
                    // The privilege gate for TYPE_IOT ran before the try block. Here, blank
                    // details simply open nothing.
                    if (!StringUtils.isBlank(bean.details)) {
                        val deptId = JSONObject(bean.details).optInt("deptId")
                        val deviceId = JSONObject(bean.details).optInt("deviceId")
                        bundle.putInt("INTENT_TAG", deptId)
                        bundle.putInt("INTENT_CONTENT", deviceId)
                        OvoRouter.build("/lib_graffiti/WarnRecordActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .with(bundle)
                                .navigation()
                    }
                    return
                }

                "TYPE_POS_DEVICE_ALARM" -> {
                    // This category only shows a toast. No screen is opened.
                    if (bean.objectType == "Pos_Device_Alarm_Notify") {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.pos_device_alarm_notify))
                    }
                    return
                }
                "TYPE_OA_APPROVAL" -> {
                    // getString and getInteger return null for missing keys. A null flowId,
                    // bussinessKey or screenChoose hits !! and throws, and a non-numeric
                    // bussinessKey makes parseInt throw, both ending in the error toast. A missing
                    // taskId becomes -1.
                    val json = com.alibaba.fastjson.JSONObject.parseObject(bean.details)
                    val bussinessKey = json.getString("bussinessKey")
                    val flowId = json.getInteger("id")
                    val screenChoose = json.getInteger("screenChoose")
                    val taskId = json.getInteger("taskId")
                    WebViewIntentUtils.startWebView(56, -1, flowId!!, Integer.parseInt(bussinessKey!!), screenChoose!!, taskId ?: -1, "", 0)
                    // The web view is already started when this read request is built, so a
                    // failure from here on shows the error toast over the opened page. The params
                    // are non-null only when both subId and objectId are present.
                    ApproveApi.getInstance().readTodoMessage(bean.subId?.let { subId ->
                        bean.objectId?.let { ApproveParamsSet.readTodoMessage(mContext as HttpCycleContext, subId, it.toInt()) }
                    }, object : OnResponseCallback<String>() {
                        override fun onSuccess(result: String?) {

                        }

                        override fun onFailure(errorCode: Int, msg: String?) {

                        }

                    })
                    return
                }
                "SUPERVISION" -> {
                    WebViewIntentUtils.startNewWebView(141, "", "${bean.objectId}")
                    return
                }
                "REWARD_PENALTY" -> {
                    // Builds the relative page path by concatenation. A null objectId puts the
                    // text "null" in the id.
                    WebViewIntentUtils.startNewWebView(86, null, null, "webview/reward-penalty/detail?id=" + bean.objectId + "&share=1", "")
                    return
                }
                "TYPE_TASK_CALENDAR" -> {
                    // Parsed once and used for both the read check and the final navigation.
                    val taskInfo = com.alibaba.fastjson.JSONObject.parseObject(bean.details)
                    // An expiring task deletes the message and then still opens the task detail
                    // below. The delete request is not awaited.
                    if (bean.objectType == "TASK_EXPIRE_NOTIFY") {
                        delTodoMsg(mContext as HttpCycleContext, mContext, bean.id)
                    } else {
                        if (bean.objectType == "TYPE_PUBLISH_TASK") {
                            ToastUtil.showToast(mContext, mContext.getString(R.string.str_task_publish_go_web_confirm))
                            return
                        }
                        if (bean.objectType == "TYPE_AGENT_TASK") {
                            OvoRouter.build("/lib_task/TaskAgentActivity").navigation()
                            return
                        }
                        // 标记待办已读
                        if (taskInfo.containsKey("taskUserStatus")) {
                            // Only a taskUserStatus of 3 or 4 marks the message read, using
                            // objectId. Other statuses go straight to the detail page.
                            val status = taskInfo.getIntValue("taskUserStatus")
                            if (status == 3 || status == 4) {
                                bean.objectId?.let { taskPendingMessageRead(mContext as HttpCycleContext, it.toInt()) }
                            }
                        }
                    }
                    // Missing keys fall back to taskId 0 and empty start and end times. The
                    // message id is sent as a string.
                    OvoRouter.build("/lib_task/TaskDetailActivity")
                            .withInt("INTENT_TASK_ID", taskInfo.getIntValue("taskId"))
                            .withString("INTENT_TASK_START_TIME", taskInfo.getString("startTime") ?: "")
                            .withString("INTENT_TASK_END_TIME", taskInfo.getString("endTime") ?: "")
                            .withString("id", bean.id.toString())
                            .withBoolean("from", false)
                            .navigation()
                    return
                }

                "TYPE_TRAINING" -> {
                    if (bean.objectType == "FRANCHISEES_APPROVAL_TEMPLATE") {
                        WebViewIntentUtils.startNewWebView(115, "", "${bean.objectId}", "")
                    }
                    return
                }


                "CERTIFICATE_MANAGER_DEPARTMENT" -> {
                    // For the three department object types, a commonId above 0 opens page code
                    // 2043. Otherwise the records screen opens with the department id as a string,
                    // the department name and the field id. The certificate title is only sent in
                    // that second case.
                    if (bean.objectType == "CERTIFICATE_TYPE_DEPARTMENT"
                        || bean.objectType == "CERTIFICATE_TYPE_DEPARTMENT_V2"
                        || bean.objectType == "CERTIFICATE_TYPE_EXAMINE") {
                        val result = bean.details
                        result?.let {
                            val commonId = JSONObject(result).optInt("commonId")
                            val fieldId = JSONObject(result).optInt("fieldId")
                            val certificateName = JSONObject(result).optString("certificateName")
                            val departmentId = JSONObject(result).optInt("departmentId")
                            val departmentName = JSONObject(result).optString("departmentName")
                            val params = Bundle()
                            params.putString("TITLE_CERTIFICATE", certificateName)
                            if (commonId > 0) {
                                WebViewIntentUtils.startNewWebView(2043, "", "$commonId", "", "")
                            }else{
                                params.putString("STORE_ID", "$departmentId")
                                params.putString("STORE_NAME", departmentName)
                                params.putInt("FIELD_ID", fieldId)
                                OvoRouter.build("/lib_certificates/CertificatesRecordActivity").with(params).navigation()
                            }
                        }
                    }
                    return
                }

                "CERTIFICATE_MANAGER" -> {
                    if (bean.objectType == "CERTIFICATE_TYPE_USER_TODO"
                        || bean.objectType == "CERTIFICATE_TYPE_USER_EXAMINE") {
                        val result = bean.details
                        result?.let {
                            val commonId = JSONObject(result).optInt("commonId")
                            val certificateName = JSONObject(result).optString("certificateName")
                            val fieldId = JSONObject(result).optInt("fieldId")
                            val params = Bundle()
                            params.putString("TITLE_CERTIFICATE", certificateName)
                            if (commonId > 0) {
                                WebViewIntentUtils.startNewWebView(2043, "", "$commonId", "", "")
                            }else{
                                // With no commonId, page code 2042 gets the field id and the
                                // cached user id.
                                WebViewIntentUtils.startNewWebView(2042, "", "$fieldId", "", "", LoginUtils.getCachedUserId())
                            }
                        }
                    }
                    return
                }

                "CRM_TODO_APPROVE" -> {
                    // A null objectId opens nothing. A missing cached user sends an empty user
                    // name.
                    val objectId = bean.objectId?.toInt()
                    val userName = LoginUtils.getCachedUser()?.userName ?: ""
                    objectId?.let { WebViewIntentUtils.startWebView(mContext, 236, -1, it, userName) }
                    return
                }

                "TYPE_ACCOUNT_APPROVAL" -> {
                    OvoRouter.build("/app/PrivilegeManageActivity").navigation()
                    return
                }

                "TYPE_DEVICE_ALARM" -> {
                    // The delete request runs without waiting, and the alarm list opens
                    // immediately.
                    delTodoMsg(mContext as HttpCycleContext, mContext, bean.id)
                    OvoRouter.build("/libalarm/AlarmListChangeActivity").navigation()
                    return
                }

                "TYPE_CAPTURE" -> {
                    // The parsed result must be a non-null Serializable. A null parse fails the
                    // cast and ends in the error toast.
                    bundle.putSerializable("DATA", GsonUtils.fromJson(details, HandCaptureResult::class.java) as Serializable)
                    OvoRouter.build("/app/HandCaptureTaskActivity").with(bundle).navigation()
                    return
                }
                "TYPE_CHECK_INFORMATION_REPORT" -> {
                    // The report id is sent as a string, and a missing id becomes "0".
                    WebViewIntentUtils.startWebViewString(mContext, 61, -1, JSONObject(details).optInt("id").toString())
                    return
                }

                "COORDINATE_CHECK" -> {
                    // Accepting the coordination task and marking the message read are sent one
                    // after the other without waiting. Only the accept callback decides whether a
                    // screen opens.
                    val checkType = JSONObject(bean.details).optInt("checkType")
                    bean.objectId?.toInt()?.let {
                        acceptCoordinator(mContext, it, checkType)
                    }
                    bean.objectId?.toInt()?.let { taskPendingMessageRead(mContext as HttpCycleContext, it) }
                    return
                }

                "TYPE_OPEN_SHOP" -> {
                    // details is normalized by fastjson, serialized back to a string, then mapped
                    // by Gson onto OpenShopDeps. A null result skips the whole branch.
                    val deps = GsonUtils.fromJson<OpenShopDeps>(com.alibaba.fastjson.JSONObject.parseObject(bean.details).toString(), object : TypeToken<OpenShopDeps>() {}.type)
                    deps?.let {
                        // These two checks come first. A rested task or a taskStatus of 3 only
                        // shows a toast and never opens a page.
                        if (it.isRest == 1) {
                            ToastUtil.showToast(mContext, mContext.getString(R.string.task_stop_abnormal))
                            return
                        }
                        if (it.taskStatus == 3) {
                            ToastUtil.showToast(mContext, mContext.getString(R.string.task_al_pending))
                            return
                        }
                        // Missing fields fall back to -1 or "". isFlow picks the mode: 1 is simple
                        // mode and 0 is flow mode. Any other value, including the -1 fallback,
                        // opens nothing.
                        val flowId = it.isFlow ?: -1
                        val id = it.id ?: -1
                        val formId = it.formId ?: -1
                        val flowUserId = it.flowUserId ?: -1
                        val formVersion = it.formVersion ?: ""
                        val bussinessKey = it.bussinessKey ?: -1
                        // Splits executeUserIds on commas and compares exact strings with the
                        // cached user id. For example, "5,7" gives ["5","7"], which matches a
                        // cached id of "7".
                        val todoUserIds = it.executeUserIds?.split(",") ?: listOf()
                        if (flowId == 1) {
                            val bundle = Bundle()
                            bundle.putInt(SourceType.PROJECT_ID, id)
                            bundle.putInt(SourceType.IS_MESSAGE, 1)
                            // In simple mode, a taskStatus of 0 opens the process page and any
                            // other status opens the detail page.
                            if (it.taskStatus == 0) {
                                OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity").with(bundle).navigation()
                            }else {
                                OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity").with(bundle).navigation()
                            }
                        } else if (flowId == 0) {
                            // A taskStatus of -1 opens page code 71. screenChoose is 1 when the
                            // user is in flowUserIds and 2 otherwise.
                            if (it.taskStatus == -1 ) {
                                val b = HashMap<String, Any?>()
                                b["flowId"] = flowUserId
                                b["formId"] = bussinessKey
                                b["screenChoose"] = if (it.flowUserIds?.contains(LoginUtils.getCachedUserId()) == true) 1 else 2
                                b["sopId"] = id
                                b["formVersion"] = formVersion
                                b["fromJpush"] = 2
                                WebViewIntentUtils.startWebViewMapOpenShop(71, b)
                            }else {
                                // When both taskStatus and approvalStatus are 0, only listed
                                // executors get the fill-in page, code 72, with applyId -1.
                                // Everyone else gets the not-matched toast.
                                if (it.taskStatus == 0 && it.approvalStatus == 0) {
                                    // 待填资料或退回修改, 执行人
                                    if (todoUserIds.contains(LoginUtils.getCachedUserId())) {
                                        val b = HashMap<String, Any>()
                                        b["applyId"] = -1
                                        b["formId"] = formId
                                        b["formName"] = it.projectName ?: ""
                                        b["sopId"] = id
                                        b["formVersion"] = formVersion
                                        b["fromJpush"] = 2
                                        WebViewIntentUtils.startWebViewMapOpenShop(72, b)
                                    } else {
                                        ToastUtil.showToast(mContext, mContext.getString(R.string.create_not_match))
                                    }
                                }else {
                                    // Otherwise the object type sets screenChoose for page code
                                    // 71: 3 for the copy notice, 4 for execute-again, and 1 for
                                    // execute and for flow review. An unlisted object type opens
                                    // nothing.
                                    when (bean.objectType) {
                                        "OPEN_SHOP_FLOW_COPY" -> {
                                            val b = HashMap<String, Any?>()
                                            b["flowId"] = flowUserId
                                            b["formId"] = bussinessKey
                                            b["screenChoose"] = 3
                                            b["sopId"] = id
                                            b["formVersion"] = formVersion
                                            b["fromJpush"] = 2
                                            WebViewIntentUtils.startWebViewMapOpenShop(71, b)
                                        }
                                        // 重新执行 , 发起人
                                        "OPEN_SHOP_EXECUTE_AGAIN" -> {
                                            if (todoUserIds.contains(LoginUtils.getCachedUserId())) {
                                                val b = HashMap<String, Any?>()
                                                b["flowId"] = flowUserId
                                                b["formId"] = bussinessKey
                                                b["screenChoose"] = 4
                                                b["sopId"] = id
                                                b["formVersion"] = formVersion
                                                b["fromJpush"] = 2
                                                WebViewIntentUtils.startWebViewMapOpenShop(71, b)
                                            }else {
                                                ToastUtil.showToast(mContext, mContext.getString(R.string.create_not_match))
                                            }
                                        }
                                        // 待执行 , 执行人
                                        "OPEN_SHOP_EXECUTE" -> {
                                            // Executors found in executeIds get page code 71.
                                            // Failing that, users in executeUserIds get the
                                            // fill-in page with applyId set to flowUserId. A user
                                            // in neither list gets no page and no toast.
                                            if (it.executeIds?.contains(LoginUtils.getCachedUserId().toInt()) == true) {
                                                val b = HashMap<String, Any?>()
                                                b["flowId"] = flowUserId
                                                b["formId"] = bussinessKey
                                                b["screenChoose"] = 1
                                                b["sopId"] = id
                                                b["formVersion"] = formVersion
                                                b["fromJpush"] = 2
                                                WebViewIntentUtils.startWebViewMapOpenShop(71, b)
                                            }else {
                                                // 待填资料或退回修改, 执行人
                                                if (todoUserIds.contains(LoginUtils.getCachedUserId())) {
                                                    val b = HashMap<String, Any>()
                                                    b["applyId"] = flowUserId
                                                    b["formId"] = formId
                                                    b["formName"] = it.projectName ?: ""
                                                    b["sopId"] = id
                                                    b["formVersion"] = formVersion
                                                    b["fromJpush"] = 2
                                                    WebViewIntentUtils.startWebViewMapOpenShop(72, b)
                                                }
                                            }
                                        }
                                        // 待审核 , 审核人
                                        "OPEN_SHOP_FLOW" -> {
                                            val b = HashMap<String, Any?>()
                                            b["flowId"] = flowUserId
                                            b["formId"] = bussinessKey
                                            b["screenChoose"] = 1
                                            b["sopId"] = id
                                            b["formVersion"] = formVersion
                                            b["fromJpush"] = 2
                                            WebViewIntentUtils.startWebViewMapOpenShop(71, b)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return
                }

                "TYPE_OPEN_OBJECT" -> {
                    // Mirrors TYPE_OPEN_SHOP step by step, with three differences: it uses the
                    // new-product routes, sends the id under "objectId" instead of "sopId", and
                    // matches OPEN_OBJECT_* object types.
                    val deps = GsonUtils.fromJson<OpenShopDeps>(com.alibaba.fastjson.JSONObject.parseObject(bean.details).toString(), object : TypeToken<OpenShopDeps>() {}.type)
                    deps?.let {
                        if (it.isRest == 1) {
                            ToastUtil.showToast(mContext, mContext.getString(R.string.task_stop_abnormal))
                            return
                        }
                        if (it.taskStatus == 3) {
                            ToastUtil.showToast(mContext, mContext.getString(R.string.task_al_pending))
                            return
                        }
                        val flowId = it.isFlow ?: -1
                        val id = it.id ?: -1
                        val formId = it.formId ?: -1
                        val flowUserId = it.flowUserId ?: -1
                        val formVersion = it.formVersion ?: ""
                        val bussinessKey = it.bussinessKey ?: -1
                        val todoUserIds = it.executeUserIds?.split(",") ?: listOf()
                        if (flowId == 1) {
                            val bundle = Bundle()
                            bundle.putInt(SourceType.PROJECT_ID, id)
                            bundle.putInt(SourceType.IS_MESSAGE, 1)
                            if (it.taskStatus == 0) {
                                OvoRouter.build("/lib_new_product/NewProductSimpleModeTaskProcessActivity").with(bundle).navigation()
                            }else {
                                OvoRouter.build("/lib_new_product/NewProductSimpleModeTaskDetailActivity").with(bundle).navigation()
                            }
                        } else if (flowId == 0) {
                            if (it.taskStatus == -1 ) {
                                val b = HashMap<String, Any?>()
                                b["flowId"] = flowUserId
                                b["formId"] = bussinessKey
                                b["screenChoose"] = if (it.flowUserIds?.contains(LoginUtils.getCachedUserId()) == true) 1 else 2
                                b["objectId"] = id
                                b["formVersion"] = formVersion
                                b["fromJpush"] = 2
                                WebViewIntentUtils.startWebViewMapOpenShop(71, b)
                            }else {
                                if (it.taskStatus == 0 && it.approvalStatus == 0) {
                                    // 待填资料或退回修改, 执行人
                                    if (todoUserIds.contains(LoginUtils.getCachedUserId())) {
                                        val b = HashMap<String, Any>()
                                        b["applyId"] = -1
                                        b["formId"] = formId
                                        b["formName"] = it.projectName ?: ""
                                        b["objectId"] = id
                                        b["formVersion"] = formVersion
                                        b["fromJpush"] = 2
                                        WebViewIntentUtils.startWebViewMapOpenShop(72, b)
                                    } else {
                                        ToastUtil.showToast(mContext, mContext.getString(R.string.create_not_match))
                                    }
                                }else {
                                    when (bean.objectType) {
                                        "OPEN_OBJECT_FLOW_COPY" -> {
                                            val b = HashMap<String, Any?>()
                                            b["flowId"] = flowUserId
                                            b["formId"] = bussinessKey
                                            b["screenChoose"] = 3
                                            b["objectId"] = id
                                            b["formVersion"] = formVersion
                                            b["fromJpush"] = 2
                                            WebViewIntentUtils.startWebViewMapOpenShop(71, b)
                                        }
                                        // 重新执行 , 发起人
                                        "OPEN_OBJECT_EXECUTE_AGAIN" -> {
                                            if (todoUserIds.contains(LoginUtils.getCachedUserId())) {
                                                val b = HashMap<String, Any?>()
                                                b["flowId"] = flowUserId
                                                b["formId"] = bussinessKey
                                                b["screenChoose"] = 4
                                                b["objectId"] = id
                                                b["formVersion"] = formVersion
                                                b["fromJpush"] = 2
                                                WebViewIntentUtils.startWebViewMapOpenShop(71, b)
                                            }else {
                                                ToastUtil.showToast(mContext, mContext.getString(R.string.create_not_match))
                                            }
                                        }
                                        // 待执行 , 执行人
                                        "OPEN_OBJECT_EXECUTE" -> {
                                            if (it.executeIds?.contains(LoginUtils.getCachedUserId().toInt()) == true) {
                                                val b = HashMap<String, Any?>()
                                                b["flowId"] = flowUserId
                                                b["formId"] = bussinessKey
                                                b["screenChoose"] = 1
                                                b["objectId"] = id
                                                b["formVersion"] = formVersion
                                                b["fromJpush"] = 2
                                                WebViewIntentUtils.startWebViewMapOpenShop(71, b)
                                            }else {
                                                // 待填资料或退回修改, 执行人
                                                if (todoUserIds.contains(LoginUtils.getCachedUserId())) {
                                                    val b = HashMap<String, Any>()
                                                    b["applyId"] = flowUserId
                                                    b["formId"] = formId
                                                    b["formName"] = it.projectName ?: ""
                                                    b["objectId"] = id
                                                    b["formVersion"] = formVersion
                                                    b["fromJpush"] = 2
                                                    WebViewIntentUtils.startWebViewMapOpenShop(72, b)
                                                }
                                            }
                                        }
                                        // 待审核 , 审核人
                                        "OPEN_OBJECT_FLOW" -> {
                                            val b = HashMap<String, Any?>()
                                            b["flowId"] = flowUserId
                                            b["formId"] = bussinessKey
                                            b["screenChoose"] = 1
                                            b["objectId"] = id
                                            b["formVersion"] = formVersion
                                            b["fromJpush"] = 2
                                            WebViewIntentUtils.startWebViewMapOpenShop(71, b)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return
                }
                else -> ToastUtil.showToast(mContext, mContext.getString(R.string.please_upgrade_APP_to_latest_version))
            }
        } catch (e: Exception) {
            // This is the single sink for all branch failures above. It logs and shows a toast.
            e.printStackTrace()
            ToastUtil.showToast(mContext, mContext.getString(R.string.server_exception_try_again))
        }

    }

    /**
     * Sends the exam-status request and hands the parsed status and examId to the overload below.
     * A missing examId becomes -1. A null response passes a null status, so nothing opens. Failure
     * shows the error toast.
     */
    fun getExamCountStatus(httpCycleContext: HttpCycleContext, mContext: Context, paperId: Int, param: ExamExtraParam) {
        LiveApi.getInstance()
                .getExamCountStatus(LiveParamSet.getExamCountStatusParams(httpCycleContext, paperId, param), object : OnResponseCallback<String>() {
                    override fun onSuccess(result: String?) {
                        val data = result?.let { JSONObject(it) }
                        getExamCountStatus(mContext, data?.optInt("status"), data?.optInt("examId", -1) ?: -1, paperId)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.server_exception_try_again))
                    }
                })
    }

    /**
     * 考试状态
     */
    fun getExamCountStatus(mContext: Context, status: Int?, examId: Int, paperId: Int) {

        // With no status, nothing happens. An examId of -1 shows the error toast. An examId of 0
        // opens page code 2011 when status is 0, else 2023. Any other examId opens page code 2028
        // or 2029 with a parameter map. For example, status 0, examId 15 and paperId 9 open page
        // code 2028 with paperId "9". The examId itself is not sent.
        if (status != null) {
            when (examId) {
                -1 -> ToastUtil.showToast(mContext, mContext.getString(R.string.server_exception_try_again))
                0 -> TrainWebIntentUtils.startTrainNewWebView(if (status == 0) 2011 else 2023, "3", paperId.toString())
                else -> {
                    val page = if (status == 0) 2028 else 2029
                    val b = HashMap<String, Any>()
                    b["paperId"] = paperId.toString()
                    b["sourceType"] = 2
                    b["sourceProjectId"] = paperId.toString()
                    b["message"] = 1
                    TrainWebIntentUtils.startTrainWebViewMap(page, b)
                }
            }
        }
    }

    /**
     * 获取任务
     */
    fun getTaskByMessageId(cycleContext: HttpCycleContext?, mContext: Context, id: String?, reportMessage: ReportMessage, isRecord: Boolean = false) {
        // The returned TaskMessageBean is not read, so a successful response only unlocks the
        // privilege check and the report screen. Failure is silent.
        CruiseShopApi.getInstance().getTaskByMessageId(CruiseShopParamsSet.getTaskByTaskId(cycleContext, id)
                , object : BaseHttpRequestCallback<TaskMessageBean>() {
            override fun onSuccess(t: TaskMessageBean?) {
                if (hasCruiseRejectPrivilege(reportMessage.messageType)) {
                    toCruiseWebView(reportMessage, isRecord)
                } else {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.privileges_none))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
            }
        })
    }

    /**
     * Used for refusal notices. Success does nothing here, and a non-empty failure message is
     * shown as a toast.
     */
    fun getTaskByMessageId(cycleContext: HttpCycleContext?, mContext: Context, id: String?) {
        CruiseShopApi.getInstance().getTaskByMessageId(CruiseShopParamsSet.getTaskByTaskId(cycleContext, id)
                , object : BaseHttpRequestCallback<TaskMessageBean>() {
            override fun onSuccess(t: TaskMessageBean?) {
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                if (!msg.isNullOrEmpty()) {
                    ToastUtil.showToast(mContext, msg)
                }
            }
        })
    }

    fun hasCruiseRejectPrivilege(checkType: Int): Boolean {

        // Maps a check type to a privilege code. Codes 0, 10 and 15 map to SHOP_INSPECTION, codes
        // 1, 11 and 21 to ONLINE_INSPECTION, and codes 12 and 17 to SHOP_INTROSPECTION. Any other
        // code leaves r unchanged before the check.
        var r = ""
        when (checkType) {
            0 -> r = "SHOP_INSPECTION"/*线下巡店*/
            1 -> r = "ONLINE_INSPECTION"/*线上巡店*/
            15 -> r = "SHOP_INSPECTION"/*线下巡店*/
            17 -> r = "SHOP_INTROSPECTION"/*自查*/
            21 -> r = "ONLINE_INSPECTION"/*线上巡店*/
            10 -> r = "SHOP_INSPECTION"/*线下巡店*/
            11 -> r = "ONLINE_INSPECTION"/*线上巡店*/
            12 -> r = "SHOP_INTROSPECTION"/*自查*/
        }
        return LoginUtils.isPrivileges(r)

    }

    /**
     * Fills the report screen's bundle from the ReportMessage. The record time is added only when
     * endTime is non-null, formatted from it as a timestamp. The message flag is always true, so
     * the screen knows it was opened from a message.
     */
    internal fun toCruiseWebView(data: ReportMessage, isRecord: Boolean) {
        val bundle = Bundle()
        bundle.putInt(SourceType.CRUISE_TYPE, data.messageType)
        bundle.putString(SourceType.UID, data.messageId)
        bundle.putString(SourceType.EXTRA_SHOP_NAME, data.deptName)
        data.endTime?.let {
            bundle.putString(SourceType.EXTRA_RECORD_CREATE_TIME,
                    TimeUtil.stampToDate6(it.toLong()))
        }
        bundle.putBoolean(SourceType.CRUISE_TYP_MESSAGE, true)
        bundle.putString(SourceType.CRUISE_TASKID, "${data.taskId}")
        bundle.putBoolean(SourceType.CHECK_RECORD_NOTIFY, isRecord)

        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundle).navigation()
    }

    /**
     * Marks the task message read. Both outcomes are ignored, so callers never wait on it.
     */
    fun taskPendingMessageRead(cycleContext: HttpCycleContext?, taskUserId: Int) {
        CalendarApi.getInstance().postTaskPendingMessageRead(CalendarParamsSet.postTaskPendingMessageRead(cycleContext, taskUserId)
                , object : OnResponseCallback<String>() {
            override fun onSuccess(result: String?) {
            }

            override fun onFailure(errorCode: Int, msg: String?) {
            }
        })
    }

    /**
     * Sends taskId as a JSON body without a cycle context. Both outcomes go to
     * acceptCoordinatorResult, which opens the cruise screen or shows the error.
     */
    fun acceptCoordinator(mContext: Context, taskId: Int, checkType: Int) {
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("taskId", taskId)
        okHttpRequestParams.applicationJson()
        CruiseShopApi.getInstance().acceptCoordinate(okHttpRequestParams, object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                acceptCoordinatorResult(mContext, null, true, taskId, checkType)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                acceptCoordinatorResult(mContext, msg, false, taskId, checkType)
            }
        })
    }

    fun dispatchCreateCheck(mContext: Context, storePlanId: Long) {
        // A Context that is not an HttpCycleContext ends the call silently, with no request and no
        // toast.
        val context = mContext as? HttpCycleContext ?: return
        val okHttpRequestParams = OkHttpRequestParams(context)
        okHttpRequestParams.addBodyParameter("dispatchSubTaskId", storePlanId)
        okHttpRequestParams.applicationJson()
        CruiseShopApi.getInstance().dispatchCreateCheck(okHttpRequestParams, object : OnResponseCallback<String>() {
            override fun onSuccess(result: String?) {
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                if (!msg.isNullOrEmpty()) {
                    ToastUtil.showToast(mContext, msg)
                }
            }
        })
    }

    /**
     * The problem detail opens only when the completion request succeeds, receiving historyId as
     * the root id. Failure shows the server message when one is given.
     */
    fun problemTaskIsFinish(mContext: Context, historyId: String?) {
        val mParams = OkHttpRequestParams()
        mParams.addBodyParameter("historyId", historyId)
        PromOperateApi.getInstance().getProblemTaskComplete(mParams, object : OnResponseCallback<String>() {
            override fun onSuccess(result: String?) {
                OvoRouter.build("/libproblem/ProblemDetailNewActivity")
                        .withString("INTENT_ROOT_ID_TAG", historyId)
                        .navigation()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                if (!msg.isNullOrEmpty()) {
                    ToastUtil.showToast(mContext, msg)
                }
            }
        })
    }

    fun acceptCoordinatorResult(mContext: Context, errorMsg: String?,
                                isSuccess: Boolean, taskId: Int?,
                                checkType: Int?) {
        // On success, check types 12 and 17 send type 2 and all others send type 0. The company
        // setting picks between the two cruise screens. A null taskId is sent as the text "null".
        if (isSuccess) {
            val bundle = Bundle()
            bundle.putString("id", "$taskId")
            bundle.putBoolean("boolean", true)
            if (checkType == 12 || checkType == 17) {
                bundle.putInt("type", 2)
            } else {
                bundle.putInt("type", 0)
            }
            bundle.putBoolean("datatype", false)

            if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                OvoRouter.build("/lib_patrol_shop/CruiseShopChangeActivity")
                        .with(bundle).navigation()
            } else {
                OvoRouter.build("/lib_patrol_shop/CruiseShopUnionActivity")
                        .with(bundle).navigation()
            }
            return
        }

        // Failure converts the server message for display. Concatenating with "" turns the result
        // into a String for the toast.
        ToastUtil.showToast(mContext, "" + CruiseShopUtils.convertSuccessError(errorMsg, errorMsg, mContext.resources))
    }


    /**
     * Sends the message id for deletion as a request nobody waits on. Both callbacks ignore the
     * result.
     */
    fun delTodoMsg(httpCycleContext: HttpCycleContext?, mContext: Context, messageId: Int) {
        val mParams = OkHttpRequestParams()
        mParams.addBodyParameter("messageId", messageId)
        PendingApi.getInstance().delTodoMsg(mParams, object : OnResponseCallback<String>() {
            override fun onSuccess(result: String?) {
            }

            override fun onFailure(errorCode: Int, msg: String?) {
            }
        })
    }


    /**
     * Bundle keys and source-type constants shared between this router and the target screens.
     * Values must match what those screens read.
     */
    object SourceType {
        const val IS_MESSAGE = "IS_MESSAGE"
        const val TOPIC_ID = "topicId"
        const val PROJECT_SHIFT_ID = "PROJECT_SHIFT_ID"
        const val PLAN_ID = "PLAN_ID"
        const val PROJECT_ID = "PROJECT_ID"

        /**
         * The string value is spelled differently from the constant name. A receiver must read
         * this constant or the exact string.
         */
        const val CRUISE_TASKID = "CRUSIE_TASKID"
        const val CRUISE_TYPE = "CRUISE_TYPE"
        /**
         * Report screens find the message id under the plain key "messageId".
         */
        const val UID = "messageId"

        // 消息类型，区分二次跳转
        const val CRUISE_TYP_MESSAGE = "is_from_message"
        const val EXTRA_SHOP_NAME = "shop_name"
        const val EXTRA_RECORD_CREATE_TIME = "record_create_time"
        /**
         * Same text as the object type compared in toModuleDetail. Here it serves only as the
         * Bundle key for the isRecord flag.
         */
        const val CHECK_RECORD_NOTIFY = "OBJECT_TYPE_RECORD_NOTIFY"

        const val TYPE_EXAM = 2
        const val TYPE_COURSE = 1
        const val TYPE_PROJECT = 3
        const val TYPE_MAP = 4
        const val TYPE_PLAN = 5

    }
}
