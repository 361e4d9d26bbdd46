/*
 * Maps a module type string to one screen and opens it, through a single exact-match `when` in
 * switchModule. Each branch uses one of several launchers: a coded web page through
 * startWebViewActivity or WebViewIntentUtils, a URL made from WebViewIntentUtils.getBaseHttpsUrl()
 * plus a path, an OvoRouter path with optional Bundle extras, an Activity class through
 * IntentUtils.readyGo, or a FlutterBoost route hosted in WFlutterBoostActivity. A few branches
 * first check LoginUtils privileges and show a toast instead of navigating. switchCrmModule does
 * not navigate; it posts a CrmApplicationCheckVersionEvent on the default EventBus. The object
 * holds no mutable state, so calls are independent and can come in any order.
 */
package com.dallalix.teldatro.utils

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.CrmApplicationCheckVersionEvent
import com.dallalix.teldatro.ui.activity.NotMainDeviceActivity
import com.teldatro.crm.CrmNewActivity
import com.teldatro.crm.CrmSaasActivity
import com.teldatro.lib_patrol_shop.activity.CruisePresentationWebViewActivity
import com.teldatro.lib_picture_center.activity.PictureCenterHomeActivity
import com.teldatro.lib_remote_control.ui.TeldatroRemoteControlActivity
import com.teldatro.lib_robot.ui.activity.RobotHomeActivity
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.train.ui.map.activity.PostMapActivity
import com.teldatro.train.ui.offline.activity.OffLineMainActivity
import com.teldatro.train.ui.oral.activity.OralTaskListNewActivity
import com.teldatro.train.ui.plan.activity.TrainPlanActivity
import com.teldatro.train.ui.project.activity.StudyProjectActivity
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.TrainWebIntentUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.xinfa.activity.XiaoyinDeviceListActivity
import com.teldatro.xinfa.activity.XinfaDeviceListActivity
import com.teldatro.xinfa.activity.XinfaMessageListActivity
import com.socks.library.KLog

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

object ModuleSwitchUtils {

    /**
     * Only the KLog call at the top of switchModule uses this tag. The YUNJI_ORDER catch block
     * logs under its own literal tag.
     */
    private const val TAG = "ModuleSwitchUtils"

