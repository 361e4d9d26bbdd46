/*
 * Shows goods-training records as a paged, pull-to-refresh list with sticky headers, loaded
 * through TrainRecordPresenter. Refresh and load-more both call getTrainRecord with the current
 * page number and a fixed page size of 20. The presenter answers through getRecordSuccess or
 * getRecordFailure. pageNo is the shared state: refresh resets it to 1, load-more raises it before
 * asking, and failure lowers it again, so the callbacks know whether to replace or append.
 */
package com.teldatro.lib_goods_train.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_goods_train.R
import com.teldatro.lib_goods_train.adapter.GoodsTrainRecordAdapter
import com.teldatro.lib_goods_train.databinding.ActivityGoodsTrainRecordBinding
import com.teldatro.lib_goods_train.iview.ITrainRecordView
import com.teldatro.lib_goods_train.presenter.TrainRecordPresenter
import com.teldatro.model.goodstrain.GoodsRecord
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

class GoodsTrainRecordActivity :
    BaseMvpBindingActivity<ITrainRecordView, TrainRecordPresenter, ActivityGoodsTrainRecordBinding>(),
    ITrainRecordView {
    lateinit var headerDecoration: StickyRecyclerHeadersDecoration
    lateinit var pullRefreshLayout: PulltorefreshRecycleviewBinding;
    lateinit var mAdapter: GoodsTrainRecordAdapter
    /**
     * 1-based page last requested. getRecordSuccess reads it to tell a first page from a later
     * one.
     */
    private var pageNo: Int = 1;
    private val pageSize: Int = 20;

    override fun initViews() {
        // Binds the shared pull-to-refresh layout onto this activity's root view. It must exist
        // before the state view and list are used below.
        pullRefreshLayout = PulltorefreshRecycleviewBinding.bind(
            binding.root
        )


        setTitle("")
        pullRefreshLayout.stateview.setEmptyResource(R.layout.view_empty_goods_record);
        mAdapter = GoodsTrainRecordAdapter(this)
        pullRefreshLayout.recycleview.layoutManager = LinearLayoutManager(this)
        pullRefreshLayout.recycleview.adapter = mAdapter
        headerDecoration = StickyRecyclerHeadersDecoration(mAdapter)
        pullRefreshLayout.recycleview.addItemDecoration(headerDecoration)
        setupScrollListener()
        // Loads page 1 as soon as the views are ready.
        requestDataRefresh()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNo = 1
        presenter.getTrainRecord(this, pageNo, pageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The increment happens before the request. For example, after page 1, pageNo becomes 2
        // and page 2 with size 20 is requested.
        pageNo++
        presenter.getTrainRecord(this, pageNo, pageSize)
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): TrainRecordPresenter {
        return TrainRecordPresenter()
    }


    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    // Shows the toolbar title once the in-page title has scrolled out of view
    private fun setupScrollListener() {
        binding.nsvContent.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > binding.tvTitle.height) {
                setTitle(getString(R.string.train_report))
            } else {
                setTitle("")
            }
        })
    }



    override fun getRecordSuccess(records: MutableList<GoodsRecord>?) {
        setRefresh(false)
        // Page 1 replaces the list, or shows the empty view when nothing came back. Later pages go
        // to setList, followed by a full redraw.
        if (pageNo == 1) {
            if (records == null || records.isEmpty()) {
                pullRefreshLayout.stateview.showEmpty()
            } else {
                pullRefreshLayout.stateview.showContent()
                mAdapter.refreshList(records)
            }
        } else {
            mAdapter.setList(records)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun getRecordFailure() {
        // A failure stops the refresh indicator and steps back from a failed page so it is asked
        // for again. The list and the state view keep what they showed before.
        setRefresh(false)
        if (pageNo > 1) {
            pageNo--
        }
    }
}
