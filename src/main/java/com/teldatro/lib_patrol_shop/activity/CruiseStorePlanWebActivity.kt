/*
 * Hosts the store-patrol web pages in a WebView and connects them to native patrol screens. Launch
 * extras, read in onCreate or onNewIntent, decide which page getIntentUrl returns, and after
 * loading the activity passes data to the page through javascript: calls. Clicks inside the page
 * arrive as WebViewShowEvent types and are routed to sharing, image viewing, screen orientation,
 * clearing a running patrol, or the presenter. Starting a patrol goes from getType or the type 76
 * event into getShopManager, which keeps the plan in mStorePlanBean. toSubscribePage then opens a
 * native claim screen, and that screen's CruiseSubscribeEvent reply, matched by localClassName,
 * calls createLiveTaskDirectly using the stored plan, mShopObj and checkType.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.fastjson.JSON
import com.teldatro.api.data.AppDataAttach
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.event.webview.WebShareEvent
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.lib_base_webview.ui.BaseWebViewActivity
import com.teldatro.lib_base_webview.utils.FileDownloadUtil
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.event.CruiseTaskCommitBean
import com.teldatro.lib_patrol_shop.iview.ICruiseStorePlanWebView
import com.teldatro.lib_patrol_shop.presenter.CruiseStorePlanWebPresenter
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseStorePlanBean
import com.teldatro.model.cruise.CruiseUnderwayBean
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * 巡店Web。
 */
class CruiseStorePlanWebActivity : BaseWebViewActivity<ICruiseStorePlanWebView, CruiseStorePlanWebPresenter>(), ICruiseStorePlanWebView {
    private val TAG: String = "CruiseStorePlanWebActivity"
    private var user: User? = null
    val baseUrl = WebViewIntentUtils.getBaseHttpsUrl()
    /**
     * Store plan id from extra "id". Values above -1 add planId to the non-task URL, and the task
     * routes use it as id, taskId or storePlanId.
     */
    var planId: Int = -1
    /**
     * From extra "data". It is appended as type in the non-task URL, sent as mainType for state
     * 74, and sent as status for state 75.
     */
    var type: Int = -1
    /**
     * From extra "tab_message". A non-empty value is loaded exactly as given, and no URL is built.
     */
    var url: String = ""
    /**
     * From extra "checktask_id". It picks the route in the task branch of getIntentUrl, and a
     * value with no case there gives an empty URL.
     */
    var state: Int = -1
    /**
     * Compared with the first field of each cruise_store_plan_object_type entry to work out
     * mainType.
     */
    var objectType: String = ""
    /**
     * Stays 0 when no array entry matches objectType. In that case the non-task URL leaves out
     * mainType and the task routes send mainType=0.
     */
    private var mainType: Int = 0
    /**
     * Set to 1, 2 or 0 by getType or the type 76 event, and read later by the CruiseSubscribeEvent
     * handler. It must therefore be set before the claim page replies.
     */
    private var checkType: Int = 0
    /**
     * Plan stored by getShopManager. toSubscribePage and the claim reply both read their ids from
     * it.
     */
    private var mStorePlanBean: CruiseStorePlanBean? = null
    var isCruiseTask: Boolean = false
    /**
     * Shop built in toSubscribePage. While it is null, every claim-reply branch only shows a
     * toast.
     */
    private var mShopObj: ShopListObj? = null
    /**
     * Copied from each matched CruiseSubscribeEvent and kept afterwards, so it also decides the
     * route of the next toSubscribePage call.
     */
    private var isErrorSwitch: Boolean = false
    private var isTemplate: Int? = null
    /**
     * Copied from the claim reply. It selects between the two template-claim sub-branches.
     */
    private var verifyRange: Int = 0
    private var templateId: String? = null
    private var templateName: String? = null
    private var arrObjectType: Array<String>? = null
    private var groupId: String? = null
    /**
     * This field and the three below come from extras "extra_id", "picture", "template_id" and
     * "template_name". State 50 chooses deptId or storePlanExpandId depending on whether
     * executeType is 1, and state 82 sends executeType as the id.
     */
    var executeType: Int = -1
    var storePlanExpandId: Int = -1
    var deptId: Int = -1
    var depName: String = ""

    /**
     * 判断mainType是否为巡店类任务（7、8、9、17）
     */
    fun isPatrolTask(mainType:Int):Boolean {
        // Controls the new-UI task-detail route in getIntentUrl. For example, mainType 8 gives
        // true and 10 gives false.
        return when(mainType) {
            7,8,9,17 -> true
            else -> false
        }
    }