    /**
     * 判断跳转地址
     */
    @JvmStatic
    fun switchModule(type: String?, activity: Activity?) {
        // The log comes before the blank check, so blank and null types are also recorded.
        KLog.i(TAG, "switchModule# type $type")
        // A type that StringUtils.isBlank reports as blank returns here, before any navigation or
        // toast.
        if (StringUtils.isBlank(type)) {
            return
        }
        // Labels match by exact, case-sensitive string equality, and the first equal label runs.
        // There is no else branch, so an unrecognised type, or a null that gets this far, opens
        // nothing and gives the user no feedback.
        when (type) {
            //运营首页
            "DASH_BOARD" -> {
                // startWebViewActivity passes the code on to WebViewIntentUtils.startWebView with
                // -1, -1. The integer codes in this method mean something only to the launcher
                // that receives them; this method just passes them on.
                startWebViewActivity(activity, 3)
            }
            //新运营首页
            "DASH_BOARD_NEW" -> {
                startWebViewActivity(activity, 769)
            }

            //热点板块
            "HOTSPOT" -> {
                startWebViewActivity(activity, 6)
            }

            //客户反馈
            "CUSTOMER_FEEDBACK" -> {
                startWebViewActivity(activity, 11)
            }

            //商品陈列
            "DISPLAY_CENTER" -> {
                startWebViewActivity(activity, 46)
            }
            //货架管理
            "SHELF_MANAGEMENT" -> {
                // All three store-choose branches (SHELF_MANAGEMENT 150, IOT_INTELLIGENT_CONTROL
                // 16, POS_INPUT 6) pass the activity, a code and null. They differ only in the
                // code.
                CommonIntentUtils.goToStoreChoose(activity, 150, null)
            }

            //物联网智能控制
            "IOT_INTELLIGENT_CONTROL" -> {
                CommonIntentUtils.goToStoreChoose(activity, 16, null)
            }

            //POS录入
            "POS_INPUT" -> {
                CommonIntentUtils.goToStoreChoose(activity, 6, null)
            }

            //检查配置
            "CHECK_CONFIG" -> {
                startWebViewActivity(activity, 9)
            }

            //查询巡店
            "SHOP_INSPECTION" -> {
                // The Bundle "type" extra is 0 here, 1 for ONLINE_INSPECTION and 2 for
                // SHOP_INTROSPECTION. The same cruise tour screens tell these modes apart by this
                // value alone.
                val bundle = Bundle()
                bundle.putInt("type", 0)
                // CompanyConfigUtils.isNewCruiseUI(activity) chooses between the New and the older
                // tour route. Both routes get the same bundle, so the mode value does not depend
                // on which UI is used.
                if (CompanyConfigUtils.isNewCruiseUI(activity)) {
                    OvoRouter.build("/lib_patrol_shop/CruiseShopTourActivityNew").with(bundle).navigation()
                } else {
                    OvoRouter.build("/lib_patrol_shop/CruiseShopTourActivity").with(bundle).navigation()
                }
            }
            //线上巡店
            "ONLINE_INSPECTION" -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                if (CompanyConfigUtils.isNewCruiseUI(activity)) {
                    OvoRouter.build("/lib_patrol_shop/CruiseShopTourActivityNew").with(bundle).navigation()
                } else {
                    OvoRouter.build("/lib_patrol_shop/CruiseShopTourActivity").with(bundle).navigation()
                }
            }

            //摇一摇巡店
            "SHAKE_INSPECTION" -> {
                // Branches like this one pass nothing from activity to
                // OvoRouter.build(...).navigation(). They therefore do not need a non-null
                // activity, unlike the readyGo branches.
                OvoRouter.build("/lib_patrol_shop/ShakeCheckActivity").navigation()
            }
            //门店计划
            "STORE_PLAN" -> {
                OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").navigation()
            }
            //汇报明细 - 查询巡店
            "INSPECTION_REPORT" -> {
                // Calls startWebView directly with -1, -1. These are the same arguments
                // startWebViewActivity(activity, 68) would pass.
                WebViewIntentUtils.startWebView(activity, 68, -1, -1)
            }

            //查询工单
            "CUSTOMER_SERVICE" -> {
                // Opens the work-order list with a "type" of 1 in its Bundle. WORK_ORDERS below
                // goes to a different route and passes no extras.
                val bundle = Bundle()
                bundle.putInt("type", 1)
                OvoRouter.build("/lib_crm_work_order/SelectWOrderListActivity").with(bundle).navigation()
            }

            //开工单
            "WORK_ORDERS" -> {
                OvoRouter.build("/lib_work_order/WorkOrderListActivity").navigation()
            }
            //巡店报告
            "REPORT" -> {
                // goToCruisePresentationActivity takes no activity, so this branch works even when
                // activity is null.
                CommonIntentUtils.goToCruisePresentationActivity("")
            }
            //问题
            "PROBLEM" -> {
                OvoRouter.build("/libproblem/ProblemChangeActivity").navigation()
            }

            //任务
            "TASK" -> {
                OvoRouter.build("/lib_task/CalendarListNewSimpleActivity").navigation()
            }

            //告警
            "ALARM" -> {
                OvoRouter.build("/libalarm/AlarmListChangeActivity").navigation()
            }

            "SELECT_TOOLS" -> {
                startWebViewActivity(activity, 24)
            }

            //交班本
            "HANDOVER_BOOK" -> {
                // Any one of the three privileges is enough. `||` short-circuits, so a later check
                // runs only when the earlier ones are false.
                if (LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB") ||
                    LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_CIRCLES") ||
                    LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TOPIC")
                ) {
                    OvoRouter.build("/lib_workgroup/WorkGroupMainActivity").navigation()
                } else {
                    // activity!! throws a NullPointerException when activity is null. The toast
                    // therefore needs a real Activity to read R.string.no_permission.
                    ToastUtil.showToast(activity, activity!!.resources.getString(R.string.no_permission))
                    return
                }
            }

            //惊喜点子
            "FANTASTIC_IDEAS_PAGE" -> {
                // startNewWebView(code, "", "") takes no activity. Branches of this shape do not
                // depend on the caller passing one.
                WebViewIntentUtils.startNewWebView(104, "", "")
            }

            "STUDY" -> {
                OvoRouter.build("/train/KnowledgeActivity").navigation()
            }

            "CHIEF_OPERATION_OFFICER" -> {
                // Branches that pass 0 together with a fourth URL argument all use this shape. The
                // URL is a plain concatenation of getBaseHttpsUrl() and the path as written, so a
                // different base URL moves all of these pages together.
                WebViewIntentUtils.startNewWebView(
                    0, "", "",
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/chief-operating-officer"
                )
            }

            "WD_SPIN" -> {
                WebViewIntentUtils.startNewWebView(
                    0, "", "",
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/shop-transfer/index.html#/"
                )
            }
            "WD_SHAKE_INVITE" -> {
                WebViewIntentUtils.startNewWebView(
                    0, "", "",
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/shop-recruitment/index.html#/"
                )
            }

            "BIMT_SEE_THROUGH_KITCHENS" -> {
                WebViewIntentUtils.startNewWebView(
                    0, "", "",
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/beijing-meituan-auth/index.html#/devices"
                )
            }

            "HOTSPOT_TOUCH_HEATMAP" -> {
                // Same code-0, explicit-URL shape, with the arguments split over several lines.
                WebViewIntentUtils.startNewWebView(
                    0,
                    "",
                    "",
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/touch-heat/home"
                )
            }

            "BIMT_SEE_THROUGH_KITCHENS_E" -> {
                WebViewIntentUtils.startNewWebView(
                    0, "", "",
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/ele-auth/index.html#/devices"
                )
            }

            //场地客流
            "SITE_CUSTOMER_FLOW" -> {
                WebViewIntentUtils.startNewWebView(
                    0, "", "",
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/site-traffic/list"
                )
            }

            //客流洞察
            "CUSTOMER_FLOW_INSIGHTS" -> {
                WebViewIntentUtils.startNewWebView(
                    0, "", "",
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/store-ai-report/list"
                )
            }

            "FACE_PERSONNEL_MGMT" -> {
                OvoRouter.build("/lib_member_manage/MemberShipManagerActivity").navigation()
            }

            //云集
            "YUNJI" -> {
                startWebViewActivity(activity, 30)
            }

            //云集商城
            "YUNJI_MALL" -> {
                startWebViewActivity(activity, 31)
            }

            //运营数据
            "YUNJI_DATA_ANALY" -> {
                startWebViewActivity(activity, 33)
            }

            //门店表现
            "YUNJI_CUSTOMER_ANALY" -> {
                startWebViewActivity(activity, 35)
            }

            //商品表现
            "YUNJI_GOODS" -> {
                startWebViewActivity(activity, 32)
            }

            //门店明细
            "YUNJI_ORDER" -> {
                // This is the only branch wrapped in try. Any Exception thrown while starting code
                // 39 is caught, so switchModule returns normally. Exceptions from every other
                // branch reach the caller.
                try {
                    startWebViewActivity(activity, 39)
                } catch (e: Exception) {
                    // Logs e.toString() at error level through android.util.Log rather than KLog.
                    // Only the message text is kept, not the stack trace.
                    Log.e("-------------uuuu", e.toString())
                }

            }

            //分销裂变
            "YUNJI_PROMOTION" -> {
                startWebViewActivity(activity, 34)
            }

            //客流排名
            "RCUSTOMER_FLOW_RANK" -> {
                startWebViewActivity(activity, 36)
            }

            //新客流排名
            "NEW_CUSTOMER_FLOW" -> {
                startWebViewActivity(activity, 28)
            }

            //老客流排名
            "OLD_CUSTOMER_FLOW" -> {
                startWebViewActivity(activity, 7)
            }

            //AI跟踪管理
            "QUEUE_MANAGEMENT_ANALYZE" -> {
                WebViewIntentUtils.startNewWebView(112, "", "")
            }

            //数据中心
            "DATA_CENTER" -> {
                startWebViewActivity(activity, 14)
            }
            //pos
            "TRACK" -> {
                OvoRouter.build("/lib_pos/TicketListActivity").navigation()
            }
            //POS异常
            "POS_WARNING" -> {
                OvoRouter.build("/lib_abnormal/AbnormalOrderNewActivity").navigation()
            }
            //销售排行
            "TRACK_SALES_RANKING" -> {
                OvoRouter.build("/lib_sales_top/SalesTopMainActivity").navigation()
            }
            //AI尾端检测
            "AI_CHECK_ITEM_CONFIG_APP" -> {
                startWebViewActivity(activity, 58)
            }

            //培训查询
            "PLATFORM_COURSES" -> {
                // The argument shape matches WebViewIntentUtils.startNewWebView, but the launcher
                // is TrainWebIntentUtils. Code 2024 also appears at SMART_SHOP_SYNTHESIS_ANALYSIS
                // through startWebViewActivity, and those two calls reach separate launchers.
                TrainWebIntentUtils.startTrainNewWebView(2024, "", "")
            }

            //积分商城
            "INTEGRAL" -> {
                startWebViewActivity(activity, 10)
            }

            //培训记录
            "MY_STUDY" -> {
                OvoRouter.build("/train/TrainMineStudyActivity").navigation()
            }

            "TRAINING_LIVE_CENTER_APP" -> {
                OvoRouter.build("/train/LiveCenterActivity").navigation()
            }

            "CUSTOMER_REPORT" -> {
                OvoRouter.build("/lib_member_statement/MemberShipStatementActivity").navigation()
            }

            "SHOP_MANAGE_MAAGE" -> {
                OvoRouter.build("/lib_store_manager/StoreManagerActivity").navigation()
            }
            //活动中心
            "ACTIVITY_CENTER_APP" -> {
                // The page gets a HashMap<String, Any> with tabActive = 0 and myTabActive = 0,
                // along with code 2025. The keys are passed on exactly as written here.
                val map: HashMap<String, Any> = HashMap()
                map.put("tabActive", 0)
                map.put("myTabActive", 0)
                TrainWebIntentUtils.startTrainWebViewMap(2025, map)
            }

            //线下活动
            "OFFLINE_ACTIVITIES_APP" -> {
                // readyGo branches use activity!!, so a null activity throws a
                // NullPointerException before any screen opens. These branches need the caller to
                // pass a live Activity.
                IntentUtils.readyGo(activity!!, OffLineMainActivity::class.java)
            }

            //查询计划
            "LEARNING_TASK_APP" -> {
                IntentUtils.readyGo(activity!!, TrainPlanActivity::class.java)
            }

            //查询闯关
            "STUDY_PROGRAM_APP" -> {
                IntentUtils.readyGo(activity!!, StudyProjectActivity::class.java)
            }

            //岗位地图
            "JOB_MAP_APP" -> {
                IntentUtils.readyGo(activity!!, PostMapActivity::class.java)
            }
            //我的团队
            "TRAINING_MY_TEAM" -> {
                // Builds a FlutterBoost intent for WFlutterBoostActivity. It uses an opaque
                // background and the Flutter route "/my_team_page", and build(activity) turns it
                // into an Intent.
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("/my_team_page").build(activity)
                // The safe call skips startActivity when activity is null, so the page simply does
                // not open.
                activity?.startActivity(intent)
            }
            //考试管理
            "EXAM_MANAGE_APP" -> {
                // Uses TrainWebIntentUtils with code 2005 and two empty strings, the same shape as
                // the other train web pages.
                TrainWebIntentUtils.startTrainNewWebView(2005, "", "")
            }
            //实操考核
            "PRACTICAL_ASSESSMENT_APP" -> {
                TrainWebIntentUtils.startTrainNewWebView(2030, "", "")
            }
            //配送课程
            "SENDING_PROGRAM_MANAGEMENT" -> {
                WebViewIntentUtils.startNewWebView(111, "", "")
            }

            //商品培训
            "PRODUCT_LABELING_APP" -> {
                OvoRouter.build("/lib_goods_train/GoodsTrainMainActivity").navigation()
            }

            //学习任务
            "TRAINING" -> {
                OvoRouter.build("/train/StudyTaskMainActivity").navigation()
            }

            //培训中心
            "TRAINING_CENTER_PROGRAM_APP" -> {
                TrainWebIntentUtils.startTrainNewWebView(2039, "", "")
            }

            //地图查询
            "TALENT_DEVELOPMENT" -> {
                OvoRouter.build("/train/MapMainActivity").navigation()
            }

            //审核管理
            "TRAINING_AUDIT_MANAGEMENT" -> {
                // Passes an empty map, unlike ACTIVITY_CENTER_APP, which sets two tab keys before
                // launching.
                TrainWebIntentUtils.startTrainWebViewMap(2033, HashMap<String, Any>())
            }
            //调研中心
            "TRAINING_RESEARCH_CENTER" -> {
                OvoRouter.build("/train/SurveyCenterActivity").navigation()
            }

            //问卷查询
            "QUESTIONNAIRE_APP" -> {
                WebViewIntentUtils.startNewWebView(107, "", "")
            }

            //法律咨询
            "LEGAL_CONSULTATION" -> {
                startWebViewActivity(activity, 110)
            }

            //企业活动
            "ENTERPRISE_ACTIVITY" -> {
                WebViewIntentUtils.startNewWebView(106, "", "")
            }

            //审核查询
            "APPROVAL_APP" -> {
                startWebViewActivity(activity, 55)
            }

            //AI考试
            "AI_RECOGNITION_EXAM" -> {
                WebViewIntentUtils.startNewWebView(2032, "", "")
            }

            //AI工作台
            "AI_WORKBENCH" -> {
                // startToAiWebView takes only a code; it is a separate entry point from
                // startNewWebView and startWebView.
                WebViewIntentUtils.startToAiWebView(99)
            }

            //AI仪表盘
            "AI_DASH_BOARD" -> {
                startWebViewActivity(activity, 62)
            }

            "MARKETING_REPORT" -> {
                // Passes 0, 0 instead of -1, -1 for the last two arguments, so it cannot use the
                // startWebViewActivity helper, which always sends -1, -1.
                WebViewIntentUtils.startWebView(activity, 27, 0, 0)
            }

            //AI看店查询
            "AI_ROOM_INSPECTION" -> {
                // AI_ROOM_INSPECTION and HOTEL_AI_ROOM_INSPECTION open the same route and differ
                // only in the isHotel boolean: false here, true in the next branch.
                OvoRouter.build("/lib_ai_check/MainActivity").withBoolean("isHotel", false)
                    .navigation()
            }
            //AI酒店查房
            "HOTEL_AI_ROOM_INSPECTION" -> {
                OvoRouter.build("/lib_ai_check/MainActivity").withBoolean("isHotel", true)
                    .navigation()
            }

            "AI_COMPARISON" -> {
                OvoRouter.build("/lib_display_than/ThanMainActivity").navigation()
            }

            "AI_MEDICAL_DISPLAY" -> {
                OvoRouter.build("/lib_display_comparison/DisPlayTaskActivity").navigation()
            }
            //AI审核
            "AI_CHECK_CONFIG" -> {
                startWebViewActivity(activity, 38)
            }

            //AI待处理工单
            "AI_PENDING_ORDER" -> {
                OvoRouter.build("/lib_ai_problem/AiProblemActivity").navigation()
            }

            //AI报告订阅
            "AI_REPORT_SUBSCRIPTION_APP" -> {
                OvoRouter.build("/lib_ai_report/ReportSubscriptionActivity").navigation()
            }

            "DATA_CENTER_APP" -> {
                // The path carries a query parameter, target=FRONT_GY_DATA_CENTER. It is appended
                // to the base URL as written, with code 0 and empty strings.
                WebViewIntentUtils.startNewWebView(
                    0, "", "",
                    WebViewIntentUtils.getBaseHttpsUrl() + "web/oauth/?target=FRONT_GY_DATA_CENTER"
                )
            }

            //告警消息
            "AI_EVENTS" -> {
                WebViewIntentUtils.startNewWebView(2049, "", "")
            }

            //AI等位单只查询
            "QUEUE_REMIND" -> {
                OvoRouter.build("/lib_queue_remind/AiTraceTaskListActivity").navigation()
            }

            "LOOK_TRACK" -> {
                WebViewIntentUtils.startNewWebView(91, "", "")
            }

            //奖惩
            "REWARD_PENALTY" -> {
                OvoRouter.build("/lib_reward_punishment/RewardPunishmentActivity").navigation()
            }

            //图片中心
            "PHOTO" -> {
                // Opens PictureCenterHomeActivity through readyGo, so it needs a non-null
                // activity.
                IntentUtils.readyGo(activity!!, PictureCenterHomeActivity::class.java)
            }

            //智能陪练
            "TRAINING_SMART_PARTNER_TRAINING" -> {
                TrainWebIntentUtils.startTrainNewWebView(2042, "", "")
            }

            //AI伴学
            "TRAINING_AI_PARTNER_TRAINING" -> {
                IntentUtils.readyGo(activity!!, OralTaskListNewActivity::class.java)
            }

            //伴学AI助手课程设置
            "TRAINING_AI_ASSISTANT_APP" -> {
                TrainWebIntentUtils.startTrainNewWebView(2045, "", "")
            }

            //审批管理
            "APPROVAL_DATA_MANAGE_APP" -> {
                // Uses the six-argument startWebView overload, with an empty string and null after
                // the -1, -1 pair.
                WebViewIntentUtils.startWebView(activity, 125, -1, -1, "", null)
            }


            //AI识别
            "AI_LOCATION" -> {
                WebViewIntentUtils.startNewWebView(66, "", "")
            }
            //新店流程
            "NEW_STORE_CREATE_FLOW_BOOK" -> {
                OvoRouter.build("/lib_open_shop/StatisticDataActivity").navigation()
            }

            //新店拓店
            "NEW_STORE_OPENING_PROCESS_APP" -> {
                OvoRouter.build("/lib_open_shop/OpenShopMainActivity").navigation()
            }

            //加盟商询价管理
            "FRANCHISEE_INQUIRY_MANAGE" -> {
                OvoRouter.build("/lib_franchisee/ClueManagerActivity").navigation()
            }
            //加盟商巡店（项目评估表单）
            "FRANCHISEE_PROJECT_EVALUATION_FORM" -> {
                WebViewIntentUtils.startNewWebView(121, "", "")
            }
            //加盟商管理
            "FRANCHISEE_MANAGE" -> {
                // Requires the single VIEW_FRANCHISEE privilege. FRANCHISEE_EMPLOYEE_MANAGE below
                // opens the same route with INTENT_ID 2 under VIEW_FRANCHISEE_EMPLOYEE, so
                // INTENT_ID alone picks the view.
                if (LoginUtils.isPrivileges("VIEW_FRANCHISEE")) {
                    val bundle = Bundle()
                    bundle.putInt("INTENT_ID", 1)
                    OvoRouter.build("/lib_franchisee_contract/FranchiseeManageActivity").with(bundle).navigation()
                } else {
                    // The denied path reads the string resource through activity!!. A null
                    // activity throws here instead of showing the toast.
                    ToastUtil.showToast(activity, activity!!.resources.getString(R.string.no_permission))
                }
            }
            //加盟商员工管理
            "FRANCHISEE_EMPLOYEE_MANAGE" -> {
                // The same route as FRANCHISEE_MANAGE, checked against a different privilege and
                // sent with INTENT_ID 2.
                if (LoginUtils.isPrivileges("VIEW_FRANCHISEE_EMPLOYEE")) {
                    val bundle = Bundle()
                    bundle.putInt("INTENT_ID", 2)
                    OvoRouter.build("/lib_franchisee_contract/FranchiseeManageActivity").with(bundle).navigation()
                } else {
                    ToastUtil.showToast(activity, activity!!.resources.getString(R.string.no_permission))
                }
            }

            //AI贴价_TIG端
            "ELECTRONIC_PRICE_TIG" -> {
                OvoRouter.build("/lib_electronic_tag/SwitchStoreActivity").navigation()
            }

            //cashier-tracker防损
            "TRACK_CASH_REGISTER_LOSS_PREVENTION" -> {
                // Same FlutterBoost builder pattern as TRAINING_MY_TEAM; only the route string
                // changes. Route strings are passed exactly as written, some with a leading slash
                // and some without.
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque).url("/cashierLossHome")
                    .build(activity)
                activity?.startActivity(intent)
            }
            //门店管理接管
            "STORE_MANAGEMENT_EXECUTE" -> {
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("/storeManagement").build(activity)
                activity?.startActivity(intent)
            }
            //门店标签管理
            "SHOP_MANAGE_TAG_MANAGE" -> {
                // The route "store_tag_manage/tagList" has no leading slash and is handed to
                // FlutterBoost unchanged.
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("store_tag_manage/tagList").build(activity)
                activity?.startActivity(intent)
            }
            //检查任务
            "CHECK" -> {
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("/checkTaskPage").build(activity)
                activity?.startActivity(intent)
            }

