/*
 * Renders the marketing report card of a store home list and is picked for items whose id is 1.
 * The setters only cache sales, customer-flow and ranking data. convert later copies that cached
 * data into the bound views, so the setters must run before a rebind for new data to show. The
 * same bind creates, once per instance, a WebView that loads a chart page built from the token,
 * department id and language. A refreshed-token event pushes the new token into that page, and
 * onDestroy tears the WebView down so the next bind builds a fresh one.
 */
package com.teldatro.lib_store_home.delegate

import android.app.AlertDialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import cn.pedant.SafeWebViewBridge.InjectedChromeClient
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.helper.WebSettingHelper
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.lib_store_home.ui.RankNumberView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.storehome.CustomerFlowModel
import com.teldatro.model.storehome.DepTopGoodsModel
import com.teldatro.model.storehome.SalesDetailModel
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.User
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

class MarketingReportDelegate(context: Context, private val clickListener: HomeClickListener, private val token: String?, private val depId: String) : StoreCommonDelegate(context) {

    private var mRankLayout: LinearLayout? = null
    private var mGoodLayout: LinearLayout? = null
    private var totalSalesLayout: LinearLayout? = null
    private var transLayout: LinearLayout? = null
    private var mTicketRankHead: TextView? = null

    private var salesNum: TextView? = null
    private var salesIncrease: TextView? = null
    private var salesRank: TextView? = null
    private var transNum: TextView? = null
    private var transRank: TextView? = null
    private var webView: WebView? = null
    /**
     * Layout inflated for each holder this delegate binds.
     */
    protected override fun getContentView(): Int = R.layout.item_marketing_report

    /**
     * Cached copies owned by this delegate, filled by the setters and read only by convert.
     */
    private val iposTicketModels = mutableListOf<IposTicket>()
    private val depTopGoodsModels = mutableListOf<DepTopGoodsModel>()
    /**
     * Null means the matching section is left untouched by convert.
     */
    private var salesDetailModel: SalesDetailModel? = null
    private var customerFlowModel: CustomerFlowModel? = null
    private var webContainer: LinearLayout? = null

