/*
 * Shows a web page of potential customers in a WebView and connects it to the app's login token.
 * The start URL carries the cached user id and token. A JavaScript bridge named "webview" lets the
 * page open a customer detail page in a new web view, log a load, and take part in token handling.
 * For token handling, flag 0 pushes the cached token into the page and flag 1 posts a UserToken
 * request on EventBus. When RefreshTokenSuccess then arrives, onEventMainThread pushes the new
 * token the same way; flag 2 posts an ExitEvent instead. initViews reads binding, so it needs
 * onCreateView to have run first.
 */
package com.teldatro.libshopreportmarket.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.fastjson.JSON
import com.teldatro.api.data.AppDataAttach
import com.teldatro.libshopreportmarket.R
import com.teldatro.libshopreportmarket.databinding.FragmentPotentialCustomerBinding
import com.teldatro.model.shopreportmarket.JsReceiver
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.WebViewUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import com.lorletia.business.data.modle.RefreshTokenSuccess
import com.lorletia.business.data.modle.UserToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PotentialCustomerFragment : BaseChangeFragment() {

    /**
     * The address ends in "#", so any path appended after it, as in goCustomerDetail, becomes a
     * hash route inside the same page.
     */
    private val baseUrl: String = WebViewIntentUtils.getBaseHttpsUrl() + "webview/storemarketing/index.html#"

    private lateinit var binding: FragmentPotentialCustomerBinding

    companion object {
        private val TAG = "PotentialCustomerFragment"

        fun getInstance(): PotentialCustomerFragment {
            return PotentialCustomerFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // rootView is kept between view creations, so the binding is inflated only once and the
        // WebView with its loaded page is reused.
        if (null == rootView) {
            binding = FragmentPotentialCustomerBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun initViews() {
        val settings = binding.webView.settings
        // JavaScript is required for both the "webview" bridge and the javascript:setNewToken
        // calls made later.
        settings.javaScriptEnabled = true //设置可以使用js
        settings.domStorageEnabled = true //设置适应Html5 //重点是这个设置
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.blockNetworkImage = false
        settings.setSupportZoom(false) // 不支持缩放
        settings.defaultTextEncodingName = "utf-8"

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        binding.webView.webViewClient = WebViewClient()

        // With no cached user, Kotlin string concatenation writes the nulls as text, e.g.
        // "?userId=null&nToken=null".
        var userId: Int? = LoginUtils.getCachedUser()?.id
        var token : String? = LoginUtils.getCachedUserToken()
        var url: String? = baseUrl + "?userId=" + userId + "&nToken=" + token

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The bar is hidden once loading reaches 100 and otherwise shows the current
                // percentage.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                }
            }
        }
        //js接口类，详见下文
        binding.webView.addJavascriptInterface(Contact(), "webview")
        // The user agent and the bridge are set up before loadUrl, so the first request and the
        // page's first script already see them.
        WebViewUtils.setUserAgent(binding.webView)

        binding.webView.loadUrl(url!!)
    }

    override fun onRealResume() {
    }

    override fun onRealPause() {
    }

    /**
     * -1 is returned because the view is built through view binding in onCreateView, not from a
     * layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun handlerMessage(message: Message) {
    }

    override fun addEvents() {
    }

    /**
     * Returns false when the WebView had history and stepped back, and true when it had no page to
     * return to, leaving the back press to the caller.
     */
    fun setBackClick(): Boolean {
        val b: Boolean
        if (binding!!.webView.canGoBack()) {
            binding!!.webView.goBack() //返回上一页面
            b =
                false;
        } else {
            b = true
        }
        return b
    }

    inner class Contact() {
        @JavascriptInterface
        fun goCustomerDetail(jsonResult: String) {
            // The page sends JSON that becomes JsReceiver; path, userId, openId and nToken form
            // baseUrl + path + "?userId=…&openId=…&nToken=…", opened with the potential_customer
            // title.
            val jsReceiver = JSON.parseObject(jsonResult, JsReceiver::class.java)
            WebViewIntentUtils.startNewWebView(
                "$baseUrl${jsReceiver.path}?userId=${jsReceiver.userId}&openId=${jsReceiver.openId}&nToken=${jsReceiver.getnToken()}",
                getString(R.string.potential_customer)
            )
        }


        /**
         * while load successfully
         */
        @JavascriptInterface
        fun loadSuccess_webview() {
            KLog.e(TAG, "loadSuccess_webview")
        }


        /**
           flag: 0 把当前 token 传给网页；1 请求刷新 token；2 刷新 token 失败，发送退出事件
         **/

        @JavascriptInterface
        fun getNewTokenFromApp(flag: Int) {
            KLog.i(TAG, "start getNewTokenFromApp~() ~~~~~~~~~~~~~~~~~~~~~~flag: $flag")
            // Flags other than 0, 1 and 2 do nothing.
            when (flag) {

                0 -> {
                    KLog.i(TAG, "webView.loadUrl(javascript:setNewToken~")

                    // The bridge call is off the main thread, so loadUrl is posted to the
                    // WebView's own thread.
                    binding!!.webView.post{
                        val cachedUser = LoginUtils.getCachedUser()
                        // The token is quoted as a JS string and both timestamps are passed as
                        // bare numbers; with no cached user the call becomes setNewToken('null',
                        // null, null).
                        binding!!.webView.loadUrl(
                            "javascript:setNewToken('"
                                    + cachedUser?.token + "', "
                                    + cachedUser?.tokenExpirationTimestamp + ", "
                                    + cachedUser?.refreshExpirationTimestamp + ")"
                        )
                    }

                }
                // Only a refresh request is posted here; the new token reaches the page later
                // through onEventMainThread.
                1 ->

                    EventBus.getDefault().post(UserToken(true))

                2 ->

                    run {
                        // The failure text is read from the application context, and errorFrom
                        // tags the exit as coming from this page's token refresh.
                        val message = BDMessage()
                        message.setDescription(
                            AppDataAttach.getApplicationContext()!!.getString(R.string.tip_refresh_token_failure)
                        )
                        KLog.i(TAG, "send ExitEvent!")
                        val event = ExitEvent(message)
                        event.errorFrom = TAG + ",web refreshtoken"
                        EventBus.getDefault().post(event)

                    }
            }
        }

    }


//接收EventBus消息
//把新的 token 传给网页

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTokenSuccess?) {
        KLog.i(TAG, "onEventMainThread(RefreshTokenSuccess event)~")
        // This subscriber is delivered on the main thread, so loadUrl is called directly without
        // posting, pushing the refreshed cached token just as flag 0 does.
        if (null != event) {
            val cachedUser = LoginUtils.getCachedUser()
            binding!!.webView.loadUrl(
                "javascript:setNewToken('"
                        + cachedUser?.token + "', "
                        + cachedUser?.tokenExpirationTimestamp + ", "
                        + cachedUser?.refreshExpirationTimestamp + ")"
            )
        }
    }
}