            "SMART_SCENE_PERSONNEL_MANAGE" -> {
                OvoRouter.build("/lib_realproperty/PersonManagerActivity").navigation()
            }

            //机器人任务app接管
            "ROBOT_TASK_MODULE" -> {
                // A FlutterBoost page for the robot task route. ROBOT_PRODUCT_LIBRARY uses the
                // same builder with a different route.
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("robot/task_page").build(activity)
                activity?.startActivity(intent)
            }
            //机器人商品库 app接管
            "ROBOT_PRODUCT_LIBRARY" -> {
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("robot/goods_data_home_page").build(activity)
                activity?.startActivity(intent)
            }
            //机器人
            "ROBOT" -> {
                // Unlike the two robot FlutterBoost routes above, ROBOT opens a native Activity
                // through readyGo, which needs a non-null activity.
                IntentUtils.readyGo(activity!!, RobotHomeActivity::class.java)
            }
            //假勤接管
            "ATTENDENCE_SHIFT" -> {
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("oa/attendanceShiftRootPage").build(activity)
                activity?.startActivity(intent)
            }
            //晒单报表接管
            "SHOPPAPER_REPORT" -> {
                OvoRouter.build("/libshopreportmarket/ShopReportMarketMainActivity").navigation()
            }
            //晒单
            "SHOPPAPER" -> {
                OvoRouter.build("/shopreport/ShopReportMainActivity").navigation()
            }
            //巡店表现接管
            "SHOP_AGENT_REPORT_APP" -> {
                // The SHOP_AGENT_* and REPORT_DETAILS branches differ only in the code passed to
                // startWebViewActivity.
                startWebViewActivity(activity, 64)
            }
            //计划完成率接管
            "SHOP_AGENT_PLAN_LIST_PLAN_PROGRESS" -> {
                startWebViewActivity(activity, 98)
            }
            //巡店分析接管
            "SHOP_AGENT_ANALYZE" -> {
                startWebViewActivity(activity, 102)
            }
            //报备报表接管
            "SHOP_AGENT_REPORT_APP_NEW" -> {
                startWebViewActivity(activity, 96)
            }
            //汇报明细 - 任务明细
            "REPORT_DETAILS_TASK_DETAILS" -> {
                startWebViewActivity(activity, 51)
            }
            //门店报告
            "SHOP_REPORT" -> {
                startWebViewActivity(activity, 2010)
            }
            //缺货提醒接管
            "OUT_OF_STOCK_REMINDER_APP" -> {
                OvoRouter.build("/lib_stockout_warn/StockoutWarnActivity").navigation()
            }
            //上新点子接管
            "NEW_PRODUCT_DEVPLOPMENT_APP" -> {
                OvoRouter.build("/lib_new_product/NewProductMainActivity").navigation()
            }
            //上新培训接管
            "NEW_PRODUCT_DEVPLOPMENT_VISUALIZATION_APP" -> {
                OvoRouter.build("/lib_new_product/NewProductStatisticDataActivity").navigation()
            }
            //验货登记接管
            "VEHICLE_INSPECTION" -> {
                OvoRouter.build("/lib_electronic_control_engineer/PreScreeningInfoActivity").navigation()
            }
            //车间监控
            "WORKSHOP_MONITOR" -> {
                OvoRouter.build("/lib_electronic_control_engineer/ElectronicControlActivity").navigation()
            }
            //商超门店巡店接管
            "SHOP_INTROSPECTION" -> {
                // Always uses the New tour route with "type" 2 and does not check isNewCruiseUI,
                // unlike SHOP_INSPECTION and ONLINE_INSPECTION.
                var bundle = Bundle();
                bundle.putInt("type", 2);
                OvoRouter.build("/lib_patrol_shop/CruiseShopTourActivityNew").with(bundle).navigation()
            }
            //前置工单接管
            "CRM_SAAS" -> {
                // Opens CrmSaasActivity without any privilege check, unlike CRM below.
                IntentUtils.readyGo(activity!!, CrmSaasActivity::class.java)
            }
            "CRM" -> {
                // The screen opens if the user has at least one of the four CRM privileges. For
                // example, a user with only CRM_WORK gets false from `!isPrivileges("CRM_WORK")`,
                // so the whole `&&` is false and the else branch opens CrmNewActivity.
                if (!LoginUtils.isPrivileges("CRM_MESSAGE") &&
                    !LoginUtils.isPrivileges("CRM_WORK") &&
                    !LoginUtils.isPrivileges("CRM_MODULE") &&
                    !LoginUtils.isPrivileges("CRM_APPROVAL")
                ) {
                    // Shows R.string.no_child_module_permission, not the no_permission string used
                    // elsewhere, and reads it through activity!!.
                    ToastUtil.showToast(activity, activity!!.resources.getString(R.string.no_child_module_permission))
                } else {
                    IntentUtils.readyGo(activity!!, CrmNewActivity::class.java)
                }
            }
            //追显
            "XIAOYIN" -> {
                // The XIAOYIN, REMOTE_CONTROL, XINFA, ABNORMAL_ALARM_MANAGE and
                // NON_PRIMARY_DEVICE_LOGIN branches all launch a native Activity class directly
                // and need a non-null activity.
                IntentUtils.readyGo(activity!!, XiaoyinDeviceListActivity::class.java);
            }
            //远程控制
            "REMOTE_CONTROL" -> {
                IntentUtils.readyGo(activity!!, TeldatroRemoteControlActivity::class.java)
            }
            //信发
            "XINFA" -> {
                IntentUtils.readyGo(activity!!, XinfaDeviceListActivity::class.java)
            }
            //信发告警
            "ABNORMAL_ALARM_MANAGE" -> {
                IntentUtils.readyGo(activity!!, XinfaMessageListActivity::class.java)
            }
            //非主设备登录
            "NON_PRIMARY_DEVICE_LOGIN" -> {
                IntentUtils.readyGo(activity!!, NotMainDeviceActivity::class.java)
            }
            //签到
            "SIGN_IN" -> {
                OvoRouter.build("/lib_sign/SignModuleActivity").navigation()
            }
            //网站数据统计
            "WEBSITE_DATE_STATISTICS" -> {
                // Opens code 130 through startNewWebView without an activity. The arguments are
                // split over several lines but have the same shape as the one-line calls.
                WebViewIntentUtils.startNewWebView(
                    130,
                    "",
                    ""
                )
            }