    override fun createPresenter(): CruiseStorePlanWebPresenter {
        return CruiseStorePlanWebPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_cruise_store_plan_web
    }

    override fun getIntentData(bundle: Bundle) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // When called without a default, Bundle.getInt returns 0 for a missing key. So
        // executeType, storePlanExpandId and deptId become 0, not -1, when extras exist but lack
        // the key; the Elvis default only applies to a null bundle.
        val extras = getIntent().extras
        planId = extras?.getInt("id", -1) ?: -1
        type = extras?.getInt("data", -1) ?: -1
        this.url = extras?.getString("tab_message", "") ?: ""
        isCruiseTask = extras?.getBoolean("boolean") ?: false
        state = extras?.getInt("checktask_id", -1) ?: -1
        objectType = extras?.getString("type") ?: ""
        executeType = extras?.getInt("extra_id") ?: -1
        storePlanExpandId = extras?.getInt("picture") ?: -1
        deptId = extras?.getInt("template_id") ?: -1
        depName = extras?.getString("template_name") ?: ""

        // The fields are set before super.onCreate, so any setup the base class starts from
        // onCreate already sees the launch values.
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns the address to load, chosen in this order. A non-empty url is returned as is.
     * Otherwise the non-task branch builds a query string, and the task branch picks a fixed route
     * by state. Only the task branch reaches the masked log line below.
     */
    override fun getIntentUrl(): String {
        // groupId is read on every call. It is appended only when non-empty, and only on the
        // routes that add it.
        groupId = LoginUtils.getCachedUser()?.groupId
        arrObjectType = getResources().getStringArray(R.array.cruise_store_plan_object_type)
        // The native toolbar is hidden before any return, so the page supplies its own header
        // whichever URL is chosen.
        mToolbar?.apply { visibility = View.GONE }

        // Each array item must hold a comma and an integer after it, otherwise split or toInt
        // throws. For example, item "X,8" with objectType "X" sets mainType to 8. When several
        // items match, the last one wins.
        arrObjectType?.forEach { item ->
            val index = item.split(",")
            if (index[0] == objectType) {
                mainType = index[1].toInt()
            }
        }

        // This runs after mainType is resolved but before the user is fetched, so a passed-in URL
        // keeps no token or location parameters added here.
        if (url.isNotEmpty()) {
            KLog.i(TAG, "transfer url is $url")
            return url
        }
        user = AppDataAttach.getUser()
        var lurl = ""
        // The non-task branch starts from index.html?nToken=, then appends each optional parameter
        // only when it holds a usable value. For example, planId 5, type 2 and mainType 8 give
        // "...index.html?nToken=T&planId=5&type=2&mainType=8".
        if (!isCruiseTask) {
            var stringBuilder = StringBuilder()
            stringBuilder.append(baseUrl)
                .append("webview/plan-check/index.html?nToken=")
                .append(user?.token)
            if (planId > -1) {
                stringBuilder.append("&planId=").append(planId)

                // With the new UI and a patrol mainType, this returns a hash route that carries
                // only the plan id. The token, location and groupId are left out.
                if (CompanyConfigUtils.isStorePlanNewUi(this) && isPatrolTask(mainType)) {
                    return baseUrl + "webview/plan-check/index.html#/task-detail-page?id=$planId"
                }
            }
            if (type > -1) {
                stringBuilder.append("&type=").append(type)
            }
            // Address, longitude and latitude come from the inherited location getters. Each is
            // appended only when set.
            if (!TextUtils.isEmpty(getMAddress())) {
                stringBuilder.append("&placemark=").append(getMAddress())
            }
            if (getMLongitude() > -1) {
                stringBuilder.append("&longitude=").append(getMLongitude())
            }
            if (getMLatitude() > -1) {
                stringBuilder.append("&latitude=").append(getMLatitude())
            }
            if (mainType > 0){
                stringBuilder.append("&mainType=").append(mainType)
            }

            if (!TextUtils.isEmpty(groupId)){
                stringBuilder.append("&groupId=").append(groupId)
            }

            return stringBuilder.toString()
        } else {
            // Each case builds a hash route under plan-check/index.html. For example, state 49
            // with mainType 8 gives "#/inspection-index?nToken=T&isApp=1&mainType=8".
            when (state) {
                48 -> {
                    lurl = baseUrl + "webview/plan-check/index.html#/inspection-details?nToken=${user?.token}&isApp=1&taskId=${this.planId}&mainType=$mainType"
                    if (!TextUtils.isEmpty(groupId)){
                        lurl += "&groupId=$groupId"
                    }
                }
                49 -> {
                    lurl = baseUrl + "webview/plan-check/index.html#/inspection-index?nToken=${user?.token}&isApp=1&mainType=$mainType"
                    if (!TextUtils.isEmpty(groupId)){
                        lurl += "&groupId=$groupId"
                    }
                }
                74 -> {
                    if (CompanyConfigUtils.isStorePlanNewUi(this) && isPatrolTask(mainType)) {
                        lurl = baseUrl + "webview/plan-check/index.html#/task-detail-page?id=$planId"
                    }
                    else {
                        // The older task-detail route puts planId in both the path and id, sends
                        // type as mainType, and sends depName as searchName.
                        lurl = baseUrl + "webview/plan-check/index.html#/task-detail/${this.planId}?id=${this.planId}&mainType=$type&depShow=1&searchName=$depName&nToken=${user?.token}"
                        if (!TextUtils.isEmpty(groupId)){
                            lurl += "&groupId=$groupId"
                        }
                    }
                }
                75 -> {
                    lurl = baseUrl + "webview/plan-check/index.html#/home?id=${this.planId}&mainType=8&inspectionShow=1&nToken=${user?.token}&status=$type&isApp=1"
                    if (!TextUtils.isEmpty(groupId)){
                        lurl += "&groupId=$groupId"
                    }
                }
                82 -> {  //巡店复核页面
                    // This route takes its id from executeType and adds no groupId.
                    lurl = baseUrl + "webview/plan-check/index.html#/task-review/?id=${executeType}&currentTab=1&nToken=${user?.token}"
                }
                50 -> {
                    // executeType 1 sends storePlanId and deptId. Any other value sends
                    // storePlanExpandId instead.
                    if (executeType == 1) {
                        lurl = baseUrl + "webview/plan-check/index.html#/audit-form-custom?nToken=${user?.token}&isApp=1&executeType=$executeType&storePlanId=${this.planId}&deptId=${deptId}&mainType=$mainType"
                        if (!TextUtils.isEmpty(groupId)){
                            lurl += "&groupId=$groupId"
                        }
                    } else {
                        lurl = baseUrl + "webview/plan-check/index.html#/audit-form-custom?nToken=${user?.token}&isApp=1&executeType=$executeType&storePlanExpandId=${this.storePlanExpandId}&mainType=$mainType"
                        if (!TextUtils.isEmpty(groupId)){
                            lurl += "&groupId=$groupId"
                        }
                    }
                }
                116 -> {
                    // With the new UI, the task list route has no query at all. The older route
                    // sends the token, isCreated=0 and type.
                    if(CompanyConfigUtils.isStorePlanNewUi(this)) {
                        lurl = baseUrl + "webview/plan-check/index.html#/task-list"
                    } else {
                        lurl = baseUrl + "webview/plan-check/index.html#/home/?nToken=${user?.token}&isCreated=0&type=$type"
                    }
                }
            }
        }

        // 日志中不输出登录令牌
        KLog.i(TAG, "current web view load url path is : " + lurl.replace(Regex("nToken=[^&]*"), "nToken=***"))
        // The log line above hides the token. For example, "nToken=abc&isApp=1" is logged as
        // "nToken=***&isApp=1", because the pattern stops at the next ampersand.
        return lurl
    }


