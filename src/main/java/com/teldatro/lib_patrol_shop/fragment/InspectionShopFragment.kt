/*
 * Shows a paged list of inspection plans that InspectionPlanPresenter loads. Pull-to-refresh
 * resets to page 1 and load-more moves to the next page. Each result comes back through
 * getInspectionPlanList, which uses the shared page field to decide whether to replace the list or
 * add a page to it. Tapping a row sends that record's id and status to a web activity through
 * OvoRouter.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.InspectionPlanAdapter
import com.teldatro.lib_patrol_shop.iview.IInspectionPlanView
import com.teldatro.lib_patrol_shop.presenter.InspectionPlanPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.InspectionPlanRecord
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil

class InspectionShopFragment :
    BaseRefreshMvpFragment<IInspectionPlanView, InspectionPlanPresenter>(), IInspectionPlanView {

    /**
     * This is an instance method, so a fragment is needed to call it. It returns a new, separate
     * fragment and does not return the receiver.
     */
    fun getInstance(): InspectionShopFragment {
        return InspectionShopFragment()
    }

    lateinit var adapter: InspectionPlanAdapter

    private lateinit var binding: CommonRefreshRecyclerviewBinding

    var page = 1

    var pageSize = 20
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root view is cached across calls, so binding is inflated only on the first call.
        // Later calls return the same view and leave binding unchanged.
        if (rootView == null) {
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun createPresenter(): InspectionPlanPresenter {
        return InspectionPlanPresenter()
    }

    override fun fetchData() {
    }

    override fun initView() {
        adapter = InspectionPlanAdapter(mActivity) {
            val bundle = Bundle()
            // it is the tapped position. The record there must be non-null, or the !! throws.
            bundle.putInt("id", adapter.mList[it]!!.id)
            bundle.putBoolean("boolean", true)
            bundle.putInt("data", adapter.mList[it]!!.status)
            bundle.putInt("checktask_id", 75)
            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerview.adapter = adapter
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        page = 1
        // Turns the second flag back on. The check at 104 may have turned it off when an earlier
        // load returned a short page.
        enableRefresh(true, true)
        presenter.getPlanList(this, page, pageSize)
    }

    override fun loadMoreData() {
        // The page number goes up before the request, so the result handler sees page > 1 and
        // handles the data as a further page.
        page++
        presenter.getPlanList(this, page, pageSize)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onRetry() {
    }

    override fun getInspectionPlanList(list: List<InspectionPlanRecord>) {
        setRefresh(false)
        if (!ListUtils.isEmpty(list)) {
            // A page with fewer items than pageSize counts as the last one. For example, 7 of 20
            // items switches the second enableRefresh flag off.
            if (list!!.size < pageSize) {
                enableRefresh(true, false)
            }
            mStateView.showContent()
            // The first page goes through refreshList. Later pages go through setList followed by
            // a full notify.
            if (page == 1) {
                adapter.refreshList(list)
            } else {
                adapter.setList(list)
                adapter.notifyDataSetChanged()
            }
        } else {
            // An empty first page shows the empty layout. An empty later page leaves the items
            // already shown as they are.
            if (page == 1) {
                mStateView.setEmptyResource(R.layout.view_empty_inspection_plan)
                mStateView.showEmpty()
            }
        }
    }

    override fun getFailure(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
    }

    override fun forceFetchData(): Boolean {
        return false
    }
}
