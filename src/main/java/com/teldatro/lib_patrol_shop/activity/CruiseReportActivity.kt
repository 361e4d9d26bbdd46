/*
 * Shows a paged, pull-to-refresh list of cruise report messages for the category given in the
 * intent, and opens a web page or report screen when a row is tapped. initViews reads the extras,
 * wires the RecyclerView and adapter, and starts the first refresh; requestDataRefresh and
 * loadMoreData ask the presenter for a page, and the presenter answers through getMsgSuccess,
 * getFailure or updateSuccess. The isrefresh flag tells the result callback whether the page
 * replaces or follows the rows already shown. A tap passes the row's id and position to
 * presenter.updateMsg, and a successful update removes that row.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_patrol_shop.adapter.CruiseReportAdapter
import com.teldatro.lib_patrol_shop.event.CruiseReportUpdateEvent
import com.teldatro.lib_patrol_shop.iview.IUnReadCruiseReportView
import com.teldatro.lib_patrol_shop.presenter.UnReadCruiseReportPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.WdzMsgBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseReportActivity : BaseRefreshMvpActivity<IUnReadCruiseReportView, UnReadCruiseReportPresenter>(), IUnReadCruiseReportView {

    var titleName: String? = ""

    private var category: String? = ""
    /**
     * Holds a page number, not an offset: loadMoreData multiplies it by num, so after two
     * load-more calls index is 2 and the request starts at item 40.
     */
    private var index  //分页索引
            = 0
    /**
     * Set by whichever request was made last, so getMsgSuccess knows whether to clear the adapter
     * before adding the new page.
     */
    private var isrefresh = false

    private lateinit var binding: ActivityBasePullRefreshBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    private lateinit var adapter: CruiseReportAdapter

    private val num = 20 //每一页的数据项

    override fun provideViewBindingView(): View {
        binding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun createPresenter(): UnReadCruiseReportPresenter {
        return UnReadCruiseReportPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        super.initViews()
        // The category is sent with every page request; a missing extra leaves it null.
        category = intent.getStringExtra("type")
        titleName = intent.getStringExtra("picture")
        setTitle(titleName)
        val manager = LinearLayoutManager(mContext)
        val decoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        pullRefreshBinding.recycleview.setLayoutManager(manager)
        pullRefreshBinding.recycleview.addItemDecoration(decoration)
        pullRefreshBinding.recycleview.setHasFixedSize(true)
        // For each tap, presenter.updateMsg runs before navigation, then objectType picks the
        // destination; any type not listed falls to the generic web view with 77, and a null bid
        // is sent as 0.
        adapter = CruiseReportAdapter(this, { objectType, bid, id, path, position, wdzMsgBean ->
            presenter.updateMsg(this, id, position)
            when (objectType) {
                "REWARD_PENALTY_CREATE" -> {
                    WebViewIntentUtils.startNewWebView(86, null, null, "webview/reward-penalty/detail?id=$bid&share=1", "")
                }
                "CHECK_REPORT_REAL_TIME_NOTIFY" -> {
                    WebViewIntentUtils.startWebView(this@CruiseReportActivity, 78, -1, bid ?: 0, path)
                }
                "INFORMATION_ACCEPT_NOTIFY" -> {
                    WebViewIntentUtils.startWebViewString(this@CruiseReportActivity, 61, -1, bid.toString())
                }
                "FINAL_CHECK_REPORT_NOTIFY" -> {
                    CommonIntentUtils.gotoCruisePresentationWebView(6, path, true)
                }
                "REPORT_COMMENT_NOTIFY" -> {
                    // The ids come from the tapped bean's objectId and enterpriseId, and stay null
                    // when the callback gives no bean.
                    var historyId: Int? = null
                    var groupId: String? = null
                    if (wdzMsgBean != null) {
                        historyId = wdzMsgBean.objectId
                        groupId = wdzMsgBean.enterpriseId
                    }
                    KLog.i("ToolbarActivity", "historyId:$historyId,groupId:$groupId")

                    CommonIntentUtils.gotoCruisePresentationWebView(14, historyId.toString(), true)
                }
                else -> {
                    WebViewIntentUtils.startWebView(this@CruiseReportActivity, 77, -1, bid ?: 0)
                }
            }
        })
        pullRefreshBinding.recycleview.setAdapter(adapter)
        setRefresh(true)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Goes back to the first page (offset 0, 20 items) and empties the adapter at once, so the
     * list is blank until the response arrives.
     */
    override fun requestDataRefresh() {
        isrefresh = true
        index = 0
        adapter.clearList()
        presenter?.getMessageByClassify(this, category, index, num)
    }

    /**
     * The offset is index * num, so the first load-more asks for items 20 to 39.
     */
    override fun loadMoreData() {
        isrefresh = false
        index++
        presenter?.getMessageByClassify(this, category, index * num, num)
    }

    /**
     * Any non-null update event reloads from the first page, dropping every page loaded so far.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: CruiseReportUpdateEvent?) {
        if (bean != null) {
            requestDataRefresh()
        }
    }

    /**
     * After a refresh the adapter is cleared again before setList, and the empty state appears
     * only when no rows remain.
     */
    override fun getMsgSuccess(wdzMsgList: List<WdzMsgBean?>?) {
        setRefresh(false)
        binding.stateview.showContent()
        if (isrefresh) {
            adapter.clearList()
        }
        adapter.setList(wdzMsgList)
        adapter.notifyDataSetChanged()
        if (ListUtils.isEmpty(adapter.list)) {
            binding.stateview.showEmpty()
        }
    }

    /**
     * Rows already loaded stay visible on failure; the empty state shows only if nothing was
     * loaded, and the message is always toasted.
     */
    override fun getFailure(msg: String?) {
        setRefresh(false)
        binding.stateview.showContent()
        if (ListUtils.isEmpty(adapter.list)) {
            binding.stateview.showEmpty()
        }
        ToastUtil.showToast(this, msg)
    }

    /**
     * The position is the one passed to updateMsg when the row was tapped.
     */
    override fun updateSuccess(position: Int) {
        adapter.removeList(position)
    }

    override fun onRetry() {
    }
}