    override fun onNewIntent(intent: Intent) {
        // Unlike onCreate, every integer here has an explicit -1 default, so missing keys reset to
        // -1.
        planId = intent.getIntExtra("id", -1)
        type = intent.getIntExtra("data", -1)
        url = intent.getStringExtra("tab_message") ?: ""
        isCruiseTask = intent.getBooleanExtra("boolean", false)
        state = intent.getIntExtra("checktask_id", -1)
        objectType = intent.getStringExtra("type") ?: ""
        executeType = intent.getIntExtra("extra_id", -1)
        storePlanExpandId = intent.getIntExtra("picture", -1)
        deptId = intent.getIntExtra("template_id", -1)
        depName = intent.getStringExtra("template_name") ?: ""

        // The fields are refreshed before super.onNewIntent, so anything the base class does with
        // the new intent sees the new values.
        super.onNewIntent(intent)
    }

    /**
     * webview加载完毕后执行一些操作
     */
    override fun afterPageFinish() {
        super.afterPageFinish()

        // getIntent() is not updated by the onNewIntent override above, so these extras come from
        // the intent that getIntent() returns at this point.
        val bundle = getIntent().extras

        val jsonstr = bundle?.getString("jsonstr", "") ?: ""
        val datatype = bundle?.getString("datatype", "") ?: ""
        // jsonstr is placed into the script as a raw expression, so it must be a valid JavaScript
        // literal. For example, {"a":1} with PROGRESS_INFO runs getParamsFromApp({"a":1}). Any
        // other datatype sends nothing.
        if (jsonstr.isNotEmpty() && mWebView != null) {

            if (datatype.isNotEmpty() && datatype == "DEPT_INFO") {
                mWebView?.loadUrl("javascript:getParamsFromAppToDept($jsonstr)");

            } else if (datatype.isNotEmpty() && datatype == "PROGRESS_INFO") {
                mWebView?.loadUrl("javascript:getParamsFromApp($jsonstr)");
            }
        }
    }

