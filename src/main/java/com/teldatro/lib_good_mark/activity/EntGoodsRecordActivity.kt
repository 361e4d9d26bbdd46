/*
 * Shows an enterprise's goods records in a four-column grid with sticky section headers, fetched
 * page by page through EntGoodsRecordPresenter using the user id and goods name taken from the
 * intent. Refresh and load-more set pageNumber before each request. The presenter answers through
 * getEntGoodsRecord or getFailure, which read that same pageNumber to decide whether to replace
 * the list, pass on the next page or roll the page back. Tapping a record opens
 * EntGoodsExamineActivity.
 */
package com.teldatro.lib_good_mark.activity

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerGridHeadersDecoration
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.EnterpriseGoodsRecordAdapter
import com.teldatro.lib_good_mark.iview.IEntGoodsRecordView
import com.teldatro.lib_good_mark.presenter.EntGoodsRecordPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.goodsmark.EnterpriseGoodsRecord
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class EntGoodsRecordActivity : BaseMvpBindingActivity<IEntGoodsRecordView, EntGoodsRecordPresenter, ActivityBasePullRefreshBinding>(), IEntGoodsRecordView {

    lateinit var adapter: EnterpriseGoodsRecordAdapter

    var goodsName: String? = ""
    /**
     * The JVM getter is renamed to getUserId_2, so Java callers see that name instead of the
     * default getUserId.
     */
    @get:JvmName("getUserId_2")
    var userId: String? = ""
    /**
     * Pages start at 1, and each request sends pageSize 50 along with the current page.
     */
    var pageNumber = 1
    var pageSize = 50

    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    lateinit var headerDecoration: StickyRecyclerGridHeadersDecoration

    override fun initViews() {
        goodsName = intent.getStringExtra("title")
        userId = intent.getStringExtra("id")
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        setTitle(getString(R.string.goods_record))
        enableRefresh(true, true)
        // The click callback looks up the tapped record in adapter.mList by position and forwards
        // its creatorId, goodsName and createTimeStr under the keys id, title and data.
        adapter = EnterpriseGoodsRecordAdapter(this) { position ->
            val bundle = Bundle()
            bundle.putString("id", adapter.mList[position].creatorId.toString())
            bundle.putString("title", adapter.mList[position].goodsName)
            bundle.putString("data", adapter.mList[position].createTimeStr)
            readyGo(EntGoodsExamineActivity::class.java, bundle)
        }
        val layoutManager = GridLayoutManager(this, 4)
        pullRefreshBinding.recycleview.layoutManager = layoutManager
        pullRefreshBinding.recycleview.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                }
            })
        // The span count 4 matches the GridLayoutManager, so headers line up with the grid rows.
        headerDecoration = StickyRecyclerGridHeadersDecoration(adapter, 4)
        pullRefreshBinding.recycleview.addItemDecoration(headerDecoration)
        // Every full data change reported by the adapter invalidates the decoration's headers, so
        // they are recomputed for the new rows.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    headerDecoration.invalidateHeaders()
                }
            })
        pullRefreshBinding.recycleview.adapter = adapter
        setRefresh(true)
    }

    override fun createPresenter(): EntGoodsRecordPresenter {
        return EntGoodsRecordPresenter()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // A refresh always restarts at page 1, so the result handler clears the list before
        // showing the new data.
        pageNumber = 1
        getPresenter()?.entGoodsRecord(this, userId, goodsName, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is raised before the request, and getFailure lowers it again if the request
        // fails.
        pageNumber++
        getPresenter()?.entGoodsRecord(this, userId, goodsName, pageNumber, pageSize)
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun addEvents() {

    }

    override fun dealClickAction(view: View) {

    }

    override fun getEntGoodsRecord(list: List<EnterpriseGoodsRecord>) {
        setRefresh(false)
        // Page 1 replaces the content: on an empty result the adapter stays cleared and the empty
        // state is shown instead of the grid.
        if (pageNumber == 1) {
            adapter.clearList()
            if (ListUtils.isEmpty(list)) {
                pullRefreshBinding.stateview.showEmpty()
                return
            }
            pullRefreshBinding.stateview.showContent()
            adapter.refreshList(list)
        } else {
            // Later pages are handed to setList and followed by notifyDataSetChanged, which also
            // fires the observer that invalidates the sticky headers.
            adapter.setList(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getFailure(msg: String?) {
        setRefresh(false)
        // This rolls back a failed load-more. For example, if page 3 fails, pageNumber returns to
        // 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(this, msg)
    }
}
