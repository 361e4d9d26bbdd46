/*
 * Binds the store-home face report tile. The tile shows three member counts from a
 * HomeMemberListModel and an embedded WebView page whose URL is built from the token, the
 * department id and the system language. The adapter picks this delegate when an item's id is 4.
 * setFaceData stores the model and convert reads it on each bind. The token starts as the
 * constructor value and is replaced when a RefreshTokenSuccess event arrives; that event also
 * passes the new token to the loaded page through a JavaScript call. Any exception thrown while
 * binding switches the tile to its no-data layout.
 */
package com.teldatro.lib_store_home.delegate

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.pedant.SafeWebViewBridge.InjectedChromeClient
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.helper.WebSettingHelper
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.storehome.HomeMemberListModel
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.WebViewUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.RefreshTokenSuccess
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.net.URL
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FaceReportDelegate(context: Context, private val clickListener: HomeClickListener, private val token: String?, private val depId: String) : StoreCommonDelegate(context){
    private var mMember: TextView? = null
    private var mOldCustomer : TextView? = null
    private var mNewCustomer : TextView? = null
    private var webView : WebView ? = null
    private var mTitle: TextView? = null
    private var mContainer: RelativeLayout?=null
    private var homeMemberListModel: HomeMemberListModel? = null
    private var llData: LinearLayout?=null
    private var llNoData:LinearLayout?=null
    /**
     * Copied from the constructor so that it can be replaced by a refreshed token. Later binds
     * build the page URL from this field.
     */
    private var mToken: String? = token

    companion object{
        private const val TAG = "FaceReportDelegate"
    }
    override fun getContentView(): Int {
        return R.layout.item_face_report
    }

    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 4
    }

    /**
     * token刷新成功后，把新的token传给网页
     *
     * @param event 刷新token成功事件
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTokenSuccess?) {
        KLog.i(TAG, "onEventMainThread(RefreshTokenSuccess event)~")
        // Events arrive only while this instance is registered with EventBus. When the cached user
        // has a token, it replaces mToken, and the page's setNewToken function receives the token
        // and both expiry timestamps without a reload. webView is assigned only in convert, so
        // this handler relies on at least one bind having happened.
        if(event != null){
            val cachedUser = LoginUtils.getCachedUser()
            cachedUser?.token?.let { mToken = it }
            webView!!.loadUrl("javascript:setNewToken('" + cachedUser?.token + "', " +
                cachedUser?.tokenExpirationTimestamp + ", " + cachedUser?.refreshExpirationTimestamp + ")")
        }
    }

    /**
     * Passes the injection name and class to InjectedChromeClient, and shows the page's alert and
     * confirm calls as AlertDialogs titled after the calling page.
     */
    private class CustomChromeClient(injectedName: String?, injectedCls: Class<*>?) :
        InjectedChromeClient(injectedName, injectedCls) {
        private fun getTitleFromUrl(url: String): String {
            return try {
                val _url = URL(url)
                val host = _url.host
                if (host != null && host.length > 0) {
                    return _url.protocol + "://" + host
                }
                if (url.startsWith("file:")) {
                    val file = _url.file
                    if (file != null && file.length > 0) {
                        return file
                    }
                }
                url
            } catch (e: Exception) {
                url
            }
        }

        /**
         * Returning true tells WebView that the alert is handled here. The OK button calls
         * result.confirm to release the waiting script, and because setCancelable is false, that
         * button is the only way to close the dialog.
         */
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            val title = getTitleFromUrl(url)
            AlertDialog.Builder(view.context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok
                ) { dialog: DialogInterface, which: Int -> result.confirm() }
                .setCancelable(false)
                .create()
                .show()
            return true
        }

        /**
         * Works like the alert handler, but Cancel calls result.cancel, so the script's confirm
         * call returns false.
         */
        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            val title = getTitleFromUrl(url)
            AlertDialog.Builder(view.context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok
                ) { dialog: DialogInterface, which: Int -> result.confirm() }
                .setNegativeButton(android.R.string.cancel
                ) { dialog: DialogInterface, which: Int -> result.cancel() }
                .setCancelable(false)
                .create()
                .show()
            return true
        }
    }

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try{
            mMember = holder.getView<View>(R.id.face_report_member) as TextView
            mOldCustomer = holder.getView<View>(R.id.face_report_old_customer) as TextView
            mNewCustomer = holder.getView<View>(R.id.face_report_new_customer) as TextView
            webView = holder.getView<View>(R.id.market_web) as WebView
            mContainer = holder.getView<View>(R.id.delegate_tile_layout) as RelativeLayout
            llNoData = holder.getView<View>(R.id.item_face_no_data) as LinearLayout
            llData = holder.getView<View>(R.id.item_face_data) as LinearLayout
            mTitle = holder.getView<View>(R.id.delegate_title) as TextView
            // Visibility is reset on every bind because a reused holder may still show the no-data
            // layout from an earlier failed bind.
            llData?.visibility = View.VISIBLE
            llNoData?.visibility = View.GONE
            mContainer?.setOnClickListener{ clickListener.onFunctionClick(11) }

            webView?.let { WebSettingHelper.set(it) }
            webView?.setWebChromeClient(
                CustomChromeClient(
                "webview",
                HostJsScope::class.java
            )
            )
            WebViewUtils.setUserAgent(webView)
            // The base URL becomes part of the format pattern. For a token abc and a depId of 12,
            // the query is nToken=abc&id=12&lang= followed by the code that LanguageUtils returns.
            val url = String.format(WebViewIntentUtils.getBaseHttpUrl() + "webview/store-charts/vipconfig.html?nToken=%1\$s&id=%2\$s&lang=%3\$s", mToken, depId,LanguageUtils.locale2Language(context, LanguageUtils.getSysLanguage(context)))
            webView?.loadUrl(url)
            mTitle?.text = context.getString(R.string.store_home_title_customer)
            // If no model is set, or its list is empty, the three counts keep the text already in
            // the views. If the list has fewer than two entries, get throws and the outer catch
            // shows the no-data layout.
            if(homeMemberListModel != null){
                if (!ListUtils.isEmpty(homeMemberListModel!!.data)) {
                    mMember?.text = homeMemberListModel!!.data.get(0).count
                    mOldCustomer?.text = homeMemberListModel!!.data.get(1).count
                    try {
                        // A count equal to zero in any numeric spelling, such as 0.00, is shown as
                        // 0. If the count does not parse, or the third entry is missing, the inner
                        // catch shows the no-data layout and sets the new-customer text to 0.
                        val mNewCustomerstr: StringBuilder = if(homeMemberListModel!!.data.get(2).count.toDouble() == 0.0){
                            StringBuilder("0")
                        }else{
                            StringBuilder(StringUtils.formatCNNumber(homeMemberListModel!!.data.get(2).count,context, true))
                        }
                        // If the formatted text is 1.25, the dot is at index 1, so the span covers
                        // index 1 to the end and .25 is drawn at 0.6 of the normal size. Text
                        // without a dot is shown without a span.
                        if(mNewCustomerstr.toString() != "0"){
                            val firstCount = mNewCustomerstr.toString()
                            val mWan = firstCount.indexOf(".")
                            if (mWan != -1) {
                                val sss = SpannableString(mNewCustomerstr)
                                //改变字号时使用的是倍数，0.6f 就是原字号的 0.6倍
                                val sizeSpan = RelativeSizeSpan(0.6f)
                                //从小数点开始到末尾缩小字号
                                sss.setSpan(sizeSpan, mWan, sss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                mNewCustomer?.text= sss
                            } else {
                                mNewCustomer?.text= mNewCustomerstr.toString()
                            }
                        }else{
                            mNewCustomer?.text= mNewCustomerstr.toString()
                        }


                    }catch (e:Exception){
                        e.printStackTrace()
                        llData?.visibility = View.GONE
                        llNoData?.visibility = View.VISIBLE
                        mNewCustomer?.text= "0"
                    }


                }
            }


        }catch (e:Exception){
            // Handles failed view lookups or casts and short lists. The data layout is hidden even
            // if some counts were already written.
            llData?.visibility = View.GONE
            llNoData?.visibility = View.VISIBLE
            e.printStackTrace()
        }
    }

    /**
     * Only stores the model; the views change on the next convert.
     */
    fun setFaceData(homeMemberListModel: HomeMemberListModel?){
        this@FaceReportDelegate.homeMemberListModel = homeMemberListModel
    }
}
