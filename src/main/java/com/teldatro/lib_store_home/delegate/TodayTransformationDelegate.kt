/*
 * Renders a store "today transformation" chart as a list item by embedding a WebView in the item's
 * container and loading a funnel page built from the token, depId and system language. Each bind
 * registers this object on the default EventBus and reuses one WebView, moving it into the current
 * holder's container. Incoming events drive the rest of the flow. Type 28 opens a "see more" page
 * if the user has the privilege. Type 30 stores the tips list that the question icon hands to the
 * click listener. RefreshTokenSuccess updates the token and pushes it into the loaded page.
 * destroyEventBus must be called to unregister and destroy the WebView; a later bind then builds a
 * new one.
 */
package com.teldatro.lib_store_home.delegate

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.pedant.SafeWebViewBridge.InjectedChromeClient

import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.helper.WebSettingHelper
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.WebViewUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.RefreshTokenSuccess
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.net.URL

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TodayTransformationDelegate(
    context: Context,
    private val homeClickListener: HomeClickListener?,
    private val token: String?,
    private val depId: String?
) :
    StoreCommonDelegate(context) {
    private var delegateTitle: TextView? = null
    private var imageView: ImageView? = null
    override fun getContentView(): Int {
        return R.layout.item_today_transformation
    }

    private var webView: WebView? = null
    private var webContainer: LinearLayout? = null
    /**
     * Starts as the constructor token and is replaced on token refresh, so later binds load the
     * page with the newest token.
     */
    private var mToken: String? = token
    /**
     * Filled only by type 30 events; stays empty until one arrives, and the icon click still
     * passes it then.
     */
    private var mList = mutableListOf<String>()
    /**
     * Items whose id is 8 are rendered by this delegate.
     */
    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 8
    }

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        // convert runs on every bind, and EventBus throws if the same subscriber registers twice,
        // so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        webContainer = holder.getView(R.id.ll_web)
        imageView = holder.getView(R.id.delegate_next_icon)
        delegateTitle = holder.getView(R.id.delegate_title)
        delegateTitle?.text = context.getString(R.string.str_today_transformation)

        imageView?.setImageResource(R.drawable.wenhao)
        imageView?.setOnClickListener { v ->
            homeClickListener?.onTodayCLick(mList)
        }
        // Kept across binds and cleared only by destroyEventBus, so the same page object moves
        // between recycled holders.
        if (webView == null) {
            webView = WebView(context)
        }
        // -1 is MATCH_PARENT for both width and height.
        webView?.layoutParams = LinearLayout.LayoutParams(-1, -1)
        //移除view
        val viewParent = webView?.parent
        // A View can have only one parent, and addView throws if the WebView is still attached to
        // a previous holder's container.
        if (viewParent != null) {
            (viewParent as ViewGroup).removeView(webView)
        }
        webContainer?.addView(webView)
        webView?.let { WebSettingHelper.set(it) }
        webView?.webChromeClient =
            CustomChromeClient("webview", HostJsScope::class.java, context)
        WebViewUtils.setUserAgent(webView)
        // Positional args fill nToken, id and lang in order; a null token or depId is written as
        // the text "null".
        val url = String.format(
            WebViewIntentUtils.getBaseHttpUrl() + "webview/store-charts/funnel.html?nToken=%1\$s&id=%2\$s&lang=%3\$s",
            mToken,
            depId,
            LanguageUtils.getSysLanguage(context).language
        )
        // Masks the token in the log by replacing "nToken=<token>" with "nToken=***"; this matches
        // because the same mToken value built the URL.
        KLog.i(TAG, " 今日转化url-> ${url.replace("nToken=$mToken", "nToken=***")}")
        webView?.loadUrl(url)
    }

    private class CustomChromeClient(
        injectedName: String,
        injectedCls: Class<*>?,
        private val context: Context
    ) :
        InjectedChromeClient(injectedName, injectedCls) {

        private fun getTitleFromUrl(url: String): String {
            try {
                val u = URL(url)
                val host = u.host
                if (host != null && !host.isEmpty()) {
                    return u.protocol + "://" + host
                } else if (url.startsWith("file:")) {
                    val path = u.file
                    return if (path == null) {
                        url
                    } else if (path.isEmpty()) {
                        url
                    } else {
                        path
                    }
                }
            } catch (e: Exception) {
            }
            return url
        }

        /**
         * Returning true tells the WebView the alert is handled here. Because the dialog cannot be
         * cancelled, the OK button is the only exit, and it calls confirm so the page's script
         * resumes.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            AlertDialog.Builder(context).setTitle(getTitleFromUrl(url))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                    DialogInterface.OnClickListener { dialog, which -> result.confirm() })
                .setCancelable(false)
                .create()
                .show()
            return true
        }

        /**
         * OK calls confirm and Cancel calls cancel, so the page's confirm() gets true or false;
         * non-cancelable keeps the JsResult from being left unresolved.
         */
        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            AlertDialog.Builder(context).setTitle(getTitleFromUrl(url))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                    DialogInterface.OnClickListener { dialog, which -> result.confirm() })
                .setNegativeButton(android.R.string.cancel,
                    DialogInterface.OnClickListener { dialog, which -> result.cancel() })
                .setCancelable(false)
                .create()
                .show()
            return true
        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
            super.openFileChooser(uploadMsg, acceptType, capture)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            var acceptType = ""
            for (i in fileChooserParams.acceptTypes) {
                if (i != null && !i.isEmpty()) {
                    acceptType += "$i;"
                }
            }
            if (acceptType.isEmpty()) {
                acceptType = "*/*"
            }
            openFileChooser(
                ValueCallback<Uri> { value -> filePathCallback.onReceiveValue(if (value != null) arrayOf(value) else null) },
                acceptType,
                "filesystem"
            )
            return true
        }
    }

    /**
     * Unregistering comes first so no event reaches the WebView after it is destroyed. It is then
     * detached from the container and set to null, so the next convert creates a new one.
     */
    fun destroyEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        webView?.removeAllViews()
        webContainer?.removeAllViews()
        webView?.tag = null
        webView?.clearHistory()
        webView?.destroy()
        webView = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent) {
        val url = event.name
        when (event.type) {
            28 -> {
                //查看更多
                if (!LoginUtils.isPrivileges("DATA_CENTER")) {
                    CommonUtils.showToast(
                        context,
                        context.getString(R.string.privileges_none)
                    )
                    return
                }
                KLog.i(TAG, " url==>$url")
                WebViewIntentUtils.startWebView(context, 0, -1, -1, url, null)
            }
            30 ->                 //提示
            {
                val list = event.tipsArr
                // A null tipsArr keeps the previous list; otherwise it is copied into a new
                // mutable list.
                if (list != null) mList = list.toMutableList()
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTokenSuccess?) {
        KLog.i(TAG, "onEventMainThread(RefreshTokenSuccess event)~")
        if (event != null) {
            val user = LoginUtils.getCachedUser()
            user?.token?.let { mToken = it }
            if (webView != null) {
                webView!!.loadUrl(
                    "javascript:setNewToken('" + user?.token + "', " +
                        user?.tokenExpirationTimestamp + ", " +
                        user?.refreshExpirationTimestamp + ")"
                )
            }
        }
    }

    companion object {
        const val TAG = "TodayTransformationDelegate"
    }
}
