/*
 * Hosts a WebView inside a toolbar fragment, loads a page chosen by the "webType" argument, and
 * drives the page through JavaScript calls. initialize runs initViews, which sets up the WebView,
 * its clients, the action popup and keyboard tracking, then loads the URL from the arguments. Page
 * events come back in through EventBus WebViewShowEvent and RefreshTokenSuccess messages, which
 * update the popup, the back interception flag or the page token. lastRouteUrl, interceptBack and
 * the popup items are shared between the history callback and the event handlers. The subscriber
 * is registered in onCreate and removed in onDestroy, where the WebView and cookies are also
 * cleared.
 */
package com.dallalix.teldatro.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import cn.pedant.SafeWebViewBridge.InjectedChromeClient

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.SimpleHomeWebViewBackEvent
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.lib_base_webview.constant.RouteIdentityConfigConstant
import com.teldatro.lib_base_webview.databinding.FragmentSimpleHomeWebviewToolbarBinding
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_base_webview.widget.action.ActionModel
import com.teldatro.lib_base_webview.widget.action.NavigateActionPopUpWindow
import com.teldatro.lib_utils.NavigationBarHeightHelper
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PendingSwitchUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SoftInputCompatUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WebViewUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.lorletia.business.data.modle.RefreshTokenSuccess

import java.net.URL

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Open so subclasses can override afterPageFinish and setTitleDefault and decide through
 * needClearCookie whether cookies survive destruction.
 */
@Suppress("DEPRECATION")
open class SimpleHomeWebviewFragment : BaseToolbarFragment() {

    companion object {
        private const val TAG = "SimpleHomeWebviewFragment"

        /**
         * Arguments are set only for a non-null bundle; initViews later hands them to setUrlType,
         * so a fragment made with no bundle loads nothing until setUrlType is called again.
         */
        fun getInstance(bundle: Bundle? = null): SimpleHomeWebviewFragment {
            val fragment = SimpleHomeWebviewFragment()
            bundle?.let { fragment.arguments = it }
            return fragment
        }
    }


    /**
     * Null until onCreateView inflates it, which is why every view access goes through safe calls.
     */
    private var binding: FragmentSimpleHomeWebviewToolbarBinding? = null


    /**
     * Becomes true the first time onPageFinished completes its checks.
     */
    private var successLoad = false
    /**
     * When true, onDestroy removes every cookie and then destroys the WebView.
     */
    protected var needClearCookie = true
    private var mContext: Context? = null
    /**
     * Built in initViews; event type 84 fills it and route changes can strip it back to its
     * refresh entry.
     */
    private var navigateActionPopUpWindow: NavigateActionPopUpWindow? = null
    private var moreActionItem: ImageView? = null

    /**
     * Empty until the first history update, so the first navigation is recorded but never compared
     * with a previous route.
     */
    private var lastRouteUrl = ""
    /**
     * Set from event type 70 and reset to false on every change of route seen in
     * doUpdateVisitedHistory.
     */
    var interceptBack = false
    private var currentIsVisible = false


    private var realUrl = ""
    /**
     * -1 means no web type was supplied, and setUrlType then loads nothing.
     */
    private var webType = -1
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    /**
     * Stores the caller's visibility flag in currentIsVisible.
     */
    fun visible(v: Boolean) {
        currentIsVisible = v
    }

    /**
     * initViews runs first so the WebView is configured and the argument URL requested before the
     * click and navigation bar listeners are attached.
     */
    override fun initialize() {
        initViews()
        binding?.ivBack?.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(mActivity, binding?.webProWebview)
            // Steps back in WebView history when possible; otherwise posts
            // SimpleHomeWebViewBackEvent so a subscriber elsewhere can handle the back press.
            if (goBackEnable()) {
                goBack()
            } else {
                EventBus.getDefault().post(SimpleHomeWebViewBackEvent())
            }
        }

        binding?.ivMenu?.setOnClickListener {
            // Clicks within 600 ms of the previous one are ignored, so the popup is not opened
            // twice.
            if (!CommonUtils.isFastRepeatClick(600)) {
                navigateActionPopUpWindow?.show(binding!!.ivMenu)
            }
        }


