/*
 * Turns a tapped message, a SecondMessageVo plus its msgCode, into navigation. The result is a web
 * view page code, a router path with a Bundle, a Flutter page with URL params, a toast, or a
 * network request whose callback handles the response. switchMessage checks linkUrl and
 * approveFlag first, then matches msgCode, then falls back to msgTypeCode for codes the first
 * match did not claim, and finally shows an upgrade toast when nothing handled the message. Most
 * branches read their ids from one of three text fields of the bean (jsonData, description or
 * objectIds), parsed as JSON with org.json, fastjson or Gson. The helpers at the end are reached
 * from a few of those branches, and the object keeps no state of its own.
 */
package com.dallalix.teldatro.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.teldatro.R
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.storehome.StoreHomeApi
import com.teldatro.api.storehome.StoreHomeParamsSet
import com.teldatro.enums.NewManagerConfig
import com.teldatro.lib_patrol_shop.activity.CruisePresentationWebViewActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.conversation.SecondMessageVo
import com.teldatro.model.crmworkorder.DynamicRecordInfo
import com.teldatro.model.cruise.CruiseStorePlanBean
import com.teldatro.model.im.NotifyMsgDetail
import com.teldatro.model.problem.ProblemAppealBean
import com.teldatro.model.robot.RobotPushDataInfo
import com.teldatro.model.robot.RobotPushDataInfo2
import com.teldatro.model.storehome.OpenShopDeps
import com.teldatro.model.train.CertificateInfo
import com.teldatro.model.train.ExamPushBean
import com.teldatro.model.train.JobMessageModel
import com.teldatro.model.train.NoticeDetailData
import com.teldatro.model.train.OperationIdModel
import com.teldatro.model.ungroup.ApproverEntity
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.train.ui.project.activity.StudyProjectDetailActivity
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.FlutterPageManager
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PendingSwitchUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.webview.TrainWebIntentUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * Stateless holder of the routing functions; it declares no fields, so its functions can be called
 * in any order by any caller that has a Context.
 */
object MessageSwitchUtils {

