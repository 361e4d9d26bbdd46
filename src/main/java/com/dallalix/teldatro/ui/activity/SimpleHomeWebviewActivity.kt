/*
 * Hosts a single WebView screen that loads either an assistant page under the app's base HTTPS URL
 * or about:blank, and connects it to native events. start puts a type and an optional JSON payload
 * into the intent. onCreate reads them, and setUrlType loads the chosen URL through binding, so
 * addContentView must already have run inside the base onCreate. initViews configures the WebView,
 * its clients, the action popup and keyboard tracking. EventBus messages then push the stored JSON
 * into the page, edit the popup menu, step back through history or hand refreshed tokens to page
 * scripts.
 */
package com.dallalix.teldatro.ui.activity

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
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
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivitySimpleHomeWebviewBinding
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_base_webview.constant.RouteIdentityConfigConstant
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_base_webview.widget.action.ActionModel
import com.teldatro.lib_base_webview.widget.action.NavigateActionPopUpWindow
import com.teldatro.lib_utils.NavigationBarHeightHelper
import com.teldatro.ui.base.BaseActivity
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

class SimpleHomeWebviewActivity : BaseActivity(){

    private val TAG = "SimpleHomeWebviewActivity"

    companion object{
        /**
         * Both extras are always written, and an omitted aiH5Json is stored as a null extra, so
         * handleAiAssistant's getString later yields null for it.
         */
        fun start(
            context: Context,
            webType: Int,
            aiH5Json: String? = null
        ){
            val intent = Intent(context, SimpleHomeWebviewActivity::class.java).apply {
                putExtra("webType", webType)
                putExtra("H5_AI_JSON", aiH5Json)
            }
            context.startActivity(intent)
        }

    }

    private var successLoad = false
    /**
     * When true, onDestroy wipes every cookie of the app's WebView cookie store and destroys the
     * WebView inside the same try block.
     */
    protected var needClearCookie = true
    private lateinit var binding: ActivitySimpleHomeWebviewBinding
    private var moreActionItem: ImageView? = null

