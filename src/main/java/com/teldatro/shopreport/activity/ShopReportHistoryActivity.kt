/*
 * Shows a paged, pull-to-refresh list of historical shop reports, where each row can be opened or
 * deleted. Refresh and load-more both go through the presenter's getShopPaperByState with a page
 * number and a refresh flag. The answer comes back in getShopPaperByStateResult, which fills the
 * adapter and picks between the content and empty states. A delete goes through the presenter's
 * delPaper, and a success triggers a fresh refresh.
 */
package com.teldatro.shopreport.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.shopreport.R
import com.teldatro.shopreport.adapter.ShopReportHistoryAdapter
import com.teldatro.shopreport.iview.IShopReportHistoryView
import com.teldatro.shopreport.presenter.ShopReportHistoryPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil

/**
 * 历史箱页面
 */
class ShopReportHistoryActivity : BaseRefreshMvpActivity<IShopReportHistoryView, ShopReportHistoryPresenter>(), IShopReportHistoryView {
    /**
     * 获取页面数据  用于分页
     */
    private var pageNum = 1
    private var mAdapter: ShopReportHistoryAdapter? = null

    private var recyclerView: RecyclerView? = null

    override fun createPresenter() = ShopReportHistoryPresenter()

    override fun provideContentViewId(): Int {
        return R.layout.activity_base_pull_refresh
    }

    override fun initViews() {
        super.initViews()
        recyclerView = findViewById<RecyclerView>(R.id.recycleview)
        setTitle(R.string.history_box)
        // Switches the refresh indicator on as soon as the screen is built; setRefresh(false) in
        // the result callback turns it off again.
        setRefresh(true, REFRESH_DELAY)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = manager
        recyclerView?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mAdapter = ShopReportHistoryAdapter(this, object :ShopReportHistoryAdapter.Callback{
            override fun onItemDelete(model: ShopReportListModel?, position: Int) {
                // Deletion is keyed by the model's id, and the outcome returns through
                // delPaper(Boolean) below.
                presenter?.delPaper(this@ShopReportHistoryActivity, this@ShopReportHistoryActivity, model!!.id)
            }

            override fun onItemClick(model: ShopReportListModel?, position: Int) {

                //点击打开对应店报
                val bundle = Bundle()
                // Opening uses paperId, not the id used for deletion, passed under the "id" key to
                // the create screen.
                bundle.putString("id", model?.paperId)
                readyGo(ShopReportCreateActivity::class.java, bundle)
            }
        })
        recyclerView?.adapter = mAdapter
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun addEvents() {
    }

    override fun onNetDisconnected() {

    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun dealClickAction(v: View) {
    }

    override fun onRetry() {

    }

    override fun requestDataRefresh() {
        // A refresh always restarts at page 1 with isRefresh true, so the result handler clears
        // the old rows first.
        pageNum = 1
        presenter?.getShopPaperByState(this, pageNum, true)
    }

    override fun loadMoreData() {
        // The counter is bumped before the request, so the first load-more after a refresh asks
        // for page 2.
        pageNum++
        presenter?.getShopPaperByState(this, pageNum, false)
    }

    override fun getShopPaperByStateResult(shopReportListModels: List<ShopReportListModel>?, isRefresh: Boolean) {
        setRefresh(false)
        mStateView.showContent()
        // Only a refresh clears the adapter; a load-more result skips this step.
        if(isRefresh){
            mAdapter?.clearList()
        }
        mAdapter?.list = shopReportListModels
        mAdapter?.notifyDataSetChanged()
        // The empty state is judged on the adapter's list after assignment, so a null or empty
        // result shows the empty view.
        if(ListUtils.isEmpty(mAdapter?.list)){
            mStateView.showEmpty()
        }
    }

    override fun delPaper(isSuc: Boolean) {
        if (isSuc) {
            ToastUtil.showToast(this, getString(R.string.delete_success))
            // After a successful delete the refresh indicator is shown again.
            setRefresh(true, REFRESH_DELAY)
        } else {
            ToastUtil.showToast(this, getString(R.string.delete_failed))
        }
    }


}
