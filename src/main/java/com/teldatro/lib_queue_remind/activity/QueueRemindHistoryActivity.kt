/*
 * Shows the paged list of past task records with pull-to-refresh. A refresh resets pageNum to 1,
 * and a load-more increments it before asking the presenter for that page. Both answers arrive in
 * getTaskRecordListResult, which clears the adapter only for a refresh, hands it the new page and
 * shows the empty state when the adapter holds nothing. The inner adapter binds each record's
 * picture, name, person count, cashier description and time to an item view held by its view
 * holder.
 */
package com.teldatro.lib_queue_remind.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_queue_remind.R
import com.teldatro.lib_queue_remind.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_queue_remind.databinding.ItemAiTraceHistoryBinding
import com.teldatro.lib_queue_remind.iview.IQueueRemindHistoryView
import com.teldatro.lib_queue_remind.presenter.QueueRemindHistoryPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ai.aitrace.AiTraceHistoryBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity

class QueueRemindHistoryActivity:
    BaseRefreshMvpActivity<IQueueRemindHistoryView, QueueRemindHistoryPresenter>(),
    IQueueRemindHistoryView {


    override fun createPresenter(): QueueRemindHistoryPresenter {
        return QueueRemindHistoryPresenter()
    }

    lateinit var binding: ActivityBasePullRefreshBinding
    lateinit var pullBinding: PulltorefreshRecycleviewBinding
    private var adapter: TraceHistoryAdapter? = null
    private var pageNum = 1

    override fun provideViewBindingView(): View {
        binding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        // The pull-to-refresh recycler layout is bound from the same root, so both bindings refer
        // to views of one inflated hierarchy.
        pullBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.ai_trace_record))
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        pullBinding.recycleview.layoutManager = manager
        adapter = TraceHistoryAdapter(this)
        pullBinding.recycleview.adapter = adapter

        setRefresh(true, REFRESH_DELAY)


    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun onRetry() {
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Page numbering starts at 1, so a refresh always reloads the first page.
        pageNum = 1
        presenter.getTaskRecordList(this, this, pageNum, true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Advanced before the request, so the presenter receives the page after the last one asked
        // for, e.g. 1 becomes 2 on the first load-more.
        pageNum++
        presenter.getTaskRecordList(this, this, pageNum, false)
    }

    override fun getTaskRecordListResult(list: List<AiTraceHistoryBean>?, isRefresh: Boolean) {
        mStateView.showContent()
        setRefresh(false)
        // Clearing only on refresh lets page 1 replace the old rows, while load-more results are
        // passed to setList without clearing.
        if (isRefresh) {
            adapter!!.clearList()
        }
        adapter!!.setList(list)
        adapter!!.notifyDataSetChanged()
        // Checks the adapter's whole list rather than the incoming page, so an empty later page
        // leaves earlier rows visible instead of the empty view.
        if (ListUtils.isEmpty(adapter!!.list)) {
            mStateView.showEmpty()
        }
    }

    inner class TraceHistoryAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<AiTraceHistoryBean>(activity) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemAiTraceHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return TraceHistoryViewHolder(binding)
        }

        public override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            super.onBindViewHolder(holder, position)
            val historyViewHolder = holder as TraceHistoryViewHolder
            // Every position must hold a non-null record; a null entry throws here.
            val result = mList[position]!!
            onBindContent(historyViewHolder, result)
        }

        private fun onBindContent(holder: TraceHistoryViewHolder, bean: AiTraceHistoryBean) {
            ImageLoader.load(mActivity, bean.pictureUrl, 0, holder.binding.ivAiCutPic)
            holder.binding.tvAiName.text = bean.taskName
            val sb = StringBuilder()
            // The description reads label, count, unit; with personNum 5 it is the label followed
            // by 5 and the person unit. The badge below repeats the count with the unit.
            sb.append(getString(R.string.ai_trace_cashier_person_number)).append(bean.personNum)
                .append(getString(R.string.person))
            holder.binding.tvAiDesc.text = sb.toString()
            holder.binding.tvAiPersonNum.text =
                "${bean.personNum}${getString(R.string.person)}"
            holder.binding.tvAiState.text = bean.cashierDescription
            holder.binding.tvAiTime.text = bean.createTime


        }
    }

    /**
     * Holds the inflated item binding that onBindContent writes into.
     */
    inner class TraceHistoryViewHolder(var binding: ItemAiTraceHistoryBinding) :
        RecyclerView.ViewHolder(
        binding.root
    )
}