        // Bottom padding of the window's decor view is adjusted only while the fragment is visible
        // to the user.
        NavigationBarHeightHelper.setupNavigationBarListener(mActivity, object : NavigationBarHeightHelper.OnNavigationBarHeightChangedListener {
            override fun onHeightChanged(height: Int) {
                if (isVisibleToUser) {
                    // With the keyboard up the padding is negative 55 dp, e.g. -165 px at density
                    // 3, and the return skips the navigation bar padding below.
                    if (SoftInputCompatUtils.isKeyboardVisible(mActivity)) {
                        mActivity.window.decorView.setPadding(
                            0, 0, 0,
                            -DensityUtils.dip2px(mActivity, 55f)
                        )
                        return
                    }

                    var bottomNavPadding: Int
                    // Otherwise the padding is the navigation bar height, or 10 dp (30 px at
                    // density 3) when the device has no navigation bar.
                    if (NavigationBarHeightHelper.hasNavigationBar(mActivity)) {
                        KLog.d(TAG, "has NavigationBar")

                        bottomNavPadding = NavigationBarHeightHelper.getNavigationBarHeight(mActivity)
                    } else {
                        KLog.d(TAG, "no NavigationBar")
                        bottomNavPadding =
                            DensityUtils.dip2px(mActivity, 10f)
                    }
                    mActivity.window.decorView.setPadding(
                        0, 0, 0,
                        bottomNavPadding
                    )
                }


            }
        })
    }


    /**
     * Returns false while the binding is null, e.g. before onCreateView or after the view is gone.
     */
    fun goBackEnable(): Boolean {
        return binding?.webProWebview?.canGoBack() ?: false
    }


    fun goBack() {
        binding?.webProWebview?.goBack()
    }


    override fun onDetach() {
        super.onDetach()
        mContext = null
    }


    /**
     * 初始化webView 配置的url
     */
    fun setUrlType(bundle: Bundle?=null) {
        // A missing bundle or key gives -1, in which case no URL is loaded and realUrl keeps its
        // previous value.
        webType = bundle?.getInt("webType", -1) ?: -1
        if (webType != -1) {
            // STORE_AI_ASSISTANT
            if (webType == 132) {
                // Keeps the JSON passed under H5_AI_JSON so a later evaluateJavascript call can
                // forward it to the page.
                aiH5Json = bundle?.getString("H5_AI_JSON")
                realUrl = "${WebViewIntentUtils.getBaseHttpsUrl()}webview/ai-assistant"
                KLog.d(TAG, "STORE_AI_ASSISTANT 加载网页,url=$realUrl")
            } else {
                // Every other supplied type loads an empty page.
                realUrl = "about:blank"
            }
            // When called before the binding exists the load is skipped, but webType, realUrl and
            // aiH5Json are still stored.
            binding?.webProWebview?.loadUrl(realUrl)
        }

    }

    /**
     * JSON object text handed to the page; null or an empty object makes evaluateJavascript take
     * the focus path instead.
     */
    var aiH5Json: String? = null

    @SuppressLint("SetJavascriptEnabled")
    fun setEventJson(eventJson: String) {
        aiH5Json = eventJson
        evaluateJavascript()
    }

    /**
     * Forces the view visible, then animates alpha from 0 to 1 over the given duration (1500 ms by
     * default); the end action pins alpha at exactly 1.
     */
    private fun fadeInOut(view: View, duration: Long = 1500) {
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).withEndAction {
            view.alpha = 1f
        }.start()
    }

    fun evaluateJavascript() {
        // Parses aiH5Json into a map to pick one of two paths: empty input focuses the page, a
        // real object is sent to it.
        val jsonObj: Map<String, Any>? = JSONObject.parseObject(aiH5Json)
        if (jsonObj == null || jsonObj.isEmpty()) {
            // When hidden, the method does nothing at all, not even the button fade.
            if (!isVisibleToUser) {
                KLog.d(TAG, "不可见")
                return
            }
            // After a 500 ms delay the page's window.setFocus is called, the WebView takes focus
            // and the soft keyboard is shown for it.
            binding?.webProWebview?.postDelayed({
                binding?.webProWebview?.evaluateJavascript("javascript:window.setFocus()") {
                    // 这里可以处理回调结果
                }
                binding?.webProWebview?.requestFocus(View.FOCUS_DOWN)
                KLog.d(TAG, "evaluateJavascript 弹出键盘")
                binding?.webProWebview?.let {
                    CommonUtils.showInputMethod(mActivity, it)
                }
            }, 500)
            binding?.ivBack?.let { fadeInOut(it) }
            binding?.ivMenu?.let { fadeInOut(it) }
            return
        }
        // The JSON text is inserted raw as a script argument, so {"msg":"hi"} becomes
        // window.setAiAssistantUserMsg({"msg":"hi"}).
        binding?.webProWebview?.evaluateJavascript("javascript:window.setAiAssistantUserMsg($aiH5Json)") {
            // 这里可以处理回调结果
        }
        KLog.d(TAG, "evaluateJavascript 调用js方法")
        binding?.ivBack?.let { fadeInOut(it) }
        binding?.ivMenu?.let { fadeInOut(it) }
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
    }

    /**
     * Registration here pairs with the unregister in onDestroy, tying the event subscriptions to
     * the fragment's life.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // JavaScript is disabled and history and child views cleared before cookies are removed
        // and the WebView destroyed.
        binding?.webProWebview?.let { webView ->
            webView.apply {
                // 1. 先停止JS执行并清理视图
                settings?.javaScriptEnabled = false
                clearHistory()
                clearView()
                removeAllViews()
            }
        }

        // 2. 清除Cookie
        if (needClearCookie) {
            try {
                // 清除Cookie
                CookieManager.getInstance().apply {
                    // Passing null removes all cookies without a completion callback; flush writes
                    // the cookie store's state to disk.
                    removeAllCookies(null)
                    flush()
                }

                // 3. 最后销毁WebView
                binding?.webProWebview?.destroy()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // Releases the location helper tied to the hosting activity.
        LocationUtils.destroyAMapLocation(requireActivity())
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the root becomes the fragment's view and
        // the binding stays until onDestroy.
        binding = FragmentSimpleHomeWebviewToolbarBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        binding?.webProWebview?.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        binding?.webProWebview?.isSaveEnabled = true
        binding?.webProWebview?.requestFocusFromTouch()
        val settings: WebSettings? = binding?.webProWebview?.settings
        // Required for the injected bridge and for every javascript: call this fragment makes.
        settings?.javaScriptEnabled = true
        settings?.allowFileAccess = true
        settings?.defaultTextEncodingName = "UTF-8"
        settings?.domStorageEnabled = true
        // Pages are always fetched from the network instead of the HTTP cache.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.loadWithOverviewMode = true
        settings?.useWideViewPort = true
        settings?.setSupportZoom(true)
        settings?.builtInZoomControls = true
        settings?.displayZoomControls = false
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings?.loadsImagesAutomatically = true
        settings?.setPluginState(WebSettings.PluginState.ON)
        // File URLs may not reach other origins or other file URLs, while allowFileAccess above
        // still lets the WebView open local files.
        settings?.allowUniversalAccessFromFileURLs = false
        settings?.allowFileAccessFromFileURLs = false
        settings?.blockNetworkImage = false
        // Mixed HTTP content on HTTPS pages follows the WebView's compatibility rules instead of
        // being blocked outright.
        settings?.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Remote debugging is turned on only when the stored flag is true; it defaults to false.
        if (EasyDataStore.getData(requireContext(), "WEBVIEW_DEBUG_PERMISSION", false)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Installs the chrome client that exposes HostJsScope to the page under the name
        // "webview".
        binding?.webProWebview?.setWebChromeClient(
            CustomChromeClient(
                "webview",
                HostJsScope::class.java
            )
        )
        binding?.webProWebview?.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Restores automatic image loading if it was turned off, marks the load successful,
            // then calls the afterPageFinish hook for subclasses.
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                try {
                    if (binding?.webProWebview != null) {
                        if (binding?.webProWebview?.settings?.loadsImagesAutomatically == false) {
                            binding?.webProWebview?.settings?.loadsImagesAutomatically = true
                        }
                    }
                    successLoad = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }




                afterPageFinish()
            }

            override fun onReceivedError(
                view: WebView, errorCode: Int, description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            // Any SSL error cancels the load instead of proceeding.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

            // mailto: and tel: links go to an external app; returning true keeps the WebView from
            // loading them even when no app handles the intent.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url != null && (url.startsWith("mailto:") || url.startsWith("tel:"))) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: android.content.ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }


            // Tracks route changes inside the page. From .../webview/a/x to .../webview/b/y the
            // project segment changes from a to b, so a fresh chrome client is installed.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                url?.let {
                    if (!TextUtils.isEmpty(lastRouteUrl) && (it != lastRouteUrl)) {
                        if (isCrossProject(lastRouteUrl, it)) {
                            binding?.webProWebview?.setWebChromeClient(CustomChromeClient("webview", HostJsScope::class.java))
                        }
                        interceptBack = false
                        moreActionItem?.visibility = View.VISIBLE
                        // Leaving a URL that contained an identity token for one that does not
                        // strips the popup down to its refresh entry.
                        RouteIdentityConfigConstant.identityList.forEach { s ->
                            if (lastRouteUrl.contains(s) && !it.contains(s)) {
                                navigateActionPopUpWindow?.removeAllPopFunctionListExcludeRefresh()
                            }
                        }

                    }
                    // Recorded on every update, even when the URL is unchanged.
                    lastRouteUrl = it

                }


                super.doUpdateVisitedHistory(view, url, isReload)
            }

        })

        WebViewUtils.setUserAgent(binding?.webProWebview)

        // REFRESH reloads the page through script; any other action calls extraInstruct as a
        // global function with no arguments, e.g. "openHelp" runs javascript:openHelp().
        navigateActionPopUpWindow = NavigateActionPopUpWindow(requireActivity() as Activity, object : NavigateActionPopUpWindow.ActionFuncCallBack {
            override fun onActionClick(model: ActionModel) {
                if (model.actionInstruct == "REFRESH") {
                    binding?.webProWebview?.loadUrl("javascript:window.location.reload(true)")
                } else {
                    binding?.webProWebview?.loadUrl("javascript:${model.extraInstruct}()")
                }
            }

        })
        // 计算键盘高度
        val rootLayout: View? = binding?.root
        // Keyboard height is the screen height minus the visible frame bottom. With height 2400
        // and bottom 1500 the 900 px gap exceeds 360 (15%), so the placeholder grows to 900; with
        // bottom 2300 the 100 px gap resets it to 0.
        rootLayout?.viewTreeObserver?.let { vto ->
            vto.addOnGlobalLayoutListener {
                val rect = Rect()
                rootLayout.getWindowVisibleDisplayFrame(rect)

                val screenHeight = rootLayout.rootView.height
                // 键盘显示时，屏幕可见区域高度会变小
                // 这里通过阈值判断键盘是否显示
                val keyboardHeight = screenHeight - rect.bottom
                if (keyboardHeight > screenHeight * 0.15) { // 键盘可能显示的阈值 (屏幕可见区域变小超过15%)
                    // 键盘显示中，更新 Placeholder 高度
                    binding?.placeholder?.layoutParams?.height = keyboardHeight
                } else {
                    // 键盘隐藏中，重置 Placeholder 高度
                    binding?.placeholder?.layoutParams?.height = 0
                }
                binding?.placeholder?.requestLayout() // 通知布局发生变化
            }
        }


        // Runs after the WebView is fully configured, so the first load uses these settings and
        // clients.
        arguments?.let {
            setUrlType(it)
        }

    }

    /**
     * Called after each finished page load; does nothing here.
     */
    protected open fun afterPageFinish() {}


    /**
     * Passes the injected name and class to InjectedChromeClient and adds its own handling for
     * dialogs, progress, titles and file choosing.
     */
    private inner class CustomChromeClient(injectedName: String, injectedCls: Class<*>) :
        InjectedChromeClient(injectedName, injectedCls) {
        /**
         * 地理位置获取弹窗
         * @param origin The origin of the web content which attempted to use the Geolocation API
         * @param callback The callback to use to set permission state for the origin
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        /**
         * 从url中取出弹窗标题
         * @param url
         * @return
         */
        private fun getTitleFromUrl(url: String): String {
            return try {
                val u = URL(url)
                when {
                    u.host == null || u.host.isEmpty() -> {
                        if (url.startsWith("file:")) {
                            val path = u.file
                            if (path == null || path.isEmpty()) {
                                url
                            } else {
                                path
                            }
                        } else {
                            url
                        }
                    }
                    else -> u.protocol + "://" + u.host
                }
            } catch (e: java.lang.Exception) {
                url
            }
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The bar hides at 100 and otherwise shows the current percentage.
            if (binding?.webProProgress == null) return
            if (newProgress == 100) {
                binding?.webProProgress?.visibility = View.GONE
            } else {
                binding?.webProProgress?.visibility = View.VISIBLE
                binding?.webProProgress?.progress = newProgress
            }
        }

        override fun onJsPrompt(view: WebView,
                                url: String,
                                message: String,
                                defaultValue: String,
                                result: JsPromptResult): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onJsAlert(view: WebView,
                               url: String,
                               message: String,
                               result: JsResult): Boolean {
            // The dialog cannot be dismissed without OK, which confirms the result; returning true
            // tells the WebView this app shows the alert.
            val newUrl = getTitleFromUrl(url)
            AlertDialog.Builder(requireActivity()).setTitle(newUrl).setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                .setCancelable(false).create().show()
            return true
        }

        override fun onJsConfirm(view: WebView,
                                 url: String,
                                 message: String,
                                 result: JsResult): Boolean {
            // OK confirms and Cancel cancels, so the page's confirm() gets exactly one answer.
            val newUrl = getTitleFromUrl(url)
            AlertDialog.Builder(requireActivity()).setTitle(newUrl).setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                .setNegativeButton(android.R.string.cancel) { dialog, which -> result.cancel() }.setCancelable(false).create().show()
            return true
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Lets subclasses react each time the page reports a title.
            val isTitleDefault: Boolean = setTitleDefault()
            if (isTitleDefault) return
        }

        override fun onShowFileChooser(webView: WebView,
                                       filePathCallback: ValueCallback<Array<Uri>>,
                                       fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // Camera and microphone permission are requested first; returning true tells the
            // WebView this fragment owns filePathCallback.
            RxPermissions(requireActivity() as Activity).request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ).subscribe { hasPermission: Boolean ->
                if (hasPermission) {

                    // A null PermissionUtil instance shows the no-permission toast and leaves the
                    // subscriber.
                    val iu = PermissionUtil.getInstance() ?: ToastUtil.showToast(requireActivity() as Activity, R.string.no_permission_r_w).let { return@subscribe }

                    // When storage permission is refused the page gets a null result and a toast.
                    if (!iu.requestStorageComm(requireActivity() as Activity)) {
                        filePathCallback.onReceiveValue(null)
                        ToastUtil.showToast(requireActivity() as Activity, R.string.no_permission_r_w)
                        return@subscribe
                    }

                    val acceptType = StringBuilder()
                    val fileTypes: Array<String> = fileChooserParams.acceptTypes
                    for (fileType in fileTypes) {
                        if (fileType != null && fileType.isNotEmpty()) {
                            acceptType.append(fileType)
                                .append(";")
                        }
                    }
                    if (acceptType.isNotEmpty()) {
                        acceptType.length
                    }
                    val valueCallback: ValueCallback<Uri> = ValueCallback<Uri> { uri ->
                        if (uri != null) {
                            filePathCallback.onReceiveValue(arrayOf(uri))
                        } else {
                            filePathCallback.onReceiveValue(null)
                        }
                    }
                } else {
                    // Denied camera or microphone permission returns null to the page and shows
                    // the same toast.
                    filePathCallback.onReceiveValue(null)
                    ToastUtil.showToast(requireActivity() as Activity, R.string.no_permission_r_w)
                }
            }
            return true
        }
    }


    override fun onClick(v: View) {}

    override fun dealClickAction(v: View) {}

    /**
     * Default false; subclasses return true to stop further title handling.
     */
    protected open fun setTitleDefault(): Boolean {
        return false
    }


    override fun fetchData() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent?) {
        // Acts only when the top activity's class name contains the simple name of the WebView's
        // context class, so events meant for other screens are ignored.
        val topActivity = getTopActivity(requireContext())
        val simpleName = (binding?.webProWebview?.context?.javaClass as Class<*>).simpleName
        if (!topActivity.contains(simpleName)) {
            return
        }
        if (event != null) {
            when (event.type) {
                // 更多帮助提示
                51 -> {
                    val jsonObject = JSON.parseObject(event.name)
                    val title = jsonObject.getString("title")

                }

                // 更多帮助列表
                84 -> {
                    // Each item's "title" becomes both popup name and label and its "action" the
                    // instruction run on click; a missing or empty list strips the popup to its
                    // refresh entry.
                    val jsonObject = JSON.parseObject(event.name)

                    val names: JSONArray? = jsonObject.getJSONArray("items")
                    if (names != null && !names.isEmpty()) {
                        names.forEach {
                            val obj: JSONObject = it as JSONObject

                            val name = obj.getString("title")
                            val ref = obj.getString("action")
                            navigateActionPopUpWindow?.addPopFunctionList(name, name, ref)
                        }

                    } else {
                        navigateActionPopUpWindow?.removeAllPopFunctionListExcludeRefresh()

                    }
                }

                // 跳转模块详情
                88 -> {
                    // Parses the event text with Gson and opens the module detail it describes.
                    val bean = GsonUtils.fromJson(event.name, PendingTodoMsgBean::class.java)
                    PendingSwitchUtils.toModuleDetail(mActivity, bean)
                }

                // 网页后退
                71 -> {
                    // Goes back only when there is history; otherwise the handler returns without
                    // change.
                    binding?.webProWebview?.let {
                        if (!it.canGoBack()) {
                            return
                        }
                        it.goBack()

                    }
                }

                // 拦截返回
                70 -> {
                    KLog.i(TAG,"拦截返回：${event.name} interceptBack = canAble:${event.canAble}")
                    // canAble from the event becomes the back interception flag.
                    interceptBack = event.canAble
                }
                87 ->{
                    KLog.d(TAG,"EVENT_TYPE_WEBVIEW_READY")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTokenSuccess?) {
        KLog.i("SimpleHomeWebviewFragment", "onEventMainThread(RefreshTokenSuccess event)~")

        event?.let { it1 ->
            val currentUser = LoginUtils.getCachedUser()
            if (TextUtils.isEmpty(it1.callBack)) {
                // With no callback the page's setNewToken(token, expiry, refreshExpiry) is called,
                // the token quoted as a string.
                binding?.webProWebview?.loadUrl("javascript:setNewToken('${currentUser?.token}', ${currentUser?.tokenExpirationTimestamp}, ${currentUser?.refreshExpirationTimestamp})")
            } else {
                // With a callback name that function receives one object literal holding token and
                // both expiry times.
                binding?.webProWebview?.loadUrl("javascript:${it1.callBack}({token:'${currentUser?.token}',tokenExpirationTimestamp:${currentUser?.tokenExpirationTimestamp},refreshExpirationTimestamp:${currentUser?.refreshExpirationTimestamp}})")
            }
        }

    }

    /**
     * Empty URLs never count as a change; otherwise the project segments are compared.
     */
    fun isCrossProject(ordUrl: String?, newUrl: String?): Boolean {
        if (TextUtils.isEmpty(ordUrl) || TextUtils.isEmpty(newUrl)) {
            return false
        }
        return splitProjectPath(ordUrl) != splitProjectPath(newUrl)
    }

    /**
     * Returns the segment after the first "webview/" up to the next slash, so
     * ".../webview/ai-assistant/x" gives "ai-assistant"; a path without that marker is returned
     * whole. A null path is not accepted.
     */
    fun splitProjectPath(path: String?): String {
        if (!path!!.contains("webview/")) {
            return path
        }
        return path.split("webview/")[1].split("/")[0]
    }

    /**
     * Asks for the single most recent running task and returns its top activity's class name, or
     * "" when none is given.
     */
    fun getTopActivity(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfo: List<ActivityManager.RunningTaskInfo> = manager.getRunningTasks(1)
        val cn: ComponentName? = runningTaskInfo[0].topActivity
        return cn?.className ?: ""
    }


}