    override fun onResume() {
        // Runs after every super.onResume, including the first one. The page's backToWebView is
        // called each time the activity returns to the front.
        super.onResume()
        if (mWebView != null) {

            KLog.i(TAG, "onResume( )~webview.loadurl->javascript:backToWebView() ")
            mWebView?.loadUrl("javascript:backToWebView()");
        }
    }

    /**
     * 监听直接提交结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(cruiseTaskCommitBean: CruiseTaskCommitBean?) {
        // Only a non-null event whose isSuc is true tells the page that the patrol commit
        // succeeded. Failed results are ignored here.
        if (cruiseTaskCommitBean != null && cruiseTaskCommitBean.isSuc) {

            if (mWebView != null) {
                KLog.i(TAG, "onEventMainThread( )~webview.loadurl->javascript:patrolCommitSuccess() ")
                mWebView?.loadUrl("javascript:patrolCommitSuccess()");
            }
        }
    }

    @Throws(JSONException::class)
    override fun onEventMainThread(event: WebViewShowEvent?) {
        KLog.i(TAG, "onEventMainThread( )~name-> ${event?.name}")
        // Type 42 hands event.name to FileDownloadUtil. When the callback fires, the downloaded
        // file is sent to other apps. The return keeps this type away from every later handler.
        if (event != null && 42 == event.type) {

            FileDownloadUtil.handleFileDownload(
                this, event.getName(),
                object : FileDownloadUtil.FileShareCallback {
                    override fun shareFile(shareUrl: String) {
                        KLog.i(TAG, "shareFile url:$shareUrl")
                        OpenFile.sendFileToOther(this@CruiseStorePlanWebActivity, shareUrl)
                    }
                }, null)

            return
        }
        /**
         * 监听webpage中点击分享按钮事件
         */
        else if (event != null && event.type == 17) {
            // event.name holds the share settings as JSON. Type 17 has no return, so after the
            // share bar is shown, control goes on to the bean parsing below and finally reaches
            // super.onEventMainThread.
            val shareEvent: WebShareEvent = JsonUtil.jsonToBean(
                event.name,
                WebShareEvent::class.java
            ) as WebShareEvent
            val map = ShareUtils.getTotalShowMap(true)
            when (shareEvent.type) { // 分享类型
                // Share type 4 turns on the work-circle option and uses request code 10003. It
                // passes the copywriter text and the URL unchanged, and the work-circle choice
                // creates a handover book from the title and URL.
                4 -> {
                    map.isWORKCIRCLE = true
                    ShareModeBar.showShareMode(
                        this, map, 10003,
                        shareEvent.getThumImage(), null, shareEvent.getTitle(),
                        shareEvent.getCopyWriter(), shareEvent.getUrl(),
                        object : OnShareModeBarClickCallback() {
                            override fun onWorkCircleClick() {
                                super.onWorkCircleClick()
                                IntentUtils.goToCreateHandoverBookForUrl(
                                    this@CruiseStorePlanWebActivity, shareEvent.getTitle(),
                                    shareEvent.getUrl(), null, true
                                )
                            }
                        }, null
                    )

                }
                // Share type 5 uses request code 10004 and prefixes the URL with WEB_BASE_URL. Its
                // work-circle option appears only with the HANDOVER_BOOK_DETAILS_TAB privilege.
                // Other share types show no bar.
                5 -> {
                    val HBMap = ShareUtils.getTotalShowMap(true)
                    // 禁用工作问题
                    HBMap.isPROBLEM = false
                    HBMap.isWORKCIRCLE = LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")
                    ShareModeBar.showShareMode(
                        this,
                        HBMap,
                        10004,
                        shareEvent.getThumImage(),
                        null,
                        shareEvent.getTitle(),
                        shareEvent.getDescription(),
                        WEB_BASE_URL + shareEvent.getUrl(),
                        object : OnShareModeBarClickCallback() {
                            override fun onWorkCircleClick() {
                                super.onWorkCircleClick()
                                IntentUtils.goToCreateHandoverBookForUrl(
                                    this@CruiseStorePlanWebActivity, shareEvent.getTitle(),
                                    shareEvent.getThumImage(), shareEvent.getUrl()
                                )
                            }
                        },
                        null
                    )
                }
            }
        }
        if (event != null) {
            // Every non-null event that reaches here is parsed as a CruiseStorePlanBean, whatever
            // its type. Types 18, 19, 37 and 76 need this bean to be non-null to be handled.
            var storePlanBean = JSON.parseObject(event.name, CruiseStorePlanBean::class.java)
            if (storePlanBean != null) {
                // 点击现场巡店事件
                if (event.type == 18) {
                    KLog.i(TAG, "跳转现场巡店${event.name}")
                    // The presenter receives 8 for type 18, 9 for type 19 and 2 for type 37, each
                    // with the parsed plan.
                    getPresenter()?.getStorePlanType(this,8, storePlanBean)
                    return
                }
                // 点击远程巡店事件
                else if (event.type == 19) {
                    KLog.i(TAG, "跳转远程巡店${event.name}")
                    getPresenter()?.getStorePlanType(this ,9, storePlanBean)
                    return
                }
                else if (37 == event.type) {
                    getPresenter()?.getStorePlanType(this, 2, storePlanBean)
                    return
                }
                //计划巡店-巡检计划-远程巡店
                else if (76 == event.type) {
                    KLog.i(TAG, "计划巡店-巡检计划-远程巡店. templateid:" + storePlanBean.templateId)
                    // This matches the type 9 branch of getType, except that the older presenter
                    // path receives the plan's checkTaskId instead of 0 and is called without
                    // signinPics.
                    checkType = 1
                    if (storePlanBean.templateId <= 0 && CompanyConfigUtils.isNewCruiseUI(this@CruiseStorePlanWebActivity)) {
                        val shop = FavorShop().apply {
                            id = storePlanBean.deptId
                            name = storePlanBean.deptName
                        }
                        getShopManager(shop, checkType, storePlanBean)
                    } else {
                        KLog.i(TAG, "走老逻辑getShopManager()~")
                        getPresenter()?.getShopManager(
                            this,
                            this@CruiseStorePlanWebActivity,
                            checkType,
                            storePlanBean.deptId,
                            storePlanBean.storePlanDetailId,
                            storePlanBean.taskId,
                            storePlanBean.checkTaskId,
                            storePlanBean.templateId.toString(),
                            storePlanBean.templateName
                        )
                    }
                    return
                }
            }

            // Types 20, 44 and 47 are checked even when the bean parse gave null, because they
            // read event.name on their own.
            if (20 == event.type) {
                // Opens the native image viewer on one picture, built from the "url" field, with
                // index 0 selected.
                val pics: ArrayList<PicBo> = ArrayList<PicBo>()
                val dest =  JSON.parseObject(event.name)
                val url = dest.getString("url")
                pics.add(PicBo(url, 99))
                IntentUtils.goToViewImage(
                    this,
                    null,
                    false,
                    true,
                    0,
                    false,
                    -1,
                    -1,
                    null,
                    null,
                    pics,
                    intArrayOf(0)
                )
                return
            } else if (44 == event.type) {
                val dest =  JSON.parseObject(event.name)
                val orientation = dest.getInteger("orientation")
                // Only orientation 1 gives landscape. A missing value or any other number gives
                // portrait.
                requestedOrientation = if (orientation != null && orientation == 1) {
                    //横屏
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    //竖屏
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                return
            }
            else if(47 == event.type)
            {
                // The stored CRUISE_UNDERWAY JSON describes the task running in the floating
                // patrol service. With nothing stored, the event is simply consumed.
                val jsonStr = EasyDataStore.getData(this,"CRUISE_UNDERWAY","")
                if (!TextUtils.isEmpty(jsonStr))
                {
                    //当前设置悬浮巡店服务在执行的任务
                    val cruiseUnderwayBean: CruiseUnderwayBean? = JsonUtil.jsonToBean(
                        jsonStr,
                        CruiseUnderwayBean::class.java
                    ) as CruiseUnderwayBean
                    val jsonObject = JSONObject(event.getName())
                    val jsonArray = jsonObject.optString("ids")
                    val array = JSON.parseArray(jsonArray, Int::class.java)
                    // forEach is inline, so this return leaves the whole event handler. For
                    // example, ids [3,7] and a stored planDetailId 7 clear the floating patrol
                    // once and stop.
                    array.forEach {
                        if (it != null && cruiseUnderwayBean?.planDetailId == it) {
                            clearDragCruise()
                            return
                        }
                    }
                }
                return
            }
        }


        // Only events that no branch above handled, or type 17 after sharing, reach the base class
        // handler.
        super.onEventMainThread(event)
    }

