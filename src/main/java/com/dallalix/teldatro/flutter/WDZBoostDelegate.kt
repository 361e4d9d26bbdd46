/*
 * Routes FlutterBoost navigation requests to native screens and Flutter containers.
 * pushNativeRoute switches on the page name, and for the "/pushNativeRoute" page also on the
 * "ios_action" argument. It reads typed values from the arguments map, then starts an activity,
 * navigates through OvoRouter, opens a web view, or posts an EventBus event for a subscriber to
 * act on. pushFlutterRoute chooses a transparent or opaque container activity and launches it on a
 * cached engine. Patrol creation can span two calls: pushNativeRoute stores a pending request, and
 * onCruiseSubscribeEvent, which receives events because the constructor registers the instance
 * with EventBus, completes it. Downloads run from previewHandle to handleDownloadPermission to
 * DownloadPermissionListener, and previewHandle creates the targetDialog that the listener later
 * shows.
 */
package com.dallalix.teldatro.flutter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.haibin.calendarview.PendingTodoMsgBean
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.SimpleHomeEvent
import com.dallalix.teldatro.event.SimpleHomeManagerItemEnableScrollEvent
import com.dallalix.teldatro.event.SimpleHomeManagerItemEvent
import com.dallalix.teldatro.event.SimpleHomeSessionItemEvent
import com.dallalix.teldatro.event.SimpleHomeSlideDownEvent
import com.dallalix.teldatro.event.SimpleHomeSlideDownFullEvent
import com.dallalix.teldatro.event.SimpleHomeSlideEndEvent
import com.dallalix.teldatro.event.SimpleHomeSlideUpEvent
import com.dallalix.teldatro.event.SimpleHomeToDoItemEvent
import com.dallalix.teldatro.event.SimpleHomeWebViewEvent
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_patrol_shop.presenter.CruiseStorePlanWebPresenter
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.CheckCenter.CheckCenterJumpBean
import com.teldatro.model.aicheck.event.AiEventShow
import com.teldatro.model.conversation.MsgGroupVoX
import com.teldatro.model.problem.SearchInfo
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ManagerItem
import com.teldatro.result.ShopListObj
import com.teldatro.train.dialog.DialogDownloadTarget
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.TrainWebIntentUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.io.Serializable
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * An instance keeps at most one pending patrol creation and the last presenter it started. Each
 * new patrol request either replaces or clears the pending one.
 */
class WDZBoostDelegate : FlutterBoostDelegate {
    private val TAG: String = "WDZBoostDelegate"

    /**
     * A single confirm listener is shared by every dialog that previewHandle creates.
     */
    private val downloadCallback: DialogDownloadTarget.OnConfirmClickListener =
        DownloadConfirmListener()
    /**
     * Only previewHandle assigns this, and DownloadPermissionListener reads it. It must therefore
     * be set before any permission result arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var targetDialog: DialogDownloadTarget
    /**
     * Holds the presenter from the latest createLiveTaskDirectly call. It is only written, which
     * keeps that presenter referenced after the call returns.
     */
    private var patrolPresenter: CruiseStorePlanWebPresenter? = null
    /**
     * Set when patrol creation must wait for a template or shop choice on another page. It is
     * cleared when a direct path is taken or when a matching event consumes it.
     */
    private var pendingPatrolCreation: PendingPatrolCreation? = null

