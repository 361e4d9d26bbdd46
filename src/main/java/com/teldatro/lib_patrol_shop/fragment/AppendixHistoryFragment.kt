/*
 * Shows a paged list of appendix records for a department and a record type, and reloads it when
 * the submitter filter changes. Requests go through AppendixHistoryPresenter, and its answers come
 * back through getAppendixSuccess or getAppendixFailure. The shared pageNumber field links the two
 * sides: the request methods set it, and the success callback reads it to decide how the adapter
 * is filled. myselfSubmit, depId and whichAppendixType are passed with every request.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_patrol_shop.adapter.AppendixHistoryAdapter
import com.teldatro.lib_patrol_shop.iview.IAppendixHistoryView
import com.teldatro.lib_patrol_shop.presenter.AppendixHistoryPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AppendixRecord
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil

class AppendixHistoryFragment : BaseRefreshMvpFragment<IAppendixHistoryView, AppendixHistoryPresenter>(), IAppendixHistoryView {

    lateinit var binding: CommonRefreshRecyclerviewBinding

    lateinit var adapter: AppendixHistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated only while rootView is null, so later calls return the same view
        // and keep the same binding.
        if (rootView == null) {
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    var depId:String? = ""
    var whichAppendixType: Int = -1
    var myselfSubmit:Int = 1

    /**
     * This is an instance method, so callers need an existing fragment to build a new one; the
     * values are set straight on the fields of the returned instance.
     */
    fun getInstance(depId:String?,whichAppendixType:Int) : AppendixHistoryFragment {
        val fragment = AppendixHistoryFragment()
        fragment.depId = depId
        fragment.whichAppendixType = whichAppendixType
        return fragment

    }

    override fun initView() {
        enableRefresh(true, true)
        adapter = AppendixHistoryAdapter(requireActivity())
        // The adapter is attached before any data arrives, so the success callback can always fill
        // it.
        binding.recyclerview.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@AppendixHistoryFragment.adapter
        }
        setRefresh(true)
    }

    override fun dealClickAction(v: View) {

    }

    override fun fetchData() {

    }

    override fun onRetry() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    var pageNumber:Int = 1
    var pageSize:Int = 20

    /**
     * The page is reset to 1 before the request, so the success callback treats the answer as a
     * fresh first page.
     */
    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getAppendixHistory(mActivity,this,depId,myselfSubmit,whichAppendixType,pageNumber,pageSize)
    }

    /**
     * The page number goes up before the request; for example, after page 1 the next call asks for
     * page 2 with 20 items.
     */
    override fun loadMoreData() {
        pageNumber++
        presenter.getAppendixHistory(mActivity,this,depId,myselfSubmit,whichAppendixType,pageNumber,pageSize)
    }

    override fun createPresenter(): AppendixHistoryPresenter {
        return AppendixHistoryPresenter()
    }

    /**
     * The new type is kept in myselfSubmit and sent with every request after this one.
     */
    fun refreshData(type:Int){
        myselfSubmit = type
        setRefresh(true)
    }


    override fun getAppendixSuccess(appendixList: List<AppendixRecord>) {
        setRefresh(false)
        if(!ListUtils.isEmpty(appendixList)) {
            mStateView.showContent()
            // Page 1 goes through refreshList; a later page is assigned to adapter.list and the
            // whole list is redrawn.
            if(pageNumber == 1) {
                adapter.refreshList(appendixList)
            }else{
                adapter.list = appendixList;
                adapter.notifyDataSetChanged()
            }

        }else{
            // An empty later page changes nothing on screen; only an empty first page shows the
            // empty state.
            if(pageNumber==1){
                mStateView.showEmpty()
            }
        }
    }

    override fun getAppendixFailure(errorMsg: String?) {
        setRefresh(false)
        ToastUtil.showToast(mActivity,errorMsg)


    }

}
