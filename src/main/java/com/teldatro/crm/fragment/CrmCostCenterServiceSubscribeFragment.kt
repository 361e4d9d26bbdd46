/*
 * Shows a two-level service subscription screen: a list of parent categories and a list of modules
 * belonging to the selected category. A pull-to-refresh asks the presenter for the categories, and
 * the presenter answers through getModuleList, which marks the first category selected and
 * requests its modules. Tapping another category moves the selection and requests that category's
 * modules. Module results come back through getChildList, which flattens them into one list and
 * shows an empty-state view when nothing is returned. Both callbacks use the lateinit adapters, so
 * they must arrive after initView has created them.
 */
package com.teldatro.crm.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ServiceSubscribeChildAdapter
import com.teldatro.crm.adapter.ServiceSubscribeParentAdapter
import com.teldatro.crm.databinding.FragmentCrmCostCenterServiceSubscribeBinding
import com.teldatro.crm.iview.ICrmCostCenterServiceSubscribeView
import com.teldatro.crm.presenter.CrmCostCenterServiceSubscribePresenter
import com.teldatro.model.crm.CrmCostCenterGoodsChildModel
import com.teldatro.model.crm.CrmCostCenterGoodsListInfo
import com.teldatro.model.crm.CrmCostCenterGoodsListInfoChild
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.updateList
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmCostCenterServiceSubscribeFragment : BaseRefreshMvpFragment<ICrmCostCenterServiceSubscribeView, CrmCostCenterServiceSubscribePresenter>(), ICrmCostCenterServiceSubscribeView {

    /**
     * Assigned in provideViewBindingView, which must run before initView or any presenter callback
     * reads it.
     */
    private lateinit var binding : FragmentCrmCostCenterServiceSubscribeBinding

    private lateinit var parentAdapter: ServiceSubscribeParentAdapter
    private lateinit var childAdapter: ServiceSubscribeChildAdapter

    override fun provideViewBindingView(): View {
        binding = FragmentCrmCostCenterServiceSubscribeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The refresh indicator is closed at once rather than when the request returns, so
                // the spinner does not wait on the network.
                binding.smartRefreshLayout.finishRefresh()
                presenter?.getModuleList(this@CrmCostCenterServiceSubscribeFragment)
            }

            // Load-more does nothing; the whole category list comes from one request.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

        })

        // Fires the onRefresh above, so the first load takes the same path as a manual pull.
        binding.smartRefreshLayout.autoRefresh()

        //父级目录
        val layoutManager = LinearLayoutManager(mActivity)
        binding.rvParent.layoutManager = layoutManager
        // The callback gets the tapped position, clears isSelect on every item and sets it only on
        // that one, so at most one category stays selected; tapping index 2 of 4 leaves only index
        // 2 true. It then requests modules for that category's id.
        parentAdapter = ServiceSubscribeParentAdapter(mActivity){
            for (i in parentAdapter.currentList.indices) {
                parentAdapter.currentList[i].isSelect = false
            }
            parentAdapter.currentList[it].isSelect = true
            parentAdapter.updateList(parentAdapter.currentList)
            presenter.getChildList(this@CrmCostCenterServiceSubscribeFragment, parentAdapter.currentList[it].id)
        }
        binding.rvParent.adapter = parentAdapter


        //模块
        val layoutManagerChild = LinearLayoutManager(mActivity)
        binding.rvChild.layoutManager = layoutManagerChild
        childAdapter = ServiceSubscribeChildAdapter(mActivity){
            // Opens a web view for the tapped module, passing its id along with the fixed 202 and
            // -1 arguments.
            WebViewIntentUtils.startWebView(mActivity,202,-1,  childAdapter.currentList[it].id,"")
        }
        binding.rvChild.adapter = childAdapter

    }

    /**
     * Null data or null records submits null to the adapter. Only a non-empty list selects its
     * first entry and loads that entry's modules.
     */
    override fun getModuleList(data: CrmCostCenterGoodsListInfo?) {
        val datas = data?.records
        parentAdapter.submitList(datas)
        if (!datas.isNullOrEmpty()){
            datas[0].apply {
                isSelect  = true
            }
            // isSelect is changed on an item after submitList, so a full redraw is requested to
            // show the highlight.
            parentAdapter.notifyDataSetChanged()
            presenter.getChildList(this@CrmCostCenterServiceSubscribeFragment,datas[0].id)
        }
    }

    /**
     * Groups are merged in order, and a null childList counts as empty. For example, groups with
     * 2, 3 and null children give 5 rows, while null data gives no rows and shows the empty state.
     */
    override fun getChildList(data: List<CrmCostCenterGoodsListInfoChild>?) {
        val morduleList = mutableListOf<CrmCostCenterGoodsChildModel>()
        data?.forEach {
            val childList = it.childList ?: mutableListOf<CrmCostCenterGoodsChildModel>()
            morduleList.addAll(childList)
        }
        if (morduleList.isNotEmpty()){
            binding.llStateview.visibility = View.GONE
        }else{
            binding.llStateview.visibility = View.VISIBLE
        }
        childAdapter.submitList(morduleList)
    }

    override fun getErrorList(errorMessage: String?) {
        // Falls back to the server_error string when no message is given.
        ToastUtil.showToast(requireActivity(),errorMessage?: super@CrmCostCenterServiceSubscribeFragment.getString(R.string.server_error) )
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun createPresenter(): CrmCostCenterServiceSubscribePresenter {
        return CrmCostCenterServiceSubscribePresenter()
    }

    /**
     * These base-class hooks are left empty, and forceFetchData returns false; loading runs only
     * through the refresh listener and the category tap handler.
     */
    override fun fetchData() {

    }

    override fun requestDataRefresh() {

    }

    override fun loadMoreData() {

    }

    override fun onRetry() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun forceFetchData(): Boolean {
        return false
    }


}