    /**
     * Starts a patrol for a plan chosen on the page. It first passes the shop's id, name and
     * coordinates to the presenter, then sets checkType from type and picks either the new flow or
     * the presenter's older flow.
     */
    override fun getType(type: Int, cruiseStorePlanBean: CruiseStorePlanBean) {
        KLog.i(TAG, "type:" + type + ",cruiseStorePlanBean:" + cruiseStorePlanBean)
        getPresenter()?.setShopListObj(
            cruiseStorePlanBean.deptId,
            cruiseStorePlanBean.deptName,
            cruiseStorePlanBean.longitude,
            cruiseStorePlanBean.latitude
        )
        // Type 9 sets checkType 1 and sends checkTaskId 0 on the older path, without signinPics.
        if (type == 9) {
            checkType = 1
            if (cruiseStorePlanBean.templateId <= 0 && CompanyConfigUtils.isNewCruiseUI(this@CruiseStorePlanWebActivity)) {
                val shop = FavorShop().apply {
                    id = cruiseStorePlanBean.deptId
                    name = cruiseStorePlanBean.deptName
                }
                getShopManager(shop, checkType, cruiseStorePlanBean)
            } else {
                KLog.i(TAG, "走老逻辑getShopManager()~")
                getPresenter()?.getShopManager(
                    this,
                    this@CruiseStorePlanWebActivity,
                    checkType,
                    cruiseStorePlanBean.deptId,
                    cruiseStorePlanBean.storePlanDetailId,
                    cruiseStorePlanBean.taskId,
                    0,
                    cruiseStorePlanBean.templateId.toString(),
                    cruiseStorePlanBean.templateName
                )
            }
            return
        }
        // For example, type 7 gives checkType 2, and types 8 or 2 give 0.
        checkType = if (type == 7) 2 else 0
        KLog.i(TAG, "巡店记录页面-继续巡店:templateId:" + cruiseStorePlanBean.templateId)
        //兼容老ui巡店，老ui巡店不能进入新的巡店执行页
        if (cruiseStorePlanBean.templateId <= 0 && CompanyConfigUtils.isNewCruiseUI(this@CruiseStorePlanWebActivity)) {
            val shop = FavorShop().apply {
                id = cruiseStorePlanBean.deptId
                name = cruiseStorePlanBean.deptName
            }
            getShopManager(shop, checkType, cruiseStorePlanBean)
        } else {
            getPresenter()?.getShopManager(
                this,
                this@CruiseStorePlanWebActivity,
                checkType,
                cruiseStorePlanBean.deptId,
                cruiseStorePlanBean.storePlanDetailId,
                cruiseStorePlanBean.taskId,
                cruiseStorePlanBean.checkTaskId,
                cruiseStorePlanBean.templateId.toString(),
                cruiseStorePlanBean.templateName,
                cruiseStorePlanBean.signinPics
            )
        }
    }

