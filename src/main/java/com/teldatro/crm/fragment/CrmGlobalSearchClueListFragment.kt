package com.teldatro.crm.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmGlobalSearchClueListAdapter
import com.teldatro.crm.databinding.FragmentSmartRefreshRcyListBinding
import com.teldatro.crm.iview.ICrmGlobalSearchClueListView
import com.teldatro.crm.listener.CrmGlobalSearchFragmentCallBack
import com.teldatro.crm.presenter.CrmGlobalSearchClueListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmGlobalSearchClueInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Clue results of one search list (type "1" my clues, "2" clues handed to me, "3" clue pool,
 * "4" recycle pool). Paging requests go out through the callback, and the host pushes results
 * back in through updateData. Rows of the two pools open the area clue detail; rows of my clues
 * open the clue detail when the user may see it.
 */
class CrmGlobalSearchClueListFragment() : BaseMvpBindingFragment<ICrmGlobalSearchClueListView, CrmGlobalSearchClueListPresenter, FragmentSmartRefreshRcyListBinding>() {

    private var type: String = ""
    private var mDataList: MutableList<CrmGlobalSearchClueInfo> = mutableListOf()
    private var pageNo: Int = 1
    private var pageSize: Int = 10
    private lateinit var callBack: CrmGlobalSearchFragmentCallBack
    private lateinit var mAdapter: CrmGlobalSearchClueListAdapter
    private var total = 0

    constructor(type: String, callBack: CrmGlobalSearchFragmentCallBack) : this() {
        this.type = type
        this.callBack = callBack
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): CrmGlobalSearchClueListPresenter {
        return CrmGlobalSearchClueListPresenter()
    }

    override fun initialize() {
        val adapterType = if (type == "3" || type == "4") {
            CrmGlobalSearchClueListAdapter.TYPE_AREA_CLUE
        } else {
            CrmGlobalSearchClueListAdapter.TYPE_MY_CLUE
        }
        mAdapter = CrmGlobalSearchClueListAdapter(mActivity, adapterType)
        binding.recycleview.layoutManager = LinearLayoutManager(mActivity)
        binding.recycleview.adapter = mAdapter
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (mAdapter.list.size >= total) {
                    binding.smartRefreshLayout.finishLoadMore()
                    ToastUtil.showToast(mActivity, getString(R.string.no_more))
                    return
                }
                pageNo++
                callBack.onRefreshOrLoadMore(type, pageNo, pageSize, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                callBack.onRefreshOrLoadMore(type, pageNo, pageSize, true)
            }
        })
    }

    fun updateData(list: List<CrmGlobalSearchClueInfo>?, total: Int, isRefresh: Boolean) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        this.total = total
        if (ListUtils.isEmpty(list)) {
            if (isRefresh || mDataList.isEmpty()) binding.stateview.showEmpty()
            return
        }
        binding.stateview.showContent()
        if (isRefresh) {
            mDataList.clear()
            mDataList.addAll(list!!)
            mAdapter.refreshList(list)
        } else {
            mDataList.addAll(list!!)
            mAdapter.list = list
            mAdapter.notifyDataSetChanged()
        }
    }

}
