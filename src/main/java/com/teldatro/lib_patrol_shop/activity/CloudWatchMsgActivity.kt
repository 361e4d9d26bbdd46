package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.ActivityCruiseAuditBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseAuditAdapter
import com.teldatro.lib_patrol_shop.event.CruiseReportUpdateEvent
import com.teldatro.lib_patrol_shop.iview.UnreadCruiseView
import com.teldatro.lib_patrol_shop.presenter.UnReadCruisePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.im.NotifyMsgBean
import com.teldatro.model.im.NotifyMsgDetail
import com.teldatro.result.ReportMessage
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.socks.library.KLog

import java.util.concurrent.CountDownLatch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CloudWatchMsgActivity : BaseRefreshMvpActivity<UnreadCruiseView, UnReadCruisePresenter>(), UnreadCruiseView {

    private var isrefresh: Boolean = false
    private var pageNumber: Int = 0
    private val pageSize: Int = 20
    private lateinit var adapter: CruiseAuditAdapter
    private lateinit var binding: ActivityCruiseAuditBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    /**
     * Replaced in initViews by the "type" extra, which is null if the extra is absent.
     */
    private var category: String? = "CLOUD_WATCH"
    var countRequest: CountDownLatch? = null


    override fun provideViewBindingView(): View {
        binding = ActivityCruiseAuditBinding.inflate(this.layoutInflater)
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }


    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addEvents() {
        binding.allRedTv.setOnClickListener { _: View? -> readAll() }
    }

    private fun readAll() {
        // On an empty list, no latch is created and no request is sent.
        if (adapter.itemCount > 0) {
            // One latch count per listed message; each request carries its running row index so
            // updateSuccess can remove that row.
            countRequest = CountDownLatch(adapter.itemCount)
            adapter.list?.let {
                var i = 0
                for (bean in it) {
                    presenter.updateMsg(bean.id, i++)
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()

        category = intent.getStringExtra("type")

        title = intent.getStringExtra("picture")
        val linearLayoutManager = LinearLayoutManager(mContext)
        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        pullRefreshBinding.recycleview.layoutManager = linearLayoutManager
        pullRefreshBinding.recycleview.addItemDecoration(dividerItemDecoration)
        pullRefreshBinding.recycleview.setHasFixedSize(true)
        // Tapping an item marks it read and opens the report. The description must be JSON text:
        // JSONObject throws on malformed input, and optString returns "" for a missing key.
        adapter = CruiseAuditAdapter(this) { bean: NotifyMsgBean, i: Int ->
                presenter?.updateMsg(bean.id, i)
                KLog.i("ToolbarActivity", "des: " + bean.description + "~")

                bean.description?.let {
                    val object1 = JSONObject(it)
                    toCruiseWebView(
                        object1.optString("cloudId"),
                        object1.optString("storeId"),
                        object1.optString("storeName"),
                        object1.optString("storeStateCode")
                    )
                }
            }

        pullRefreshBinding.recycleview.adapter = adapter
        setRefresh(true)
        // The read-all button starts hidden.
        binding.allRedTv.visibility = View.GONE
    }

    override fun onRetry() {

    }

    override fun createPresenter(): UnReadCruisePresenter {
        return UnReadCruisePresenter()
    }

    /**
     * A refresh restarts at page 0 and empties the list before the request returns.
     */
    override fun requestDataRefresh() {
        isrefresh = true
        pageNumber = 0
        adapter.clearList()
        presenter?.getUndoneMessage(category, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        isrefresh = false
        pageNumber++
        presenter?.getUndoneMessage(category, pageNumber, pageSize)
    }

    override fun updateSuccess(position: Int) {
        super.updateSuccess(position)
        adapter.removeList(position)
    }

    override fun getUnreadListSuccess(unreadMessages: List<NotifyMsgBean>) {
        super.getUnreadListSuccess(unreadMessages)
        setRefresh(false)
        binding.stateview.showContent()
        // The adapter list is replaced by the returned page, not appended to.
        if (isrefresh) {
            adapter.clearList()
        }
        adapter.list = unreadMessages.toMutableList()
        adapter.notifyDataSetChanged()

        val size = adapter.list.size
        // The unread count text changes only for a non-empty list; an empty result shows the empty
        // state and leaves the old count text as it was.
        if (size > 0) {
            binding.unredCountTv.text = getString(R.string.task_unread_message, size.toString())
        }
        if (ListUtils.isEmpty(adapter.list)) {
            binding.stateview.showEmpty()
        }
    }

    private fun toCruiseWebView(cloudId: String?, storeShopId: String?, storeName: String?, storeState: String?) {
        KLog.i("ToolbarActivity", "toCruiseWebView(cloudId:$cloudId,storeShopId:$storeShopId,storeName:$storeName,storeState:$storeState)")
        val bundle = Bundle()
        bundle.putInt(CruisePresentationWebViewActivity.CRUISE_TYP, 12)
        bundle.putString(CruisePresentationWebViewActivity.UID, cloudId)
        // The store id is passed under the task-id key.
        bundle.putString(CruisePresentationWebViewActivity.CRUISE_TASKID, storeShopId)
        bundle.putString("shop_name", storeName)
        bundle.putString("shop_state", storeState)
        OvoRouter
            .build("/lib_patrol_shop/CruisePresentationWebViewActivity")
            .with(bundle)
            .navigation()
    }


    /**
     * Any non-null update event reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: CruiseReportUpdateEvent?) {
        bean?.let {
            requestDataRefresh()
        }
    }

    override fun getTaskByMessageId(msgDetail: NotifyMsgDetail, notifyMsgBean: NotifyMsgBean) {}

    override fun getUnreadList(reportMessages: List<ReportMessage>) {}
}