            //AI看板
            "AI_DASH_BOARD_NEW" -> {
                WebViewIntentUtils.startNewWebView(
                    2048,
                    "",
                    ""
                )
            }
            "SMART_FACTORY" -> {
                WebViewIntentUtils.startNewWebView(
                    2029,
                    "",
                    ""
                )
            }
            "SMART_SHOP_SYNTHESIS_ANALYSIS" -> {
                // Code 2024 goes to startWebViewActivity here; PLATFORM_COURSES sends the same
                // number to TrainWebIntentUtils instead.
                startWebViewActivity(activity, 2024)
            }

            "INDUSTRY_INSIGHT" -> {
                startWebViewActivity(activity, 771)
            }

            "CASE_ANALYSIS" -> {
                WebViewIntentUtils.startNewWebView(135, "", "")
            }


            "WATCH_MANAGEMENT" -> {
                // The extra key is taken from the constant
                // CruisePresentationWebViewActivity.CRUISE_TYP, so it stays in step with the
                // destination class, and 12 is sent under it.
                OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
                    .withInt(CruisePresentationWebViewActivity.CRUISE_TYP, 12)
                    .navigation()
            }
            //SMART_SCENE 智慧场景
            "SMART_SCENE_VISIT_BOOK" -> {
                // The SMART_SCENE_* routes all point into /lib_realproperty and pass no extras.
                OvoRouter.build("/lib_realproperty/RealPropertyActivity").navigation()
            }
            "SMART_SCENE_MY_CLIENT" -> {
                OvoRouter.build("/lib_realproperty/MyCustomerActivity").navigation()
            }
            "SMART_SCENE_SIGNED_CLIENT" -> {
                OvoRouter.build("/lib_realproperty/ClosedDealActivity").navigation()
            }
            "SMART_SCENE_WORK_STATUS_MGMT" -> {
                OvoRouter.build("/lib_realproperty/WorkStatusManagerActivity").navigation()
            }