    /**
     * @param checkType 计划巡店是1，继续巡店是2，否则0
     */
    fun getShopManager(shop: FavorShop?, checkType: Int = 0, cruiseStorePlanBean: CruiseStorePlanBean) {
        // Stores the plan for the later claim steps, then asks the presenter for the commit
        // dialog. The dialog callback is the only path into toSubscribePage from here.
        val shopId = shop?.id
        val taskId = cruiseStorePlanBean.taskId
        val checkTaskId = cruiseStorePlanBean.checkTaskId
        KLog.i(TAG, "getShopManager()~shopId:$shopId,taskId:$taskId,checkTaskId:$checkTaskId")
        mStorePlanBean = cruiseStorePlanBean
        // Both values are turned into text. A null templateName becomes the string "null", and a
        // templateId of 3 becomes "3".
        templateId = mStorePlanBean?.templateId.toString()
        templateName = mStorePlanBean?.templateName.toString()
        // The checkTaskId passed here falls back to 0 when it is missing.
        getPresenter()?.getShopManagerCommitDialog(this, checkType, mStorePlanBean?.deptId, mStorePlanBean?.storePlanDetailId, mStorePlanBean?.taskId, mStorePlanBean?.checkTaskId ?: 0, templateId, templateName) { a ->
            KLog.i(TAG, "getShopManagerCommitDialog()~a:$a")
            // The checkType parameter hides the field of the same name. Callers set the field to
            // the same value first, which the claim reply later depends on.
            toSubscribePage(shop, checkType)
        }
    }