    /**
     * Routes one message to the screen that shows it and returns nothing; the effect is the
     * navigation or toast it triggers. The order of checks matters: a non-empty linkUrl wins over
     * everything, then approveFlag == 1, then msgCode, then msgTypeCode. Every msgCode branch ends
     * in return, so the msgTypeCode match runs only for a null or unlisted msgCode. Parsing
     * failures are caught only in the AI_ROBOT and OPERATION_DPING branches; elsewhere a malformed
     * payload throws out of this call. Some branches cast mContext to Activity.
     */
    @JvmStatic
    fun switchMessage(
        mContext: Context,
        msgCode: String?,
        bean: SecondMessageVo
    ) {
        // A message carrying its own link bypasses all code-based routing: the URL is opened
        // directly with page code 134 and empty leading arguments, even when msgCode or
        // approveFlag would pick another screen.
        if(!TextUtils.isEmpty(bean.linkUrl)){
            WebViewIntentUtils.startNewWebView(134,"","",bean.linkUrl)
            return
        }
        // Approval messages go to page 122 before msgCode is consulted; objectId is passed as
        // text, so a null objectId arrives as "null", the string Kotlin's toString gives for null.
        if (bean.approveFlag == 1) {
            WebViewIntentUtils.startNewWebView(122, "",bean.objectId.toString())
            return
        }
        when (msgCode) {
            "INSPECTION_CHECK" -> {
                // Only the carbon-copy notify type opens anything; any other INSPECTION_CHECK type
                // still reaches the return below, so it also skips the fallback match and the
                // upgrade toast.
                if (bean.msgTypeCode == "Check_Task_CC_Notify") {
                    // linkedMapOf keeps insertion order and this map allows null values, so a null
                    // objectId is passed to the Flutter page as sumId = null rather than being
                    // left out.
                    val params = linkedMapOf<String, Any?>()
                    params.put("sumId", bean.objectId)
                    // The Flutter page is started through a cached-engine intent on
                    // WFlutterBoostActivity with an opaque background; the same builder chain is
                    // repeated for the other cached-engine launches below, with only url and
                    // params changing.
                    mContext.startActivity(
                        FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                            .url("/checkTaskCopyPage").urlParams(params).build(mContext)
                    )
                }
                return
            }
            "AI_INSPECTION" -> {
                /**
                 * 门店巡检
                 */
                if (bean.msgTypeCode == "AI_CHECK_EVENT_NOTIFY") {
                    // This msgTypeCode is also listed in the msgTypeCode fallback, which opens the
                    // same page 2048; here it is matched first whenever msgCode is AI_INSPECTION.
                    WebViewIntentUtils.startNewWebView(2048,"","")
                }
                else if (!TextUtils.isEmpty(bean.jsonData)) {
                    // Reached only for a non-empty jsonData that is not the event notify type.
                    // optInt and optString return 0 and "" for missing keys, so a payload without
                    // checkTaskLogId takes the else path.
                    val jbj = JSONObject(bean.jsonData)
                    val checkTaskLogId = jbj.optInt("checkTaskLogId")
                    val checkTaskLogTime = jbj.optString("checkTaskLogTime")
                    // greetSentence holds the deptName value from the payload and is passed as the
                    // fourth argument to the page.
                    val greetSentence = jbj.optString("deptName")
                    // Example: {"checkTaskLogId":15,"checkTaskLogTime":"t","deptName":"d"} opens
                    // page 2033 with ("t", "15", "d"); {} or a zero id opens page 2035 with empty
                    // arguments.
                    if (checkTaskLogId != 0) {
                        WebViewIntentUtils.startNewWebView(2033, checkTaskLogTime,checkTaskLogId.toString(),greetSentence)
                    } else {
                        WebViewIntentUtils.startNewWebView(2035,"","")
                    }
                }
                return
            }
            "AI_ROBOT" -> {
                if (bean.msgTypeCode == "AI_STORE_PATROL_ROBOT") {
                    // Everything in this branch sits inside one try. A missing msgType (getInt
                    // throws JSONException), a missing key read with a typed getter, or a failed
                    // cast is swallowed, and the tap does nothing.
                    try {
                        // msgType selects the screen family: 2 goes to a native record detail, 5
                        // through 10 to Flutter report pages, and every other value to the shelf
                        // management screen.
                        val mType = JSONObject(bean.jsonData).getInt("msgType")
                        when (mType) {
                            2->{//门店巡检
                                // Gson maps the whole jsonData into RobotPushDataInfo2; depId and
                                // taskExecuteRecordId are nullable there, so missing values are
                                // replaced by -200 before being put as ints.
                                val dateInfo = GsonUtils.fromJson(bean.jsonData, RobotPushDataInfo2::class.java)
                                // taskType 2 or 5 selects the shelf-space record detail; any other
                                // taskType, including null, selects the generic task record
                                // detail, and both receive the same two extras.
                                if (dateInfo.taskType == 2||dateInfo.taskType == 5) {
                                    OvoRouter.build("/lib_robot/ShelfSpaceRecordDetailActivity")
                                            .withInt("DEP_ID", dateInfo.depId?: -200)
                                            .withInt("ROBOT_TASK_ID", dateInfo.taskExecuteRecordId
                                                    ?: -200)
                                            .navigation()
                                } else {
                                    OvoRouter.build("/lib_robot/TaskRecordDetailActivity")
                                            .withInt("DEP_ID", dateInfo.depId
                                                    ?: -200)
                                            .withInt("ROBOT_TASK_ID", dateInfo.taskExecuteRecordId
                                                    ?: -200)
                                            .navigation()
                                }
                            }
                            5,6,7,8,9,10->{
                                // urlPath is assigned by the inner when for every type from 5 to
                                // 10, which are the only values this branch receives.
                                var urlPath :String = ""
                                // Only keys present in jsonData are copied, so the Flutter page
                                // receives a subset; has() is checked before each typed getter
                                // because those getters throw on a missing key. jsonData is parsed
                                // again for every check and every read.
                                val urlParams = linkedMapOf<String,Any>()
                                if (JSONObject(bean.jsonData).has("currentEmptyPosRate")){
                                    urlParams.put("currentEmptyPosRate",JSONObject(bean.jsonData).getDouble("currentEmptyPosRate"))
                                }
                                if (JSONObject(bean.jsonData).has("depId")){
                                    urlParams.put("depId",JSONObject(bean.jsonData).getInt("depId"))
                                }
                                if (JSONObject(bean.jsonData).has("depName")){
                                    urlParams.put("depName",JSONObject(bean.jsonData).getString("depName"))
                                }
                                if (JSONObject(bean.jsonData).has("emptyPosTotalCnt")){
                                    urlParams.put("emptyPosTotalCnt",JSONObject(bean.jsonData).getInt("emptyPosTotalCnt"))
                                }
                                if (JSONObject(bean.jsonData).has("reportDate")){
                                    urlParams.put("reportDate",JSONObject(bean.jsonData).getString("reportDate"))
                                }
                                // taskExecuteRecordId is forwarded only for types 7 to 10.
                                // Example: msgType 7 with {"depId":3,"taskExecuteRecordId":9}
                                // sends {depId=3, taskExecuteRecordId=9} to
                                // "robot/fresh_report_detail_page"; msgType 6 with the same
                                // payload sends only {depId=3}.
                                if (mType == 7||mType == 8||mType == 9||mType == 10){
                                    if (JSONObject(bean.jsonData).has("taskExecuteRecordId")){
                                        urlParams.put("taskExecuteRecordId",JSONObject(bean.jsonData).getInt("taskExecuteRecordId"))
                                    }
                                }
                                // Each type from 5 to 10 maps to exactly one Flutter route.
                                when(mType){
                                    5->{
                                        urlPath = "robot/sku_report_detail_page"

                                    }
                                    6->{
                                        urlPath = "robot/empty_pos_report_detail_page"
                                    }
                                    7->{
                                        urlPath = "robot/fresh_report_detail_page"
                                    }
                                    8->{
                                        urlPath = "robot/task_fresh_detail_page"
                                    }
                                    9->{
                                        urlPath = "robot/capture_report_detail_page"
                                    }
                                    10->{
                                        urlPath = "robot/task_capture_detail_page"
                                    }
                                }
                                // The route strings here have no leading slash, unlike
                                // "/checkTaskCopyPage" and "/storeManagement"; they are passed to
                                // url() exactly as written.
                                mContext.startActivity(FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                    .url(urlPath)
                                    .urlParams(urlParams)
                                    .build(mContext))
                            }
                            else -> {
                                // Fallback for every msgType other than 2 and 5 to 10, including a
                                // present msgType of 0. logIds is cast to
                                // java.util.ArrayList<Int>?, so a list of another runtime class
                                // throws ClassCastException, which the surrounding catch absorbs.
                                // The fixed string "ROBOT_TASK_COME_FROM" is sent as the value
                                // under the key of the same name.
                                val dataInfo : RobotPushDataInfo = com.teldatro.utils.GsonUtils.fromJson(bean.jsonData,RobotPushDataInfo::class.java)
                                OvoRouter.build("/lib_robot/ShelfManagementActivity")
                                    .withString("SHOP_NAME", dataInfo.depName)
                                    .withIntegerArrayList("ROBOT_LIST_LOG_ID", dataInfo.logIds as java.util.ArrayList<Int>?)
                                    .withString("ROBOT_TASK_COME_FROM", "ROBOT_TASK_COME_FROM")
                                    .withInt("DEP_ID", dataInfo.depId?:-200).navigation()
                            }
                        }
                    }catch (e : Exception){
                    }
                }
                return
            }
            "MARKETING_MANAGE" -> {
                // These codes are claimed without action; returning here keeps them out of the
                // msgTypeCode fallback and away from the upgrade toast at the end.
                return
            }
            "MARKETING_XINFA" -> {
                return
            }
            "TRAINING_CERTIFICATION" -> {
                return
            }
            "AI_FACTORY_AUDIT_NOTIFY" -> {
                // With empty jsonData nothing opens. optInt turns a missing id or deviceId into 0,
                // which is passed as "0".
                if (!TextUtils.isEmpty(bean.jsonData)) {
                    val jsonObject = JSONObject(bean.jsonData)
                    val id = jsonObject.optInt("id")
                    val deviceId = jsonObject.optInt("deviceId")
                    WebViewIntentUtils.startNewWebView(2030, id.toString(), deviceId.toString())
                }
                return
            }
            "FRANCHISEES_APPROVAL" -> {
                // Only the template notify type opens page 115, with refId as text and empty first
                // and last arguments.
                if (bean.msgTypeCode == "FRANCHISEES_APPROVAL_TEMPLATE_NOTIFY") {
                    /**
                     * 审批提醒
                     */
                    WebViewIntentUtils.startNewWebView(115,"",bean.refId.toString(),"")
                }
                return
            }
            "OA_PROCESS" -> {
                // Both open-shop execute types share one flow; any other OA_PROCESS type, or an
                // empty description, opens nothing.
                if ((bean.msgTypeCode == "OPEN_SHOP_BEFORE_EXECUTE" ||
                            bean.msgTypeCode == "OPEN_SHOP_TIMEOUT_EXECUTE" )
                ) {
                    if (!TextUtils.isEmpty(bean.description)) {
                        // Gson parses description into OpenShopDeps through a TypeToken. The
                        // nullable fields read next fall back to -1, or "" for formVersion, so the
                        // maps below never hold nulls.
                        val deps = GsonUtils.fromJson<OpenShopDeps>(
                            bean.description,
                            object : TypeToken<OpenShopDeps>() {}.type
                        )
                        val isFlow = deps.isFlow?:-1
                        val id = deps.id?:-1   //sopId
                        val formId = deps.formId?:-1
                        val flowId = deps.flowUserId?:-1
                        val formVersion = deps.formVersion?:""
                        // executeUserIds is a comma-separated id string split into a list of
                        // strings and later compared with the cached user id as text; a null value
                        // stays null, which makes the contains checks below false.
                        val executeUserIds = deps.executeUserIds?.split(",")
                        // taskStatus 3 is checked first and only shows a toast, whatever isFlow
                        // says.
                        if (deps.taskStatus == 3) {
                            ToastUtil.showToast(mContext, mContext.getString(R.string.task_al_pending))
                        }else{
                            // isFlow 0 opens web page 71 or 72 through startWebViewMapOpenShop,
                            // and isFlow 1 opens native screens. Any other value, including -1
                            // from a null isFlow, does nothing.
                            if (isFlow == 0) {
                                // bussinessKey, not formId, is sent as formId to page 71; page 72
                                // gets the parsed formId instead.
                                val bussinessKey = deps.bussinessKey ?: -1
                                // The four checks run in order and the first match wins. Example:
                                // taskStatus 0, approvalStatus 1, executeIds [42] and cached user
                                // "42" skip the first two tests and open page 71 with screenChoose
                                // 1. With executeIds null and executeUserIds "42,43", the last
                                // test opens page 72 with applyId set to flowId.
                                if (deps.taskStatus == -1) {
                                    //直接查看详情
                                        val urlParams = hashMapOf<String,Any>()
                                        urlParams.put("flowId", flowId)
                                        urlParams.put("formId", bussinessKey)
                                        // screenChoose is 1 when the current user is in
                                        // flowUserIds and 2 otherwise, including when flowUserIds
                                        // is null.
                                        urlParams.put("screenChoose",if(deps.flowUserIds?.contains(
                                                LoginUtils.getCachedUserId()) == true){
                                                1
                                            }else{
                                                2
                                            })
                                        urlParams.put("sopId", id)
                                        urlParams.put("formVersion", formVersion)
                                        urlParams.put("fromJpush", 0)
                                        WebViewIntentUtils.startWebViewMapOpenShop(71,urlParams)
                                } else if (deps.taskStatus == 0 && deps.approvalStatus == 0) {
                                    // A new task with pending approval opens the form page with
                                    // applyId -1 only for a listed executor; other users get the
                                    // create_not_match toast.
                                    if (executeUserIds?.contains(LoginUtils.getCachedUserId()) == true) {
                                        val urlParams = hashMapOf<String,Any>()
                                            urlParams.put("applyId",-1 )
                                            urlParams.put("formId",formId )
                                            urlParams.put("formName",deps.projectName?:"")
                                            urlParams.put("sopId",id )
                                            urlParams.put("formVersion",formVersion )
                                            urlParams.put("fromJpush", 0)
                                            WebViewIntentUtils.startWebViewMapOpenShop(72,urlParams)
                                    }else{
                                        ToastUtil.showToast(mContext, mContext.getString(R.string.create_not_match))
                                    }
                                } else if (deps.executeIds?.
                                        contains(LoginUtils.getCachedUserId().
                                        toInt()) == true) {
                                    val urlParams = hashMapOf<String,Any>()
                                        urlParams.put("flowId",flowId )
                                        urlParams.put("formId",bussinessKey )
                                        urlParams.put("screenChoose",1 )
                                        urlParams.put("sopId",id )
                                        urlParams.put("formVersion",formVersion )
                                        urlParams.put("fromJpush",0 )
                                        WebViewIntentUtils.startWebViewMapOpenShop(71,urlParams)
                                } else if (executeUserIds?.
                                        contains(LoginUtils.getCachedUserId()) == true) {
                                    val urlParams = hashMapOf<String,Any>()
                                        urlParams.put("applyId",flowId )
                                        urlParams.put("formId",formId)
                                        urlParams.put("formName",deps.projectName?:"" )
                                        urlParams.put("sopId",id )
                                        urlParams.put("formVersion",formVersion )
                                        urlParams.put("fromJpush",0 )
                                        WebViewIntentUtils.startWebViewMapOpenShop(72,urlParams)
                                }
                            }else if (isFlow == 1){
                                // The native screens get the sop id as PROJECT_ID plus IS_MESSAGE
                                // 1. taskStatus 0 picks the process screen and every other status
                                // the detail screen.
                                val bundle = Bundle()
                                bundle.putInt(
                                    "PROJECT_ID",
                                    id
                                )
                                bundle.putInt("IS_MESSAGE",1)
                                if(deps.taskStatus == 0 ) {
                                    OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity")
                                        .with(bundle)
                                        .navigation()
                                }else{
                                    OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity")
                                        .with(bundle)
                                        .navigation()
                                }
                            }
                        }
                    }
                }
                return
            }
            "FRANCHISE_REGISTRATION" -> {
                // optInt gives 0 when id is missing. The three franchise registration codes all
                // open the same clue detail with INTENT_BOOLEAN true, and blank jsonData makes the
                // JSONObject constructor throw.
                val clueId = JSONObject(bean.jsonData).optInt("id")
                OvoRouter.build("/lib_franchisee/ClueDetailActivity").withInt("INTENT_TAG",clueId).withBoolean("INTENT_BOOLEAN",true).navigation()
                return
            }
            "FRANCHISEES_REGISTRATION_APPLY" -> {
                // Same handling as FRANCHISE_REGISTRATION.
                val clueId = JSONObject(bean.jsonData).optInt("id")
                OvoRouter.build("/lib_franchisee/ClueDetailActivity").withInt("INTENT_TAG",clueId).withBoolean("INTENT_BOOLEAN",true).navigation()
                return
            }
            "FRANCHISEES_REGISTRATION_FOLLOW" -> {
                /**
                 * 加盟商跟进提醒
                 */
                val clueId = JSONObject(bean.jsonData).optInt("id")
                // Same target and extras as the two registration codes above.
                OvoRouter.build("/lib_franchisee/ClueDetailActivity").withInt("INTENT_TAG",clueId).withBoolean("INTENT_BOOLEAN",true).navigation()
                return
            }
            "CUSTOMERFLOW_ERROR" -> {
                // The raw jsonData text, or "" when it is null or empty, is handed to page 2046
                // unparsed.
                if (bean.msgTypeCode == "Shop_Unusual_Notify") {
                    /**
                     * 客流异常
                     */
                    WebViewIntentUtils.startNewWebView(2046,"",if(bean.jsonData.isNullOrEmpty()) "" else bean.jsonData)
                }
                return
            }
            "OA_APPROVAL" -> {
                // Opens page 73 for every OA_APPROVAL message, passing description unparsed and -1
                // for both numeric arguments.
                WebViewIntentUtils.startWebView(mContext, 73, -1, -1, bean.description, null)
                return
            }
            "INSPECTION_RECORD" -> {
                // REPORT_COMMENT_NOTIFY opens cruise presentation type 14 with objectId,
                // FINAL_CHECK_REPORT_NOTIFY opens type 6 with objectIds, and other types do
                // nothing.
                if (bean.msgTypeCode == "REPORT_COMMENT_NOTIFY") {
                    CommonIntentUtils.gotoCruisePresentationWebView(
                        14,
                        bean.objectId.toString(),
                        true
                    )
                } else if (bean.msgTypeCode == "FINAL_CHECK_REPORT_NOTIFY") {   //最终稽查报告
                    CommonIntentUtils.gotoCruisePresentationWebView(
                        6,
                        bean.objectIds,
                        true
                    )
                }
                return

            }
            "INSPECTION_AUDIT" -> {
                // The two explicit codes and the else branch all call toCruiseWebView; the
                // explicit pair differs only in that toCruiseWebView picks type 8 for them. The
                // finished-report code instead requests data first through getNewProfile.
                when (bean.msgTypeCode) {
                    "INVALID_CHECK_REPORT_NOTIFY",
                    "APPROVAL_URGING_REMIND" -> {
                        toCruiseWebView(null, bean)
                    }
                    "FINISH_CHECK_REPORT_NOTIFY" -> {      //已完结
                        getNewProfile(mContext, bean)
                    }
                    else -> toCruiseWebView(null, bean)
                }
                return
            }
            "INSPECTION_SUB" -> {
                if (bean.msgTypeCode == "CHECK_REPORT_SUBSCRIPTION_NOTIFY") {
                    // 稽查报告订阅
                    bean.objectId?.let {
                        // mContext is cast to Activity for both subscription types, and a null
                        // objectId skips navigation. Long.toInt keeps only the low 32 bits.
                        WebViewIntentUtils.startWebView(mContext as Activity, 77, -1, it.toInt())
                    }
                } else if (bean.msgTypeCode == "CHECK_REPORT_REAL_TIME_NOTIFY") {
                    // 实时稽查报告通知
                    bean.objectId?.let {
                        // The real-time notice also passes objectIds.
                        WebViewIntentUtils.startWebView(mContext as Activity, 78, -1, it.toInt(), bean.objectIds)
                    }
                }
                return
            }
            "INSPECTION_SHOPPLAN" -> {
                when (bean.msgTypeCode) {
                    "INSPECTION_DISPATCH_CREATE", "INSPECTION_DISPATCH_DEADLINE_REMINDER" -> {
                        // 稽查计划分配
                        if(!LoginUtils.isPrivileges("STORE_PLAN_REPORT_INSPECTION_PLAN_APP")){
                            ToastUtil.showToast(mContext, mContext.getString(R.string.privileges_none3))
                            return
                        }
                        // A null objectId ends the call silently.
                        val objectId = bean.objectId ?: return
                        PendingSwitchUtils.dispatchCreateCheck(mContext,objectId)
                    }
                    "INSPECTION_PLAN" -> {
                        // objectId selects the variant. 0 opens the task result screen with only
                        // id; 1 and 3 open the plan web activity with checktask_id 48, and 2 with
                        // 49; any other value opens nothing. subId is added as id only when it is
                        // non-null.
                        val bundle =Bundle()
                        when (bean.objectId) {
                            0L->{
                                bean.subId?.let { bundle.putInt("id", it) }
                                OvoRouter.build("/lib_patrol_shop/CruiseTaskResultActivity")
                                    .with(bundle)
                                    .navigation()
                            }
                            1L->{
                                bean.subId?.let { bundle.putInt("id", it) }
                                bundle.putBoolean("boolean",true)
                                bundle.putInt("checktask_id", 48)
                                // Inside this branch msgTypeCode is always "INSPECTION_PLAN", so
                                // this puts the same value that cases 2 and 3 put as a literal.
                                bundle.putString("type",bean.msgTypeCode)
                                OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                                    .with(bundle)
                                    .navigation()
                            }
                            2L->{
                                bean.subId?.let { bundle.putInt("id", it) }
                                bundle.putBoolean("boolean",true)
                                bundle.putInt("checktask_id",49)
                                bundle.putString("type","INSPECTION_PLAN")
                                OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                                    .with(bundle)
                                    .navigation()
                            }
                            3L->{
                                bean.subId?.let { bundle.putInt("id", it) }
                                bundle.putBoolean("boolean",true)
                                bundle.putInt("checktask_id",48)
                                bundle.putString("type","INSPECTION_PLAN")
                                OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                                    .with(bundle)
                                    .navigation()
                            }
                            else->{}

                        }
                    }
                    else -> {
                        // fastjson maps description into CruiseStorePlanBean for every remaining
                        // msgTypeCode. A positive roundId opens the plan web activity with no
                        // extras at all; otherwise the plan ids are passed.
                        val planBean= JSON.parseObject(bean.description,CruiseStorePlanBean::class.java)
                        if(planBean.roundId>0){
                            /*App跳转H5*/
                            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                                    .navigation()
                        }else{
                            val bundle =Bundle()
                            bundle.putInt("id", planBean.storePlanId)
                            bundle.putInt("data", planBean.type)
                            bundle.putString("type",bean.msgTypeCode)
                            // Only EXECUTE_PLAN with a non-zero storePlanExpandId gets the
                            // extended extras: checktask_id 50, executeType as extra_id,
                            // storePlanExpandId as picture and deptId as template_id.
                            if((bean.msgTypeCode=="EXECUTE_PLAN" )
                                    &&(planBean.storePlanExpandId!=0)){
                                bundle.putBoolean("boolean",true)
                                bundle.putInt("checktask_id",50)
                                bundle.putInt("extra_id",planBean.executeType)
                                bundle.putInt("picture",planBean.storePlanExpandId)
                                bundle.putInt("template_id",planBean.deptId)
                            }
                            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                                    .with(bundle)
                                    .navigation()
                        }
                    }
                }
                return
            }
            "OPERATION_PROBLEM" -> {
                // Every case in this inner when returns, so OPERATION_PROBLEM never reaches the
                // msgTypeCode fallback.
                when (bean.msgTypeCode) {
                    "PROBLEM_COMMENT" -> {
                        // 问题点评
                        bean?.objectId?.let {
                            // getProblemSorceType opens the problem detail directly, with objectId
                            // as the root id and objectIds as INTENT_USER_ID.
                            getProblemSorceType(it.toInt(),bean.objectIds)
                        }
                        return
                    }
                    "CHECK_PROBLEM_REPORT" -> {
                        val bundle = Bundle()
                        // The flag is set before the payload check. An empty jsonData still opens
                        // the change list with just this flag and skips the privilege check, which
                        // applies only when filters are present.
                        bundle.putBoolean("boolean", true)
                        if(!TextUtils.isEmpty(bean.jsonData)){
                            if(!LoginUtils.isPrivileges("PROBLEM_DATA_MANAGE")){
                                ToastUtil.showToast(
                                    mContext,
                                    mContext.getString(R.string.privileges_none3)
                                )
                                return
                            }
                            val jsonObject = JSONObject(bean.jsonData)
                            // optString gives "" for missing times, while getString throws
                            // JSONException when creator or tpl is absent.
                            val startTime = jsonObject.optString("startTime")
                            val endTime = jsonObject.optString("endTime")
                            val creator = JSON.parseArray(jsonObject.getString("creator"), ProblemAppealBean::class.java)
                            val tpl = JSON.parseArray(jsonObject.getString("tpl"), ProblemAppealBean::class.java)
                            bundle.putString("INTENT_START_TIME",startTime)
                            bundle.putString("INTENT_END_TIME",endTime)
                            // Filter lists are added only when non-empty; an empty array leaves
                            // the extra unset rather than sending an empty list.
                            if(creator!=null && !creator.isEmpty()){
                                bundle.putSerializable("INTENT_SERVICE_LIST",creator as Serializable)
                            }
                            if(tpl!=null && !tpl.isEmpty()){
                                bundle.putSerializable("INTENT_EXTRA_LIST",tpl as Serializable)
                            }
                        }
                        OvoRouter.build("/libproblem/ProblemChangeActivity")
                            .with(bundle)
                            .navigation()
                        return
                    }
                    "Problem_Urging_Remind"-> {
                        /**
                         * 问题催办订阅
                         */
                        OvoRouter.build("/libproblem/ProblemChangeActivity")
                            .navigation()
                        return
                    }
                    "Problem_Cc_Merge"-> {
                        /**
                         * 问题合并抄送关注订阅
                         */
                        val bundle = Bundle()
                        // objectId is sent as text, so a null objectId becomes "null".
                        bundle.putString("id",bean.objectId.toString())
                        OvoRouter.build("/libproblem/MergeProblemActivity")
                            .with(bundle)
                            .navigation()
                        return
                    }
                    "PROBLEM_LOG_MODIFY" ->{
                        val bundle = Bundle()
                        // The root id and the raw objectIds go to the new problem detail screen
                        // with INTENT_BOOLEAN true.
                        bundle.putString("INTENT_ROOT_ID_TAG",bean.objectId.toString())
                        bundle.putString("INTENT_USER_ID",bean.objectIds)
                        bundle.putBoolean("INTENT_BOOLEAN",true)
                        OvoRouter.build("/libproblem/ProblemDetailNewActivity")
                            .with(bundle)
                            .navigation()
                        return
                    }
                    "cancel","unPass",
                    "pass","approvaling"
                        ,"invalid"-> {
                        /**
                         * 问题操作暂缓专用
                         */
                        if(!LoginUtils.isPrivileges("PROBLEM_DEFERRED_REVIEW")){
                            ToastUtil.showToast(mContext, mContext.getString(R.string.privileges_none3))
                            return
                        }
                        // These five status codes share one screen gated by the deferred-review
                        // privilege; objectId, when present, goes in as the int extra type.
                        val bundle = Bundle()
                        bean?.objectId?.let { bundle.putInt("type", it.toInt()) }
                        OvoRouter.build("/libproblem/ProblemDeferAuditDetailActivity").with(bundle).navigation()
                        return
                    }
                    "Problem_Remind_Merge"-> {
                        /**
                         *  问题合并抄送关注订阅
                         */
                        if (bean.objectId == null) {
                            // A merge reminder without objectId opens the filtered change list,
                            // which requires PROBLEM_DATA_MANAGE. With an objectId it opens the
                            // merge screen and needs no privilege.
                            if (!LoginUtils.isPrivileges("PROBLEM_DATA_MANAGE")) {
                                ToastUtil.showToast(mContext
                                    , mContext.getString(R.string.privileges_none3))
                                return
                            }
                            val bundle = Bundle().apply {
                                putBoolean("boolean", true)
                            }
                            OvoRouter.build("/libproblem/ProblemChangeActivity")
                                .with(bundle)
                                .navigation()
                        } else {
                            val bundle = Bundle()
                            bundle.putString("id", bean.objectId.toString())
                            OvoRouter.build("/libproblem/MergeProblemActivity").with(bundle)
                                .navigation()
                        }
                        return
                    }
                    else -> {//进入问题详情
                        // Any other problem type opens the new detail screen keyed only by
                        // objectId as text.
                        var bundle = Bundle()
                        bundle.putString("INTENT_ROOT_ID_TAG",bean.objectId.toString())
                        OvoRouter.build("/libproblem/ProblemDetailNewActivity")
                                .with(bundle)
                                .navigation()
                        return
                    }
                }
            }
            "INDUSTRY_ORDER" -> {
                return
            }
            "OPERATION_REWARD" -> {
                // The page path is built by string concatenation, so a null objectId yields
                // "detail?id=null"; the two null arguments come before the path.
                WebViewIntentUtils.startNewWebView(86,null,null,"webview/reward-penalty/detail?id="+bean.objectId,"")
                return
            }
            "OPERATION_REPORT" -> {
                // Only the accept notify type opens page 61, and only with a non-null objectId.
                if (bean.msgTypeCode == "INFORMATION_ACCEPT_NOTIFY") {
                    bean?.objectId?.let {
                        WebViewIntentUtils.startWebViewString(
                            mContext, 61, -1,
                            it.toString()
                        )
                    }
                }
                return
            }
            "OPERATION_DAYTASK" -> {
                when(bean.msgTypeCode) {

                    "routine_item_end", "routine_item_start" -> {
                        // Both routine item types open the /storeManagement Flutter page with a
                        // nested shop map and index 1. depId goes through optInt, so a missing
                        // depId is sent as "0". With empty jsonData, params stays empty and the
                        // page opens with no arguments.
                        val params = linkedMapOf<String, Any>()
                        val pm = linkedMapOf<String, Any>()
                        if(!bean.jsonData.isNullOrEmpty()) {
                            pm.put("id", JSONObject(bean.jsonData).optInt("depId").toString())
                            pm.put("name", JSONObject(bean.jsonData).optString("depName"))
                            params.put("shop", pm)
                            params.put("index", 1)
                        }
                        mContext.startActivity(
                            FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("/storeManagement")
                                .urlParams(params).build(mContext)
                        )
                    }
                    "routine_task_generate", "routine_task_due", "routine_task_overdue" -> {
                        // Task types send the same nested shop map without index. depId goes
                        // through optString, so a missing depId is sent as "" here rather than
                        // "0". Example: {"depId":7,"depName":"A"} gives shop = {id="7", name="A"}
                        // in both branches.
                        val params = linkedMapOf<String, Any>()
                        val pm = linkedMapOf<String, Any>()
                        if(!bean.jsonData.isNullOrEmpty()) {
                            pm.put("id", JSONObject(bean.jsonData).optString("depId"))
                            pm.put("name", JSONObject(bean.jsonData).optString("depName"))
                            params.put("shop", pm)
                        }
                        mContext.startActivity(
                            FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("/storeManagement")
                                .urlParams(params).build(mContext)
                        )
                    }
                    "routine_task_wait_review","routine_task_reviewed" -> {
                        // Review types parse jsonData with no emptiness check and pass taskId, or
                        // "" when absent, to page 142. Other OPERATION_DAYTASK types do nothing.
                        WebViewIntentUtils.startNewWebView(142,"",JSONObject(bean.jsonData).optString("taskId"))
                    }

                }

                return
            }
            "OPERATION_ALARM" -> {
                // Only the disk alert type starts the device alarm request; what follows is
                // decided later in GoDeviceAlarmCallback.
                if (bean.msgTypeCode == "Device_Alert_Notify_Disk") {
                    bean.objectId?.let {
                        goDeviceAlarm(mContext, it.toInt())
                    }
                }
                return
            }
            "OA_TASK" -> {
                when (bean.msgTypeCode) {
                    "TYPE_AGENT_TASK" -> {
                        // The agent task list opens with no extras.
                        OvoRouter.build("/lib_task/TaskAgentActivity")
                                .navigation()
                    }
                    "TYPE_TASK_SYSTEM", "TYPE_SOP_TASK_SYSTEM", "TASK_START_OF_NOTIFY", "TASK_EXPIRE_NOTIFY" -> {
                        // fastjson returns null for null or empty text, and then nothing opens.
                        // A missing taskId gives 0, and missing times
                        // become "".
                        val jsonObject = com.alibaba.fastjson.JSONObject.parseObject(bean.jsonData) ?: return
                        // bean.id is forwarded unchanged as id, and from is fixed to false.
                        OvoRouter.build("/lib_task/TaskDetailActivity")
                                .withInt("INTENT_TASK_ID", jsonObject.getIntValue("taskId"))
                                .withString("INTENT_TASK_START_TIME", jsonObject.getString("startTime") ?: "")
                                .withString("INTENT_TASK_END_TIME", jsonObject.getString("endTime") ?: "")
                                .withString("id", bean.id)
                                .withBoolean("from", false)
                                .navigation()
                    }
                }
                return
            }
            "OA_ATTENDANCE" -> {
                // Sign applications open the application list with APPLICATION_STATE -777, before
                // description is looked at.
                if (bean.msgTypeCode == "SIGN_APPLY_NOTIFY") {
                    OvoRouter.build("/lib_sign/MyApplicationsActivity")
                        .withInt("APPLICATION_STATE", -777)
                        .navigation()
                } else if (!TextUtils.isEmpty(bean.description)) {
                    // fastjson reads ApproverEntity from description for every other type that has
                    // one, including SIGN_RULE_NOTIFY, whose bundle is then discarded.
                    val entity = JSON.parseObject(
                        bean.description,
                        ApproverEntity::class.java
                    )
                    val bundle = Bundle()
                    bundle.putInt("USER_TYPE", entity.type)
                    bundle.putString("SOURCE_ID", entity.applyid.toString())
                    // Debug log of the type being routed; it does not affect navigation.
                    KLog.d("devuser", "msgTypeCode = ${bean.msgTypeCode}")
                    if(bean.msgTypeCode == "SIGN_RULE_NOTIFY"){
                       OvoRouter.build("/lib_sign/SignModuleActivity").navigation()
                        return
                    }else if (bean.msgTypeCode == "TYPE_APPLY_SYSTEM_NOTIFY"){
                        // KEY_IS_JUST_SHOW is -888 for system apply notices. Otherwise applyState
                        // 0 becomes -777 and any other applyState is sent as is, so 2 stays 2.
                        bundle.putInt("KEY_IS_JUST_SHOW",-888)
                    } else {
                        bundle.putInt(
                            "KEY_IS_JUST_SHOW",
                            if (entity.applyState == 0) -777 else entity.applyState
                        )
                    }
                    bundle.putInt("KEY_APPLY_TYPE", -1)
                    // The detail is started with FLAG_ACTIVITY_NEW_TASK, the flag Android requires
                    // when an activity is launched from a non-Activity context.
                    OvoRouter.build("/lib_sign/ApplicationDetailActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .with(bundle)
                        .navigation()

                } else if (bean.msgTypeCode == "FIELD_WORK_SIGN") {
                    // FIELD_WORK_SIGN reaches this branch only when description is empty; with a
                    // description it takes the ApproverEntity path above.
                    val bundle = Bundle()
                    bundle.putString("id", bean.objectId.toString())
                    OvoRouter.build("/lib_sign/SignDetailInfoActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .with(bundle)
                            .navigation()
                }
                return
            }
            "OA_BOOK" -> {
                if (bean.msgTypeCode == "Handover_Book_Announce") {
                    val bundle = Bundle()
                    // A null objectId opens the handover book screen with id 0.
                    bundle.putInt(
                        "HANDOVER_BOOK_ID", bean.objectId?.toInt()
                            ?: 0
                    )
                    OvoRouter.build("/lib_workgroup/WorkCircleDetailActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .with(bundle)
                            .navigation()
                }
                return
            }
            "OA_CUSTOMER" -> {

                return
            }
            "OA_QUESTION" -> {
                if (!TextUtils.isEmpty(bean.description)) {
                    // description is passed unparsed as the fourth argument of page 2031.
                    WebViewIntentUtils.startNewWebView(2031,"","",bean.description)
                }
                return
            }
            "OA_GOLD" -> {

                return
            }
            "CLOUDWATCH_REPORT" -> {
                if (!TextUtils.isEmpty(bean.jsonData)) {
                    // Each CLOUDWATCH branch reads id with optString, so a missing id is sent as
                    // "", and opens a page only for its one matching msgTypeCode. Report orders
                    // open page 221 and notifies page 219.
                    val id = JSONObject(bean.jsonData).optString("id")
                    if (bean.msgTypeCode == "Cloud_Watch_Order") {
                        WebViewIntentUtils.startNewWebView(221,"",id)
                    } else if (bean.msgTypeCode == "Cloud_Watch_Notify") {
                        WebViewIntentUtils.startNewWebView(219,"",id)
                    }
                }
                return
            }
            "CLOUDWATCH_REFUND" -> {
                if (!TextUtils.isEmpty(bean.jsonData)) {
                    val id =JSONObject(bean.jsonData).optString("id")
                    if (bean.msgTypeCode == "Cloud_Watch_Refund") {
                        // Only the refund type opens page 224.
                        WebViewIntentUtils.startNewWebView(224,"",id)
                    }
                }
                return
            }
            "CLOUDWATCH_RECOVER" -> {
                if (!TextUtils.isEmpty(bean.jsonData)) {
                    val id = JSONObject(bean.jsonData).optString("id")
                    if (bean.msgTypeCode == "Cloud_Watch_Recovery") {
                        // Only the recovery type opens page 223.
                        WebViewIntentUtils.startNewWebView(223,"",id)
                    }
                }
                return
            }
            "CLOUDWATCH_INCOME" -> {
                if (!TextUtils.isEmpty(bean.jsonData)) {
                    val jsonObject = JSONObject(bean.jsonData)
                    val id = jsonObject.optString("id")
                    // The deficit page 231 also receives deptName, or "" when it is absent.
                    val deptName = jsonObject.optString("deptName")
                    if (bean.msgTypeCode == "Cloud_Watch_Deficit") {
                        WebViewIntentUtils.startNewWebView(231,"",id,deptName)
                    }
                }
                return
            }
            "CLOUDWATCH_GOODS" -> {
                if (!TextUtils.isEmpty(bean.jsonData)) {
                    val id = JSONObject(bean.jsonData).optString("id")
                    // The device state notice opens page 230 without the id read above, and
                    // unknown goods types open nothing.
                    when (bean.msgTypeCode) {
                        "CLOUD_WATCH_GOODS_LOW_STOCK_REMIND" -> { //低库存预警
                            WebViewIntentUtils.startNewWebView(229,"",id)
                        }
                        "CLOUD_WATCH_GOODS_NEAR_EXPIRY_REMIND" -> { //临期预警
                            WebViewIntentUtils.startNewWebView(228,"",id)
                        }
                        "CLOUD_WATCH_DEVICE_STATE_NOTIFY" -> {//设备状态预警消息
                            WebViewIntentUtils.startNewWebView(230,"","")
                        }
                    }
                }
                return
            }
            "CLOUDWATCH_IOSTOREALERT" -> {
                if (!TextUtils.isEmpty(bean.jsonData)) {
                    val id = JSONObject(bean.jsonData).optString("id")
                    // Only the entry-store notice opens page 235.
                    if (bean.msgTypeCode == "Cloud_Watch_Entry_Store_Notify") {//云哨AI预警（入店时长）
                        WebViewIntentUtils.startNewWebView(235,"",id)
                    }
                }
                return
            }
            "OA_CRM" -> {
                // Only TYPE_CRM is routed, by the type field inside jsonData; an unknown type
                // opens nothing.
                if (bean.msgTypeCode == "TYPE_CRM") {
                    if (bean.jsonData != null) {
                        val jsonObject = JSONObject(bean.jsonData);
                        val type = jsonObject.optString("type")
                        when (type) {
                            "store_live_view" -> {
                                val deptId = jsonObject.optString("deptId")
                                // The shop status request is asynchronous: switchMessage returns
                                // at once and the callback below runs later. deptId is already a
                                // String, so toString leaves it unchanged.
                                StoreHomeApi.getInstance().getShopStatus(
                                        StoreHomeParamsSet.getShopStatus(deptId.toString()),
                                        object : StringHttpRequestCallback() {
                                            override fun onSuccess(response: String?) {
                                                super.onSuccess(response)
                                                // optBoolean returns false when isError is absent,
                                                // so a response without that field counts as
                                                // success. The data object is parsed into one
                                                // FavorShop and passed on as a one-element list.
                                                if (!JSONObject(response).optBoolean("isError")) {
                                                    val shopStatusBean = GsonUtils.fromJson(
                                                            JSONObject(response).optString("data"),
                                                            FavorShop::class.java
                                                    )
                                                    val item = ArrayList<FavorShop>();
                                                    item.add(shopStatusBean)
                                                    VideoIntentUtils.toSplitAllVideoByList(item);
                                                } else {
                                                    ToastUtil.showToast(
                                                            mContext,
                                                            mContext.getString(R.string.store_home_noinfo)
                                                    )
                                                }
                                            }
                                        }
                                );
                            }
                            "TYPE_SPY" -> {
                                // The two remaining CRM types open fixed pages 214 and 2051 with
                                // no ids.
                                WebViewIntentUtils.startWebView(mContext, 214, -1, -1, "")
                            }
                            "TYPE_CUSTOMER_SERVICE_USER" -> {
                                WebViewIntentUtils.startWebView(mContext, 2051, -1, -1, "")
                            }
                        }

                    }
                }
                return
            }
            "CUSTOMERFLOW_QUEUE" -> {
                when (bean.msgTypeCode) {
                    "QUEUE_WAIT_NUM" -> {
                        // jsonData is parsed and serialised again before it is passed, so the page
                        // receives the parser's compact form, and malformed text throws here
                        // instead of reaching the page.
                        WebViewIntentUtils.startNewWebView(2044,"",JSONObject(bean.jsonData).toString())
                    }
                    "QUEUE_WAIT_TIME" -> {
                        WebViewIntentUtils.startNewWebView(2045,"",JSONObject(bean.jsonData).toString())
                    }
                }
                return
            }
            "OPERATION_DPING" ->{
                try{
                    // commentIds is joined into one comma-separated string, so ["5","7"] becomes
                    // "5,7". Any failure, such as a missing commentIds, is caught and only
                    // printed, and the tap opens nothing.
                    val data = JSONObject(bean.jsonData);
                    val array = data.getJSONArray("commentIds")
                    val params = (0 until array.length()).map { array.getString(it) }
                    WebViewIntentUtils.startNewWebView(123,"",params.joinToString(","))
                }catch (ex: Exception){
                    ex.printStackTrace()
                }
                return
            }
            "OPERATION_IDMANAGE"  ->{
                if(!TextUtils.isEmpty(bean.objectIds)){
                    // Splitting a non-empty string yields at least one part. Example: "11" opens
                    // page 2043 with "11"; "11,12" has two parts and opens the Flutter records
                    // page; "11," also splits into two parts, "11" and "", and goes to Flutter as
                    // well.
                    val objects = bean.objectIds!!.split(",")
                    if(!ListUtils.isEmpty(objects)){
                        if(objects.size==1){
                            WebViewIntentUtils.startNewWebView(2043,"",objects[0],"","")
                        }else{
                            val params = linkedMapOf<String, Any?>();
                            // The Flutter page gets objectId as fieldId (0L when null), plus the
                            // title and the unsplit objectIds string.
                            params.put("fieldId",bean.objectId?:0L);
                            params.put("title",bean.title);
                            params.put("commonIds", bean.objectIds);
                            mContext.startActivity(
                                    FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                            .url("storeCertificates/records")
                                            .urlParams(params).build(mContext)
                            )
                        }
                    }
                }
                return
            }
            "INSPECTION_LIVE" -> {

                return
            }
            "INSPECTION_COORDINATE" -> {

                return
            }

            "TRACK_POS" -> {
                if (!TextUtils.isEmpty(bean.jsonData)) {
                    // A missing depId becomes 0, a missing ticketId "", and a null objectId 0;
                    // goAbnormalOrder then queries by ticket and department.
                    val jsonObject = JSONObject(bean.jsonData)
                    val deptId = jsonObject.optInt("depId")
                    val ticketId = jsonObject.optString("ticketId")
                    goAbnormalOrder(mContext, deptId, ticketId, bean.objectId?.toInt()?:0)
                }

                return
            }
            "TRACK_DEVICE" -> {

                return
            }
            "IOT_INTELLIGENT" -> {

                return
            }
            "TRAINING_ACTIVITY" -> {
                if (!TextUtils.isEmpty(bean.description)) {
                    // The id from description, 0 when absent, opens training page 2026.
                    val id = JSONObject(bean.description).optInt("id")
                    TrainWebIntentUtils.startTrainNewWebView(2026,"",id.toString())
                }

                return
            }
            "TRAINING_PRACTICAL" ->{
                when(bean.msgTypeCode){
                    "TYPE_OPEADD_EXAMINER_TYPE"->{
                        if(!TextUtils.isEmpty(bean.description)){
                            // Gson parses description into OperationIdModel, and the safe cast
                            // turns any other result into null so nothing opens. The three
                            // examiner and user types differ only in r: "examiner" for the two
                            // examiner types and "examinee" for the user type.
                            val data = GsonUtils.fromJson(bean.description, object : TypeToken<OperationIdModel>() {}.type) as? OperationIdModel
                            data?.let {
                                val params = hashMapOf<String, Any>()
                                params.put("id", it.id)
                                params.put("r", "examiner")
                                TrainWebIntentUtils.startTrainWebViewMap(2032, params)
                            }
                        }
                        return
                    }
                    "TYPE_OPEUP_EXAMINER_TYPE"->{
                        if(!TextUtils.isEmpty(bean.description)){
                            // Same as the add-examiner branch.
                            val data = GsonUtils.fromJson(bean.description, object : TypeToken<OperationIdModel>() {}.type) as? OperationIdModel
                            data?.let {
                                val params = hashMapOf<String, Any>()
                                params.put("id", it.id)
                                params.put("r", "examiner")
                                TrainWebIntentUtils.startTrainWebViewMap(2032, params)
                            }
                        }
                        return
                    }
                    "TYPE_OPEUP_USER_TYPE"->{
                        if(!TextUtils.isEmpty(bean.description)){
                            // Same call shape with r set to "examinee".
                            val data = GsonUtils.fromJson(bean.description, object : TypeToken<OperationIdModel>() {}.type) as? OperationIdModel
                            data?.let {
                                val params = hashMapOf<String, Any>()
                                params.put("id", it.id)
                                params.put("r", "examinee")
                                TrainWebIntentUtils.startTrainWebViewMap(2032, params)
                            }
                        }
                        return
                    }
                    "TYPE_OPE_APPLY_TYPE" ->{
                        if(!TextUtils.isEmpty(bean.description)){
                            // description is parsed three times to read id, userId and
                            // isApplyOperate, each 0 when missing, for training page 2036.
                            val id = JSONObject(bean.description).optInt("id")
                            val userId = JSONObject(bean.description).optInt("userId")
                            val isApplyOperate = JSONObject(bean.description).optInt("isApplyOperate")
                            val params = hashMapOf<String, Any>()
                            params.put("id",id)
                            params.put("userId",userId)
                            params.put("isApplyOperate",isApplyOperate)
                            TrainWebIntentUtils.startTrainWebViewMap(2036,params)
                        }
                    }
                    else ->
                    {}
                }

                return
            }
            "AGENT_INVESTIGATION" -> {
                when(bean.msgTypeCode){
                    "REPORT_CHECK_PASS_LIST"->{
                        // The pass list opens only when objectIds is non-null, which is passed as
                        // the seventh argument.
                        if(bean.objectIds!=null){
                            WebViewIntentUtils.startWebView(mContext,67,-1,0,"","",bean.objectIds,"")
                        }
                        return
                    }
                    "REPORT_WAIT_CHECK"->{
                        // Waiting reports open page 113 with objectId as an int; a null objectId
                        // opens nothing.
                        bean.objectId?.let { WebViewIntentUtils.startWebView(mContext,113,-1,it.toInt() ) }
                        return
                    }
                    else ->{
                        // Every other type opens page 67 with objectId as text.
                        if(bean.objectId!=null){
                            WebViewIntentUtils.startWebViewString(mContext,67,-1,bean.objectId.toString())
                        }
                    }
                }
                return
            }
            "TRAINING_OFFLINE" -> {
                when(bean.msgTypeCode){
                    "OFFLINE_LECTURER"->{
                        if(!TextUtils.isEmpty(bean.jsonData)){
                            // Lecturers get training page 2048 keyed by batchId; participants get
                            // page 2040 with moduleId and source 1.
                            val batchId = JSONObject(bean.jsonData).optInt("batchId")
                            val params = hashMapOf<String, Any>()
                            params.put("batchId", batchId)
                            TrainWebIntentUtils.startTrainWebViewMap(2048, params)
                        }
                    }
                    "OFFLINE_USER" -> {
                        if(!TextUtils.isEmpty(bean.jsonData)){
                            val moduleId = JSONObject(bean.jsonData).optInt("moduleId")
                            val params = hashMapOf<String, Any>()
                            params.put("moduleId", moduleId)
                            params.put("source", 1)
                            TrainWebIntentUtils.startTrainWebViewMap(2040, params)
                        }
                    }
                    "TYPE_LEVEL_PUSH" -> {
                        // Same target and extras as TYPE_LEVEL_PUSH under TRAINING_POST.
                        if (!TextUtils.isEmpty(bean.description)) {
                            val mapId = JSONObject(bean.description).optInt("mapId")
                            val levelId = JSONObject(bean.description).optInt("levelId")
                            val bundle = Bundle()
                            bundle.putInt("MAP_ID", mapId)
                            bundle.putInt("LEVEL_ID", levelId)
                            OvoRouter.build("/train/LevelMapSchemeActivity")
                                    .with(bundle)
                                    .navigation()
                        }

                    }
                }
                return
            }
            "TRAINING_PROJECT"->{
                when(bean.msgTypeCode){
                    "MODULE_PUBLISHED"->{
                        if(!TextUtils.isEmpty(bean.jsonData)){
                            val moduleId = JSONObject(bean.jsonData).optInt("moduleId")
                            val action = JSONObject(bean.jsonData).optInt("action")
                            // A published module opens only when action is 1; any other action,
                            // including a missing one read as 0, does nothing.
                            if(action == 1){
                                val params = hashMapOf<String, Any>()
                                params.put("moduleId", moduleId)
                                params.put("source", 1)
                                TrainWebIntentUtils.startTrainWebViewMap(2040, params)
                            }
                        }
                    }
                    "TYPE_MODULE_OPERATE_CHECK_USER" ->{
                        if(!TextUtils.isEmpty(bean.description)){
                            // businessKey from description is sent as moduleId, together with id
                            // and source 1.
                            val moduleId = JSONObject(bean.description).optInt("businessKey")
                            val id = JSONObject(bean.description).optInt("id")
                            val params = hashMapOf<String, Any>()
                            params.put("moduleId", moduleId)
                            params.put("id", id)
                            params.put("source", 1)
                            TrainWebIntentUtils.startTrainWebViewMap(2040, params)
                        }
                    }
                    "TYPE_MODULE_LEAD" ->{
                        // The privilege is checked before description, so a user without it sees
                        // the toast even when the payload is empty.
                        if(LoginUtils.isPrivileges("TRAINING_CENTER_PROGRAM_APP")) {
                            if (!TextUtils.isEmpty(bean.description)) {
                                val moduleId = JSONObject(bean.description).optInt("id")
                                val params = hashMapOf<String, Any>()
                                params.put("moduleId", moduleId)
                                TrainWebIntentUtils.startTrainWebViewMap(2046, params)
                            }
                        }else{
                            ToastUtil.showToast(mContext, mContext.resources.getString(R.string.privileges_none_ai))
                        }
                    }
                    "TYPE_MODULE_RESETTASK" ->{
                        // Same privilege gate; the reset page reads moduleId from jsonData, not
                        // description.
                        if(LoginUtils.isPrivileges("TRAINING_CENTER_PROGRAM_APP")) {
                            if (!TextUtils.isEmpty(bean.jsonData)) {
                                val moduleId = JSONObject(bean.jsonData).optInt("moduleId")
                                val params = hashMapOf<String, Any>()
                                params.put("moduleId", moduleId)
                                params.put("source", 1)
                                TrainWebIntentUtils.startTrainWebViewMap(2040, params)
                            }
                        }else{
                            ToastUtil.showToast(mContext, mContext.resources.getString(R.string.privileges_none_ai))
                        }
                    }
                    else ->{}
                }
                return
            }
            "TRAINING_SHIFT" -> {
                // Only the shift map reminder with non-empty jsonData opens anything; jobId goes
                // in as MAP_ID.
                if (bean.msgTypeCode == "TYPE_SHIFT_MAP_REMIND" && !TextUtils.isEmpty(bean.jsonData)) {
                    val jobId = JSONObject(bean.jsonData).optInt("jobId")
                    val bundle = Bundle()
                    bundle.putInt("MAP_ID", jobId)
                    OvoRouter.build("/train/PostMapDetailActivity")
                            .with(bundle)
                            .navigation()
                }
                return
            }
            "TRAINING_STUDY"->{
               if(bean.msgTypeCode == "TYPE_TRAINING_PASS_TYPE"){
                   if(!TextUtils.isEmpty(bean.description)){
                       // The cast throws ClassCastException if mContext is a non-Activity context.
                       val data = GsonUtils.fromJson(bean.description, object : TypeToken<NoticeDetailData>() {}.type) as? NoticeDetailData
                       data?.let {
                           val bundle = Bundle()
                           // shiftId is put as an int and projectId as a Serializable into the
                           // study project detail bundle.
                           bundle.putInt("PROJECT_SHIFT_ID", it.shiftId)
                           bundle.putSerializable("PROJECT_ID", it.projectId)
                           IntentUtils.readyGo(
                                   mContext as Activity,
                                   StudyProjectDetailActivity::class.java, bundle
                           )
                       }
                   }
               }
                return
            }
            "TRAINING_WORK"->{
                if(bean.msgTypeCode == "TYPE_TRAININ_WORK_AFTER"){
                    if(!TextUtils.isEmpty(bean.description)){
                        // description is parsed into JobMessageModel; a result of another type is
                        // dropped by the cast and nothing opens.
                        val jobMsg = GsonUtils.fromJson(
                            bean.description, object : TypeToken<JobMessageModel>() {}.type
                        ) as? JobMessageModel
                        jobMsg?.let { data ->
                            val params = linkedMapOf<String, Any?>()
                            params.put("WORK_ID", data.workId)
                            params.put("CURRICULUM_SOURCE_TYPE", data.sourceType)
                            params.put("CURRICULUM_SOURCE_PROJECT_ID", data.sourceProjectId)
                            params.put("CURRICULUM_SOURCE_SHIFT_ID", data.sourceShiftId)
                            params.put("CURRICULUM_SOURCE_TASK_ID", data.sourceTaskId)
                            // CURRICULUM_SOURCE_JOB_TURNS is fixed at 1. The source fields may be
                            // null, since this map accepts null values.
                            params.put("CURRICULUM_SOURCE_JOB_TURNS", 1)
                            mContext.startActivity(
                                FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                    .url("/jobWorkPage")
                                    .urlParams(params).build(mContext)
                            )
                        }
                    }
                }else if(bean.msgTypeCode == "TYPE_TRAININ_WORK"){
                    // The plain work type opens page 2033 with an empty map, as TRAINING_REVIEWER
                    // does.
                    TrainWebIntentUtils.startTrainWebViewMap(2033, hashMapOf<String, Any>())
                }
                return
            }
            "TRAINING_EXAM"->{
                when(bean.msgTypeCode){
                    "TYPE_PAPER_SYSTEM" ->{
                        if(!TextUtils.isEmpty(bean.description)){
                           // fastjson maps description into ExamPushBean, and examId picks the
                           // page. Example: examId 5 and id 12 open page 2028 with paperId "12"
                           // and sourceProjectId "12"; examId 0 opens page 2011 with ("3", "12").
                           val data =  JSON.parseObject(bean.description,ExamPushBean::class.java)

                           if(data.examId!=0){
                               val params = hashMapOf<String, Any>()

                               params.put("paperId",data.id.toString())
                               params.put("sourceType",2)
                               params.put("sourceProjectId",data.id.toString())
                               params.put("message",1)

                               TrainWebIntentUtils.startTrainWebViewMap(2028, params)
                           }else{
                               TrainWebIntentUtils.startTrainNewWebView(2011,"3",data.id.toString())
                           }

                        }
                    }
                    "TYPE_TRAINING_PAPER_EXAMINEE" ->{
                        if(!TextUtils.isEmpty(bean.description)){
                            // The record id, 0 when missing, is sent as text with message 1 to
                            // page 2027.
                            val recordId = JSONObject(bean.description).optInt("id")
                            val params = hashMapOf<String, Any>()
                            params.put("recordId", recordId.toString())
                            params.put("message", 1)
                            TrainWebIntentUtils.startTrainWebViewMap(2027, params)
                        }
                    }
                    "TYPE_TRAINING_PAPER_REVIEWER" ->{
                        // Reviewers open page 2033 with type 3 and no ids.
                        val params = hashMapOf<String, Any>()
                        params.put("type", 3)
                        TrainWebIntentUtils.startTrainWebViewMap(2033, params)
                    }
                }
                return
            }
            "TRAINING_TASK" -> {
                when(bean.msgTypeCode){
                    "TYPE_TRAINING_COURSE_PUSH"->{
                        if (!TextUtils.isEmpty(bean.description)) {
                            val bundle = Bundle()

                            // Both course types open the plan detail with id as PLAN_ID; the
                            // schedule-object type also selects DEFAULT_TAB 1.
                            bundle.putInt("PLAN_ID", JSONObject(bean.description).optInt("id"))
                            OvoRouter.build("/train/TrainPlanDetailActivity")
                                    .with(bundle)
                                    .navigation()
                        }
                    }
                    "TYPE_COURSE_SCH_OBJ_TYPE" ->{
                        if (!TextUtils.isEmpty(bean.description)) {
                            val bundle = Bundle()

                            bundle.putInt("PLAN_ID", JSONObject(bean.description).optInt("id"))
                            bundle.putInt("DEFAULT_TAB", 1)
                            OvoRouter.build("/train/TrainPlanDetailActivity")
                                    .with(bundle)
                                    .navigation()
                        }
                    }
                    "TYPE_OPEUP_USER_TYPE" ->{
                        if(!TextUtils.isEmpty(bean.description)){
                            // Same handling as TYPE_OPEUP_USER_TYPE under TRAINING_PRACTICAL.
                            val data = GsonUtils.fromJson(bean.description, object : TypeToken<OperationIdModel>() {}.type) as? OperationIdModel
                            data?.let {
                                val params = hashMapOf<String, Any>()
                                params.put("id", it.id)
                                params.put("r", "examinee")
                                TrainWebIntentUtils.startTrainWebViewMap(2032, params)
                            }
                        }
                    }

                }
                return
            }
            "TRAINING_LIBRARY" ->{
                when(bean.msgTypeCode){
                    "TYPE_SELF_STUDY_USER" ->{
                        // The self-study type opens the Flutter plan list through
                        // FlutterPageManager, with no ids.
                        FlutterPageManager.openFlutterPage(mContext,"/study_plan_list")
                    }
                    "TYPE_TEAM_REMIND_MEMBER" ->{
                        if(!TextUtils.isEmpty(bean.description)){
                            val objectId = JSONObject(bean.description).optInt("objectId")
                            val fileType = JSONObject(bean.description).optInt("fileType")
                            val bundle = Bundle()
                            bundle.putInt("MATERIAL_ID", objectId)
                            // fileType 8 gives learn type 1 and bind type 2; any other fileType,
                            // including a missing one read as 0, gives 0 and 1.
                            if(fileType == 8){
                                bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                                bundle.putInt("MATERIAL_BIND_TYPE", 2)
                            }else{
                                bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                                bundle.putInt("MATERIAL_BIND_TYPE", 1)
                            }
                            OvoRouter.build("/train/MaterialInfoActivity")
                                    .with(bundle)
                                    .navigation()
                        }
                    }
                    "TYPE_RESOURCE_SYSTEM" ->{
                        if(!TextUtils.isEmpty(bean.description)){
                            val objectId = JSONObject(bean.description).optInt("objectId")
                            val type = JSONObject(bean.description).optInt("type")
                            val bundle = Bundle()
                            bundle.putInt("MATERIAL_ID", objectId)
                            // The mapping runs the other way from the branch above: type 1 gives
                            // learn type 0 and bind type 1, and anything else gives 1 and 2.
                            if(type == 1){
                                bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                                bundle.putInt("MATERIAL_BIND_TYPE", 1)
                            }else{
                                bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                                bundle.putInt("MATERIAL_BIND_TYPE", 2)
                            }
                            OvoRouter.build("/train/MaterialInfoActivity")
                                    .with(bundle)
                                    .navigation()
                        }
                    }
                    else ->{
                        if (!TextUtils.isEmpty(bean.description)) {
                            // Unlisted library types read id rather than objectId and always use
                            // learn type 1 and bind type 2.
                            val id = JSONObject(bean.description).optInt("id")
                            val bundle = Bundle()
                            bundle.putInt("MATERIAL_ID", id)
                            bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                            bundle.putInt("MATERIAL_BIND_TYPE", 2)
                            OvoRouter.build("/train/MaterialInfoActivity")
                                    .with(bundle)
                                    .navigation()
                        }

                    }
                }


                return
            }
            "TRAINING_APPROVAL" ->{
                when(bean.msgTypeCode){
                    "TYPE_APPROVAL_OBJ_TYPE"->{
                        if(!TextUtils.isEmpty(bean.description)){
                            val bundle = Bundle()
                            // projectId from description is sent under the CER_ID key.
                            bundle.putInt("CER_ID", JSONObject(bean.description).optInt("projectId"))
                            OvoRouter.build("/train/PostMapDetailTaskActivity")
                                    .with(bundle)
                                    .navigation()
                        }
                    }
                }
                return
            }
            "TRAINING_REVIEWER"->{
                when(bean.msgTypeCode){
                    "TYPE_TRAINING_WORK_REVIEWER"->{
                        // Only the work-reviewer type opens page 2033, with an empty map.
                        TrainWebIntentUtils.startTrainWebViewMap(2033, hashMapOf<String, Any>())
                    }
                }
                return
            }
            "TRAINING_CERTIFICATE"->{
                if(bean.msgTypeCode == "TYPE_CERTIFICATE_AWARD_TYPE"){
                    // MY_STUDY_NEW gates the certificate screen before description is checked. The
                    // parsed CertificateInfo is passed whole as the Serializable INFO extra.
                    val certification = LoginUtils.isPrivileges("MY_STUDY_NEW")
                    if(certification){
                        if(!TextUtils.isEmpty(bean.description)){
                            val data = GsonUtils.fromJson(bean.description, object : TypeToken<CertificateInfo>() {}.type) as? CertificateInfo
                            data?.let {
                                val bundle = Bundle()
                                bundle.putSerializable("INFO", it)
                                OvoRouter.build("/train/MyCertificateDetailActivity")
                                        .with(bundle)
                                        .navigation()
                            }
                        }
                    }else{
                        ToastUtil.showToast(mContext
                            , mContext.resources.getString(R.string.privileges_none_ai))
                    }
                }
                return
            }
            "TRAINING_LIVE" ->{
                when(bean.msgTypeCode) {
                    "TYPE_TRAINING_LIVE_ADD_USER",
                    "TYPE_TRAINING_LIVE_CREATE_ANCHOR" ,
                    "TYPE_TRAINING_LIVE_DELETE_CREATOR",
                    "TYPE_TRAINING_LIVE_UPDATE_TIME_USER" ,
                    "TYPE_TRAINING_LIVE_ADD_ANCHOR",
                    "TYPE_TRAINING_LIVE_UPDATE_ANCHOR",
                    "TYPE_TRAINING_LIVE_UPDATE_OLD_ANCHOR",
                    "TYPE_TRAINING_LIVE_START_USER",
                    "TYPE_TRAINING_LIVE_START_CREATOR",
                    "TYPE_TRAINING_LIVE_UPDATE_TIME_CREATOR",
                    "TYPE_TRAINING_LIVE_UPDATE_TIME_ANCHOR",
                    "TYPE_TRAINING_LIVE_DELETE_ANCHOR",
                    "TYPE_TRAINING_LIVE_DELETE_USER" ->{
                        if(!TextUtils.isEmpty(bean.jsonData)){
                            // Every listed live type opens the same live info screen. isAnchor is
                            // true when the anchor id equals the cached user id converted with
                            // toInt: anchor 42 with cached id "42" gives true, and a missing
                            // anchor reads as 0. toInt throws NumberFormatException for a
                            // non-numeric cached id.
                            val id = JSONObject(bean.jsonData).optInt("id")
                            val anchor = JSONObject(bean.jsonData).optInt("anchor")
                            val bundle = Bundle()
                            bundle.putInt("id", id)
                            bundle.putBoolean("isAnchor", anchor == LoginUtils.getCachedUserId().toInt())
                            OvoRouter.build("/train/LiveInfoActivity")
                                    .with(bundle)
                                    .navigation()
                        }
                    }
                    else -> {

                    }
                }
                return
            }
            "TRAINING_MATERIAL" ->{
                if (!TextUtils.isEmpty(bean.description)) {
                    // Material notices use learn type 0 and bind type 1, unlike the library
                    // fallback.
                    val id = JSONObject(bean.description).optInt("id")
                    val bundle = Bundle()
                    bundle.putInt("MATERIAL_ID", id)
                    bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                    bundle.putInt("MATERIAL_BIND_TYPE", 1)
                    OvoRouter.build("/train/MaterialInfoActivity")
                            .with(bundle)
                            .navigation()
                }
                return
            }
            "TRAINING_POST"->{
                when(bean.msgTypeCode){
                    "TYPE_LEVEL_PUBLISH" ->{
                        if(!TextUtils.isEmpty(bean.description)){
                            // Level publish opens the path route screen with mapId and pathType;
                            // post publish and post push both open the map scheme screen with id
                            // as POST_ID.
                            val mapId = JSONObject(bean.description).optInt("mapId")
                            val pathType = JSONObject(bean.description).optInt("pathType")
                            val bundle = Bundle()
                            bundle.putInt("MAP_ID", mapId)
                            bundle.putInt("PATH_TYPE", pathType)
                            OvoRouter.build("/train/LevelMapPathRouteActivity")
                                    .with(bundle)
                                    .navigation()
                        }
                    }
                    "TYPE_POST_PUBLISH" ->{
                        if(!TextUtils.isEmpty(bean.description)){
                            val id = JSONObject(bean.description).optInt("id")
                            val bundle = Bundle()
                            bundle.putInt("POST_ID", id)
                            OvoRouter.build("/train/MapSchemeActivity")
                                    .with(bundle)
                                    .navigation()
                        }
                    }
                    "TYPE_LEVEL_PUSH" ->{
                        if(!TextUtils.isEmpty(bean.description)){
                            val mapId = JSONObject(bean.description).optInt("mapId")
                            val levelId = JSONObject(bean.description).optInt("levelId")
                            val bundle = Bundle()
                            bundle.putInt("MAP_ID", mapId)
                            bundle.putInt("LEVEL_ID", levelId)
                            OvoRouter.build("/train/LevelMapSchemeActivity")
                                    .with(bundle)
                                    .navigation()
                        }
                    }
                    "TYPE_POST_PUSH" ->{
                        if(!TextUtils.isEmpty(bean.description)){
                            val id = JSONObject(bean.description).optInt("id")
                            val bundle = Bundle()
                            bundle.putInt("POST_ID", id)
                            OvoRouter.build("/train/MapSchemeActivity")
                                    .with(bundle)
                                    .navigation()
                        }
                    }
                }
                return
            }
            "FORMCLOUD_APP", "BXFK_APP" -> {
                // Only the two listed msgTypeCodes open anything, for either app code.
                if(bean.msgTypeCode == "TYPE_FORM_CLOUD_MCXXX"
                        || bean.msgTypeCode == "TYPE_BXFK_MCXXX"){
                    val bundle = Bundle()
                    bundle.putInt("type", 2)
                    // A null parse result skips navigation. getIntValue gives 0 for a missing
                    // appId or approve, and getString gives null for missing text keys.
                    val jsonData = com.alibaba.fastjson.JSONObject.parseObject(bean.jsonData)
                    if(jsonData!=null){
                        val dynamicRecordInfo = DynamicRecordInfo()

                        dynamicRecordInfo.id = jsonData.getIntValue("appId")
                        dynamicRecordInfo.approve = jsonData.getIntValue("approve")
                        dynamicRecordInfo.dataId = jsonData.getString("dataId")
                        dynamicRecordInfo.formId = jsonData.getString("formId")
                        dynamicRecordInfo.flowInstanceId = jsonData.getString("flowInstanceId")
                        dynamicRecordInfo.nodeId = jsonData.getString("nodeId")
                        dynamicRecordInfo.startNodeId = jsonData.getString("startNodeId")

                        bundle.putSerializable("INTENT_DYNAMIC_FORM_INFO_DATA", dynamicRecordInfo)
                        // appId is placed both inside the serialised DynamicRecordInfo and in the
                        // separate application id extra.
                        bundle.putInt("INTENT_DYNAMIC_FORM_APPLICATION_ID", dynamicRecordInfo.id)
                        OvoRouter.build("/lib_crm_work_order/DynamicFormDetailsActivity")
                                .with(bundle)
                                .navigation()
                    }
                }
                return
            }
            "SYSTEM_EXPIRED" -> {

                return
            }
            "SYSTEM_USERDUTIES" -> {
                // User-duty messages only show a toast telling the user to view them on a
                // computer.
                ToastUtil.showToast(mContext, mContext.resources.getString(R.string.to_computer_view))
                return
            }
            else -> {

            }
        }
        // msgCode not handled above: route by msgTypeCode
        when (bean.msgTypeCode) {
            "APPROVE_CC_Notify" -> {
                // Copy notices of approvals open cruise presentation type 13 with literal keys,
                // passing objectId as text.
                val bundle = Bundle()
                bundle.putInt("CRUISE_TYPE", 13)
                bundle.putString("CRUSIE_TASKID", bean.objectId.toString())
                OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
                        .with(bundle)
                        .navigation()
                return
            }
            "SUPERVISION_TASK", "SUPERVISION_PROBLEM" -> {
                if (!TextUtils.isEmpty(bean.jsonData)) {
                    // optLong reads objectId from jsonData, 0 when missing, and page 141 receives
                    // it as text.
                    WebViewIntentUtils.startNewWebView(141, "", JSONObject(bean.jsonData).optLong("objectId").toString())
                }
                return
            }
            "Store_COO_Notify_Monthly" -> {
                // startTime is read with optInt and endTime with optString, and both are
                // concatenated into the query after getBaseHttpsUrl(). Example:
                // {"startTime":100,"endTime":"200"} gives the base plus
                // "webview/chief-operating-officer?type=monthly&startTime=100&endTime=200". A
                // non-numeric startTime becomes 0.
                val jsonObject = JSONObject(bean.jsonData)
                val startTime = jsonObject.optInt("startTime")
                val endTime = jsonObject.optString("endTime")
                WebViewIntentUtils.startNewWebView(0, "", "",
                        WebViewIntentUtils.getBaseHttpsUrl() + "webview/chief-operating-officer?type=monthly&startTime=" + startTime + "&endTime=" + endTime)
                return
            }
            "Store_COO_Notify_Weekly" -> {
                // Same URL shape with type=weekly.
                val jsonObject = JSONObject(bean.jsonData)
                val startTime = jsonObject.optInt("startTime")
                val endTime = jsonObject.optString("endTime")
                WebViewIntentUtils.startNewWebView(0, "", "",
                        WebViewIntentUtils.getBaseHttpsUrl() + "webview/chief-operating-officer?type=weekly&startTime=" + startTime + "&endTime=" + endTime)
                return
            }
            "Store_COO_Notify_Daily" -> {
                // Same URL shape with type=daily.
                val jsonObject = JSONObject(bean.jsonData)
                val startTime = jsonObject.optInt("startTime")
                val endTime = jsonObject.optString("endTime")
                WebViewIntentUtils.startNewWebView(0, "", "",
                        WebViewIntentUtils.getBaseHttpsUrl() + "webview/chief-operating-officer?type=daily&startTime=" + startTime + "&endTime=" + endTime)
                return
            }
            "AI_CHECK_EVENT_NOTIFY" -> {
                // Reached only when msgCode matched no branch above, because AI_INSPECTION handles
                // this type first.
                WebViewIntentUtils.startNewWebView(2048, "", "")
                return
            }
        }
        // Reached only when neither match returned. The upgrade toast is skipped for codes that
        // NewManagerConfig.isAudioRead accepts; for the rest, the user is asked to upgrade the
        // app.
        if (!NewManagerConfig.isAudioRead(msgCode)) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.please_upgrade_APP_to_latest_version))
        }
    }