    init {
        // The guard avoids registering twice. Without this registration onCruiseSubscribeEvent
        // never runs, and a pending patrol creation is never completed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The activity is held weakly so a waiting request does not keep its page alive. fromPageTag
     * is the key an incoming event must match, and checkTaskId is -1 when the route gave none.
     */
    private data class PendingPatrolCreation(
        val activity: WeakReference<Activity>,
        val fromPageTag: String,
        val shop: ShopListObj,
        val storePlanDetailId: Int?,
        val checkTaskId: Int,
        val planTaskSource: Int?
    )

    /**
     * 当你需要自己管理Flutter页面和原生页面的跳转时，实现此方法
     * options包含跳转页面的url，参数以及回调等对象
     */
    override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
        /**
         * A page name that matches no branch is ignored without error.
         */
        when (options.pageName()) {
            "getFirstShop" -> {
                getFristShop(options)
            }
            "openVideoSetting" -> {
                // id, dtype and deviceStatusId go through toString, so either numbers or strings
                // work. name and thumbUrl must be String and status must be Int, or the cast
                // throws. dtype fills both dtype and thirdpartType.
                val map = options.arguments()["device"] as Map<*, *>
                val device = Device()
                device.id = map["id"].toString()
                device.name = map["name"] as String
                device.status = map["status"] as Int
                device.thumbUrl = map["thumbUrl"] as String
                device.dtype = map["dtype"].toString()
                device.thirdpartType = map["dtype"].toString()
                device.deviceStatusId = map["deviceStatusId"].toString()

                val bundle = Bundle()
                bundle.putBoolean("boolean", true)
                bundle.putSerializable("data", device)
                OvoRouter.build("/app/DeviceSettingActivity").with(bundle).navigation()
            }
            "openVideoStoreTour" -> {
                val map = options.arguments()
                // deviceList must be an ArrayList of maps, position and depId must be Int, and
                // shopName must be a String. The converted list, index, shop name and depId then
                // go to goToPlayVideo.
                val deviceList = map["deviceList"] as ArrayList<Map<*, *>>
                val currentPosition = map["position"] as Int
                val shopName = map["shopName"] as String
                val depId = map["depId"] as Int
                // Each device copies the shared depId from the outer arguments. offlineTimeStamp
                // stays null when absent; otherwise it is parsed from its text, so 42 becomes 42L
                // and non-numeric text throws NumberFormatException.
                val castInList = ArrayList<Device>()
                deviceList.forEach {
                    val device = Device()
                    device.id = it["id"].toString()
                    device.name = it["name"] as String
                    device.status = it["status"] as Int
                    device.depId = depId.toString()
                    device.ptzEnable = it["ptzEnable"] as Int
                    device.thirdpartType = it["thirdpartType"].toString()
                    device.deviceStatusId = it["deviceStatusId"].toString()
                    device.offlineTimeStamp = it["offlineTimeStamp"]?.toString()?.toLong()
                    castInList.add(device)
                }
                val act = FlutterBoost.instance().currentActivity()
                CommonIntentUtils.goToPlayVideo(act, castInList, currentPosition, shopName, depId)
            }
            "/pushNativeRoute" -> {
                // This block has no return, so the ios_action checks below run after it too. None
                // of them match the four actions handled here, so nothing further happens for
                // those actions.
                if (options.arguments()["ios_target"] == "WDZBusinessWebViewController") {
                    val ios_action = options.arguments()["ios_action"]
                    if (ios_action == "operation_examine") {
                        WebViewIntentUtils.startNewWebView(
                            138,
                            "",
                            GsonUtils.toJson(options.arguments()["ios_params"])
                        )
                    } else if (ios_action == "operation_audited") {
                        WebViewIntentUtils.startNewWebView(
                            139,
                            "",
                            GsonUtils.toJson(options.arguments()["ios_params"])
                        )
                    } else if (ios_action == "cruiseRecordComplete") {
                        val ios_config_url_Map =
                            options.arguments()["ios_params"] as Map<String, Any>
                        // historyId passes through GsonUtils.toJson rather than toString before it
                        // reaches the presentation web view.
                        CommonIntentUtils.gotoCruisePresentationWebView(
                            6,
                            GsonUtils.toJson(ios_config_url_Map["historyId"]),
                            false
                        )
                    } else if (ios_action == "WDZWebView") {
                        // Only jumpType 1 opens anything, and only moduleId is copied from
                        // android_params into the map.
                        val jumpType = options.arguments()["android_jumpType"] as Int
                        val webViewType = options.arguments()["android_webViewType"] as Int
                        val paramsMap = options.arguments()["android_params"] as Map<*, *>
                        if (jumpType == 1) {
                            val map = HashMap<String, Any?>()
                            map["moduleId"] = paramsMap["moduleId"]
                            TrainWebIntentUtils.startTrainWebViewMap(webViewType, map)
                        }
                    }
                }
                // From here each action is tested in turn, and a matching branch returns, so at
                // most one event or navigation happens per call. Actions that match none of these
                // checks reach the business-center when below.
                val ios_action = options.arguments()["ios_action"]
                if (ios_action == "changeDataBoardHome") {
                    // changeDataBoardHome posts SimpleHomeEvent(true) and reads no ios_params.
                    EventBus.getDefault().post(SimpleHomeEvent(true))
                    return
                }
                if (ios_action == "slideDown") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, String>
                    //传递过来时为一个string，需要转型为float
                    val distance = ios_params["distance"]!!.toFloat()
                    // For ios_params {distance: "120.5"} the event carries 120.5f. A missing key
                    // throws at !!, and non-numeric text throws NumberFormatException.
                    EventBus.getDefault().post(SimpleHomeSlideDownEvent(distance))
                    return
                }
                if (ios_action == "slideDownFull") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, String>
                    //传递过来时为一个string，需要转型为float
                    val distance = ios_params["distance"]!!.toFloat()
                    EventBus.getDefault().post(SimpleHomeSlideDownFullEvent(distance))
                    return
                }
                if (ios_action == "slideUp") {
                    // slideUp carries no distance, unlike slideDown, slideDownFull and slideEnd.
                    EventBus.getDefault().post(SimpleHomeSlideUpEvent())
                    return
                }
                if (ios_action == "slideEnd") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, String>
                    //传递过来时为一个string，需要转型为float
                    val distance = ios_params["distance"]!!.toFloat()
                    EventBus.getDefault().post(SimpleHomeSlideEndEvent(distance))
                    return
                }
                //AI 问答
                if (ios_action == "goH5AIChat") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, String>
                    // The whole params map is serialized back to a JSON string for the event.
                    EventBus.getDefault().post(SimpleHomeWebViewEvent(GsonUtils.toJson(ios_params)))
                    return
                }
                //todo
                if (ios_action == "homeTodo") {
                    // homeTodo and homeMessage open their pages directly, while the item variants
                    // post events and leave the action to the subscriber.
                    OvoRouter.build("/app/PendingCalendarActivity").navigation()
                    return
                }
                //todo
                if (ios_action == "homeTodoItem") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                    val item = ios_params["item"] as Map<*, *>
                    // The item map is serialized and then parsed back as the bean class, so the
                    // map's keys decide which bean fields get filled.
                    EventBus.getDefault().post(
                        SimpleHomeToDoItemEvent(
                            GsonUtils.fromJson(
                                GsonUtils.toJson(item),
                                PendingTodoMsgBean::class.java
                            )
                        )
                    )
                    return
                }
                if (ios_action == "homeMessage") {
                    OvoRouter.build("/app/ConversationActivity").navigation()
                    return
                }

                //消息
                if (ios_action == "homeMessageItem") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                    val item = ios_params["item"] as Map<*, *>
                    EventBus.getDefault().post(
                        SimpleHomeSessionItemEvent(
                            GsonUtils.fromJson(
                                GsonUtils.toJson(item),
                                MsgGroupVoX::class.java
                            )
                        )
                    )
                    return
                }

                //模块的一些点击事件
                if (ios_action == "module") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                    val item = ios_params["item"] as Map<*, *>
                    EventBus.getDefault().post(
                        SimpleHomeManagerItemEvent(
                            GsonUtils.fromJson(
                                GsonUtils.toJson(item),
                                ManagerItem::class.java
                            )
                        )
                    )
                    return
                }
                if (ios_action == "setViewPagerScroll") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                    // item must be a Boolean here, unlike the map items of the branches above.
                    val item = ios_params["item"] as Boolean
                    EventBus.getDefault().post(SimpleHomeManagerItemEnableScrollEvent(item))
                    return
                }
                if (ios_action == "checkCenterUnFinish") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                    val bundle = Bundle()
                    // as binds tighter than +, so the state value is cast to Int first and then
                    // appended to an empty string: state 2 becomes "2".
                    bundle.putInt("INTENT_TASK_ID_TAG", ios_params["id"] as Int)
                    bundle.putString("INTENT_TASK_STATUS_TAG", "" + ios_params["state"] as Int)
                    // This unfinished variant sets boolean to false and sends no task list.
                    // checkCenterFinish sends no boolean and carries the remaining tasks instead.
                    bundle.putBoolean("boolean", false)
                    bundle.putInt("INTENT_SHOP_STATUS_TAG", 0)
                    OvoRouter.build("/lib_checkcenter/SenceActivity").with(bundle)
                        .navigation()
                    return
                }
                if (ios_action == "checkCenterFinish") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                    // The first task supplies the id and state extras, and the rest, taken via
                    // drop(1), become CheckCenterJumpBean entries with 0 as the third value.
                    // Example: tasks [{id 5, state 1}, {id 6, state 0}] give task id 5, status "1"
                    // and a list holding one bean for 6 and 0. A bad entry stops the loop and
                    // leaves the list partly filled. taskListbean[0] is read outside the try, so
                    // the list needs at least one entry.
                    var taskListbean = ios_params["taskList"] as MutableList<Map<String, Any>>
                    val list =
                        ArrayList<CheckCenterJumpBean>()
                    try {
                        taskListbean.drop(1).forEach {
                            list.add(
                                CheckCenterJumpBean(
                                    it["id"] as Int,
                                    it["state"] as Int,
                                    0
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val bundle = Bundle()
                    bundle.putInt("INTENT_TASK_ID_TAG", taskListbean[0]["id"] as Int)
                    bundle.putString("INTENT_TASK_STATUS_TAG", "" + taskListbean[0]["state"] as Int)
                    bundle.putInt("INTENT_SHOP_STATUS_TAG", 0)
                    bundle.putSerializable("INTENT_TASK_LIST", list)
                    OvoRouter.build("/lib_checkcenter/SenceActivity").with(bundle)
                        .navigation()
                    return
                }
                if (ios_action == "examineDetail") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                    val taskId = ios_params["taskId"] as Int
                    // The Int taskId reaches the web view as text.
                    WebViewIntentUtils.startNewWebView(
                        142,
                        "",
                        taskId.toString()
                    )
                    return
                }
                if (ios_action == "auditedDetail") {
                    val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                    val taskId = ios_params["taskId"] as Int
                    // Same shape as examineDetail; only the web view code differs.
                    WebViewIntentUtils.startNewWebView(
                        143,
                        "",
                        taskId.toString()
                    )
                    return
                }




                //业务中心
                when (ios_action) {
                    "crm_cost_center_need_renew" -> {
                        // An action that matches none of these branches is ignored. Branches
                        // without ios_params pass -1 in the position where the bill and contract
                        // branches pass an id.
                        WebViewIntentUtils.startWebView(
                            null,
                            201,
                            -1,
                            -1,
                            ""
                        )
                    }
                    "crm_cost_center_bill" -> {
                        val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                        val id = ios_params["id"] as Int
                        //账单明细
                        WebViewIntentUtils.startWebView(
                            null,
                            59,
                            -1,
                            id
                        )
                    }
                    "crm_cost_center_contract_list" -> {
                        //合同列表
                        val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                        val id = ios_params["id"] as Int
                        WebViewIntentUtils.startWebView(
                            null,
                            60,
                            -1,
                            id
                        )
                    }
                    "crm_cost_center_auth_code" -> {
                        //申请授权码
                        WebViewIntentUtils.startWebView(
                            null,
                            217,
                            -1,
                            -1,
                            ""
                        )
                    }
                    "crm_cost_center_recharge" -> {
                        //v跳转充值中心
                        WebViewIntentUtils.startWebView(
                            null,
                            213,
                            -1,
                            -1,
                            ""
                        )
                    }
                    "crm_cost_center_service_list" -> {
                        //服务列表
                        val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                        val softwareId = ios_params["softwareId"] as Int
                        val softwareName = ios_params["softwareName"] as String
                        // Uses the same code as crm_cost_center_need_renew, but fills softwareId
                        // and softwareName where that branch passes -1 and an empty string.
                        WebViewIntentUtils.startWebView(
                            null,
                            201,
                            -1,
                            softwareId,
                            softwareName
                        )
                    }
                    "crm_cost_center_service_subscribe" -> {
                        val ios_params = options.arguments()["ios_params"] as Map<String, Any>
                        val id = ios_params["id"] as Int
                        WebViewIntentUtils.startWebView(
                            null,
                            202,
                            -1,
                            id,
                            ""
                        )
                    }
                    "crm_cost_center_trial_contract" -> {
                        WebViewIntentUtils.startWebView(
                            null,
                            203,
                            -1,
                            -1,
                            ""
                        )
                    }
                    "crm_cost_center_invoice_manage" -> {
                        //发票管理
                        WebViewIntentUtils.startWebView(
                            null,
                            83,
                            -1,
                            -1,
                            ""
                        )
                    }
                    "crm_cost_center_order_manage" -> {
                        //订单管理
                        WebViewIntentUtils.startWebView(
                            null,
                            222,
                            -1,
                            -1,
                            ""
                        )
                    }
                }
            }
            //加载通用表单
            "openCruiseTemplate",
            "openSystemResource",
            "openUserList",
            "openShopList" -> {
                // For these form pages, the page name becomes the type extra and the whole
                // arguments map becomes the data extra. The map must be Serializable at runtime or
                // the cast throws. The result comes back to the current activity under the route's
                // request code.
                val currentActivity = FlutterBoost.instance().currentActivity()
                val intent0 = Intent(currentActivity, WdzFlutterActivity::class.java)
                intent0.putExtra("type", options.pageName())
                val arguments = options.arguments()
                intent0.putExtra("data", arguments as Serializable)
                FlutterBoost.instance()
                    .currentActivity()
                    .startActivityForResult(intent0, options.requestCode())
            }
            "oaAttendanceAction" -> {
                val arguments = options.arguments()
                val type = arguments["actionType"]
                // orgMap is cast before actionType is checked, so every actionType needs orgMap
                // present as a HashMap.
                val orgMap = arguments["orgMap"] as HashMap<String, Any>
                // actionType is compared as a boxed value, so only Int 0, 1 or 2 match; a Long 0,
                // for example, matches nothing. 0 and 1 open the same page, 2 opens scheduling,
                // and any other value does nothing.
                when (type) {
                    0, 1 -> {
                        // Both 0 and 1 send the fixed type modifyAttendanceGroup instead of the
                        // route's page name. Only type 1 also attaches orgMap.
                        val currentActivity = FlutterBoost.instance().currentActivity()
                        val intent0 = Intent(currentActivity, WdzFlutterActivity::class.java)
                        //从dart发息接收到修改还是新建
                        intent0.putExtra("type","modifyAttendanceGroup")
                        if (type == 1) {
                            intent0.putExtra("data", orgMap as Serializable)
                        }
                        FlutterBoost.instance()
                            .currentActivity()
                            .startActivityForResult(intent0, options.requestCode())
                    }
                    2 -> {
                        // The same Calendar is moved to the last day and then the first day of the
                        // current month. For a 30-day month, endTime is day 30 and startTime is
                        // day 1, both as yyyy-MM-dd. startTime goes under data and endTime under
                        // tab_message.
                        val shiftId = orgMap["id"] as Int
                        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val calendarInstance = Calendar.getInstance() // 得到日历
                        calendarInstance.time = Date()// 当前日期
                        calendarInstance[Calendar.DAY_OF_MONTH] =
                            calendarInstance.getActualMaximum(Calendar.DAY_OF_MONTH)
                        val endTime = formatter.format(calendarInstance.time)
                        calendarInstance[Calendar.DAY_OF_MONTH] =
                            calendarInstance.getActualMinimum(Calendar.DAY_OF_MONTH)
                        val startTime = formatter.format(calendarInstance.time)

                        val bundle = Bundle()
                        // orgMap's id must be an Int; it becomes the id extra.
                        bundle.putInt("id", shiftId)
                        bundle.putString("data", startTime)
                        bundle.putString("tab_message", endTime)
                        bundle.putBoolean("boolean", false)
                        OvoRouter.build("/scheduling/SchedulingWebActivity").with(bundle)
                            .navigation()
                    }
                }
            }
            "oaShiftAction" -> {
                val arguments = options.arguments()
                val type = arguments["actionType"]
                KLog.d(TAG, "arguments=$arguments")
                val currentActivity = FlutterBoost.instance().currentActivity()
                val intent0 = Intent(currentActivity, WdzFlutterActivity::class.java)

                // Unlike oaAttendanceAction, any actionType opens this page, and only 1 attaches
                // orgMap.
                intent0.putExtra("type","modifyShift") //当作标志来识别是修改班次还是新建
                if (type == 1) {
                    val orgMap = arguments["orgMap"] as HashMap<*, *>
                    intent0.putExtra("data", orgMap as Serializable) //修改
                }
                FlutterBoost.instance()
                    .currentActivity()
                    .startActivityForResult(intent0, options.requestCode())
            }

            "downloadQueue" -> {
                val arguments = options.arguments()
                val url = arguments["url"] as String
                val fileName = arguments["fileName"] as String
                // url and fileName must both be Strings. The network, dialog and permission steps
                // run in previewHandle.
                previewHandle(url, fileName)
            }
            "jumpAssistProblemDetail" -> {
                val arguments = options.arguments()
                // as? Number accepts Int or Long and turns missing or non-numeric values into 0.
                // deptId is stored under checktask_id and visitId under extra_id. Navigation is
                // skipped when there is no current activity.
                val id = arguments["recordId"] as? Number
                val deptId = arguments["deptId"] as? Number
                val visitId = arguments["storeVisitTaskId"] as? Number
                val parameters = Bundle().apply {
                    putLong("id", id?.toLong() ?: 0)
                    putInt("extra_id", visitId?.toInt() ?: 0)
                    putInt("checktask_id", deptId?.toInt() ?: 0)
                }
                val currentActivity = FlutterBoost.instance().currentActivity()
                if (currentActivity != null) {
                    val routerParams =
                        OvoRouter.build("/lib_patrol_shop/AssistProblemDetailActivity")
                            .with(parameters)
                    routerParams.navigation(currentActivity, options.requestCode())
                }
            }
            "problemDetail" -> {
                val arguments = options.arguments()
                // Any problemId is kept as text, or empty when absent. storeVisitTaskId is parsed
                // from its text, so 17 gives 17, while 17.0 or "abc" give 0.
                val id = arguments["problemId"]?.toString() ?: ""
                val visitId = arguments["storeVisitTaskId"]?.toString()?.toIntOrNull() ?: 0
                val parameters = Bundle().apply {
                    putString("INTENT_ROOT_ID_TAG", id)
                    putInt("extra_id", visitId)
                    putBoolean("extra_open_assistance_tab", true)
                }
                val currentActivity = FlutterBoost.instance().currentActivity()
                if (currentActivity != null) {
                    val routerParams =
                        OvoRouter.build("/libproblem/ProblemDetailNewActivity").with(parameters)
                    routerParams.navigation(currentActivity, options.requestCode())
                }
            }
            "recreateAssistProblem" -> {
                val arguments = options.arguments()
                val problemId = arguments["problemId"]?.toString() ?: ""
                val parameters = Bundle().apply {
                    putString("extra_copy_create_problem_id", problemId)
                }
                val currentActivity = FlutterBoost.instance().currentActivity()
                if (currentActivity != null) {
                    val routerParams =
                        OvoRouter.build("/libproblem/ProblemCreateActivity").with(parameters)
                    routerParams.navigation(currentActivity, options.requestCode())
                }
            }
            "openCertificateApprovalDetail" -> {
                val arguments = options.arguments()
                // The web view opens only for a non-empty commonId; a numeric 88 becomes "88".
                val recordId = arguments["commonId"]?.toString() ?: ""
                if (recordId.isNotEmpty()) {
                    WebViewIntentUtils.startNewWebView(
                        2043,
                        "",
                        recordId,
                        "",
                        ""
                    )
                }
            }
            "jumpPatrolExistOrCreate" -> {
                val currentActivity = FlutterBoost.instance().currentActivity()
                val arguments = options.arguments()
                // There are three outcomes. A finished patrol opens its presentation page, and an
                // existing taskId opens the patrol directly. Otherwise a task is created, either
                // at once when templateId is given or after the user picks on a selection page.
                val depId = arguments["depId"] as Int
                val depName = arguments["depName"] as String
                // depId, planTaskSource, templateId and isComplete must arrive as Int, and
                // latitude and longitude as Double, or the casts throw. checkTaskId, taskId and
                // storePlanDetailId accept any Number.
                val latitude = arguments["latitude"] as Double
                val longitude = arguments["longitude"] as Double
                val checkTaskId = (arguments["checkTaskId"] as Number?)?.toInt()
                val taskId = arguments["taskId"] as Number?
                val planTaskSource = arguments["planTaskSource"] as Int?
                val storePlanDetailId = (arguments["storePlanDetailId"] as Number?)?.toInt()
                val templateId = arguments["templateId"] as Int?
                val isComplete = arguments["isComplete"] as Int?

                val shop = ShopListObj().apply {
                    id = depId
                    name = depName
                    this.latitude = latitude.toString()
                    this.longitude = longitude.toString()
                }

                // A missing isComplete is null, and null != 0 is true, so only an explicit 0
                // continues to the start or create paths.
                if (isComplete != 0) {
                    // 巡店已完成，跳转完成页
                    val bundle = Bundle().apply {
                        putInt("CRUISE_TYPE", 13)
                        // taskId goes as text, or as null when the route gave none.
                        putString("CRUSIE_TASKID", taskId?.toString())
                    }
                    OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundle)
                        .navigation()
                    return
                }

                // Clearing the pending request here means a late selection event from an earlier
                // attempt is ignored.
                if (taskId != null) {
                    // 已存在 taskId，直接开始巡店
                    this.pendingPatrolCreation = null
                    val bundle = Bundle().apply {
                        putString("INTENT_SHOP_ID", depId.toString())
                        putBoolean("boolean", true)
                        putInt("type", 0)
                        putSerializable("shop_list", shop)
                        putString("id", taskId.toString())
                        if (templateId != null) {
                            putInt("template_id", templateId)
                        }
                    }
                    OvoRouter.build("/lib_patrol_shop/CruiseShopChangeActivity").with(bundle)
                        .navigation(currentActivity)
                } else {
                    // With a known template the selection page is skipped. checkTaskId is
                    // forwarded only when planTaskSource is 2. templateId goes as text in the slot
                    // where the event path passes parentViewShopString, and true goes where that
                    // path passes isTemplate.
                    if (templateId != null) {
                        this.pendingPatrolCreation = null
                        val presenter = CruiseStorePlanWebPresenter().apply {
                            setContext(currentActivity)
                            setShopListObj(shop.id, shop.name, shop.longitude, shop.latitude)
                        }
                        presenter.createLiveTaskDirectly(
                            currentActivity as? HttpCycleContext,
                            currentActivity,
                            0,
                            shop.id,
                            storePlanDetailId,
                            null,
                            if (planTaskSource == 2) checkTaskId else null,
                            templateId.toString(),
                            null,
                            true,
                            ""
                        )
                        this.patrolPresenter = presenter
                        return
                    }

                    // localClassName is the matching key: it goes into the bundle as
                    // intent.from.page, and onCruiseSubscribeEvent acts only on an event whose
                    // fromPageTag equals it. The request is stored before navigating, so it
                    // already exists when the event arrives.
                    val fromPageTag = currentActivity.localClassName
                    this.pendingPatrolCreation = PendingPatrolCreation(
                        activity = WeakReference(currentActivity),
                        fromPageTag = fromPageTag,
                        shop = shop,
                        storePlanDetailId = storePlanDetailId,
                        checkTaskId = checkTaskId ?: -1,
                        planTaskSource = planTaskSource
                    )

                    val bundle = Bundle().apply {
                        // boolean is true only when storePlanDetailId was given, and checktask_id
                        // falls back to -1.
                        putBoolean("boolean", storePlanDetailId != null)
                        putInt("type", 0)
                        putString("id", null)
                        putInt("checktask_id", checkTaskId ?: -1)
                        putInt("datatype", 0)
                        putString("extra_shop_id", shop.id.toString())
                        putSerializable("shop_list", shop)
                        putString("intent.from.page", fromPageTag)
                    }

                    // Both selection pages get the same bundle; CompanyConfigUtils decides which
                    // one opens.
                    if (CompanyConfigUtils.isTemplatePrivilege(currentActivity)) {
                        OvoRouter.build("/lib_patrol_shop/CruiseSelectTemplateActivity").with(bundle)
                            .navigation()
                    } else {
                        OvoRouter.build("/lib_patrol_shop/CruiseShopSubscribeChangeActivity").with(bundle)
                            .navigation()
                    }
                }
            }
            "jumpPatrolForm" -> {
                val currentActivity = FlutterBoost.instance().currentActivity()
                val arguments = options.arguments()
                val flowId = arguments["formRecordId"] as Int?
                val inspectId = arguments["taskId"] as Int?
                val formId = arguments["formId"] as Int?
                val formName = arguments["formName"] as String?

                if (flowId != null && flowId > 0) {
                    // A formRecordId above 0 opens the detail page. Otherwise the apply page opens
                    // for a result through the current activity. The detail query puts
                    // formRecordId under formId and formId under flowId, and null values appear in
                    // either URL as the text null.
                    WebViewIntentUtils.startNewWebView(
                        85,
                        null,
                        null,
                        "webview/app-examine-add-approve/index.html#/apply-detail?inspectId=${inspectId}&formId=${flowId}&flowId=${formId}&type=apply",
                        formName
                    )
                } else {
                    //新增
                    WebViewIntentUtils.startNewWebViewForFlutterResult(
                        currentActivity,
                        84,
                        null,
                        null,
                        "webview/app-examine-add-approve/index.html#/apply?inspectId=${inspectId}&formName=${formName}&formId=${formId}",
                        formName
                    )
                }
            }
            "jumpProblemList" -> {
                val arguments = options.arguments()
                val depId = arguments["depId"] as Int
                val storeVisitTaskId = arguments["storeVisitTaskId"] as Int
                val bundle = Bundle()
                // The search window runs from offset -59 to offset 0, as given to DateChangeUtils
                // in YYYY_MM_DD style. The condition fields and the tab_message value below are
                // fixed strings passed as they stand.
                val startDateTime =
                    DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -59)
                val endDateTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                val searchInfo = SearchInfo(startDateTime, endDateTime)
                //门店ID
                bundle.putInt("id", depId)
                searchInfo.reformNumCond = "3"
                searchInfo.reformNum = "0"
                searchInfo.claimNumCond = "3"
                searchInfo.claimNum = "0"



                bundle.putString("tab_message", "5,3,-5,-3")
                bundle.putSerializable("list", searchInfo)
                bundle.putInt("extra_id", storeVisitTaskId)
                OvoRouter.build("/libproblem/ProblemActivity")
                    .with(bundle)
                    .navigation()
            }
            "jumpStoreHome" -> {
                val arguments = options.arguments()
                val deptId = arguments["depId"] as Int
                val deptName = arguments["depName"] as String
                val module = arguments["jumpModuleName"] as String
                // Only id and name are filled before the shop is passed as a Parcelable.
                val shopListObj = FavorShop()

                shopListObj.id = deptId
                shopListObj.name = deptName
                val parameters = Bundle().apply {
                    putParcelable("INTENT_PARCEL_TAG", shopListObj)
                    putString("data", module)
                }
                OvoRouter.build("/lib_store_home/StoreHomeActivity")
                    .with(parameters)
                    .navigation()
            }
            "filePreview" -> {
                val arguments = options.arguments()
                val url = arguments["url"] as String
                // Supported files open in the in-app reader. Anything else is handed to the system
                // as ACTION_VIEW on the parsed URL.
                if (FileTypeUtils.isTrainSupportFile(url)) {
                    val bundle = Bundle().apply {
                        putString("URL", url)
                    }
                    OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity")
                        .with(bundle)
                        .navigation()
                } else {
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(url)
                    }
                    // The view intent is started from the current activity with no flags or
                    // chooser.
                    FlutterBoost.instance().currentActivity().startActivity(intent)
                }
            }

            "setScreenOrientation" -> {
                val currentActivity = FlutterBoost.instance().currentActivity()
                // Lowercasing makes the match case-insensitive, so "Landscape" locks landscape. A
                // missing or unknown value resets to UNSPECIFIED, and with no current activity
                // nothing changes.
                val orientation = options.arguments()["orientation"]?.toString()?.lowercase()
                when (orientation) {
                    "portrait" -> currentActivity?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    "landscape" -> currentActivity?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    "auto" -> currentActivity?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    else -> currentActivity?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }

            "editTaskConfig" -> {
                // No navigation happens here. The arguments and request code travel in the event
                // to whatever subscriber handles it.
                EventBus.getDefault().post(
                    AiEventShow("editTaskConfig").apply {
                        params = options.arguments()
                        requestCode = options.requestCode()
                    }
                )
            }
        }

    }

    /**
     * 当你需要自己管理Flutter页面和原生页面的跳转时，实现此方法
     * options包含跳转页面的url，参数以及回调等对象
     */
    override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
        KLog.e(TAG, "pushFlutterRoute called, pageName: ${options.pageName()}")
        KLog.e(TAG, "arguments: ${options.arguments()}")
        KLog.e(TAG, "options.opaque(): ${options.opaque()}")

        // 优先检查 arguments['_opaque']，然后检查 arguments['opaque']，最后使用 options.opaque()
        val shouldUseOpaque = when {
            // Only real Boolean values count, so a string "true" is skipped. Example: _opaque
            // false, opaque true and options.opaque() true give false, because _opaque is checked
            // first.
            options.arguments()?.get("_opaque") is Boolean -> {
                options.arguments()!!["_opaque"] as Boolean
            }
            options.arguments()?.get("opaque") is Boolean -> {
                options.arguments()!!["opaque"] as Boolean
            }
            else -> options.opaque()
        }

        // The transparent container is used only when options.opaque() and shouldUseOpaque are
        // both false. With options.opaque() true but _opaque false, the page opens in
        // WFlutterBoostActivity with a transparent background.
        KLog.e(
            TAG,
            "shouldUseOpaque: $shouldUseOpaque (from _opaque: ${options.arguments()?.get("_opaque") as? Boolean}, from opaque: ${options.arguments()?.get("opaque") as? Boolean}, from options: ${options.opaque()})"
        )

        // 如果 options.opaque() 为 false 且 shouldUseOpaque 为 false，使用 TransparencyPageActivity
        val activityClass: Class<out FlutterBoostActivity> = if (!options.opaque() && !shouldUseOpaque) {
            KLog.e(TAG, "Using TransparencyPageActivity (transparent)")
            TransparencyPageActivity::class.java
        } else {
            KLog.e(TAG, "Using WFlutterBoostActivity (fullscreen)")
            WFlutterBoostActivity::class.java
        }

        // destroyEngineWithActivity(false) leaves the cached engine running when this container
        // finishes, and uniqueId ties the container to this route.
        val intent = FlutterBoostActivity.CachedEngineIntentBuilder(activityClass)
            .destroyEngineWithActivity(false)
            .uniqueId(options.uniqueId())
            .backgroundMode(
                if (shouldUseOpaque) FlutterActivityLaunchConfigs.BackgroundMode.opaque
                else FlutterActivityLaunchConfigs.BackgroundMode.transparent
            ) // 根据 shouldUseOpaque 设置透明，使页面可以显示下面一层
            .url(options.pageName())
            .urlParams(options.arguments())
            .build(FlutterBoost.instance().currentActivity())

        KLog.e(
            TAG,
            "Starting activity: ${activityClass.simpleName}, backgroundMode: ${if (shouldUseOpaque) "opaque" else "transparent"}"
        )
        // The intent is built against the current activity and started from it, so the new
        // container opens on top of it.
        FlutterBoost.instance().currentActivity().startActivity(intent)
    }

    /**
     * Runs on the main thread and completes a creation stored by jumpPatrolExistOrCreate. Events
     * from another page leave the pending request in place. A matching event clears the request
     * before the activity check, so a destroyed page drops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCruiseSubscribeEvent(event: CruiseSubscribeEvent?) {
        val pendingTask = pendingPatrolCreation ?: return
        if (event == null || event.fromPageTag != pendingTask.fromPageTag) {
            return
        }

        pendingPatrolCreation = null
        // The weak reference returns null once the original page is collected, and the check
        // treats that like a finishing or destroyed page.
        val currentActivity = pendingTask.activity.get()
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
            KLog.w(TAG, "忽略巡店模板选择事件：原Flutter页面已销毁")
            return
        }

        // Example: isTemplate 1 passes parentViewShopIds and true, while any other value passes
        // null and false. templateName is forwarded either way.
        val isTemplate = event.isTemplate == 1
        val parentViewShopString = if (isTemplate) event.parentViewShopIds else null
        val presenter = CruiseStorePlanWebPresenter().apply {
            setContext(currentActivity)
            setShopListObj(
                pendingTask.shop.id,
                pendingTask.shop.name,
                pendingTask.shop.longitude,
                pendingTask.shop.latitude
            )
        }
        // The arguments follow the same order as the templateId path in jumpPatrolExistOrCreate,
        // filled from the stored shop, plan detail and check task values.
        presenter.createLiveTaskDirectly(
            currentActivity as? HttpCycleContext,
            currentActivity,
            0,
            pendingTask.shop.id,
            pendingTask.storePlanDetailId,
            null,
            if (pendingTask.planTaskSource == 2) pendingTask.checkTaskId else null,
            parentViewShopString,
            event.templateName,
            isTemplate,
            ""
        )
        patrolPresenter = presenter
    }


    /**
     * Asks for page 1 with size 1, so at most one shop comes back, and hands the options to
     * GetFristShopCallback, which opens the page. A cached user is required; a null user throws at
     * !!.
     */
    fun getFristShop(options: FlutterBoostRouteOptions) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("pageNumber", 1)
        params.addBodyParameter("pageSize", 1)
        params.addBodyParameter("shopClosedShop", false)
        val user = LoginUtils.getCachedUser()
        params.addBodyParameter("enterpriseId", user!!.groupId)
        params.addBodyParameter("containDevice", 0)
        val url = "/teldatro-organize/departments/getUserShopList"
        OkHttpToRetrofit.getInstance()
            .postFormParseRequest(
                url,
                params,
                FavorShop::class.java,
                GetFristShopCallback(options)
            )

    }

    /**
     * Each call replaces targetDialog with a new dialog before any check, so it is set even when
     * the network check returns early.
     */
    fun previewHandle(url: String, fileName: String) {
        val currentActivity = FlutterBoost.instance().currentActivity()
        targetDialog = DialogDownloadTarget(downloadCallback)
        // With no connection it only shows a toast and returns, leaving the new dialog unused.
        if (!NetUtils.isNetworkConnected(currentActivity)) {
            ToastUtil.showToast(
                currentActivity,
                currentActivity.getString(R.string.network_connection_exception)
            )
            return
        } else if (!NetUtils.isWifiConnected(currentActivity)) {
            // 提示当前非 Wi-Fi 网络
            val dialog = MaterialDialog(currentActivity)
            // On a non-Wi-Fi connection the user must confirm first. The positive button is
            // labelled cancel and only dismisses, while the negative button starts the permission
            // flow.
            dialog.setCancelable(true)
                .setTitle(R.string.download_tips_title)
                .setMessage(R.string.download_tips_content)
                .setPositiveButton(R.string.cancel) {
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.start_material_download) {
                    dialog.dismiss()
                    handleDownloadPermission(currentActivity, url, fileName)
                }.show()
        } else {
            // 执行 Wi-Fi 网络下的操作
            handleDownloadPermission(currentActivity, url, fileName)
        }
    }

    // 处理下载权限请求
    private fun handleDownloadPermission(activity: Activity, url: String, fileName: String) {
        val permissions: Array<String?>
        // Android 13 and later use the media read permissions; older versions use external storage
        // read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // Filling the dialog before the request lets DownloadPermissionListener show it for DICM
        // files with this file already set.
        targetDialog.setExtraInfo(
            fileName,
            url,
            0
        )
        val sExtraMaterialPath = url
        val requestDesc = activity.getString(R.string.request_access_training_storage_reason)
        // The safe call skips the whole request when getInstance returns null. The outcome arrives
        // in DownloadPermissionListener.
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            activity,
            requestDesc,
            "STORAGE",
            DownloadPermissionListener(
                sExtraMaterialPath,
                this,
                activity,
                fileName
            ),
            *permissions
        )
    }
}