    /**
     * 准备进入申领页面
     */
    private fun toSubscribePage(shop: FavorShop?, checkType: Int = 0) {
        // Builds the shop object and the extras, then routes to a claim screen. This planId is the
        // plan's storePlanDetailId, not the field of the same name.
        val planId = mStorePlanBean?.storePlanDetailId ?: -1
        templateId = mStorePlanBean?.templateId.toString()
        templateName = mStorePlanBean?.templateName.toString()
        // Each property copies the shop value when present and otherwise keeps the ShopListObj's
        // own default, so a null shop still produces a non-null mShopObj.
        mShopObj = ShopListObj().apply {
            id = shop?.id ?: id
            name = shop?.name
            depDistance = shop?.distance?.toString()
            latitude = shop?.latitude
            longitude = shop?.longitude
            validateStatus = shop?.validateStatus ?: validateStatus
            isFavored = shop?.isFavored ?: isFavored
            score = shop?.score?.toString() ?: score
        }

        val bundle =
            Bundle().apply {
                // "boolean" is true only for a storePlanDetailId above 0. "type" is 0 for a
                // missing or non-positive templateId and 1 otherwise.
                putBoolean("boolean", planId > 0)
                putInt(
                    "type",
                    if ((mStorePlanBean?.templateId ?: 0) <= 0) 0 else 1
                )
                putString("id", templateId)
                putInt("datatype", checkType)
                putString("extra_shop_id", mShopObj?.id.toString())
                putSerializable("shop_list", mShopObj)
                putBoolean("boolean_second", isErrorSwitch)
                // The claim screen's reply is accepted only if its fromPageTag equals this
                // localClassName, which is how the round trip is matched.
                putString("intent.from.page", getLocalClassName())
                putInt("checktask_id", mStorePlanBean?.checkTaskId ?: -1)
            }
        var url: String  = ""
        // The template-selection screen opens when the company has the template privilege or the
        // last reply set isErrorSwitch. Otherwise the subscribe-change screen opens.
        if (CompanyConfigUtils.isTemplatePrivilege(this@CruiseStorePlanWebActivity) || isErrorSwitch) {
            KLog.i(TAG, "readyGoForResult(CruiseSelectTemplateActivity)~isErrorSwitch:" + isErrorSwitch)
            url = "/lib_patrol_shop/CruiseSelectTemplateActivity"
        } else {
            url = "/lib_patrol_shop/CruiseShopSubscribeChangeActivity"
        }

        OvoRouter.build(url)
            .with(bundle)
            .navigation()
    }

