/*
 * Hosts a WebView whose start address depends on the launching intent, and acts as the native side
 * of the loaded page. WebView callbacks drive the title, the progress bar, link handling and
 * JavaScript dialogs. EventBus events handled on the main thread trigger scanning, closing, saving
 * images, picking pictures, choosing contacts, navigating and updating tokens. Results go back to
 * the page by loading javascript: URLs that call page functions such as saveImageCallback,
 * receiveGalleryData, saveUserList and setNewToken, so the page must define these. Every handler
 * uses mBinding, so addContentView must run before initViews and before any event arrives.
 */
package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.pedant.SafeWebViewBridge.InjectedChromeClient
import com.alibaba.fastjson.JSON
import com.teldatro.common.Constants
import com.teldatro.common.child.callback.ChildRoute
import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.databinding.ActivityReportBinding
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.result.UserWebViewResult
import com.teldatro.result.obj.UserWebViewObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.WebViewUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.RefreshTokenSuccess
import java.io.IOException
import java.net.URL
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportActivity : ToolbarActivity(){

    /**
     * Page kind read from WEBVIEW_TYPE in initViews. It defaults to 2001 when the extra is
     * missing, and onProgressChanged checks it to decide whether the progress bar is used.
     */
    private var type = 0
    /**
     * Start address. Its host also decides which links stay inside this WebView in
     * shouldOverrideUrlLoading. It stays null when the type matches no branch, and then nothing is
     * loaded.
     */
    private var url: String? = null

    /**
     * Set only in addContentView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityReportBinding

    override fun addContentView() {
        super.addContentView()
        mBinding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {

    }

    override fun initViews() {
        type = intent.getIntExtra("WEBVIEW_TYPE", 2001)
        // Used only as signUserId for type 2003, and is -1 when the extra is absent.
        val errorId = intent.getIntExtra("INTENT_ID_TAG", -1)

        val baseUrl = WebViewIntentUtils.getBaseHttpsUrl()
        // lang collects the query suffix shared by every built URL:
        // &lang=<language>&version=<value>.
        var lang = "&lang=" + LanguageUtils.locale2Language(this, LanguageUtils.getSysLanguage(mContext))
        var version = EasyDataStore.getData(this, "WEBVIEW_VERSION", "")
        // With no stored WEBVIEW_VERSION the current time in milliseconds is used, so the URL
        // differs on each launch. A stored version 5 gives &version=5.
        lang += "&version=" + if (StringUtils.isEmpty(version)) System.currentTimeMillis() else version

        // Example: type 2002 with language L and stored version 5 gives base +
        // webview/register/index.html?app=1&lang=L&version=5#!/step1. The fragment comes last so
        // every query parameter stays before the #.
        when (type) {
            2026 -> {   //进入公司页面
                title = getString(R.string.join_to_enterprise)
                url = (baseUrl + "webview/register/index.html" + "?app=1&type=join" + lang + "#!/step1")
            }
            2002 -> {   //试用页面
                title = getString(R.string.btn_enterprise_trial)
                url = (baseUrl + "webview/register/index.html" + "?app=1" + lang + "#!/step1")
            }
            2003 -> {     //用户审核页面
                title = getString(R.string.title_user_audit)
                url = (baseUrl + "webview/register/index.html" + "?app=1" + lang + "&signUserId=" + errorId + "#!/join")
            }
            // Type 0 loads the URL the caller passed unchanged. Any other unmatched type,
            // including the 2001 default, leaves url null.
            0 ->
                url = intent.getStringExtra("INTENT_URL_TAG")
        }

        mBinding.webProWebview.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        mBinding.webProWebview.isSaveEnabled = true
        val webSettings = mBinding.webProWebview.settings
        // Required because every reply to the page below is a javascript: URL, and the chrome
        // client exposes HostJsScope to script.
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.loadsImagesAutomatically = true
        webSettings.pluginState = WebSettings.PluginState.ON
        // File URLs may not reach other origins or other files, even though general file access is
        // on.
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccessFromFileURLs = false

        // HostJsScope is made available to page script under the name webview through
        // InjectedChromeClient.
        mBinding.webProWebview.setWebChromeClient(CustomChromeClient("webview", HostJsScope::class.java))

        mBinding.webProWebview.setWebViewClient(object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                try {
                    // Turns automatic image loading back on after each page if it was off.
                    // Exceptions are only printed.
                    if (!mBinding.webProWebview.getSettings().getLoadsImagesAutomatically()) {
                        mBinding.webProWebview.getSettings().setLoadsImagesAutomatically(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // https 证书错误时不继续加载
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Cancelling makes the WebView refuse the page on any certificate error instead of
                // proceeding.
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                if (!url.startsWith("mailto:") && !url.startsWith("tel:") && Uri.parse(url).host == Uri.parse(this@ReportActivity.url ?: "").host) {
                    view.loadUrl(url)
                } else {
                    var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // Always true, so the WebView never navigates on its own. Loads in place happen
                // only through the explicit loadUrl above.
                return true
            }
        })
        WebViewUtils.setUserAgent(mBinding.webProWebview)
        // The load comes last so both clients and the user agent apply to the very first request.
        if (null != url) mBinding.webProWebview.loadUrl(url!!)
    }

    /**
     * This class extends WebChromeClient to override onJsAlert to display a
     * simple alert with the title being the site url.
     */
    private inner class CustomChromeClient(
            interfaceName: String,
            cls: Class<*>) : InjectedChromeClient(interfaceName, cls) {

        // Returns the site hostname if the user navigated to an url, or the url if
        // it is a file/data url.
        private fun getTitleFromUrl(url: String): String {
            var title = url
            try {
                val uri = URL(url)
                if (uri != null) {
                    val domain = uri.getHost()
                    if (domain != null && domain.length > 0) {
                        // Format as <scheme>://<hostname>
                        title = uri.protocol + "://" + domain
                    } else if (url.startsWith("file:")) {
                        // Truncate file/data url's to avoid a cluttered look.
                        val file = uri.getFile()
                        if (file != null && file.length > 0) {
                            title = file
                        }
                    }
                }
            } catch (e: Exception) {
            }

            return title
        }

        /**
         * 当前加载页面的进度
         *
         * @param view        WebView
         * @param newProgress int 0 to 100
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The bar is driven only for types 2001 and 2002. Other page kinds leave it as the
            // layout set it.
            if (type != 2001 && type != 2002) {
                return
            }

            // At 100 the bar is hidden. Any lower value shows it and sets its level.
            if (newProgress == 100) {
                mBinding.webProProgress.visibility = View.GONE
            } else {
                mBinding.webProProgress.visibility = View.VISIBLE
                mBinding.webProProgress.progress = newProgress
            }
        }

        /**
         * 当前加载页面的标题
         *
         * @param view  WebView
         * @param title String 使用该标题游览器窗口
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // The activity title follows each page title, replacing the one initViews set for
            // types 2026, 2002 and 2003.
            setTitle(title)
        }

        override fun onJsPrompt(view: WebView, url: String, message: String,
                                defaultValue: String, result: JsPromptResult): Boolean {
            // Passes prompts straight to InjectedChromeClient unchanged.
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onJsAlert(view: WebView, url: String,
                               message: String, result: JsResult): Boolean {
            val expectedTitle = getTitleFromUrl(url)
            // The dialog cannot be cancelled, so OK is the only way out. OK confirms the JsResult,
            // and page script then resumes.
            AlertDialog.Builder(this@ReportActivity).setTitle(expectedTitle)
                    .setMessage(message).setPositiveButton(android.R.string.ok) { di, i -> result.confirm() }
                    .setCancelable(false).create().show()
            // Returning true tells the WebView this dialog handled the alert, so no default one is
            // shown.
            return true
        }

        override fun onJsConfirm(view: WebView, url: String, message: String,
                                 result: JsResult): Boolean {
            val expectedTitle = getTitleFromUrl(url)
            // OK confirms and Cancel cancels. Because the dialog cannot be cancelled, the page
            // always receives one of these two answers.
            AlertDialog.Builder(this@ReportActivity).setTitle(expectedTitle)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { di, i -> result.confirm() }
                    .setNegativeButton(android.R.string.cancel) { di, i -> result.cancel() }
                    .setCancelable(false)
                    .create().show()
            return true
        }
    }

    override fun canBack(): Boolean {
        // Hides the keyboard before leaving and always allows going back.
        CommonUtils.hideInputMethod(this, mBinding.webProWebview)
        return true
    }

    override fun onClick(v: View) {

    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    //region eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent?) {
        // event.name carries a URL for cases 3, 5 and 7, JSON for case 6 and a title for case 9.
        // event.num is a picture limit for case 4 and an id for case 8.
        if (event != null) {
            val url = event.name
            when(event.type){
                1->{
                    val scanBundle = Bundle().apply {
                        putString("SCAN_INTENT_TAG_FROM", "INTENT_FROM_WEB_VIEW")
                        putString("SCAN_INTENT_TAG_TO", "INTENT_FROM_WEB_VIEW")
                    }
                    // Opens the scanner screen with request code 3001, marking the web view as
                    // both origin and target.
                    OvoRouter.build("/lib_scan/CaptureActivity")
                        .with(scanBundle).navigation(this, 3001)
                }
                2->{
                    CommonUtils.hideInputMethod(this, mBinding.webProWebview)
                    // Closes with RESULT_OK and an empty Intent for a caller that waits for a
                    // result.
                    setResult(RESULT_OK, Intent())
                    finish()
                }
                3->{
                    performCodeWithPermission(getString(R.string.access_photos_albums_r_w_permissions), object : BaseActivity.PermissionCallback {
                        override fun hasPermission() {
                            // An empty URL stops here, and the page gets no saveImageCallback.
                            if (StringUtils.isEmpty(url)) {
                                return
                            }
                            ImageLoader.download(this@ReportActivity, url, object : ImageDownloadCallback {
                                override fun onSuccess(bitmap: Bitmap?) {
                                    if (bitmap == null) {
                                        // Reports 0 to the page when the download gave no bitmap,
                                        // and 1 after saving.
                                        mBinding.webProWebview.loadUrl("javascript:saveImageCallback(0)")
                                    } else {
                                        // 保存图片
                                        val fileName = StorageUtils.createFileName("jpeg")
                                        // Saves under a newly generated jpeg file name in the DCIM
                                        // download folder.
                                        StorageUtils.saveBitmap(this@ReportActivity, fileName, Constants.Path.IMAGE_DOWNLOAD_DCIM, bitmap)
                                        mBinding.webProWebview.loadUrl("javascript:saveImageCallback(1)")
                                    }
                                }
                            })
                        }

                        override fun noPermission() {
                            // When permission is denied, only a snackbar is shown and the page
                            // gets no callback.
                            SnackbarUtils.showCommit(mToolbar, getString(R.string.no_permission_pictures_r_w))
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                4->{
                    // event.num is the maximum number of pictures that can be picked.
                    GalleryUtils.showGalleryMuti(event.num, object : GalleryManager.OnHandlerResultCallback {
                        override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                            for (photoInfo in resultList) {
                                var bitmap: Bitmap? = null
                                try {
                                    // Each picture is resized before encoding. A read failure
                                    // leaves the bitmap null, and that picture is skipped.
                                    bitmap = BitmapUtils.revitionImageSize(photoInfo.photoPath)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }

                                if (bitmap == null) continue
                                val base64 = BitmapUtils.bitmapToBase64(bitmap)
                                if (base64 != null) {
                                    // Sends one receiveGalleryData call per picture that decodes
                                    // and encodes successfully, with base64 data, width and height
                                    // passed as quoted strings.
                                    val loadURL = "javascript:receiveGalleryData('$base64','${bitmap.width}','${bitmap.height}')"
                                    mBinding.webProWebview.loadUrl(loadURL)
                                }
                            }
                        }

                        // Gallery failures are ignored, so the page receives nothing.
                        override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
                    })
                }
                5->{
                    val webBundle = Bundle().apply {
                        putInt("WEBVIEW_TYPE", 0)
                        // Passes WEBVIEW_TYPE 0 and the URL, the same pair that makes initViews
                        // here load a caller URL.
                        putString("INTENT_URL_TAG", event.name)
                    }
                    readyGo(WebOtherActivity::class.java, webBundle)
                }
                6->{
                    try {
                        // Maps the page's JSON to the picker. Type 1 means single choice and any
                        // other value means multiple. isAtAll 1 enables choosing all. Type 2 sets
                        // checkParent. isHaveSelf 0 sets hasSelf. The local type shadows the
                        // activity's field. Parse errors are only printed.
                        val resultModel = JSON.parseObject(event.name, UserWebViewResult::class.java)
                        TLog.d(TAG, resultModel.toString())
                        var type = if (resultModel.type == 1) "CONTACT_SINGLE" else "CONTACT_MUTI"
                        val multipleAll = resultModel.isAtAll == 1
                        val checkParent = resultModel.type == 2
                        var hasSelf = resultModel.isHaveSelf == 0
                        val selectList = resultModel.userIds
                        // userIds go through ShortLetterUtils.setUsers and nulls are dropped,
                        // giving the users to preselect.
                        getContact(type, multipleAll, checkParent, hasSelf, ShortLetterUtils.setUsers(selectList).filterNotNull())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                7->{
                    // url here is event.name.
                    CommonIntentUtils.startWebActivity(this,url)
                }
                8->{
                    // Only a positive id opens the problem detail screen, and the id is passed as
                    // a string.
                    if(event.num>0){
                        OvoRouter.build("/libproblem/ProblemDetailNewActivity")
                                .withString("INTENT_ROOT_ID_TAG", event.num.toString()).navigation()
                    }
                }
                9->{
                    // An empty name keeps the current title.
                    if (!TextUtils.isEmpty(event.name)) {
                        title = event.name
                    }
                }

            }
        }
    }

    /**
     * Opens the contact picker through the ChildRoute service. The !! throws if no such service is
     * registered. The picked users go back to the page through saveUserList.
     */
    private fun getContact(type: String, multipleAll: Boolean, checkParent: Boolean, hasSelf: Boolean, users: List<User>) {
        OvoRouter.getService(ChildRoute::class.java)!!.dispatch(this, type, multipleAll, checkParent, hasSelf, users, object : UserSelectCallBack {
            override fun dispatch(type: String, userList: List<User>, isAtAll: Boolean, requestViewIndex: Int) {
                val result = UserWebViewResult()

                // With no users picked, isAtAll reflects the all choice alone. Otherwise isAtAll
                // is forced to 0 and each user is added with its id as a string and its showName.
                if (ListUtils.isEmpty(userList)) {
                    //只选了@所有人
                    result.isAtAll = if (isAtAll) 1 else 0
                } else {
                    result.isAtAll = 0
                    if (!ListUtils.isEmpty(userList)) {
                        for (user in userList!!) {
                            val obj = UserWebViewObj()
                            obj.userId = user.id.toString()
                            obj.showName = user.showName
                            result.users.add(obj)
                        }
                    }
                }
                // The JSON is inserted as a JavaScript object argument, not as a quoted string.
                mBinding.webProWebview.loadUrl("javascript:saveUserList(" + JSON.toJSONString(result) + ")")
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTokenSuccess?) {
        // After a token refresh, sends the cached user's token and both expiry timestamps to
        // setNewToken. A null cached user makes all three values appear as null.
        KLog.i(TAG, "onEventMainThread(RefreshTokenSuccess event)~")
        if (event != null) {
            val user = LoginUtils.getCachedUser()
            mBinding.webProWebview.loadUrl("javascript:setNewToken('" + user?.token +"', " + user?.tokenExpirationTimestamp + ", "+ user?.refreshExpirationTimestamp +")")
        }
    }

    companion object{
        /**
         * Log tag, taken from the simple class name.
         */
        val TAG: String = ReportActivity::class.java.simpleName
    }


}