            //前台收银模块
            "CREATE_ORDER" -> {
                // Sends FROM_ACTIVITY = false to the create-order screen in a Bundle.
                val bundle = Bundle()
                bundle.putBoolean("FROM_ACTIVITY", false)
                OvoRouter.build("/lib_create_order/CreateOrderActivity").with(bundle).navigation()
            }

            //合同配置
            "CONTRACT_MANAGEMENT" -> {
                startWebViewActivity(activity, 208)
            }
            //质检督导
            "QUALITY_SUPERVISION" -> {
                WebViewIntentUtils.startNewWebView(140, "", "")
            }

            //防疫屏
            "EPIDEMIC_PREVENTION_SCREEN" -> {
                // A direct startWebView call with -1, -1 for code 65, which gives the same
                // arguments as the helper.
                WebViewIntentUtils.startWebView(activity, 65, -1, -1)
            }
            //论坛
            "BBS" -> {
                WebViewIntentUtils.startNewWebView(94, "", "")
            }
            "GOLD_APP" -> {
                WebViewIntentUtils.startNewWebView(2006, "", "")
            }
            //故障工单
            "SERVICE_ERROR" -> {
                startWebViewActivity(activity, 2021)
            }
            //店务保
            "STORE_PERFORMANCE" -> {
                startWebViewActivity(activity, 2022)
            }
            //视频查询
            "VIDEO_QUERY" -> {
                startWebViewActivity(activity, 2023)
            }
            //查询巡店记录
            "SHOP_INSPECTION_RECORDS" -> {
                // Sends INTENT_TAG_TYPE = 2 to the cruise history screen through OvoRouter.
                val bundle = Bundle()
                bundle.putInt("INTENT_TAG_TYPE", 2)
                OvoRouter.build("/lib_patrol_shop/CruiseShopHistoryActivity")
                    .with(bundle)
                    .navigation()
            }
            //供应链
            "SUPPLY_CHAIN" -> {
                OvoRouter.build("/lib_supply_chain/SupplyChainHomeActivity").navigation()
            }
            "TRAFFIC_FLOW" -> {
                startWebViewActivity(activity, 18)
            }
            "REVENUE_ANALYSIS" -> {
                WebViewIntentUtils.startNewWebView(133, "", "")
            }
            "MALL_INSIGHT" -> {
                WebViewIntentUtils.startNewWebView(131, "", "")
            }

