/*
 * Hosts training-related web pages in a WebView and bridges them to native screens. getIntentUrl
 * turns the WEBVIEW_TYPE extra and the INTENT_MAP_PARAM map into a page URL, usually carrying the
 * cached user's token. It also sets showToolbar, decorColor and canGoBackByUser, then calls
 * configWebPage so the toolbar and status bar match the chosen page. After a page finishes
 * loading, afterPageFinish injects JavaScript for some types. EventBus handlers on the main thread
 * turn page events into native navigation, permission requests, orientation changes or JavaScript
 * callbacks. The stored type is read again by afterPageFinish and onNavigationClick, so the same
 * activity behaves differently for each page.
 */
package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.webview.BackgroundEvent
import com.teldatro.event.webview.WebViewInteractionEvent
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.databinding.ActivityTrainWebviewToolbarBinding
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import java.net.URLEncoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 培训
 */

class TrainWebViewActivity : BaseWebViewActivity<MvpView, MvpPresenter<MvpView>>() {
    /**
     * View binding for the whole layout; it is inflated in onCreate before the base onCreate runs,
     * because provideViewBindingView reads it and a lateinit read before assignment throws.
     */
    private lateinit var binding: ActivityTrainWebviewToolbarBinding
    /**
     * Toolbar binding bound to the same root view, so the app bar inside the activity layout can
     * be shown or hidden by configWebPage.
     */
    private lateinit var headBinding: ViewToolbarBinding
    /**
     * The WEBVIEW_TYPE extra, stored by getIntentUrl; afterPageFinish and onNavigationClick branch
     * on it later, so it stays 0 until getIntentUrl has run.
     */
    private var type = 0
    /**
     * Whether the app bar is shown; getIntentUrl sets it per type before configWebPage reads it,
     * and the fallback branch takes it from INTENT_SHOW_NAVIGATION_TAG.
     */
    private var showToolbar = true
    /**
     * Color resource painted on the window's decor view; white unless type 2030 switches it to
     * back_page.
     */
    private var decorColor: Int = R.color.white
    override fun provideViewBindingView(): View? {
        return binding.root
    }

    /**
     * Returns -1 instead of a layout resource; the content view comes from provideViewBindingView.
     */
    override fun provideContentViewId(): Int {
        return -1
    }

    /**
     * Intentionally empty: every intent extra is read in getIntentUrl instead.
     */
    override fun getIntentData(bundle: Bundle) {}
    override fun initImmersionBar() {}
    override fun initViewAfter() {}
    /**
     * Order matters here: binding and headBinding are set and the business code is given before
     * super.onCreate, so anything the base class asks for during creation is already available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityTrainWebviewToolbarBinding.inflate(layoutInflater)
        headBinding = ViewToolbarBinding.bind(binding.root)
        setBusinessCode("college")
        super.onCreate(savedInstanceState)
    }

    /**
     * Hands the bound progress bar and web view to the inherited fields after the base setup, so
     * the mWebView used by every JavaScript call below is the one from this layout.
     */
    override fun initViews() {
        super.initViews()
        mProgressBar = binding.webProProgress
        mWebView = binding.webProWebview
    }