    /**
     * Built in initViews and null before that, which is why every use goes through a safe call.
     */
    private var navigateActionPopUpWindow: NavigateActionPopUpWindow? = null
    /**
     * Holds the last URL seen by doUpdateVisitedHistory and stays empty until the first history
     * update, so the first page never counts as a route change.
     */
    private var lastRouteUrl = ""
    /**
     * Set by event type 70 and reset to false on every route change in doUpdateVisitedHistory.
     */
    var interceptBack = false
    /**
     * JSON text handed to the page by evaluateJavascript, replaced from the intent extras on
     * creation and again when the page-ready event arrives.
     */
    var aiH5Json: String? = ""

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).run {
            fullScreen(false)
            hideBar(BarHide.FLAG_SHOW_BAR)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            init()
        }
    }

    override fun addContentView() {
        binding = ActivitySimpleHomeWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun goBackEnable(): Boolean {
        return binding.webProWebview.canGoBack()
    }

    fun goBack() {
        binding.webProWebview.goBack()
    }

    private var realUrl = ""
    /**
     * When the intent carries no webType extra, the default 132 routes setUrlType to the assistant
     * branch.
     */
    private var webType: Int = 132

    /**
     * If the intent has no extras at all, setUrlType is never called and nothing is loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let {
            webType = it.getInt("webType", webType)
            setUrlType(it)
        }
    }

    /**
     * A webType of -1 returns before any load, 132 builds the assistant URL, and any other value
     * loads about:blank. For example, webType 5 sets realUrl to about:blank and loads that.
     */
    fun setUrlType(bundle: Bundle? = null) {
        // 检查 webType 是否为 NOTHING
        if (webType == -1) {
            return
        }

        when (webType) {
            132 -> {
                handleAiAssistant(bundle)
            }

            else -> {
                realUrl = "about:blank"
            }
        }

        binding.webProWebview.loadUrl(realUrl)
    }

    /**
     * 处理 AI 助手相关逻辑
     */
    private fun handleAiAssistant(bundle: Bundle?) {
        aiH5Json = bundle?.getString("H5_AI_JSON")
        // The path is appended by plain concatenation, so the base must end with "/".
        // splitProjectPath later reads "ai-assistant" as this URL's project segment.
        realUrl = WebViewIntentUtils.getBaseHttpsUrl() + "webview/ai-assistant"
        KLog.d(TAG, "STORE_AI_ASSISTANT 加载网页")
    }

    private fun setEventJson(json: String?) {
        KLog.i(TAG, "setEventJson()~json:$json")
        aiH5Json = json
        evaluateJavascript()
    }

    /**
     * Alpha is forced to 0 before animating, so each call replays the full fade even when the view
     * is already shown. The end action pins the final alpha at exactly 1.
     */
    private fun fadeInOut(view: View, duration: Long = 1500) {
        if (view.visibility != View.VISIBLE)
            view.visibility = View.VISIBLE
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .withEndAction {
                view.alpha = 1f
            }
            .start()
    }

    /**
     * The stored text is parsed with fastjson. If no object or an object with no keys results, the
     * page's setFocus is called after 500 ms and the soft keyboard is raised. Otherwise the object
     * is passed to setAiAssistantUserMsg. The back and menu icons fade in on both paths.
     */
    private fun evaluateJavascript(){
        val jsonObject = aiH5Json?.let {
            JSONObject.parseObject(it)
        }

        fun fadeInOutViews() {
            fadeInOut(binding.ivBack)
            fadeInOut(binding.ivMenu)
        }

        if (jsonObject.isNullOrEmpty()) {
            binding.webProWebview.postDelayed({
                binding.webProWebview.evaluateJavascript("javascript:window.setFocus()") {}
                binding.webProWebview.requestFocus(View.FOCUS_DOWN)
                KLog.d(TAG, "evaluateJavascript 弹出键盘")
                CommonUtils.showInputMethod(this, binding.webProWebview)
            }, 500)
        } else {
            // toJSONString re-serialises the object into the call as a JavaScript object literal,
            // not a quoted string. For example, {"q":"hi"} becomes
            // window.setAiAssistantUserMsg({"q":"hi"}).
            binding.webProWebview.evaluateJavascript("javascript:window.setAiAssistantUserMsg(${jsonObject.toJSONString()})") {}
            KLog.d(TAG, "evaluateJavascript 调用js方法")
        }

        fadeInOutViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding.webProWebview.settings.javaScriptEnabled = false
        binding.webProWebview.clearHistory()
        binding.webProWebview.removeAllViews()
        if (needClearCookie) {
            try {
                // A null callback means completion is not reported, and flush then writes the
                // cookie store's current state to disk.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                binding.webProWebview.destroy()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // The location client is released whether or not cookies were cleared.
        LocationUtils.destroyAMapLocation(this);
    }


    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onClick(v: View?) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun addEvents() {
        // The keyboard is hidden first. The button steps back through WebView history while any
        // exists and only finishes the activity once history is exhausted.
        binding.ivBack.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(this, binding.webProWebview)
            if (goBackEnable()) {
                goBack()
            } else {
                finish()
            }
        }

        binding.ivMenu.setOnClickListener {
            // Taps repeated within 600 ms are dropped, so the popup is not shown twice.
            if (!CommonUtils.isFastRepeatClick(600))
                navigateActionPopUpWindow?.show(binding.ivMenu)
        }

        /**
         * 监听导航栏高度
         */
        NavigationBarHeightHelper.setupNavigationBarListener(
            this,
            object : NavigationBarHeightHelper.OnNavigationBarHeightChangedListener {
                // While the keyboard is up, the decor view gets a negative bottom padding of 55
                // dp, about -165 px at density 3, and the method returns. Otherwise the bottom
                // padding is the system navigation bar height, or 10 dp when no navigation bar is
                // reported.
                override fun onHeightChanged(height: Int) {
                    if (SoftInputCompatUtils.isKeyboardVisible(this@SimpleHomeWebviewActivity)) {
                        window.decorView.setPadding(
                            0,
                            0,
                            0,
                            -DensityUtils.dip2px(this@SimpleHomeWebviewActivity, 55f)
                        )
                        return
                    }
                    val hasNavigationBar =
                        NavigationBarHeightHelper.hasNavigationBar(this@SimpleHomeWebviewActivity)
                    val navigationBarHeightMinus =
                        DensityUtils.dip2px(this@SimpleHomeWebviewActivity, 10f)
                    val navigationBarHeight =
                        if (hasNavigationBar) NavigationBarHeightHelper.getNavigationBarHeight(
                            this@SimpleHomeWebviewActivity
                        ) else navigationBarHeightMinus
                    window.decorView.setPadding(0, 0, 0, navigationBarHeight)
                }

            })
    }

    override fun initViews() {
        // Keeps the screen awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.webProWebview.run {
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            setSaveEnabled(true)
            requestFocusFromTouch()
        }

        // 初始化 WebSettings
        binding.webProWebview.settings.apply {
            //支持js
            javaScriptEnabled = true
            //允许访问文件
            allowFileAccess = true
            // 设置默认的文本编码网名
            defaultTextEncodingName = "UTF-8"
            // 设置允许使用javascript操作DOM
            domStorageEnabled = true

            // Every load goes to the network and skips the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE

            //将图片调整到适合WebView的大小
            loadWithOverviewMode = true

            //设置WebView自适应屏幕大小
            useWideViewPort = true

            //support zoom allows zoom
            this.setSupportZoom(true)
            builtInZoomControls = true
            //不显示缩放工具
            displayZoomControls = false

            this.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

            loadsImagesAutomatically = true
            setPluginState(WebSettings.PluginState.ON);

            // File URLs cannot read other files or any other origin, even though general file
            // access is allowed above.
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            blockNetworkImage = false

            // Lets an HTTPS page load some HTTP subresources under the WebView's compatibility
            // rules.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        }


        // Remote debugging is switched on only when this stored flag is true. The setting is
        // static, so it applies to every WebView in the process and is not turned off here.
        val devDebug = EasyDataStore.getData(this, "WEBVIEW_DEBUG_PERMISSION", false)
        if (devDebug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }


        // InjectedChromeClient exposes HostJsScope to page scripts under the name "webview".
        // doUpdateVisitedHistory installs a fresh instance when the route crosses projects.
        binding.webProWebview.webChromeClient =
            CustomChromeClient("webview", HostJsScope::class.java)

        binding.webProWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                try {
                    // Turns image loading back on if anything disabled it, so images appear once a
                    // page finishes.
                    if (false == binding.webProWebview.settings.loadsImagesAutomatically) {
                        binding.webProWebview.settings.loadsImagesAutomatically = true
                    }
                    successLoad = true
                    KLog.i(TAG, "onPageFinished()~url:$url")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                // Any certificate error cancels the request, so such a page is not shown.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // mailto: and tel: links go to an external app. If no app handles them, the
                // exception is printed and the link is still consumed, so the WebView never tries
                // to load it.
                if (url?.startsWith("mailto:") == true || url?.startsWith("tel:") == true) {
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

            // Runs only when the URL differs from the previous non-empty one. A change of project
            // segment, for example from webview/ai-assistant/chat to webview/orders/list, installs
            // a new chrome client. Any route change re-allows back navigation and shows the
            // more-action item.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                url?.let {
                    if (!TextUtils.isEmpty(lastRouteUrl) && url != lastRouteUrl) {
                        if (isCrossProject(lastRouteUrl, url)) {
                            binding.webProWebview.webChromeClient =
                                CustomChromeClient("webview", HostJsScope::class.java)
                        }

                        interceptBack = false
                        moreActionItem?.visibility = View.VISIBLE
                        // Popup entries other than refresh are dropped for each identity marker
                        // present in the old URL and absent from the new one.
                        RouteIdentityConfigConstant.identityList.forEach {
                            if (lastRouteUrl.contains(it) && !url.contains(it)) {
                                navigateActionPopUpWindow?.removeAllPopFunctionListExcludeRefresh()
                            }
                        }
                    }

                    lastRouteUrl = url
                }

                super.doUpdateVisitedHistory(view, url, isReload)
            }

        }
        WebViewUtils.setUserAgent(binding.webProWebview)

        // REFRESH reloads the page. Any other action calls a global function named by
        // extraInstruct with no arguments, so an extraInstruct of "share" runs javascript:share().
        navigateActionPopUpWindow = NavigateActionPopUpWindow(this, object : NavigateActionPopUpWindow.ActionFuncCallBack{
            override fun onActionClick(model: ActionModel) {
                if (model.actionInstruct == "REFRESH") {
                    binding.webProWebview.loadUrl("javascript:window.location.reload(true)")
                } else {
                    binding.webProWebview.loadUrl("javascript:" + model.extraInstruct + "()")
                }
            }
        })

        val rootView = binding.root
        // Keyboard height is the root height minus the visible frame's bottom. With a root of 2400
        // and a bottom of 1500, 900 exceeds 360 (15%), so the placeholder becomes 900 px tall.
        // Smaller gaps are treated as system bars and collapse it to 0.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val keypadHeight = rootView.rootView.height - rect.bottom
            val lastHeight = binding.placeholder.layoutParams.height
            if (keypadHeight > rootView.rootView.height * 0.15) {
                //键盘高度
                binding.placeholder.layoutParams.height = keypadHeight
            } else {
                binding.placeholder.layoutParams.height = 0
            }
            // requestLayout is called only when the height actually changed. Without this check,
            // each layout would trigger this listener and request another layout.
            if (binding.placeholder.layoutParams.height != lastHeight) binding.placeholder.requestLayout()
        }
    }

    /**
     * Events are ignored unless the top activity's class name contains this class's simple name.
     * After any handled event, even a null one or an unknown type, a new animated background is
     * loaded and the assistant image is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent?){
        if(!getTopActivity(this).contains(javaClass.simpleName)){
            return
        }
        event?.let {
            when (it.type) {
                // 返回上一页
                71 -> {
                    if (binding.webProWebview.canGoBack())
                        binding.webProWebview.goBack()
                }

                // 去代办详情
                88 -> {
                    val pendingInfo = GsonUtils.fromJson(it.name, PendingTodoMsgBean::class.java)
                    PendingSwitchUtils.toModuleDetail(this, pendingInfo)
                }

                // 网页已就绪
                87 -> {
                    KLog.d(TAG, "EVENT_TYPE_WEBVIEW_READY")
                    // The "message" extra takes precedence, and start only ever writes H5_AI_JSON.
                    setEventJson(intent.getStringExtra("message") ?: intent.getStringExtra("H5_AI_JSON"))
                }

                // 刷新导航菜单项
                84 -> {
                    // The payload is expected to look like {"items":[{"title":…,"action":…}]}. A
                    // missing or empty array strips the popup back to its refresh entry. Otherwise
                    // each item is appended, with its title passed as both of the first two
                    // arguments.
                    val jsonObject = JSON.parseObject(it.name)
                    val navigationBarItems: JSONArray? = jsonObject.getJSONArray("items")
                    if (navigationBarItems.isNullOrEmpty()) {
                        navigateActionPopUpWindow?.removeAllPopFunctionListExcludeRefresh()
                    } else {
                        navigationBarItems.forEach { item ->
                            val paramObject = item as JSONObject
                            val title = paramObject.getString("title")
                            val action = paramObject.getString("action")

                            navigateActionPopUpWindow?.addPopFunctionList(
                                title,
                                title,
                                action
                            )
                        }
                    }
                }

                // 是否拦截返回
                70 -> {
                    interceptBack = it.canAble
                }
            }
        }

        // The animated PNG is decoded from the app asset chat_bg.png.
        val giffDrawable = APNGDrawable(AssetStreamLoader(this@SimpleHomeWebviewActivity, "chat_bg.png"))
        binding.ivBg.setImageDrawable(giffDrawable)
        binding.ivBg.visibility = View.VISIBLE
        binding.ivAssistant.visibility = View.VISIBLE
    }

    /**
     * When callBack is set, that page function receives one object holding token and both expiry
     * timestamps. Otherwise the global setNewToken receives them as three arguments. With no
     * cached user, each value is interpolated as the text null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(token:RefreshTokenSuccess?) {
        token?.run {
            KLog.i(TAG, "gei webview set token")
            if(!TextUtils.isEmpty(this.callBack)){
                binding.webProWebview.loadUrl("javascript:${this.callBack}({token:'${LoginUtils.getCachedUser()?.token}',tokenExpirationTimestamp:${LoginUtils.getCachedUser()?.tokenExpirationTimestamp},refreshExpirationTimestamp:${LoginUtils.getCachedUser()?.refreshExpirationTimestamp}})");
            }else {
                binding.webProWebview.loadUrl("javascript:setNewToken('${LoginUtils.getCachedUser()?.token}', ${LoginUtils.getCachedUser()?.tokenExpirationTimestamp}, ${LoginUtils.getCachedUser()?.refreshExpirationTimestamp})");
            }
        }
    }


    /**
     * Chrome client that injects the given class into page scripts and turns alerts, confirms,
     * progress updates and file choosing into native UI.
     */
    private inner class CustomChromeClient(injectedName: String, injectedCls: Class<*>) :
        InjectedChromeClient(injectedName, injectedCls) {


        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        /**
         * An URL with a host yields protocol, "://" and host, dropping the path and query. A
         * host-less file: URL yields its path and query. A malformed URL, or one whose file part
         * is empty, yields the original string.
         */
        private fun getTitleFromUrl(url: String): String? {
            val defaultValue = url
            var value: String? = null
            try {
                val u = URL(url)
                value = u.host
                if (value == null || value.length == 0) {
                    if (defaultValue.startsWith("file:")) {
                        value = u.file
                        if (value == null) {
                            value = defaultValue
                        } else if (value.length == 0) {
                            value = defaultValue
                        }
                    } else {
                        value = defaultValue
                    }
                } else {
                    value = u.getProtocol() + "://" + value
                }
            } catch (e: Exception) {
                value = defaultValue
            }
            return value
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The bar is hidden only at exactly 100, and any lower value shows it with that
            // progress.
            if (newProgress == 100) {
                binding.webProProgress.visibility = View.GONE
            } else {
                binding.webProProgress.visibility = View.VISIBLE
                binding.webProProgress.progress = newProgress
            }
        }

        /**
         * The alert becomes a native dialog titled with the page origin. It cannot be cancelled,
         * so OK is the only way the JsResult is confirmed. Returning true tells the WebView the
         * alert is handled.
         */
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            val url = getTitleFromUrl(url)
            AlertDialog.Builder(this@SimpleHomeWebviewActivity)
                .setTitle(url)
                .setMessage(message)
                .setPositiveButton(
                    android.R.string.ok
                ) { dialog, which -> result.confirm() }
                .setCancelable(false)
                .create()
                .show()
            return true
        }

        /**
         * Same dialog as onJsAlert with an added Cancel button. Exactly one of confirm or cancel
         * reaches the page, since the dialog cannot be dismissed any other way.
         */
        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            val url = getTitleFromUrl(url)
            AlertDialog.Builder(this@SimpleHomeWebviewActivity)
                .setTitle(url)
                .setMessage(message)
                .setPositiveButton(
                    android.R.string.ok
                ) { dialog, which -> result.confirm() }
                .setNegativeButton(
                    android.R.string.cancel
                ) { dialog, which -> result.cancel() }
                .setCancelable(false)
                .create()
                .show()
            return true
        }

        /**
         * Camera and microphone permissions are requested first, then storage access. If either is
         * refused, the callback receives null and a toast is shown. Returning true commits the
         * WebView to waiting for that callback.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            RxPermissions(this@SimpleHomeWebviewActivity).request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
                .subscribe { granted ->
                    if (granted) {
                        if (PermissionUtil.getInstance()?.requestStorageComm(this@SimpleHomeWebviewActivity) == true) {
                            var acceptTypes = ""
                            for (type in fileChooserParams.acceptTypes) {
                                if (type != null && type.isNotEmpty()) {
                                    acceptTypes += ("$type;")
                                }
                            }
                            if (acceptTypes.isNotEmpty()) {
                            }
                        } else {
                            filePathCallback.onReceiveValue(null)
                            ToastUtil.showToast(this@SimpleHomeWebviewActivity, R.string.no_permission_r_w)
                        }
                    } else {
                        filePathCallback.onReceiveValue(null)
                        ToastUtil.showToast(this@SimpleHomeWebviewActivity, R.string.no_permission_r_w)
                    }
                }
            return true
        }
    }

    /**
     * Compares the segments that follow "webview/" and returns false when either URL is empty. For
     * example, ".../webview/a/x" and ".../webview/b/y" compare "a" with "b" and return true.
     */
    fun isCrossProject(ordUrl: String?, newUrl: String?): Boolean {
        if (!TextUtils.isEmpty(ordUrl) && !TextUtils.isEmpty(newUrl)) {
            return splitProjectPath(ordUrl) != splitProjectPath(newUrl)
        }
        return false
    }

    /**
     * A path without "webview/" comes back unchanged. A null path throws at the !! operator.
     */
    fun splitProjectPath(path: String?): String {
        if (!path!!.contains("webview/")) return path
        return path.split("webview/")[1]
            .split("/")[0]
    }

    /**
     * Returns the full class name of the top activity in the first task reported, or "" when it
     * has none. The [0] access throws if the reported list is empty.
     */
    fun getTopActivity(mContext: Context): String {
        val manager = mContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfos = manager.getRunningTasks(1)
        val componentName = runningTaskInfos[0].topActivity
        val shortClassName = componentName?.className ?: ""
        return shortClassName
    }

}