            "CLOUD_WATCH_WDZ_LIVE" -> {
                WebViewIntentUtils.startNewWebView(2050, "", "")
            }

            "CLOUD_HIGH_LIGHT" -> {
                WebViewIntentUtils.startNewWebView(136, "", "")
            }

            "STORE_HEALTH_REPORT" -> {
                WebViewIntentUtils.startNewWebView(137, "", "")
            }
            "STATE_FOOD_DRUG_ADMINISTRATION" -> {
                // The "source" query comes after "#", so under URL syntax it belongs to the
                // fragment and is read by the page's client-side routing, not sent to the server.
                WebViewIntentUtils.startNewWebView(
                    0, "", "",
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/common-auth/index.html#/devices?source=JIANGSU_PROCINCIAL_REGULATORY_BUREAU"
                )
            }
            "YUNJI_MALL_DISTRIBUTION" -> {
                // The YUNJI_MALL_* branches mix OvoRouter screens and coded web pages; each type
                // opens exactly one destination.
                OvoRouter.build("/lib_distribution_center/DistributionCenterActivity").navigation()
            }
            "YUNJI_MALL_ORDER_MANAGE" -> {
                OvoRouter.build("/lib_order_manage/SaleOrderManageActivity").navigation()
            }
            "YUNJI_MALL_MY_DISTRIBUTION" -> {
                OvoRouter.build("/lib_distribute_order/DistributeOrderMainActivity").navigation()
            }

