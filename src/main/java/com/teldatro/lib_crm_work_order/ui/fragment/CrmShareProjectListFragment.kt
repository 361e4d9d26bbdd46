/*
 * Shows a paged, pull-to-refresh list of share projects for one type and user code, and hands the
 * tapped project back to the hosting activity as JSON before closing it. The refresh and load-more
 * handlers reset or advance the page number and ask the presenter for one page. Results arrive in
 * getShareProjectListData, which replaces the rows for page 1 and appends them for later pages. A
 * search key set from outside is stored and restarts the list, and each result reports a match
 * count through the CallBack.
 */
package com.teldatro.lib_crm_work_order.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_crm_work_order.adapter.CrmShareProjectAdapter
import com.teldatro.lib_crm_work_order.databinding.FragmentCrmShareProjectListBinding
import com.teldatro.lib_crm_work_order.presenter.CrmShareProjectListPresenter
import com.teldatro.lib_crm_work_order.view.ICrmShareProjectListView
import com.teldatro.model.crmworkorder.CrmShareProjectInfo
import com.teldatro.model.crmworkorder.CrmShareProjectListData
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

class CrmShareProjectListFragment: BaseRefreshMvpFragment<ICrmShareProjectListView, CrmShareProjectListPresenter>,
    ICrmShareProjectListView{

    private lateinit var binding: FragmentCrmShareProjectListBinding
    private lateinit var listBinding: PulltorefreshRecycleviewBinding

    private var total = 0
    /**
     * 1-based page number, which decides whether a result replaces the list or extends it.
     */
    private var no = 1
    private val limit = 20
    /**
     * Current search key; while it is empty, the count reported to the callback is 0.
     */
    private var name = ""
    private var type = ""
    private var userCode = ""

    private lateinit var adapter: CrmShareProjectAdapter
    private lateinit var mCallBack : CallBack

    /**
     * mCallBack is left unset here, yet it is read on every result.
     */
    constructor()
    constructor(type : String, userCode : String, mCallBack : CallBack) {
        this.type = type
        this.userCode = userCode
        this.mCallBack = mCallBack
    }

    override fun createPresenter(): CrmShareProjectListPresenter {
        return CrmShareProjectListPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView is kept across view recreation, so the bindings and adapter are built only
        // once.
        if (rootView == null) {
            binding = FragmentCrmShareProjectListBinding.inflate(inflater, container, false)
            // The list views are bound from the same root, so this fragment's layout must contain
            // the pull-to-refresh recycler view.
            listBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            rootView = binding.root
            listBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
            adapter = CrmShareProjectAdapter(mActivity,object : CrmShareProjectAdapter.ItemClickCallback{
                override fun onItemClick(bean: CrmShareProjectInfo) {
                    // The caller reads the selected project as JSON under this extra key.
                    mActivity.setResult(Activity.RESULT_OK, Intent().putExtra("INTENT_KEY_STRING_SELECT_SHARE_PROJECT_JSON",JSON.toJSONString(bean)))
                    mActivity.finish()
                }
            })
            listBinding.recycleview.layoutManager = LinearLayoutManager(mActivity)
            listBinding.recycleview.adapter = adapter
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the first load as soon as the view exists.
        listBinding.smartRefreshLayout.autoRefresh()
    }

    override fun initView() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun fetchData() {

    }
    override fun loadMoreData() {
        // The page number advances before the request, so after page 1 the next call asks for page
        // 2 with 20 rows.
        no += 1
        presenter?.getShareProjectList(no,limit,type,name,userCode)
    }

    override fun requestDataRefresh() {
        no = 1
        presenter?.getShareProjectList(no,limit,type,name,userCode)
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
    }
    override fun getShareProjectListData(data: CrmShareProjectListData) {
        setRefresh(false)
        data?.let {
            total = it.total
            // Page 1 replaces the rows and chooses between the empty and content states from the
            // adapter's new count.
            if(no == 1){
                adapter.refreshList(it.records)
                if(adapter.itemCount == 0){
                    mStateView.showEmpty()
                }else{
                    mStateView.showContent()
                }
            }else{
                adapter.mList.addAll(it.records)
                // The insert range starts at the old size. For example, with 20 rows and 20 new
                // records the size becomes 40, so the range starts at 40 - 20 = 20.
                adapter.notifyItemRangeInserted(adapter.mList.size - it.records.size, it.records.size)
            }
            if (name.isNotEmpty()) {
                mCallBack.updateSearchCount(type, total)
            } else {
                mCallBack.updateSearchCount(type, 0)
            }
        } ?: run {
            mStateView.showEmpty()
            mCallBack.updateSearchCount(type, 0)
        }
    }

    override fun onError(msg: String) {
        ToastUtil.showToast(mActivity,msg)
    }

    fun searchKey(key : String){
        name = key
        // A new key restarts loading from page 1 through a refresh.
        listBinding.smartRefreshLayout.autoRefresh()
    }

    interface CallBack{
        fun updateSearchCount(type : String, count : Int)
    }
}