    /**
     * Sends ticketId and depId through HomePageParamsSet.getAbnormalOrder and returns at once.
     * GoAbnormalOrderCallback receives the context and objectId and handles the response.
     */
    private fun goAbnormalOrder(mContext: Context, depId: Int, ticketId: String, objectId: Int?) {
        HomePageApi.getInstance().getPosMsgByObjectId(
                HomePageParamsSet.getAbnormalOrder(ticketId, depId),
                GoAbnormalOrderCallback(
                    mContext,
                    objectId
                )
        )
    }

    /**
     * Starts the device alarm request for objectId; what opens is decided by GoDeviceAlarmCallback
     * after the response, not here.
     */
    fun goDeviceAlarm(mContext: Context, objectId: Int) {
        HomePageApi.getInstance().getDeviceAlarm(
            HomePageParamsSet.getDeviceAlarm(objectId),
            GoDeviceAlarmCallback(mContext)
        )
    }

    /**
     * Makes no request. It opens the new problem detail directly, with problemId as text under
     * INTENT_ROOT_ID_TAG and id, possibly null, under INTENT_USER_ID.
     */
    fun getProblemSorceType(problemId: Int,id:String?) {
        val bundle = Bundle()
        bundle.putString("INTENT_ROOT_ID_TAG", problemId.toString())
        bundle.putString("INTENT_USER_ID", id)
        OvoRouter.build("/libproblem/ProblemDetailNewActivity")
                .with(bundle)
                .navigation()
    }