            "YUNJI_LIVE" -> {
                startWebViewActivity(activity, 2017)
            }
            "YUNJI_MALL_CUSTOMER" -> {
                OvoRouter.build("/lib_customer_manager/CustomerManagerActivity").navigation()
            }

            "YUNJI_MALL_DATA" -> {
                OvoRouter.build("/lib_data_statistics/DataStatisticsActivity").navigation()
            }
            "YUNJI_INCOMING" -> {
                startWebViewActivity(activity, 2018)
            }
            "YUNJI_MY_SHOP" -> {
                // This is the last label. Any type not matched by this point leaves switchModule
                // without opening anything.
                WebViewIntentUtils.startNewWebView(2016, "", "")
            }
        }
    }

    /**
     * 跳转到CRM对应的模块
     */
    @JvmStatic
    fun switchCrmModule(name: String, id: Int, msgCount: Int) {
        // The event's constructor takes (id, name, msgCount), an order different from this
        // method's parameters (name, id, msgCount).
        val event = CrmApplicationCheckVersionEvent(id, name, msgCount)
        // Posted on the default EventBus. Only subscribers registered for
        // CrmApplicationCheckVersionEvent receive it, and nothing opens from here if none is
        // registered.
        EventBus.getDefault().post(event)
    }

    fun startWebViewActivity(activity: Activity?, type: Int) {
        // Passes activity on unchanged, even when it is null, and always sends -1 for both
        // trailing arguments.
        WebViewIntentUtils.startWebView(activity, type, -1, -1)
    }
}