    /**
     * Chooses this delegate only for list items whose id equals 1.
     */
    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return (item!!.id == 1)
    }

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try {
            salesNum = holder.getView(R.id.marketing_total_sales_num)
            salesRank = holder.getView(R.id.marketing_total_sales_rank)
            salesIncrease = holder.getView(R.id.marketing_total_sales_increase)
            transNum = holder.getView(R.id.marketing_total_trans_num)
            transRank = holder.getView(R.id.marketing_total_trans_rank)
            mRankLayout = holder.getView(R.id.store_home_ticket_rank_layout)
            mGoodLayout = holder.getView(R.id.store_home_goods_rank_layout)
            totalSalesLayout = holder.getView(R.id.marketing_total_sales_layout)
            transLayout = holder.getView(R.id.marketing_total_trans_layout)
            mTicketRankHead = holder.getView(R.id.tv_ticket_rank_head)

            webContainer = holder.getView(R.id.ll_web)

            // The WebView is built and loaded only on the first bind, so later rebinds reuse it
            // without reloading the page.
            if (webView == null) {
                // It is built on the application context, which is why CustomChromeClient takes
                // dialog contexts from the view's parent instead.
                webView = WebView(context.applicationContext)
                webView?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                webContainer?.addView(webView)
                WebSettingHelper.set(webView!!)
                webView!!.webChromeClient = CustomChromeClient("webview", HostJsScope::class.java)
                // The placeholders are filled in order: token, department id, then the language
                // code derived from the system locale. A null token is written as the text null.
                var uri = "${WebViewIntentUtils.getBaseHttpUrl()}webview/store-charts/newToday.html?nToken=%1\$s&id=%2\$s&lang=%3\$s"
                uri = String.format(uri, token, depId, LanguageUtils.locale2Language(context, LanguageUtils.getSysLanguage(context)))
                WebViewUtils.setUserAgent(webView)
                webView?.loadUrl(uri)
            }

            // Index 1 opens the transaction details and index 0 the sales details.
            transLayout?.setOnClickListener { clickListener.onWebInfoClick(1) }
            totalSalesLayout?.setOnClickListener { clickListener.onWebInfoClick(0) }
            mTicketRankHead?.setOnClickListener { clickListener.onTicketRankHeadClick() }

            // Any failure in this block falls back to an empty rank text and a price of 0.
            try {
                if (customerFlowModel != null) {
                    transRank?.text = (context.getString(R.string.marketing_rank) + " " + customerFlowModel!!.rank)
                    val transNumString = customerFlowModel!!.customerPrice.toString()
                    // The decimal part is drawn smaller: for 12.5 the dot sits at index 2, so ".5"
                    // gets 70% size while "12" stays full size.
                    val position = transNumString.indexOf(".")
                    if (position != -1) {
                        val builder = SpannableString(transNumString)
                        builder.setSpan(RelativeSizeSpan(0.7f), position, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        transNum?.text = builder
                    } else {
                        transNum?.setText(transNumString)
                    }
                }
            } catch (ignore: Exception) {
                transRank?.text = (context.getString(R.string.marketing_rank) + " " + context.getString(R.string.handover_null))
                transNum?.text = ("0")
            }
            // One catch guards the sales figures and both rank lists, so any failure here resets
            // all of them together.
            try {
                if (salesDetailModel != null) {
                    salesIncrease?.visibility = (View.VISIBLE)
                    val saleTotal: String = salesDetailModel!!.saleTotal
                    val position = saleTotal.indexOf(".")
                    if (position != -1) {
                        val builder = SpannableString(salesDetailModel?.saleTotal)
                        builder.setSpan(RelativeSizeSpan(0.7f), position, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        salesNum?.text = builder
                    } else {
                        salesNum?.setText(salesDetailModel?.saleTotal)
                    }
                    salesRank?.text = (context.getString(R.string.marketing_rank) + " " + salesDetailModel!!.rank)
                    // A blank, zero or non-numeric rate hides the indicator; non-numeric text
                    // throws and lands in the catch below. The rate text keeps its own sign, so
                    // -1.5 shows as a green "↓-1.5%" and 3.2 as a red "↑3.2%".
                    if (!StringUtils.isBlank(salesDetailModel!!.ringIncreaseRate) && salesDetailModel!!.ringIncreaseRate.toDouble() != 0.0) {
                        if (salesDetailModel!!.ringIncreaseRate.toDouble() > 0) {
                            salesIncrease?.setTextColor(context.getResources().getColor(R.color.red))
                            salesIncrease?.setText("\u2191" + salesDetailModel?.ringIncreaseRate + "%")
                        } else {
                            salesIncrease?.setTextColor(context.getResources().getColor(R.color.green))
                            salesIncrease?.setText("\u2193" + salesDetailModel?.ringIncreaseRate + "%")
                        }
                    } else {
                        salesIncrease?.visibility = (View.GONE)
                    }
                    // Ticket rank rows are rebuilt only inside the sales branch, so they depend on
                    // salesDetailModel being set.
                    mRankLayout?.removeAllViews()
                    if (!ListUtils.isEmpty(iposTicketModels)) {
                        var size = iposTicketModels.size
                        // At most three rows: with five tickets, rows for indexes 0, 1 and 2 are
                        // added, each with its index as rank position.
                        size = if (size > 3) 3 else size
                        for (i in 0 until size) {
                            mRankLayout?.addView(RankNumberView(context, iposTicketModels[i], i, clickListener))
                        }
                    }
                }
                mGoodLayout?.removeAllViews()
                if (!ListUtils.isEmpty(depTopGoodsModels)) {
                    var size = depTopGoodsModels.size
                    size = if (size > 3) 3 else size
                    for (i in 0 until size) {
                        // Goods with a blank area are skipped but still use one of the three
                        // slots. If item 1 is blank, only items 0 and 2 appear.
                        if (!StringUtils.isBlank(depTopGoodsModels[i].area)) {
                            mGoodLayout?.addView(RankNumberView(context, depTopGoodsModels[i], i))
                        }
                    }
                }
            } catch (ignore: Exception) {
                salesNum?.text = ("0")
                salesRank?.text = (context.getString(R.string.marketing_rank) + " " + context.getString(R.string.handover_null))
                salesIncrease?.visibility = (View.GONE)
                mRankLayout?.removeAllViews()
                mGoodLayout?.removeAllViews()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The setters touch no views, so data set after a bind appears only once convert runs again.
     */
    fun setTransData(customerFlowModel: CustomerFlowModel?) {
        this.customerFlowModel = customerFlowModel
    }

    fun setSalesData(salesDetailModel: SalesDetailModel?) {
        this.salesDetailModel = salesDetailModel
    }

    /**
     * Copies the elements into the owned list, so later changes to the caller's list have no
     * effect here.
     */
    fun setIposRank(iposTicketModels: List<IposTicket>) {
        this.iposTicketModels.clear()
        this.iposTicketModels.addAll(iposTicketModels)
    }

    fun setGoodRank(depTopGoodsModels: List<DepTopGoodsModel>) {
        this.depTopGoodsModels.clear()
        this.depTopGoodsModels.addAll(depTopGoodsModels)
    }

    // Hands the refreshed token over to the loaded page.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTokenSuccess?) {
        KLog.i(TAG, "onEventMainThread(RefreshTokenSuccess event)~")
        if (event != null) {
            val cachedUser = LoginUtils.getCachedUser()
            // Runs the page function setNewToken with the token quoted as a string and both
            // timestamps as bare numbers. Without a cached user, each value becomes null.
            webView!!.loadUrl("javascript:setNewToken('" + cachedUser?.token + "', " + cachedUser?.tokenExpirationTimestamp + ", " + cachedUser?.refreshExpirationTimestamp + ")")
        }
    }

    /**
     * Detaches the WebView from its container before destroying it. Clearing the field lets the
     * next convert create and load a new one.
     */
    fun onDestroy() {
        webView?.removeAllViews()
        webContainer?.removeAllViews()
        webView?.apply {
            tag = null
            clearHistory()
            destroy()
        }
        webView = null
    }

    /**
     * The parent client injects HostJsScope into the page under the name "webview". This subclass
     * turns page alert and confirm calls into native dialogs.
     */
    private class CustomChromeClient(injectedName: String?, injectedCls: Class<*>?) : InjectedChromeClient(injectedName, injectedCls) {
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            val title = getTitleFromUrl(url)
            AlertDialog.Builder((view.parent as? View)?.context ?: view.context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                    .setCancelable(false)
                    .create()
                    .show()
            // Returning true tells the WebView the dialog is handled here. Since the dialog can't
            // be cancelled, the JsResult is always resolved through one of its buttons.
            return true
        }

        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            val title = getTitleFromUrl(url)
            AlertDialog.Builder((view.parent as? View)?.context ?: view.context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                    .setNegativeButton(android.R.string.cancel) { dialog, which -> result.cancel() }
                    .setCancelable(false)
                    .create()
                    .show()
            return true
        }

        /**
         * Builds a dialog title from the page URL. A URL with a host becomes protocol plus "://"
         * plus host, dropping the path. A host-less file URL becomes its file part, and a
         * malformed URL is returned unchanged.
         */
        private fun getTitleFromUrl(url: String?): String? {
            var title: String? = url
            try {
                val uri = URL(url)
                val host: String? = uri.getHost()
                if (host == null || host.length == 0) {
                    if (url!!.startsWith("file:")) {
                        title = uri.file
                        if (title == null || title.length == 0) {
                            title = url
                        }
                    }
                } else {
                    title = uri.protocol.toString() + "://" + host
                }
            } catch (e: Exception) {
                // ignore
            }
            return title
        }
    }

    companion object {
        /**
         * Tag used for the token-refresh log line.
         */
        private const val TAG = "MarketingReportDelegate"
    }
}
