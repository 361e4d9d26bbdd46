/*
 * Shows a web page under a toolbar, choosing its URL from intent extras and reacting to events
 * sent from the page. onCreate creates the view bindings, and initViews passes the progress bar
 * and web view to the base class. getIntentUrl stores the page type, which afterPageFinish later
 * checks to decide whether to send the user's token to the page. onEventMainThread handles share
 * and orientation requests whose details come as JSON in the event name.
 */
package com.teldatro.lib_base_webview.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.teldatro.api.data.AppDataAttach
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.lib_base_webview.databinding.ActivityTrainWebviewToolbarBinding
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewToolbarWebViewActivity:BaseWebViewActivity<MvpView,MvpPresenter<MvpView>>() {
    private lateinit var binding: ActivityTrainWebviewToolbarBinding
    private lateinit var headBinding: ViewToolbarBinding

    private var type: Int = 0
    override fun provideViewBindingView(): View = binding.root

    /**
     * Both bindings are lateinit, so they are assigned before super.onCreate; reading them earlier
     * would throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityTrainWebviewToolbarBinding.inflate(layoutInflater)
        headBinding = ViewToolbarBinding.bind(binding.root)

        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        mProgressBar = binding.webProProgress
        mWebView = binding.webProWebview
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun createPresenter(): MvpPresenter<MvpView> {
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {
            }
        }
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun initViewAfter() {

    }

    override fun onClick(v: View) {
    }

    override fun dealClickAction(v: View) {
    }

    override fun getIntentUrl(): String? {
        // Kept in a field so afterPageFinish can check it; a missing extra gives 0.
        type = intent.getIntExtra("WEBVIEW_TYPE", 0)
        val baseHttpsUrl = WebViewIntentUtils.getBaseHttpsUrl()
        // For type 2028 the fixed path is returned early, so the title extra is never applied.
        if (type == 2028) {
            return baseHttpsUrl + "webview/basic-platform-enterprise"
        }
        val intentPageTitle = intent.getStringExtra("INTENT_TITLE_TAG") ?: ""
        if (!StringUtils.isBlank(intentPageTitle)) {
            title = intentPageTitle
        }
        // Returns null when the extra is absent.
        return intent.getStringExtra("INTENT_URL_TAG")
    }

    override fun afterPageFinish() {
        super.afterPageFinish()
        if (type == 2014) {
            // Hand the current user's token to the loaded page
            mWebView?.loadUrl("javascript:setToken('${AppDataAttach.getUser()?.token}')")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: WebViewShowEvent?) {
        KLog.i(TAG, "onEventMainThread(WebViewShowEvent event)~ ")
        super.onEventMainThread(event)
        // Malformed JSON and missing keys are caught here and only printed.
        try {
            when (event?.type) {
                17 -> {
                    val jsonObject = JSON.parseObject(event.name)
                    val url = WEB_BASE_URL + jsonObject.getString("url")
                    mTitleStr = jsonObject.getString("title")
                    KLog.i(TAG, "share title:" + mTitleStr + ",url:" + url)
                    // The flag is always appended with &, so a url of a?b=1 becomes WEB_BASE_URL +
                    // a?b=1&isAppShare=true.
                    shearPopWindow(url+"&isAppShare=true")
                }

                44 -> {
                    val jsonObject = JSON.parseObject(event.name)
                    // Only orientation 1 selects landscape; any other value, or a missing key
                    // (null), gives portrait.
                    val isLandScape = jsonObject.getInteger("orientation") == 1;
                    val requestedOrientation =
                        if (isLandScape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    setRequestedOrientation(requestedOrientation)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "NewToolBarWebViewActivity"
    }
}
