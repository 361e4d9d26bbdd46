/*
 * Shows one web page under a toolbar, choosing the page from the integer WEBVIEW_TYPE extra of the
 * launching intent. getIntentUrl reads that type plus the id, type and title extras and builds the
 * address, often the base https address with token, language and version query parameters. Along
 * the way it sets the title, toolbar, app bar, orientation and business code, and keeps the result
 * in url. Messages from the page reach onEventMainThread, which may rebroadcast them on EventBus,
 * rotate the screen, call the page's JavaScript, or store a form result and finish. When the
 * activity truly finishes, onDestroy sends any stored result to a Flutter route through
 * FlutterBoost at most once, then tears down the WebView.
 */
package com.teldatro.lib_base_webview.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.Messages
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.event.CommonAppViewRefreshEvent
import com.teldatro.event.QrFormEventSync
import com.teldatro.event.cruiseshop.RPDeleteEvent
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.databinding.ActivityWebviewToolbarBinding
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.model.cruise.JSFormElementVo
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog

import java.net.URLEncoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses a no-op presenter and supplies its layout through view binding rather than a layout id.
 * Every per-page decision keys off the type field, which getIntentUrl sets from the intent.
 */
class WebViewWithToolbarActivity :
    BaseWebViewActivity<MvpView, MvpPresenter<MvpView>>() {
    /**
     * Page selector read from WEBVIEW_TYPE, 0 when absent. getIntentUrl sets it, and
     * afterPageFinish, onNavigationClick and the event handler read it later to decide what to do.
     */
    private var type = 0
    /**
     * Read button from the layout. getIntentUrl wires it to finish(), and only types 2019 and 2020
     * make it visible.
     */
    private var mWebBtnRead: TextView? = null
    /**
     * Address built by getIntentUrl and returned to the base class. onNavigationClick reassigns it
     * for type 51 before reloading. It stays null when no branch assigns it.
     */
    private var url: String? = null
    private lateinit var binding: ActivityWebviewToolbarBinding
    private lateinit var headBinding: ViewToolbarBinding
    /**
     * Set once a result has gone to Flutter, so that returnDirectFlutterResult sends at most one
     * result per activity.
     */
    private var hasReturnedDirectFlutterResult = false
    /**
     * Filled only by page event 53 when the intent asks for a direct Flutter result. onDestroy
     * sends it, or an empty map if it is still null.
     */
    private var pendingDirectFlutterResult: Map<String, Any>? = null

    /**
     * Reads the lateinit binding, so it must not be called before onCreate has inflated it.
     */
    override fun provideViewBindingView(): View = binding.root

    /**
     * Both bindings are assigned before super.onCreate, so anything the base class calls during
     * its own onCreate, such as provideViewBindingView or initViews, finds them ready instead of
     * hitting an uninitialized lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityWebviewToolbarBinding.inflate(this.layoutInflater)
        // The toolbar binding is bound to the same root, because the toolbar views live inside the
        // inflated activity layout.
        headBinding = ViewToolbarBinding.bind(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs the base setup first, then hands this layout's progress bar and WebView to the base
     * fields that the loading code uses.
     */
    override fun initViews() {
        super.initViews()
        mProgressBar = binding.webProProgress
        mWebView = binding.webProWebview
        mWebBtnRead = binding.webBtnRead
    }

    /**
     * Builds the address to load from the intent extras and also applies per-page UI changes as
     * side effects. Each branch uses a mix of INTENT_ID_TAG (id), the "type" extra (tempId),
     * INTENT_URL_TAG and INTENT_TITLE_TAG. The value returned is whatever url holds after the when
     * block, and it may be null when the relevant extra is missing.
     */
    override fun getIntentUrl(): String? {
            // Hooks the read button to close the page. It stays hidden unless a branch below shows
            // it.
            mWebBtnRead?.setOnClickListener { finish() }
            type = intent.getIntExtra("WEBVIEW_TYPE", 0)
            val id = intent.getStringExtra("INTENT_ID_TAG")
            val tempId = intent.getStringExtra("type")
            val httpsUrl = WebViewIntentUtils.getBaseHttpsUrl()
            // Language code for the current system locale. It is appended as a query parameter by
            // the branches that use langParam or params.
            val language = LanguageUtils.locale2Language(
                this,
                LanguageUtils.getSysLanguage(this)
            )
            val langParam = "&lang=$language"
            // When no web version has been stored, the current time in milliseconds stands in.
            // Each load then gets a different version value instead of an empty one.
            val versionCode = EasyDataStore.getData(this, "WEBVIEW_VERSION", "")
            val version = if (StringUtils.isEmpty(versionCode)) System.currentTimeMillis().toString() else versionCode
            // Shared suffix that starts with "&", so it is pasted straight after another
            // parameter. For example, with language "en" and stored version "12", params is
            // "&lang=en&version=12".
            val params = "$langParam&version=$version"
            // Logged-in user, if any. Branches that dereference it with !! require a logged-in
            // user at this point.
            val userInfo = cachedUser
            when (type) {
                // Pass-through pages: the address comes from the intent, and the title is set only
                // when a non-blank one was supplied.
                0, 2014 -> {
                    var title = intent.getStringExtra("INTENT_TITLE_TAG")
                    title = title ?: ""
                    if (!StringUtils.isBlank(title)) setTitle(title)
                    url = intent.getStringExtra("INTENT_URL_TAG")
                }
                16 -> {
                    setTitle(getString(R.string.ai_help_center))
                    url = "https://wiki.vendor-a.example:6001/"
                }
                20 -> {
                    setBusinessCode("teldatro-ai")
                    // This page is forced into landscape. onDestroy checks
                    // isChangingConfigurations, so such rotations do not trigger the Flutter
                    // result.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    setTitle("AI异常报警")
                    url = "${httpsUrl}webview/panorama/index.html#/phone?nToken=${userInfo!!.token}&id=$id"
                }
                23 -> {
                    setTitle(R.string.btn_member_register_clerk)
                    url = httpsUrl + "weixin/memberRegister/clerk-register.html?depId=$id"
                }
                26 -> {
                    setTitle(R.string.member_ship_reception_book)
                    url = "http://paper.vendor-a.example/?paperId=5264885cc6fc4a279ce75111f0d541dd&shareId=76e7d367d1b749eb860bd8be362de920&cardId=undefined&code=YOUR_AUTH_CODE&state="
                }
                40 -> {
                    setBusinessCode("working-circle")
                    var title = intent.getStringExtra("INTENT_TITLE_TAG")
                    title = title ?: ""
                    if (!StringUtils.isBlank(title)) setTitle(title)
                    url = intent.getStringExtra("INTENT_URL_TAG")
                }
                51 -> {
                    // The toolbar is hidden, and params follows the token directly, so the query
                    // reads nToken=<token>&lang=..&version=..&showBBtn=1.
                    mToolbar?.visibility = View.GONE
                    url =
                        "${httpsUrl}webview/checkconfig/index.html#/reportDetails?nToken=${userInfo!!.token}$params&showBBtn=1"
                }
                66 -> {
                    setTitle(R.string.str_select_shop_address)
                    url = httpsUrl + "webview/store-trend-analysis/index.html?nToken=$params"
                }
                80 -> {
                    val title = intent.getStringExtra("INTENT_TITLE_TAG")
                    setTitle(title ?: "")
                    url = intent.getStringExtra("INTENT_URL_TAG")
                }
                81 -> {
                    val baseUrl = intent.getStringExtra("INTENT_URL_TAG")
                    val title = intent.getStringExtra("INTENT_TITLE_TAG")
                    setTitle(title ?: "")
                    url = baseUrl + "/m/#/login"
                }
                84 -> {
                    val title = intent.getStringExtra("INTENT_TITLE_TAG") ?: ""
                    // Types 84, 85, 86, 126 and 238 treat INTENT_URL_TAG as a path relative to the
                    // base https address, not a full address.
                    url = httpsUrl + intent.getStringExtra("INTENT_URL_TAG")
                    setTitle(title)
                }
                85 -> {
                    val title = intent.getStringExtra("INTENT_TITLE_TAG") ?: ""
                    url = httpsUrl + intent.getStringExtra("INTENT_URL_TAG")
                    setTitle(title)
                }
                86 -> url = httpsUrl + intent.getStringExtra("INTENT_URL_TAG")
                91 -> {
                    hideOrShowAppbar(true)
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    url = (httpsUrl + "webview/user-trajectory/index.html" )
                }
                92 -> {
                    setBusinessCode("inspection")
                    url = (httpsUrl + "webview/inspect-store/self" )
                }
                93 -> {
                    setBusinessCode("inspection")
                    url = (httpsUrl + "webview/inspect-store/self/inspect?id=" + id )
                }
                94 -> url = "${httpsUrl}webview/bbs/index.html?token=${userInfo.token}"
                // The followUser parameter is added only for a non-blank id. Otherwise the plain
                // edit page opens.
                95 -> url = if (!StringUtils.isBlank(id)) {
                    "${httpsUrl}webview/franchisee/clue/edit?followUser=$id"
                } else {
                    "${httpsUrl}webview/franchisee/clue/edit"
                }
                100 -> url = "${httpsUrl}webview/franchisee/clue/edit?businessId=$tempId"
                101 -> {
                    var title = intent.getStringExtra("INTENT_TITLE_TAG")
                    title = title ?: ""
                    if (!StringUtils.isBlank(title)) setTitle(title)
                    url = "${httpsUrl}webview/evaluation/edit?recordId=$id"
                }
                104 -> {
                    hideOrShowAppbar(true)
                    url = (httpsUrl + "webview/inspiration/" )
                }
                105 -> url = intent.getStringExtra("INTENT_URL_TAG")
                106 -> {
                    hideOrShowAppbar(false)
                    url = (httpsUrl + "webview/enterprise-activity/" )
                }
                107 -> {
                    hideOrShowAppbar(false)
                    url = (httpsUrl + "webview/oa-form/index.html#/list?nToken=" + userInfo.token )
                }
                111 -> {
                    hideOrShowAppbar(true)
                    url = "${httpsUrl}webview/exhibition-hall/"
                }
                112 -> {
                    hideOrShowAppbar(true)
                    url = (httpsUrl + "webview/traffic/queue" )
                }
                114 -> url = "${httpsUrl}webview/basic-register/in-registration?tToken=$id"
                115 -> url =
                    httpsUrl + "webview/evaluation/qrform?groupId=" + cachedUser.groupId + "&templateId=" + id
                119 -> {
                    val lang = LanguageUtils.locale2Language(
                        this,
                        LanguageUtils.getSysLanguage(this)
                    )
                    url = "${httpsUrl}webview/evaluation/detail?lang=$lang&groupId=${cachedUser?.groupId}&recordId=$id"
                }
                121 -> url = httpsUrl + "webview/franchisee/site-selection-point"
                122 -> url = httpsUrl + "webview/process/detail?id=" + id
                123 -> url = "${httpsUrl}webview/comment-center/index.html?commentIds=$id"
                124 -> url = httpsUrl + "webview/franchisee/site-selection-point/detail?addressId=$id"
                126 -> url = httpsUrl + intent.getStringExtra("INTENT_URL_TAG")
                130 -> {
                    hideOrShowAppbar(false)
                    // The host is picked by the DataManager test flag. A null DataManager instance
                    // compares unequal to true and so takes the second address.
                    url = if (DataManager.getInstance()?.isTest == true) {
                        "https://test.vendor-b.example:8085/visited-pages?token=" + userInfo.token
                    } else {
                        "https://track.vendor-a.example/visited-pages?token=" + userInfo.token
                    }
                }
                131 -> {
                    hideOrShowAppbar(false)
                    url = httpsUrl + "webview/people-counting/shop-flow"
                }
                132 -> {
                    hideOrShowAppbar(false)
                    url = httpsUrl + "webview/ai-assistant"
                }
                133 -> url = (httpsUrl + "webview/store-biz-dashboard/sale" )
                134 -> {
                    hideOrShowAppbar(true)
                    // Unlike most types, 134, 2031, 105, 216 and 2047 load INTENT_URL_TAG as a
                    // complete address.
                    url = (intent.getStringExtra("INTENT_URL_TAG") )
                }
                135 -> {
                    setTitle(R.string.case_analysis)
                    url =
                        "${httpsUrl}webview/checkconfig/index.html#/patrolShopCase/index?nToken=$params"
                    KLog.i(TAG, "案例分析url = $url")
                }
                136 -> {
                    setTitle(R.string.cloud_high_light)
                    url =
                        "${httpsUrl}webview/cloud-billiard/index.html#/?nToken=" + params
                    KLog.i(TAG, "精彩瞬间 = $url")
                }
                137 -> {
                    hideOrShowAppbar(true)
                    url = "${httpsUrl}webview/depStatus/index.html#/store-status?nToken=${userInfo.token}"
                }
                138 -> url = "${httpsUrl}webview/store-operation/examine?type=examine&params=$id"
                139 -> url = "${httpsUrl}webview/store-operation/examine?type=audited&params=$id"
                140 -> url = "${httpsUrl}webview/sitetourshop/index.html/qualitySupervision"
                141 -> url =
                    "${httpsUrl}webview/sitetourshop/index.html/qualitySupervisionDetail?id=$id&fromApp=true"
                142 -> url = "${httpsUrl}webview/store-operation/examineDetail?id=$id"
                143 -> url = "${httpsUrl}webview/store-operation/auditedDetail?id=$id"
                144 -> {
                    val extraName1 = intent.getStringExtra("extra_name1")
                    // extra_name1 supplies the inspection item list and id supplies the department
                    // nodes for the case-detail page.
                    url =
                        "${httpsUrl}webview/checkconfig/index.html#/patrolShopCase/index?currentPage=CaseDetail&from=App&depNodes=$id&inspectionItemIdList=$extraName1"
                }
                145 -> {
                    val lang1 = LanguageUtils.locale2Language(
                        this,
                        LanguageUtils.getSysLanguage(this)
                    )
                    url =
                        httpsUrl + "webview/evaluation/qrformConcise?lang=" + lang1 + "&groupId=" + cachedUser?.groupId + "&templateId=" + id
                }
                212 -> {
                    setBusinessCode("inspection")
                    url = (httpsUrl + "webview/inspect-store/self?depId=" + id + "&actionType=newTask" )
                }
                214 -> url = "${httpsUrl}webview/franchisee/clue/other-edit?businessId=$tempId"
                215 -> url = "${httpsUrl}webview/franchisee/franchise-other-edit?franchiseUserId=$tempId"
                216 -> url = intent.getStringExtra("INTENT_URL_TAG")
                219 -> url = "${httpsUrl}webview/cloud-attendance/index.html#/records/store/report?id=$id"
                221 -> url = "${httpsUrl}webview/cloud-attendance/index.html#/records/detail?orderSn=$id"
                223 -> url = "${httpsUrl}webview/cloud-attendance/index.html#/records/recovery/flow?id=$id"
                224 -> url = "${httpsUrl}webview/cloud-attendance/index.html#/after-sales/detail?afterSaleSn=$id"
                227 -> {
                    setTitle(getString(R.string.mine_cost_center))
                    val deptId = intent.getStringExtra("extra_name1")
                    // Combines the cached group id, the department from extra_name1 and the cached
                    // user id. groupId is interpolated with ?. and reads as the text "null" when
                    // there is no cached user.
                    url = "${httpsUrl}webview/h5base/index.html/cost-center?privilegeCode=ONLINE_INSPECTION&groupId=${cachedUser?.groupId}&deptId=$deptId&userId=${LoginUtils.getCachedUserId()}"
                    KLog.i(TAG, "案例分析url = $url")
                }
                228 -> url = "${httpsUrl}webview/cloud-attendance/index.html#/shelf?tabs=1"
                229 -> url = "${httpsUrl}webview/cloud-attendance/index.html#/shelf?tabs=2"
                230 -> url = "${httpsUrl}webview/cloud-attendance/index.html#/device"
                231 -> url =
                    "${httpsUrl}webview/cloud-attendance/index.html#/income/recharge?depId=$id&depName=${intent.getStringExtra("INTENT_URL_TAG")}"
                235 -> url = "${httpsUrl}webview/cloud-duty-video/index.html#/video/watch?deptId=$id"
                238 -> url = httpsUrl + intent.getStringExtra("INTENT_URL_TAG")
                777 -> {
                    mToolbar?.visibility = View.GONE
                    setTitle(R.string.message_bb_title2)
                    // extra_name1 carries a JSON PostNetData built by the caller, and every
                    // ranking parameter below is derived from its fields.
                    val json = intent.getStringExtra("extra_name1")
                    val postNetData = GsonUtils.fromJson(
                        json,
                        PostNetData::class.java
                    )
                    var checkPattern: String
                    // Maps the inspection way to a fixed id list. For example, storeInspectionWay
                    // 2 gives "8,14,15", and any value outside 1..4 gives the full list.
                    checkPattern = when (postNetData.storeInspectionWay) {
                        1 -> "9,13"
                        2 -> "8,14,15"
                        3 -> "12,17"
                        4 -> "22"
                        else -> "8,9,12,13,14,15,17,22"
                    }
                    // The page number sent to the web page is one more than item8DataModel, so 0
                    // becomes current=1.
                    val current = postNetData.item8DataModel + 1
                    // Maps rangeDate to the page's range code. For example, rangeDate 3 gives "4",
                    // and any unlisted value sends an empty timeRange.
                    val timeRange: String = when (postNetData.rangeDate) {
                        0 -> "9"
                        1 -> "10"
                        2 -> "7"
                        3 -> "4"
                        4 -> "5"
                        else -> ""
                    }
                    var tempJson = ""
                    // A template filter is built only when tempIndex is non-negative. It is a
                    // one-element array of the form [{"id":…,"name":…}], URL-encoded below.
                    // Otherwise the template parameter is empty.
                    if (postNetData.tempIndex >= 0) {
                        val json1 = JSONArray()
                        val object1 = JSONObject()
                        object1["id"] = postNetData.tempCurrentId
                        object1["name"] = postNetData.tempName
                        json1[0] = object1
                        tempJson = json1.toJSONString()
                    }
                    // When all store statuses are selected, openStatus is sent empty instead of
                    // the stored status.
                    val openStatus =
                        if (postNetData.isAllStoreStatus) "" else postNetData.openStatus
                    url = (httpsUrl
                            + "webview/checkconfig/index.html#/storeContent/coreWorkstoreRankingDetails?fromApp=true&nToken="
                            + params
                            + "&currentPlateType=work&checkPattern="
                            + checkPattern
                            + "&timeRange=" + timeRange + "&current=" + current
                            + "&template=" + URLEncoder.encode(tempJson, "UTF-8")
                            + "&openStatus=" + openStatus)
                }
                2002 -> {
                    setTitle(R.string.register_new_enterprise)
                    url = httpsUrl + "webview/basic-register/register"
                }
                2004 -> {
                    setTitle(getString(R.string.mine_control))
                    url = httpsUrl + "webview/console/index.html"
                    // The token, root flag and version parameters are added only when a cached
                    // user with a token exists. Otherwise the bare console page loads.
                    if (userInfo != null && userInfo.token != null) {
                        // isRoot is 1 when the user has no group id and 0 otherwise.
                        val isRoot = if (TextUtils.isEmpty(userInfo.groupId)) 1 else 0
                        url = "$url?nToken=${LoginUtils.getCachedUserToken()}&isRoot=$isRoot$params"
                        // The "type" extra picks a deep link. "29" appends the order detail route
                        // for id, so id "55" ends in &source=1#/orderdetail/55, and "32" appends
                        // the renewal list. Other values add nothing.
                        if (!StringUtils.isBlank(tempId)) {
                            if (tempId == "29") {
                                url = "$url&source=1#/orderdetail/$id"
                            } else if (tempId == "32") {
                                url = "$url&source=1#/renewallist/1/-1"
                            }
                        }
                    }
                }
                2006 -> {
                    url = (httpsUrl + "webview/gold-coins/index.html#/?nToken=" + userInfo!!.token )
                }
                2007 -> {
                    url = (httpsUrl + "webview/gold-coins/index.html#/goods?nToken=" + userInfo!!.token )
                }
                2008 -> {
                    val captureTitle = intent.getStringExtra("INTENT_TITLE_TAG") ?: ""
                    // title carries shopId, department name and device name separated by backticks
                    val captureInfo = Regex("`").split(captureTitle).toTypedArray()
                    // Indexes 0 to 2 of the split must exist, so the title has to contain at least
                    // two backticks, or this line throws. captureTime is the moment the page is
                    // opened, not the capture itself.
                    url = "${httpsUrl}webview/imagerecognition/index.html#/?nToken=${userInfo!!.token}&imgUrl=$id&shopId=${captureInfo[0]}&captureDepName=${captureInfo[1]}&captureDeviceName=${captureInfo[2]}&captureTime=${System.currentTimeMillis()}"
                }
                2009 -> {
                    url = httpsUrl + "webview/gold-coins/index.html#/detail?nToken=" + userInfo!!.token + "&routefrom=1"
                }
                2016 -> {
                    setTitle(R.string.str_my_small_shop)
                    // isFormServer picks between two shop hosts, and a null DataManager instance
                    // takes the second one. Both branches need a cached user.
                    url = if (DataManager.getInstance()?.isFormServer == true) {
                        "https://shop.vendor-a.example/myshop?ticket=" + cachedUser!!.token
                    } else {
                        "https://shoptest.vendor-a.example/myshop?ticket=" + cachedUser!!.token
                    }
                }
                2019 -> {
                    setTitle(R.string.str_wdz_privacy_agreement)
                    // The read button is shown only for the agreement pages, 2019 and 2020.
                    mWebBtnRead?.visibility = View.VISIBLE
                    val versionUtil1 = VersionUtil.getInstance(mContext)
                    // Tests the app variant flags in order, and the first true one picks the
                    // privacy page. If none is true, url keeps its earlier value, which is null on
                    // the first build.
                    if (versionUtil1?.isStoreManage == true) {
                        url = "https://www.vendor-a.example/mobile/privacy.html"
                    } else if (VersionUtil.getInstance(mContext)?.isTeldaTro == true) {
                        url = "https://www.vendor-a.example/version/common/pdf/web/privacy_wdz.html"
                    } else if (VersionUtil.getInstance(mContext)?.isYqb == true) {
                        url = "https://www.vendor-a.example/mobile/yqb_privacy.html"
                    } else if (VersionUtil.getInstance(mContext)?.isZHLS() == true) {
                        url = "https://www.vendor-a.example/privacyAgreement/cloud_privacy.html"
                    } else if (VersionUtil.getInstance(mContext)?.isOpretail == true) {
                        url = "https://www.vendor-c.example/privacy_2025.html"
                    } else if (VersionUtil.getInstance(mContext)?.isSdz() == true) {
                        url = "https://www.vendor-d.example/mobile/lian_privacy.html"
                    } else if (VersionUtil.getInstance(mContext)?.isSjgl() == true) {
                        url = "https://ai-portal.vendor-e.example/mobile/privacy-e.html"
                    } else if (VersionUtil.getInstance(mContext)?.isBigCaring == true) {
                        url = "https://retail360.vendor-f.example/privacyAgreement/index.html"
                    }
                }
                2020 -> {
                    setTitle(R.string.about_service_title)
                    mWebBtnRead?.visibility = View.VISIBLE
                    // Same ordered variant check as the privacy page, but for the service
                    // agreement. Only the isTeldaTro variant uses the base https address. If no
                    // flag matches, url is left unchanged.
                    val versionUtil = VersionUtil.getInstance(mContext)
                    if (versionUtil?.isStoreManage == true) {
                        url = "https://www.vendor-a.example/mobile/service.html"
                    } else if (VersionUtil.getInstance(mContext)?.isTeldaTro == true) {
                        url = "${httpsUrl}AppService.html"
                    } else if (VersionUtil.getInstance(mContext)?.isYqb == true) {
                        url = "https://www.vendor-a.example/mobile/yqb_service.html"
                    } else if (VersionUtil.getInstance(mContext)?.isZHLS() == true) {
                        url = "https://www.vendor-a.example/servicePolicy/cloud_service.html"
                    } else if (VersionUtil.getInstance(mContext)?.isOpretail == true) {
                        url = "https://www.vendor-c.example/service_2025.html"
                    } else if (VersionUtil.getInstance(mContext)?.isSdz() == true) {
                        url = "https://www.vendor-d.example/mobile/lian_service.html"
                    } else if (VersionUtil.getInstance(mContext)?.isSjgl() == true) {
                        url = "https://ai-portal.vendor-e.example/mobile/service-e.html"
                    } else if (VersionUtil.getInstance(mContext)?.isBigCaring == true) {
                        url = "https://retail360.vendor-f.example/servicePolicy/index.html"
                    }
                }
                2026 -> {
                    setTitle(R.string.join_exist_enterprise)
                    url = httpsUrl + "webview/basic-register/join"
                }
                2027 -> {
                    mToolbar?.visibility = View.GONE
                    url = "${httpsUrl}webview/app-store-inspection-report/index.html#/scorerate-rank/?nToken=${userInfo!!.token}$params"
                }
                2029 -> {
                    hideOrShowAppbar(true)
                    url = (httpsUrl + "webview/factory" )
                }
                2030 -> {
                    hideOrShowAppbar(true)
                    url = ("${httpsUrl}webview/factory/event?id=$tempId&deviceId=$id" )
                }
                2031 -> {
                    hideOrShowAppbar(true)
                    url = intent.getStringExtra("INTENT_URL_TAG")
                }
                2032 -> {
                    url = (httpsUrl + "webview/ai-check-config/index.html#/ai-audit" )
                }
                2033 -> {
                    // Despite the key name, INTENT_URL_TAG carries the department name here, while
                    // the "type" extra carries the creation time.
                    val deptName = intent.getStringExtra("INTENT_URL_TAG")
                    url =
                        "${httpsUrl}webview/ai-check-config/index.html#/ai-audit-detail?id=$id&createTime=$tempId&deptName=$deptName"
                }
                2034 -> {
                    url =
                        (NewAddressUtils.getNewServerUrl(13) + "notice/accountReceivable/accountFirst?token=" + userInfo.token + "&isSuper=" + id)
                }
                2035 -> {
                    url = (httpsUrl + "webview/ai-check-config/index.html#/ai-audit?remindType=2" )
                }
                2036 -> {
                    setTitle(getString(R.string.mine_approval_workbench))
                    url = (httpsUrl + "webview/process/workbench?nToken=" + LoginUtils.getCachedUserToken() )
                }
                2037 -> {
                    // Here INTENT_URL_TAG holds the approval task id and the "type" extra holds
                    // the form id. flowId is deliberately sent empty.
                    val approveId = intent.getStringExtra("INTENT_URL_TAG")
                    setTitle(getString(R.string.str_watch_form))
                    url = ("${httpsUrl}webview/app-examine-add-approve/index.html#/apply-detail?formId=$tempId&flowId=&type=apply&oaTaskId=$approveId" )
                }
                2038 -> {
                    setTitle(getString(R.string.str_fill_form))
                    // INTENT_MAP_PARAM must be present and a HashMap, otherwise the cast throws.
                    // Individual entries that are missing or not strings become null and show up
                    // as "null" in the address.
                    val paramMap = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<String, Any>
                    val formName = paramMap["formName"] as? String
                    val formId = paramMap["formId"] as? String
                    val formVersion = paramMap["formVersion"] as? String
                    val taskUserId = paramMap["taskUserId"] as? String
                    val userFormId = paramMap["userFormId"] as? String
                    val startTime = paramMap["startTime"] as? String
                    val oaTaskId = paramMap["oaTaskId"] as? String
                    // userFormId "-1" opens a fresh application with the start time. Any other
                    // value reopens that earlier submission with from=reApply and the form name.
                    url = if (userFormId == "-1") {
                        "${httpsUrl}webview/app-examine-add-approve/index.html#/apply?formVersion=$formVersion&formId=$formId&oaTaskId=$oaTaskId&taskUserId=$taskUserId&startTime=$startTime"
                    } else {
                        "${httpsUrl}webview/app-examine-add-approve/index.html#/apply?from=reApply&formName=$formName&formId=$formId&formVersion=$formVersion&userFormId=$userFormId&oaTaskId=$oaTaskId&taskUserId=$taskUserId"
                    }
                }
                2039 -> {
                    url = (httpsUrl + "webview/franchisee/site-selection-point/createdit" )
                    // The id query is added only for a non-blank id, so the same route serves both
                    // create and edit.
                    if (!StringUtils.isBlank(id)) {
                        url = ("$url?id=$id")
                    }
                }
                2040 -> url = "${httpsUrl}webview/franchisee/site-selection-point/basic-detail?id=$id"
                2042 -> {
                    val userId = intent.getStringExtra("extra_name1")
                    // langParam already starts with "&" and is appended again with each optional
                    // part. For id "7" and tempId "3", with no userId, the address is
                    // createdit?fieldId=7&&lang=en&depId=3&&lang=en.
                    url = "${httpsUrl}webview/certificate/createdit?fieldId=$id&$langParam"
                    if (!StringUtils.isBlank(tempId)) {
                        url = "$url&depId=$tempId&$langParam"
                    }
                    if (!StringUtils.isBlank(userId)) {
                        url = "$url&userId=$userId&$langParam"
                    }
                }
                2043 -> url = "${httpsUrl}webview/certificate/detail?commonId=$id&$langParam"
                2044, 2045 -> {
                    hideOrShowAppbar(false)
                    // id must hold a JSON object whose entries become query parameters. Keys with
                    // null, JSON null or blank values are dropped, and both key and value are
                    // URL-encoded and joined with "&". For example, {"a":"x y","b":""} gives
                    // "a=x+y". A null id turns into the text "null", which fails to parse and,
                    // like any parse error, yields an empty string.
                    val staticParams: String = try {
                        val paramsJson = org.json.JSONObject(id.toString())
                        val keys = paramsJson.keys()
                        val sb = StringBuilder()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = paramsJson.opt(key)
                            val valueStr = if (value == null || value == org.json.JSONObject.NULL) "" else value.toString()
                            if (valueStr.isBlank()) continue
                            val encodedKey = URLEncoder.encode(key, "UTF-8")
                            val encodedValue = URLEncoder.encode(valueStr, "UTF-8")
                            if (sb.isNotEmpty()) {
                                sb.append("&")
                            }
                            sb.append(encodedKey)
                                .append("=")
                                .append(encodedValue)
                        }
                        sb.toString()
                    } catch (e: Exception) {
                        KLog.e(TAG, "QUEUE_WAIT params parse error: ${e.message}")
                        ""
                    }
                    // With no usable parameters, the message route is loaded without a query part.
                    url = if (staticParams.isNotEmpty()) {
                        "${httpsUrl}webview/custom-flow/index.html#/message?$staticParams"
                    } else {
                        "${httpsUrl}webview/custom-flow/index.html#/message"
                    }
                }
                2046 -> {
                    hideOrShowAppbar(false)
                    // Same parameter flattening as types 2044 and 2045, feeding the
                    // abnormal-message route. A missing or malformed id again leaves the query
                    // out.
                    val staticParams: String = try {
                        val paramsJson = org.json.JSONObject(id.toString())
                        val keys = paramsJson.keys()
                        val sb = StringBuilder()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = paramsJson.opt(key)
                            val valueStr = if (value == null || value == org.json.JSONObject.NULL) "" else value.toString()
                            if (valueStr.isBlank()) continue
                            val encodedKey = URLEncoder.encode(key, "UTF-8")
                            val encodedValue = URLEncoder.encode(valueStr, "UTF-8")
                            if (sb.isNotEmpty()) {
                                sb.append("&")
                            }
                            sb.append(encodedKey)
                                .append("=")
                                .append(encodedValue)
                        }
                        sb.toString()
                    } catch (e: Exception) {
                        KLog.e(TAG, "CUSTOMER_FLOW_ABNORMAL_MESSAGE params parse error: ${e.message}")
                        ""
                    }
                    url = if (staticParams.isNotEmpty()) {
                        "${httpsUrl}webview/custom-flow/index.html#/message/abnormal?$staticParams"
                    } else {
                        "${httpsUrl}webview/custom-flow/index.html#/message/abnormal"
                    }
                }
                2047 -> {
                    val title = intent.getStringExtra("INTENT_TITLE_TAG")
                    setTitle(title ?: "")
                    url = intent.getStringExtra("INTENT_URL_TAG")
                }
                2048 -> {
                    hideOrShowAppbar(true)
                    url = "${httpsUrl}webview/ai-check-config/index.html#/ai-dashboard-v2"
                }
                2049 -> {
                    hideOrShowAppbar(true)
                    url = "${httpsUrl}webview/ai-check-config/index.html#/ai-events"
                }
                2050 -> {
                    hideOrShowAppbar(true)
                    url = "${httpsUrl}webview/ai-check-config/index.html#/live-broadcast?activeTab=0"
                }
                else -> {
                    var title = intent.getStringExtra("INTENT_TITLE_TAG")
                    title = title ?: ""
                    if (!StringUtils.isBlank(title)) setTitle(title)
                    url = intent.getStringExtra("INTENT_URL_TAG")
                }
            }
            return url
        }

    override fun initViewAfter() {}

    /**
     * For type 2014, the page's setToken function receives the current user token once loading has
     * finished, because the script can only run after the page exists.
     */
    protected override fun afterPageFinish() {
        super.afterPageFinish()
        if (type == 2014) {
            mWebView?.loadUrl("javascript:setToken('" + AppDataAttach.getUser()?.token + "')")
        }
    }

    override fun dealClickAction(v: View) {}

    /**
     * The stored result is returned only on a real finish. A rotation, such as the orientation
     * switch requested by event 44, recreates the activity and must not send it early. The WebView
     * is stopped, cleared, emptied and destroyed before the base teardown runs.
     */
    override fun onDestroy() {
        if (isFinishing && !isChangingConfigurations) {
            returnDirectFlutterResult(pendingDirectFlutterResult ?: emptyMap<String, Any>())
        }
        if (mWebView != null) {
            mWebView!!.stopLoading()
            mWebView!!.clearHistory()
            mWebView!!.removeAllViews()
            mWebView!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * -1 in place of a layout id: the view comes from provideViewBindingView.
     */
    override fun provideContentViewId(): Int {
        return -1
    }

    /**
     * The page needs no presenter logic, so an anonymous presenter with an empty initialize is
     * supplied to satisfy the MVP base.
     */
    public override fun createPresenter(): MvpPresenter<MvpView> {
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {}
        }
    }

    override fun getIntentData(bundle: Bundle) {
        // Cookies are cleared unless the caller explicitly passes false.
        needClearCookie = getIntent().getBooleanExtra("INTENT_BOOLEAN_NEED_CLEAR_COOKIE", true)
    }

    override fun onClick(v: View) {}

    /**
     * Type 51 stays on the page: instead of leaving, it rebuilds the report address with fresh
     * language and version values, reloads it and returns false. Types 119 and 145 finish and
     * return true. Every other type defers to the base class but still returns false, whatever the
     * base returns.
     */
    override fun onNavigationClick(): Boolean {
        when (type) {
            51 -> {
                val language = LanguageUtils.locale2Language(
                    this,
                    LanguageUtils.getSysLanguage(this)
                )
                val versionCode = EasyDataStore.getData(this, "WEBVIEW_VERSION", "")
                val version = if (StringUtils.isEmpty(versionCode)) System.currentTimeMillis()
                    .toString() else versionCode
                val params = "&lang=${language}&version=${version}"
                mToolbar?.visibility = View.GONE
                url = WebViewIntentUtils.getBaseHttpsUrl() + "webview/checkconfig/index.html#/reportDetails?nToken=${cachedUser!!.token}${params}&showBBtn=1"
                mWebView?.loadUrl(url!!)
                return false
            }
            119, 145 -> {
                finish()
                return true
            }
            else -> {
                super.onNavigationClick()
            }
        }
        return false
    }

    /**
     * Ignores events once finishing, so nothing is posted after finish() has begun. The base
     * handler always runs first, then the event type code picks the action. The local type shadows
     * the field, so the field is read as this.type. Any exception, such as a JSON parse failure or
     * a missing integer hitting !!, is caught and only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: WebViewShowEvent?) {
        KLog.i(TAG, "onEventMainThread(WebViewShowEvent event)~ ")
        if (isFinishing) {
            return
        }
        super.onEventMainThread(event)
        try {
            val type = event?.type
            if (type != null && type == 17) {
                // Share request: the event name is JSON with url and title. The url is relative to
                // WEB_BASE_URL, and &isAppShare=true is appended before the share popup opens.
                val shareInfo = JSON.parseObject(event!!.name)
                val shareUrl = WEB_BASE_URL + shareInfo.getString("url")
                mTitleStr = shareInfo.getString("title")
                KLog.i(TAG, "share title:$mTitleStr,url:$shareUrl")
                shearPopWindow("$shareUrl&isAppShare=true")
                return
            }
            if (type != null && type == 53) {
                val formElementVo =
                    JSON.parseObject(event!!.name, JSFormElementVo::class.java)
                // When the caller asked for a direct Flutter result, only the form user id is kept
                // for onDestroy to send. Otherwise the whole form object goes out on EventBus. The
                // page closes in both cases.
                if (intent.getBooleanExtra("INTENT_DIRECT_FLUTTER_RESULT", false)) {
                    pendingDirectFlutterResult =
                        mapOf("formRecordId" to formElementVo.formUserId)
                } else {
                    EventBus.getDefault().post(formElementVo)
                }
                finish()
                return
            }
            if (type != null && type == 54) {
                // Deletion is announced on EventBus and the page closes.
                EventBus.getDefault().post(RPDeleteEvent())
                finish()
                return
            }
            if (type != null && type == 44) {
                val json = JSON.parseObject(event!!.name)
                val orientation = json.getInteger("orientation")
                // orientation 1 means landscape, and any other value, or a missing one, means
                // portrait.
                if (orientation != null) {
                    requestedOrientation = if (orientation == 1) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }else{
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                return
            }
            if (type != null && type == 82) {
                // The refresh code depends on the page that was opened: type 100 sends 1, 214
                // sends 2 and 215 sends 3, and other types post nothing.
                if (this.type == 100) {
                    EventBus.getDefault().post(CommonAppViewRefreshEvent(1))
                } else if (this.type == 214) {
                    EventBus.getDefault().post(CommonAppViewRefreshEvent(2))
                } else if (this.type == 215) {
                    EventBus.getDefault().post(CommonAppViewRefreshEvent(3))
                }
                return
            }
            if (type != null && type == 87) {
                val params = intent.getStringExtra("INTENT_ID_TAG")
                // The raw INTENT_ID_TAG text is used only to check whether it holds a non-empty
                // JSON object. The original string, not a re-serialization, is passed to
                // setAiAssistantUserMsg. Without parameters, the page is just told to take focus.
                val paramsJson = JSONObject.parseObject(params) as Map<String, Any>?
                if (!paramsJson.isNullOrEmpty()) {
                    KLog.i(TAG, "极简首页 webviewReady " + params)
                    mWebView?.evaluateJavascript(
                        "javascript:window.setAiAssistantUserMsg($params)"
                    ) { }
                } else {
                    KLog.i(TAG, "极简首页 webviewReady 无参数")
                    mWebView?.evaluateJavascript("javascript:window.setFocus()") { }
                }
                return
            }
            if (type != null && type == 90) {
                val json = JSON.parseObject(event!!.name)
                // Both ids must be present in the event JSON. If either is missing, !! throws, the
                // catch below absorbs it, and no sync event is posted.
                val templateId = json.getInteger("templateId")
                val userSubmitId = json.getInteger("userSubmitId")
                EventBus.getDefault().post(QrFormEventSync(templateId!!, userSubmitId!!))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing unless the intent requested a direct Flutter result and none has been sent yet.
     * It sends the arguments to the fixed Flutter route through the FlutterBoost channel, then
     * marks the result as sent so that a second call is ignored.
     */
    private fun returnDirectFlutterResult(arguments: Map<String, Any>) {
        if (hasReturnedDirectFlutterResult || !intent.getBooleanExtra("INTENT_DIRECT_FLUTTER_RESULT", false)) return
        val params = Messages.CommonParams().apply {
            pageName = FLUTTER_ROUTE_PATROL_FORM
            // The map is cast to the Map<Any, Any> type that CommonParams.arguments expects.
            this.arguments = arguments as Map<Any, Any>
        }
        FlutterBoost.instance().plugin.channel.onNativeResult(params) { }
        hasReturnedDirectFlutterResult = true
    }

    companion object {
        private const val TAG = "WebViewWithToolbarActivity"
        /**
         * Route name sent as pageName with the native result, so the Flutter side can match the
         * reply.
         */
        private const val FLUTTER_ROUTE_PATROL_FORM = "jumpPatrolForm"
    }
}
