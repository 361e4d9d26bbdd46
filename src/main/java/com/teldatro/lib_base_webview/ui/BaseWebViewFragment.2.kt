package com.teldatro.lib_base_webview.ui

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
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_base_webview.constant.RouteIdentityConfigConstant
import com.teldatro.lib_base_webview.databinding.FragmentWebviewToolbarBinding
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_base_webview.widget.action.ActionModel
import com.teldatro.lib_base_webview.widget.action.NavigateActionPopUpWindow
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.model.train.CenterActivityModel
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.WebViewUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

class BaseWebViewFragment : BaseToolbarFragment() {
    var binding: FragmentWebviewToolbarBinding? = null
    var toolbarBinding: ViewToolbarBinding? = null

    private var moreActionItem: ImageView? = null

    /**
     * 操作动作栏
     */
    private var navigateActionPopUpWindow: NavigateActionPopUpWindow? = null

    private var successLoad = false
    private var needClearCookie = false
    private var lastRouteUrl: String? = null
    private var realUrl: String? = null

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // JavaScript is switched off first so page scripts stop before history and child views are
        // cleared.
        binding?.webProWebview?.settings?.javaScriptEnabled = false
        binding?.webProWebview?.clearHistory()
        binding?.webProWebview?.clearView()
        binding?.webProWebview?.removeAllViews()
        try {
            if (needClearCookie) {
                // Cookie removal is flushed to storage, and the WebView is destroyed only when
                // needClearCookie is set.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                binding?.webProWebview?.destroy()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        LocationUtils.destroyAMapLocation(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebviewToolbarBinding.inflate(inflater,container,false)
        // The toolbar binding is bound to the fragment's own root, so toolbar views come from this
        // layout.
        toolbarBinding = ViewToolbarBinding.bind(binding!!.root)
        return binding?.root
    }

    /**
     * 页面初始化工作
     */
    private fun initViews() {
        binding?.webProWebview?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding?.webProWebview?.isSaveEnabled = true
        binding?.webProWebview?.requestFocusFromTouch()
        toolbarBinding?.appBarLayout?.visibility = View.GONE
        binding?.webProWebview?.settings?.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            defaultTextEncodingName = "UTF-8"
            domStorageEnabled = true //开启本地DOM存储
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)//是否可以缩放
            builtInZoomControls = true
            displayZoomControls = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            loadsImagesAutomatically = true//图片自动加载
            pluginState = WebSettings.PluginState.ON
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            blockNetworkImage = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        }

        //开启WebView内调试工具（远程调试）
        if (EasyDataStore.getData(
                requireContext(),
                "WEBVIEW_DEBUG_PERMISSION",
                false)
        ) {
            // Remote debugging is enabled only when the stored flag is true. It defaults to false.
            WebView.setWebContentsDebuggingEnabled(true)
        }
        binding?.webProWebview?.webChromeClient = CustomChromeClient(
            "webview",
            HostJsScope::class.java
        )
        binding?.webProWebview?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                try {
                    // 准备好了
                    KLog.d("BaseWebViewFragment","onPageFinished")
                    if (binding?.webProWebview != null) {
                        val settings = binding?.webProWebview!!.settings
                        // Turns image loading back on in case it was switched off before the page
                        // finished.
                        if (!settings.loadsImagesAutomatically) {
                            settings.loadsImagesAutomatically = true
                        }
                    }
                    // Set only if the settings access above did not throw. afterPageFinish runs
                    // either way.
                    successLoad = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                afterPageFinish()
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Every SSL error cancels the load, so pages with certificate errors never render.
                handler?.cancel()
            }


            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String?
            ): Boolean {
                // && binds tighter than ||, so each side null-checks on its own. mailto: and tel:
                // go to the system through ACTION_VIEW, and returning true keeps the WebView from
                // loading them.
                if (url != null && url.startsWith("mailto:") || (url != null && url.startsWith("tel:"))) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uri = Uri.parse(url)
                    intent.data = uri
                    startActivity(intent)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                url?.let {
                    // 首次加载，仅记录地址
                    if (TextUtils.isEmpty(lastRouteUrl)) {
                    }
                    // 如果与路由地址相同，则认为是第一次加载初始地址，不做后续判断逻辑。
                    else if (url != lastRouteUrl){
                        // 路由发生跨项目变更，则更新chromeclient.
                        isCrossProject(lastRouteUrl, url).run {
                            // On a cross-project route change, a fresh chrome client with the same
                            // JS scope name is installed.
                            if (this) {
                                binding?.webProWebview?.webChromeClient = CustomChromeClient("webview", HostJsScope::class.java)
                            }
                        }
                        // 不再拦截返回操作
                        setInterceptBack(false)
                        moreActionItem?.visibility = View.VISIBLE
                        // 路由离开标识页面时，清除右上角菜单中除刷新外的功能项
                        RouteIdentityConfigConstant.getIdentityList().forEach { identity ->
                            if (lastRouteUrl?.contains(identity) == true){
                                if (!url.contains(identity)){
                                    navigateActionPopUpWindow?.removeAllPopFunctionListExcludeRefresh()
                                }
                            }
                        }
                    }
                    // Recorded after the comparison, so the checks above always compare against
                    // the previous route. The first call only stores the URL.
                    lastRouteUrl = url
                }
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
        WebViewUtils.setUserAgent(binding?.webProWebview)
        KLog.d("BaseWebViewFragment","initfinish")

        navigateActionPopUpWindow =
            NavigateActionPopUpWindow(requireActivity(), object : NavigateActionPopUpWindow.ActionFuncCallBack {
                override fun onActionClick(model: ActionModel) {
                    when (model.actionInstruct) {
                        "REFRESH" -> binding?.webProWebview?.loadUrl("javascript:window.location.reload(true)")
                        "SHARE" -> {
                            // If parsing yields null, every share field below is passed as null.
                            val shareModel: CenterActivityModel? = GsonUtils.fromJson(
                                model.extraInstruct,
                                object : TypeToken<CenterActivityModel>() {}.type
                            )
                            //弹出转发的提示框
                            sharePopWindow(
                                realUrl.toString(),
                                shareModel?.timeliness,
                                shareModel?.title,
                                shareModel?.content,
                                shareModel?.thumbUrl
                            )
                        }
                        else -> {}
                    }
                }
            })

        val root = binding?.root
        root?.viewTreeObserver?.addOnGlobalLayoutListener {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val screenHeight = root.rootView.height
            // 此处根root、root.rootview比对来确定键盘弹起还是收起状态
            val keypadHeight = screenHeight - r.bottom
            // Keyboard check: if the root view is 2000 px tall and the visible frame ends at 1400,
            // keypadHeight is 600, which is above 300 (15%), so the placeholder grows to 600. A
            // 120 px navigation bar gap stays under the limit and leaves the placeholder at 0.
            if (keypadHeight > screenHeight * 0.15) {
                // 此处预留位置共webview计算弹框下滑距离
                binding?.placeholder?.layoutParams?.height = keypadHeight
            } else {
                binding?.placeholder?.layoutParams?.height = 0
            }
            binding?.placeholder?.requestLayout()
        }
        
        // setUrlType runs only when the fragment was given arguments.
        if (arguments != null){
            setUrlType(requireArguments())
        }

    }

}
