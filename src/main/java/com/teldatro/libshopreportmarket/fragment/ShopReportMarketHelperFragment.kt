/*
 * Shows a paged history of paper messages in a RecyclerView and also puts new entries pushed over
 * a WebSocket through EventBus at the top of the list. Refresh, load-more and retry all call
 * ShopReportHelperPresenter.getPaperHistory, and its answers arrive at getShopHelperListResult or
 * connectFailure. The fragment registers with EventBus in initView and unregisters in onDestroy,
 * so pushed messages are handled only between those calls. Row taps open
 * MarketAnalysisDetailActivity with the paper ID, and head taps open a web page about the related
 * customer.
 */
package com.teldatro.libshopreportmarket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libshopreportmarket.R
import com.teldatro.libshopreportmarket.activity.MarketAnalysisDetailActivity
import com.teldatro.libshopreportmarket.adapter.ShopReportHelperAdapter
import com.teldatro.libshopreportmarket.databinding.FragmentShopReportHelperBinding
import com.teldatro.libshopreportmarket.datas.PaperConstants
import com.teldatro.libshopreportmarket.iview.IShopReportHelperView
import com.teldatro.libshopreportmarket.presenter.ShopReportHelperPresenter
import com.teldatro.model.shopreportmarket.MsgReceiveBean
import com.teldatro.model.shopreportmarket.PaperHelperBean
import com.teldatro.model.shopreportmarket.WxUsers
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopReportMarketHelperFragment : BaseRefreshMvpFragment<IShopReportHelperView?, ShopReportHelperPresenter?>(), IShopReportHelperView {
    private lateinit var adapter: ShopReportHelperAdapter
    /**
     * Page counter shared by refresh, load-more and retry: refresh and retry set it to 1, and each
     * load-more adds one.
     */
    private var pageNum = 0
    private lateinit var binding: FragmentShopReportHelperBinding
    override fun createPresenter(): ShopReportHelperPresenter {
        return ShopReportHelperPresenter()
    }

    override fun onRetry() {
        // Always asks for page 1 as a refresh and resets pageNum, so a later load-more
        // continues from page 2.
        pageNum = 1
        presenter!!.getPaperHistory(this, pageNum, true)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the binding only on the first call and returns the same root on later calls.
        if (rootView == null) {
            binding = FragmentShopReportHelperBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initView() {
        // Paired with the unregister in onDestroy; without this call onEventMainThread would never
        // receive WebSocket messages.
        EventBus.getDefault().register(this)
        adapter = ShopReportHelperAdapter(mActivity, object : ShopReportHelperAdapter.OnMessageClickListener {
            override fun onDetailClick(pos: Int) {
                val bundle = Bundle()
                bundle.putString("paperId", adapter.getItem(pos).paperId)
                IntentUtils.readyGo(mActivity, MarketAnalysisDetailActivity::class.java, bundle)
            }

            override fun onHeadClick(wxUsers: WxUsers) {
                // The URL joins PaperConstants.BASE_URL with the cached user's id, the tapped
                // user's openId and the cached token as query parameters. A null cached user turns
                // the id part into the text "null", because Kotlin string templates write null
                // that way.
                WebViewIntentUtils.startNewWebView(PaperConstants.BASE_URL + "/customerDetail?userId=" + LoginUtils.getCachedUser()?.id + "&openId=" + wxUsers.openId + "&nToken=" + LoginUtils.getCachedUserToken(), this@ShopReportMarketHelperFragment.getString(R.string.potential_customer))
            }
    })
        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvShopHelp.layoutManager = layoutManager
        binding.rvShopHelp.adapter = adapter
        // Set last, after the adapter is attached, so list results and pushed messages find the
        // adapter already initialised.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun requestDataRefresh() {
        pageNum = 1
        presenter!!.getPaperHistory(this, pageNum, true)
    }

    override fun loadMoreData() {
        pageNum += 1
        presenter!!.getPaperHistory(this, pageNum, false)
    }

    override fun fetchData() {}
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {}

    /**
     * Delivered on the main thread, so the adapter can be changed here directly. The message text
     * is parsed as MsgReceiveBean and only msgType "9007" is used. Its payload is inserted at
     * index 0, so the newest entry sits at the top, and all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(messageEvent: WebSocketMessageEvent?) {
        if (messageEvent == null) return
        val bean = JSON.parseObject(messageEvent.msg, MsgReceiveBean::class.java)
        if (bean.msgType == "9007") {
            val helperBean = bean.msg
            adapter.list.add(0, helperBean)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getShopHelperListResult(list: List<PaperHelperBean?>, isRefresh: Boolean) {
        setRefresh(false)
        mStateView.showContent()
        // On refresh the old rows are cleared first, and if the adapter then holds nothing, the
        // empty state replaces the content view.
        if (isRefresh) adapter.clearList()
        adapter.list = list
        adapter.notifyDataSetChanged()
        if (ListUtils.isEmpty(adapter.list)) mStateView.showEmpty()
    }

    /**
     * pageNum keeps its value here, but onRetry starts again from page 1 as a refresh.
     */
    override fun connectFailure() {
        setRefresh(false)
        CommonUtils.showToast(mActivity, this@ShopReportMarketHelperFragment.getString(R.string.connect_timeout))
        mStateView.showRetry()
    }

    companion object {
        fun getInstance(): ShopReportMarketHelperFragment {
            val fragment = ShopReportMarketHelperFragment()
            return fragment
        }
    }
}
