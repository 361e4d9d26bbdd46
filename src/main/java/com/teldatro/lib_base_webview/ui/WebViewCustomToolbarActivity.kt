/*
 * Shows a full-screen web page with its own back and refresh controls in place of the standard
 * toolbar. getIntentUrl builds a panorama URL only for type 20 and leaves it null for other types.
 * onCreate then widens the window to the whole screen. After each page loads, type 2014 passes the
 * user token into the page through JavaScript. The views found in initViews must exist before
 * getIntentUrl runs, because the title view is accessed with !!.
 */
package com.teldatro.lib_base_webview.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_base_webview.R
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils

/**
 * 自定义ToolBar的空页面
 */
class WebViewCustomToolbarActivity : BaseWebViewActivity<MvpView, MvpPresenter<MvpView>>() {

    var webView: WebView? = null
    var iv_back: ImageView? = null
    var iv_refresh: ImageView? = null
    var tvTitle: TextView? = null

    private var url: String? = null
    private var type = 0

    override fun provideContentViewId(): Int {
        return R.layout.activity_webview_custom_toolbar
    }

    override fun getIntentUrl(): String? {
        type = intent.getIntExtra("WEBVIEW_TYPE", 0)
        val bannerId = intent.getStringExtra("INTENT_ID_TAG")// 全景ID
        val bannerType = intent.getStringExtra("type")// 全景类型

        val cloudImageUrl = WebViewIntentUtils.getBaseHttpsUrl()
        val title = intent.getStringExtra("INTENT_TITLE_TAG")
        val user = LoginUtils.getCachedUser()

        // Type 20 also forces landscape and sets the title from INTENT_TITLE_TAG. The !! on
        // tvTitle and user throws if the view was not found or no user is cached.
        if (type == 20) { // 全景图
            setBusinessCode("teldatro-ai")
            tvTitle!!.text = title
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // Only bannerType "1" selects the phone route. Any other value, including null,
            // selects goods.
            url = if (bannerType == "1") {
                "${cloudImageUrl}webview/panorama/index.html#/phone?nToken=${user!!.token}&id=${bannerId}"
            } else {
                "${cloudImageUrl}webview/panorama/index.html#/goods?nToken=${user!!.token}&id=${bannerId}"
            }
        }

        return url
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // 全屏
        val attributes = getWindow().getAttributes()
        // OR-ing keeps the flags already added above while adding full-screen.
        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        getWindow().setAttributes(attributes);

        // 通过反射设置额外的窗口标记，不支持时忽略
        try {
            // If this Window method does not exist, the lookup throws, the exception is swallowed,
            // and the screen keeps the flags set above.
            val method = Window::class.java.getMethod("addExtraFlags", Int::class.javaPrimitiveType)
            method.invoke(window, 1792)
        } catch (e: Exception) {
        }

    }

    override fun initViews() {
        super.initViews()
        iv_back = findViewById(R.id.iv_back)
        iv_refresh = findViewById(R.id.iv_refresh)
        tvTitle = findViewById(R.id.title)
        // These assign to fields shared with the base class, which uses them for the progress bar
        // and page display.
        mProgressBar = findViewById(R.id.web_pro_progress)
        webView = findViewById(R.id.web_pro_webview)
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViewAfter() {
        iv_back?.setOnClickListener { ActivityCompat.finishAfterTransition(this) }
        // Refresh reloads the base class's mWebView, not the webView field found above.
        iv_refresh?.setOnClickListener { mWebView?.reload() }
    }


    override fun afterPageFinish() {
        super.afterPageFinish()
        if (type == 2014) { // 回调token
            val user = AppDataAttach.getUser()
            // The token is wrapped in single quotes inside a javascript: URL. When no user is
            // cached, the page receives the text "null".
            mWebView!!.loadUrl("javascript:setToken('" + user?.token + "')")
        }
    }

    override fun onClick(v: View) {

    }

    override fun dealClickAction(v: View) {

    }

    override fun createPresenter(): MvpPresenter<MvpView> {
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {

            }
        }
    }
}