    /**
     * Applies the flags chosen in getIntentUrl and must run after them. With the toolbar,
     * ImmersionBar pads the toolbar under the transparent status bar. Without it, the content fits
     * the system windows instead. Both modes use dark status-bar text and navigation icons and
     * adjust for the keyboard.
     */
    private fun configWebPage() {
        if (showToolbar) {
            headBinding.appBarLayout.setVisibility(View.VISIBLE)
        } else {
            headBinding.appBarLayout.setVisibility(View.GONE)
        }
        if (showToolbar) {
            ImmersionBar.with(this)
                .titleBar(headBinding.toolbar, false) //解决状态栏和布局重叠问题，任选其一
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .transparentBar().keyboardEnable(true).init()
        } else {
            ImmersionBar.with(this)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)
                .transparentBar().keyboardEnable(true).init()
        }
        // Window background comes from decorColor, so a page with no toolbar (such as 2030) shows
        // that color behind the transparent bars.
        window?.decorView?.setBackgroundColor(ContextCompat.getColor(this, decorColor))
    }

    override fun onClick(v: View) {
    }

    override fun dealClickAction(view: View) {
    }

    /**
     * Returns a presenter with an empty initialize, since this activity does its work through the
     * web page and events rather than a presenter.
     */
    override fun createPresenter(): MvpPresenter<MvpView> {
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {
            }
        }
    }

    /**
     * Makes sure the selected-exam injection for type 2041 happens at most once, on the first page
     * finish with parameters.
     */
    private var isMainPageLoaded = false
    /**
     * Parameter string for type 2041, taken from INTENT_MAP_PARAM in getIntentUrl and passed to
     * the page's setSelectedExam function in afterPageFinish.
     */
    private var selectExamParams: String? = null
    override fun getIntentUrl(): String? {
        var url:String?=null
        // The type is stored in the field, not a local, because later callbacks branch on it too.
        type = intent.getIntExtra("WEBVIEW_TYPE", 0)
        // Single id used by types 2011, 2023 and 2026 in their path or query.
        val tag = intent.getStringExtra("INTENT_ID_TAG")
        val baseHttpsUrl = WebViewIntentUtils.getBaseHttpsUrl()
        // Cached login user whose token goes into most URLs as nToken.
        val cache  = getCachedUser()
        when (type) {
            // Toolbar hidden; opens the vue3 test app root with app=1 and the token.
            2005 -> {
                showToolbar = false
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                url = baseHttpsUrl + "webview/vue3-test/index.html#/?app=1&nToken=" + cache.token
            }
            // Keeps the toolbar, titled with btn_manage_live, and puts the tag into the exam paper
            // path, e.g. tag "12" gives .../exampaper/12?nToken=...&isApp=1.
            2011 -> {
                setTitle(getString(R.string.btn_manage_live))
                url = baseHttpsUrl + "webview/college-mobile/index.html#/exampaper/" + tag + "?nToken=" + cache!!.token + "&isApp=1"
            }
            // Result page for the paper given by tag, with status fixed at 2.
            2023 -> url = baseHttpsUrl + "webview/college-mobile/index.html#/result?nToken=" + cache.token + "&isApp=1&status=2&paperId=" + tag
            2024 -> {
                showToolbar = false
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                url = baseHttpsUrl + "webview/college-bussiness/home?nToken=" + cache.token
            }
            2025 -> {
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                // The caller must pass INTENT_MAP_PARAM as a HashMap; if the extra is missing the
                // cast throws. String concatenation prints a missing key as "null", e.g. no
                // tabActive gives tabActive=null in the query.
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                val tabActive = params["tabActive"]
                val myTabActive = params["myTabActive"]
                url = baseHttpsUrl + "webview/activity/home?tabActive=" + tabActive + "&myTabActive=" + myTabActive
            }
            2026 -> {
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                // Takes groupId from LoginUtils.getCachedUser(); if that user is null, the safe
                // call makes the query read groupId=null.
                val user = LoginUtils.getCachedUser()
                url = baseHttpsUrl + "webview/activity/detail?activityId=" + tag + "&groupId=" + user?.groupId
            }
            2027 -> {
                showToolbar = false
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                // Test-paper page; this is the path the BackgroundEvent handler checks for in
                // currentPageUrl.
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                url = baseHttpsUrl + "webview/vue3-test/index.html#/test-paper?recordId=" + params["recordId"]
                // The message is percent-encoded in UTF-8 so spaces or & inside it stay one value,
                // e.g. "a b&c" becomes "a+b%26c".
                if (params["message"] != null) {
                    url += "&message=" + URLEncoder.encode(params["message"].toString(), "utf-8")
                }
            }
            2028 -> {
                showToolbar = false
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                // Only the fixed part of the start-test query is always present; each later
                // parameter is appended only when the map holds a non-null value, so absent keys
                // leave no "key=null" pairs.
                url = baseHttpsUrl + "webview/vue3-test/index.html#/test-start?nToken=" + cache.token + "&app=1&back=1"
                if (params["paperId"] != null) {
                    url += "&paperId=" + params["paperId"]
                }
                if (params["sourceProjectId"] != null) {
                    url += "&sourceProjectId=" + params["sourceProjectId"]
                }
                if (params["sourceType"] != null) {
                    url += "&sourceType=" + params["sourceType"]
                }
                if (params["sourceTaskId"] != null) {
                    url += "&sourceTaskId=" + params["sourceTaskId"]
                }
                if (params["sourceShiftId"] != null) {
                    url += "&sourceShiftId=" + params["sourceShiftId"]
                }
                if (params["trainingId"] != null) {
                    url += "&trainingId=" + params["trainingId"]
                }
                if (params["message"] != null) {
                    url += "&message=" + params["message"]
                }
                if (params["share"] != null) {
                    url += "&share=" + params["share"]
                }
            }
            2029 -> {
                showToolbar = false
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                // Unlike the optional keys below, paperId, sourceType and sourceProjectId are
                // always written, so a missing one appears as "null" in the query.
                url = baseHttpsUrl + "webview/vue3-test/index.html#/test-history?paperId=" + params["paperId"] + "&app=1&back=1&nToken=" + cache.token + "&sourceType=" + params["sourceType"] + "&sourceProjectId=" + params["sourceProjectId"]
                if (params["sourceTaskId"] != null) {
                    url += "&sourceTaskId=" + params["sourceTaskId"]
                }
                if (params["sourceShiftId"] != null) {
                    url += "&sourceShiftId=" + params["sourceShiftId"]
                }
                if (params["trainingId"] != null) {
                    url += "&trainingId=" + params["trainingId"]
                }
                if (params["message"] != null) {
                    url += "&message=" + params["message"]
                }
            }
            2030 -> {
                showToolbar = false
                // The only branch that changes decorColor, giving this page the back_page
                // background.
                decorColor = R.color.back_page
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                // The language parameter comes from LanguageUtils, converting the system locale to
                // the language code the page receives.
                url = baseHttpsUrl + "webview/college-evaluation/home/examiner?nToken=" + cache!!.token + "&lang=" + LanguageUtils.locale2Language(this, LanguageUtils.getSysLanguage(mContext))
            }
            2031 -> {
                showToolbar = false
                // Every listed key is written, present or not; attachId from the map is sent under
                // the same name, though the local variable is called userId.
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                val token = cache.token
                val materialId = params["materialId"]
                val taskId = params["taskId"]
                val trainingId = params["trainingId"]
                val userId = params["attachId"]
                val learnType = params["learnType"]
                val turns = params["turns"]
                val isProgressMode = params["isProgressMode"]
                url = baseHttpsUrl + "webview/college-evaluation/goods-view?nToken=" + token +
                        "&materialId=" + materialId + "&taskId=" + taskId + "&trainingId=" +
                        trainingId + "&attachId=" + userId + "&learnType=" + learnType + "&turns=" +
                        turns + "&isProgressMode=" + isProgressMode
            }
            2032 -> {
                showToolbar = false
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                // The map's "r" value goes out as the r query parameter next to id and the
                // language code.
                val token = cache!!.token
                val id = params["id"]
                val tag1 = params["r"]
                val lang = LanguageUtils.locale2Language(this, LanguageUtils.getSysLanguage(mContext))
                url =
                    baseHttpsUrl + "webview/college-evaluation/task?nToken=" + token + "&id=" + id + "&r=" + tag1 + "&lang=" + lang
            }
            2033 -> {
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                // Query starts with ? only when type is present, since it is the sole optional
                // parameter.
                url = baseHttpsUrl + "webview/homework/home"
                if (params["type"] != null) {
                    url += "?type=" + params["type"]
                }
            }
            2034 -> {
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                url = baseHttpsUrl + "webview/papermarking/examGrading"
            }
            2035 -> {
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                url = baseHttpsUrl + "webview/college-data-center/train-list"
            }
            2036 -> {
                showToolbar = false
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                // Examiner view of a task; r is fixed to examiner here instead of coming from the
                // map.
                url =
                    baseHttpsUrl + "webview/college-evaluation/task?id=" + params["id"] + "&r=examiner"
                // Any-typed map value compared with Int 1, so only a boxed Int 1 matches; a String
                // "1" or a Long 1 does not add openPeople and userId.
                if (params["isApplyOperate"] == 1) {
                    url += "&openPeople=1&userId=" + params["userId"]
                }
            }

            2037 -> {
                // Toolbar shown and canGoBackByUser set; onNavigationClick later finishes the
                // activity outright for this type.
                showToolbar = true
                canGoBackByUser = true
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                url =
                    baseHttpsUrl + "webview/material/ai-coach?taskId=" + params["taskId"] + "&userId=" + params["userId"] + "&type=" + params["type"] + "&interact=" + params["interact"] + "&scriptId=" + params["scriptId"] + "&projectId=" + params["projectId"]
            }

            2038 -> {
                showToolbar = false
                // Toolbar hidden, but canGoBackByUser lets onNavigationClick still delegate to the
                // base back handling.
                canGoBackByUser = true
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                // Same ai-coach page as 2037, with type fixed to report and a sessionId instead of
                // the interaction parameters.
                url =
                    baseHttpsUrl + "webview/material/ai-coach?taskId=" + params["taskId"] + "&userId=" + params["userId"] + "&type=report&sessionId=" + params["sessionId"]
            }

            2039 -> {
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                url = baseHttpsUrl + "webview/training-project/home"
            }

            2040 -> {
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                // moduleId is always written; id, source, objectId and sourceType are appended
                // only when present.
                url = baseHttpsUrl + "webview/training-project/detail?moduleId=" + params["moduleId"]
                if (params["id"] != null) {
                    url += "&id=" + params["id"]
                }
                if (params["source"] != null) {
                    url += "&source=" + params["source"]
                }
                if (params["objectId"] != null) {
                    url += "&objectId=" + params["objectId"]
                }
                if (params["sourceType"] != null) {
                    url += "&sourceType=" + params["sourceType"]
                }
            }

            2041 -> {
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                // Keeps the map's params string for afterPageFinish; the cast throws if that value
                // exists but is not a String.
                this.selectExamParams = params["params"] as String?
                url = baseHttpsUrl + "webview/training-project/select-exam"
            }

            2042 -> {
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                // Chooses the test or production redirect address by DataManager.isTest, with
                // production when the instance is null, then percent-encodes it so its # and /
                // stay inside the single redirectUri value.
                val dataManager = DataManager.getInstance()
                val redirectUri =
                    if (dataManager != null && dataManager.isTest) "https://testaigc.partner-portal.example/#/pages/login/autoLogin" else "https://h5.partner-portal.example/#/pages/login/autoLogin"
                val encodeParam = URLEncoder.encode(redirectUri, "utf-8")
                url = baseHttpsUrl + "web/oauth/?wdztype=oauth2&agent=zsyy&redirectUri=" + encodeParam
            }

            2043 -> {
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                url = baseHttpsUrl + "webview/homework/project-detail?id=" + params["id"] + "&type=" + params["type"]
            }

            2044 -> {
                showToolbar = false
                canGoBackByUser = true
                var baseHttpsUrl = baseHttpsUrl
                if (!baseHttpsUrl.startsWith("https")) {
                    if (!VersionUtil.getInstance(this)!!.isTaiJi) baseHttpsUrl = baseHttpsUrl.replace("http", "https")
                }
                // Toolbar hidden with user back navigation allowed, like 2038, for the report page
                // keyed by sessionId.
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                url = baseHttpsUrl + "webview/ai-training-report/home?" + "sessionId=" + params["sessionId"]
            }

            2045 -> {
                url = baseHttpsUrl + "webview/training-ai-assistant/home"
            }

            2046 -> {
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                url = baseHttpsUrl + "webview/training-project/project-progress?moduleId=" + params["moduleId"]
            }

            2047 -> {
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                url = baseHttpsUrl + "webview/training-project/activity?id=" + params["activityId"]
            }

            2048 -> {
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                url = baseHttpsUrl + "webview/training-project/shiftDetail?id=" + params["batchId"]
            }

            2049 -> {
                val params = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<*, *>
                // A missing id becomes an empty string, giving "id=&homeFlag=1&sessionId=...",
                // while a missing sessionId still prints as null.
                val v = params["id"] ?: ""
                url = baseHttpsUrl + "webview/training-project/shiftDetail?id=" + v + "&homeFlag=1&sessionId=" + params["sessionId"]
            }

            else -> {
                // Fallback for any other type, including 2014: the caller passes the full URL, the
                // optional title (set only when not blank) and whether to show the navigation bar,
                // defaulting to shown.
                var title: String? = intent.getStringExtra("INTENT_TITLE_TAG")
                if (title == null) {
                    title = ""
                }
                if (!StringUtils.isBlank(title)) {
                    setTitle(title)
                }
                url = intent.getStringExtra("INTENT_URL_TAG")
                showToolbar = intent.getBooleanExtra("INTENT_SHOW_NAVIGATION_TAG", true)
            }
        }
        // Runs after the when so the per-type showToolbar and decorColor are already set when the
        // bars are configured.
        configWebPage()
        return url
    }

    /**
     * Runs page-specific JavaScript after the base handling of a finished load, using the type
     * stored by getIntentUrl.
     */
    override fun afterPageFinish() {
        super.afterPageFinish()
        when (type) {
            // Type 2014 has no branch in getIntentUrl, so its URL comes from INTENT_URL_TAG; after
            // each load, the current user's token is pushed to the page's setToken function.
            2014 -> {
                val user = AppDataAttach.getUser()
                if (null != mWebView) {
                    mWebView?.loadUrl("javascript:setToken('" + user?.token + "')")
                }
            }

            // For select-exam, posts setSelectedExam 800 ms later with the stored params quoted as
            // a JavaScript string literal; the flag is set first, so later page finishes skip it.
            2041 -> if (!StringUtils.isBlank(selectExamParams) && !isMainPageLoaded) {
                isMainPageLoaded = true
                mHandler.postDelayed({
                    if (null != mWebView) {
                        mWebView?.loadUrl("javascript:setSelectedExam(${jsString(selectExamParams)})")
                    }
                }, 800)
            }
        }
    }

    /**
     * Allows onNavigationClick to delegate even when the app bar is hidden; set only by types
     * 2037, 2038 and 2044.
     */
    private var canGoBackByUser = false

    /**
     * Handles page requests sent as WebViewShowEvent after the base handler. The numeric type
     * picks the action and the name field carries a JSON payload. Any parse error or null payload
     * is caught and only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: WebViewShowEvent?) {
        KLog.i(TAG, "onEventMainThread(WebViewShowEvent event)~ ")
        super.onEventMainThread(event)
        try {
            when (event?.type) {
                // Module jump: the JSON's module field picks a native screen in webJump, and the
                // whole object goes along as parameters.
                45 -> {
                    val params = JSON.parseObject(event!!.name)
                    val module = params.getString("module")
                    webJump(module, params)
                }

                // An orientation value of 1 locks landscape; any other value, or a missing one,
                // locks portrait.
                44 -> {
                    val json = JSON.parseObject(event!!.name)
                    val orientation = json.getInteger("orientation")
                    requestedOrientation =
                        if (orientation != null && orientation == 1) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                // Share: the relative url is joined to WEB_BASE_URL and "&isAppShare=true" is
                // appended with &, so the page is expected to send a url that already has a query,
                // e.g. "a?id=3" gives "...a?id=3&isAppShare=true". The title is kept in mTitleStr
                // for the share popup.
                17 -> {
                    val json = JSON.parseObject(event!!.name)
                    val shareUrl = WEB_BASE_URL + json.getString("url")
                    mTitleStr = json.getString("title")
                    KLog.i(TAG, "share title:$mTitleStr,url:$shareUrl")
                    shearPopWindow("$shareUrl&isAppShare=true")
                }

                // Opens the store and organization chooser with fixed mode values and this class
                // name as CLASS_NAME.
                83 -> {
                    val bundle = Bundle()
                    bundle.putString("CLASS_NAME", javaClass.simpleName)
                    bundle.putInt("INTENT_TYPE", 100)
                    bundle.putInt("INTENT_MODEL_TYPE", 107)
                    bundle.putBoolean("105", false)
                    bundle.putBoolean("boolean_second", false)
                    OvoRouter.build("/lib_store_choose/StoreOrgActivity")
                        .with(bundle)
                        .navigation()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles interaction events from the page by action name; exceptions, including bad JSON or
     * non-numeric ids, are caught and printed, so nothing is opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewInteractionEvent?) {
        try {
            when (event?.type) {
                "START_CURRICULUM" -> {
                    // With no payload there is nothing to open, so the handler returns early.
                    if (StringUtils.isBlank(event!!.jsonDataStr)) {
                        return
                    }
                    // org.json's optInt returns 0 for a missing key, so the -1 checks below drop
                    // only an explicit -1 and a missing key is still sent as 0.
                    val materialID = org.json.JSONObject(event.jsonDataStr).optInt("id")
                    val materialLearnType = org.json.JSONObject(event.jsonDataStr).optInt("learnType")
                    val materialBindType = org.json.JSONObject(event.jsonDataStr).optInt("types")
                    val materialTaskId = org.json.JSONObject(event.jsonDataStr).optInt("taskID")
                    val materialTurns = org.json.JSONObject(event.jsonDataStr).optInt("turns")
                    val materialProgress = org.json.JSONObject(event.jsonDataStr).optInt("isProgress")
                    val projectId = org.json.JSONObject(event.jsonDataStr).optString("sourceProjectID")
                    val type = org.json.JSONObject(event.jsonDataStr).optInt("sourceType")
                    val shiftId = org.json.JSONObject(event.jsonDataStr).optString("shiftID")

                    val bundle = Bundle()
                    if (materialID != -1) {
                        bundle.putInt("MATERIAL_ID", materialID)
                    }
                    if (materialLearnType != -1) {
                        bundle.putInt("MATERIAL_LEARN_TYPE", materialLearnType)
                    }
                    if (materialBindType != -1) {
                        bundle.putInt("MATERIAL_BIND_TYPE", materialBindType)
                    }
                    if (materialProgress != -1) {
                        bundle.putInt("MATERIAL_PROGRESS", materialProgress)
                    }
                    // Study turns are only passed when positive, unlike the other ints which are
                    // passed unless -1.
                    if (materialTurns > 0) {
                        bundle.putInt("MATERIAL_STUDY_TURNS", materialTurns)
                    }
                    if (materialTaskId != -1) {
                        bundle.putInt("MATERIAL_TASK_ID", materialTaskId)
                    }
                    if (type != -1) {
                        bundle.putInt("MATERIAL_PAPER_SOURCE_TYPE", type)
                    }
                    // optString gives "" for a missing key, which isBlank skips; a non-numeric
                    // value such as "abc" makes toInt throw, and the outer catch stops navigation
                    // to MaterialInfoActivity.
                    if (!StringUtils.isBlank(projectId)) {
                        bundle.putInt("MATERIAL_PAPER_SOURCE_PROJECT_ID", projectId.toInt())
                    }
                    if (!StringUtils.isBlank(shiftId)) {
                        bundle.putInt("MATERIAL_PAPER_SOURCE_SHIFT_ID", shiftId.toInt())
                    }
                    OvoRouter.build("/train/MaterialInfoActivity")
                        .with(bundle)
                        .navigation()
                }

                "START_MULTIPLE_GOODS_SCAN" -> startMultipleScan(event!!.jsonDataStr)
                "GOODS_SCAN_RESULT" -> if (null != mWebView) {
                    // The payload is put into the script as is, so it must already be a valid
                    // JavaScript literal such as a JSON object.
                    mWebView?.loadUrl("javascript:callbackScan(" + event!!.jsonDataStr + ")")
                }

                "REFRESH_LAST_WEB_VIEW" -> if (null != mWebView) {
                    mWebView?.reload()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests camera plus media access before opening the multi-barcode scanner. From API 33
     * (TIRAMISU) it asks for the image and video read permissions; on older versions it asks for
     * external storage read and write. The dialog text comes from
     * request_access_work_camera_reason.
     */
    private fun startMultipleScan(jsonStr: String?) {
        val permissions: Array<String>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            )
        } else {
            permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        val permissionReason = getString(R.string.request_access_work_camera_reason)
        PermissionUtil.getInstance()
            ?.requestPermissionAndShowDialog(
                this, permissionReason,
                "CAMERA",
                object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestCancel() {}
                    override fun permissionRequestSuccess(permission: String?) {
                        // Ids are read from the original payload only once permission is granted;
                        // missing keys become 0 through optInt.
                        val operateId = org.json.JSONObject(jsonStr).optInt("operateCheckId")
                        val businessId = org.json.JSONObject(jsonStr).optInt("businessId")
                        val bundle = Bundle()
                        bundle.putInt("TAG_CHECK_OPERATE_ID", operateId)
                        bundle.putInt("TAG_BUSINESS_ID", businessId)
                        OvoRouter.build("/train/MultipleBarcodeScanActivity")
                            .with(bundle)
                            .navigation()
                    }

                    // On refusal, the entity is saved as JSON in EasyDataStore under its
                    // permission type, when it has one, and a toast is shown only for
                    // permissionStatus 1.
                    override fun permissionRequestRefuse(entity: PermissionEntity?) {
                        val permissionType: String? = entity?.permissionType
                        val content: String = JsonUtil.objectToJson(entity)
                        permissionType?.let { EasyDataStore.putData(this@TrainWebViewActivity, it, content) }
                        if (null != entity && 1 == entity.permissionStatus) {
                            CommonUtils.showToast(
                                this@TrainWebViewActivity,
                                getString(R.string.no_permission_pictures_r_w)
                            )
                        }
                    }
                }, *permissions
            )
    }

    /**
     * Decides navigation-button handling: type 2037 always finishes the activity and reports true.
     * Other types delegate to the base only when the app bar is visible or canGoBackByUser is set,
     * and report false otherwise. Without an app bar, it always reports false.
     */
    override fun onNavigationClick(): Boolean {
        if (mAppBar != null) {
            if (type==2037) {
                finish()
                return true
            }else {
                if (mAppBar?.visibility == View.VISIBLE || canGoBackByUser) {
                    return super.onNavigationClick()
                }
                return false
            }
        }else{
            return false
        }
    }

    /**
     * Only acts while the current page is the vue3 test paper: going to the background calls the
     * page's screenCut and coming back calls screenCutIn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BackgroundEvent?) {
        if (event != null && !TextUtils.isEmpty(currentPageUrl) && currentPageUrl.contains("webview/vue3-test/index.html#/test-paper")) {
            if (event.isBackground) {
                if (null != mWebView) {
                    mWebView?.loadUrl("javascript:screenCut()")
                }
            } else {
                if (null != mWebView) {
                    mWebView?.loadUrl("javascript:screenCutIn()")
                }
            }
        }
    }

    /**
     * After the base handling, sends the chosen store ids and names to the page's
     * getOrganizeSelect as quoted strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: MultipleStoreChooseEvent) {
        super.onEventMainThread(event)
        val script = "javascript:getOrganizeSelect({ids:${jsString(event.ids)},names:${jsString(event.names)}})"
        KLog.d("webdebug", "loadUrl--->$script")
        mWebView?.run {
            loadUrl(script)
        }
    }

    /**
     * Turns any value into a quoted, escaped JavaScript string literal through its toString, e.g.
     * a"b becomes "a\"b", a list [1, 2] becomes "[1, 2]", and null becomes the text "null" in
     * quotes.
     */
    private fun jsString(value: Any?): String {
        return org.json.JSONObject.quote(value.toString())
    }
    /**
     * Only TRAIN_CERTIFICATE_HOME opens a screen, the certificate list, with sourceType and
     * sourceProjectId defaulting to 0 when absent; any other module is ignored.
     */
    private fun webJump(module: String, params: JSONObject? = null) {
        when (module) {
            //证书 列表 跳转证照管理
            "TRAIN_CERTIFICATE_HOME" -> {
                val load = Bundle()
                load.putInt("sourceType", params?.getInteger("sourceType") ?: 0)
                load.putInt("sourceProjectId", params?.getInteger("sourceProjectId") ?: 0)
                OvoRouter.build("/train/MyCertificateActivity")
                    .with(load)
                    .navigation()
            }

            else -> {
            }
        }

    }

    companion object {
        /**
         * Log tag used by the KLog calls in the event handlers.
         */
        private const val TAG = "TrainWebViewActivity"
    }
}