    /**
     * 监听巡店申领事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(cruiseSubscribeEvent: CruiseSubscribeEvent?) {
        KLog.i(
            TAG,
            "onEventMainThread(CruiseSubscribeEvent event)~from:" + cruiseSubscribeEvent?.fromPageTag
        )
        // Replies meant for other pages are ignored. A matched reply updates isErrorSwitch,
        // verifyRange and isTemplate, then creates the live task in one of three branches.
        if (cruiseSubscribeEvent != null && cruiseSubscribeEvent.fromPageTag == localClassName) {
            isErrorSwitch = cruiseSubscribeEvent.isErrorSwitch ?: false
            verifyRange = cruiseSubscribeEvent.verifyRange
            KLog.i(
                TAG,
                "onEventMainThread(CruiseSubscribeEvent event)~isErrorSwitch:" + isErrorSwitch + "," + "verifyRange:" + cruiseSubscribeEvent.verifyRange
            )
            isTemplate = cruiseSubscribeEvent.isTemplate

            // In every branch, the checkTaskId argument depends on checkType. For example,
            // checkType 0 sends the plan's checkTaskId, while checkType 1 or 2 sends 0.
            if (isErrorSwitch) {
                templateId = cruiseSubscribeEvent.parentViewShopIds
                templateName = cruiseSubscribeEvent.templateName
                KLog.i(TAG, "templateId:" + templateId)
                if (mShopObj == null) {
                    ToastUtil.showToast(this@CruiseStorePlanWebActivity, "mShopObj is NULL~")
                } else {
                    getPresenter()?.createLiveTaskDirectly(
                        this@CruiseStorePlanWebActivity,
                        this@CruiseStorePlanWebActivity,
                        checkType,
                        mStorePlanBean?.deptId,
                        mStorePlanBean?.storePlanDetailId,
                        mStorePlanBean?.taskId,
                        if (checkType == 0) mStorePlanBean?.checkTaskId else 0,
                        templateId,
                        templateName,
                        null != isTemplate && isTemplate == 1, mStorePlanBean?.signinPics
                    )
                }
            }
            //模版申领巡店
            else if (cruiseSubscribeEvent.isTemplate == 1) {
                templateId = cruiseSubscribeEvent.parentViewShopIds
                templateName = cruiseSubscribeEvent.templateName

                KLog.i(TAG, "templateId:" + templateId + " , verifyRange:" + verifyRange)
                // The first sub-branch is taken when checkType is not 1 and verifyRange is 1. The
                // other sub-branch differs only in sending the plan's checkTaskId whatever the
                // checkType.
                if (1 != checkType && verifyRange == 1) {
                    //TODO 计划巡店------获取当前位置.
                    KLog.i(TAG, "计划巡店------获取当前位置.~暂未实现~！")
                    if (mShopObj == null) {
                        ToastUtil.showToast(
                            this@CruiseStorePlanWebActivity,
                            "mShopObj is NULL~"
                        )
                    } else {
                        getPresenter()?.createLiveTaskDirectly(
                            this@CruiseStorePlanWebActivity,
                            this@CruiseStorePlanWebActivity,
                            checkType,
                            mStorePlanBean?.deptId,
                            mStorePlanBean?.storePlanDetailId,
                            mStorePlanBean?.taskId,
                            if (checkType == 0) mStorePlanBean?.checkTaskId else 0,
                            templateId,
                            templateName,
                            null != isTemplate && isTemplate == 1, mStorePlanBean?.signinPics
                        )
                    }
                } else {
                    if (mShopObj == null) {
                        ToastUtil.showToast(
                            this@CruiseStorePlanWebActivity,
                            "mShopObj is NULL~"
                        )
                    } else {
                        getPresenter()?.createLiveTaskDirectly(
                            this@CruiseStorePlanWebActivity,
                            this@CruiseStorePlanWebActivity,
                            checkType,
                            mStorePlanBean?.deptId,
                            mStorePlanBean?.storePlanDetailId,
                            mStorePlanBean?.taskId,
                            mStorePlanBean?.checkTaskId,
                            templateId,
                            templateName,
                            null != isTemplate && isTemplate == 1, mStorePlanBean?.signinPics
                        )
                    }
                }
            }
            //非模板申请巡店
            else {
                // This branch clears templateId, so the task is created without one. It is reached
                // only when isTemplate is not 1, so the boolean argument here is always false.
                templateId = null
                val categoryIdParams = cruiseSubscribeEvent.parentViewShopIds
                templateName = cruiseSubscribeEvent.templateName
                KLog.i(
                    TAG,
                    "category ids:$categoryIdParams , verifyRange:$verifyRange"
                )
                if (mShopObj == null) {
                    ToastUtil.showToast(this@CruiseStorePlanWebActivity, "mShopObj is NULL~")
                } else {
                    getPresenter()?.createLiveTaskDirectly(
                        this@CruiseStorePlanWebActivity,
                        this@CruiseStorePlanWebActivity,
                        checkType,
                        mStorePlanBean?.deptId,
                        mStorePlanBean?.storePlanDetailId,
                        mStorePlanBean?.taskId,
                        if (checkType == 0) mStorePlanBean?.checkTaskId else 0,
                        templateId,
                        templateName,
                        null != isTemplate && isTemplate == 1, mStorePlanBean?.signinPics
                    )
                }
            }
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun initViewAfter() {
    }
}