    /**
     * Opens the cruise presentation with type 6 unless msgTypeCode is one of the two codes that
     * select 8. Every call in this file passes null for msgDetail, so shop_name and
     * record_create_time are put as null.
     */
    fun toCruiseWebView(msgDetail: NotifyMsgDetail?, bean: SecondMessageVo) {
        var type = 6
        when (bean.msgTypeCode) {
            //稽查结果审核驳回通知
            "INVALID_CHECK_REPORT_NOTIFY",
            //提醒审核(催办)
            "APPROVAL_URGING_REMIND" -> {
                type = 8 //稽查详情
            }
        }
        val bundle = Bundle()
        // The keys here come from CruisePresentationWebViewActivity constants. objectId as text is
        // the task id, and objectIds is the UID.
        bundle.putInt(CruisePresentationWebViewActivity.CRUISE_TYP, type)
        bundle.putString(
            CruisePresentationWebViewActivity.CRUISE_TASKID,
            bean.objectId.toString()
        )
        bundle.putString(CruisePresentationWebViewActivity.UID, bean.objectIds)
        bundle.putString("shop_name", msgDetail?.deptName)
        bundle.putString("record_create_time", msgDetail?.endTime)
        // CRUISE_TYP_MESSAGE is set to true on every call of this helper.
        bundle.putBoolean(CruisePresentationWebViewActivity.CRUISE_TYP_MESSAGE, true)
        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * mContext must implement HttpCycleContext, or the cast throws ClassCastException. objectIds
     * is sent as the message id, and GetNewProfileCallback decides what opens.
     */
    fun getNewProfile(mContext: Context, bean: SecondMessageVo) {
        var params = CruiseShopParamsSet.getTaskByMessageId(
            mContext as HttpCycleContext,
            bean.objectIds
        )
        // The callback is given the bean itself rather than the built params.
        var callback = GetNewProfileCallback(bean)
        // The request runs through getNewProfileByMessageId, and this method returns before any
        // response arrives.
        CruiseShopApi.getInstance().getNewProfileByMessageId(
            params,
            callback
        )
    }
}
