/*
 * Shows a paged, pull-to-refresh list of shop plan records for one plan category. initView maps
 * cruiseType to mainType, and mainType is sent with every getPlanList request and passed to the
 * plan page that opens on a row click. getPlanList fills the adapter, and getFailure rolls the
 * page counter back. A second adapter callback shows a bottom dialog with a description. Because
 * cruiseType is read only in initView, it must be set through getInstance before the view is
 * built.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruisePlanShopAdapter
import com.teldatro.lib_patrol_shop.iview.ICruisePlanShopView
import com.teldatro.lib_patrol_shop.presenter.CruisePlanShopPresenter
import com.teldatro.lib_patrol_shop.widgets.BottomCruisePlanDescriptionDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.PlanShopRecord
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil

class CruisePlanShopFragment :
    BaseRefreshMvpFragment<ICruisePlanShopView, CruisePlanShopPresenter>(), ICruisePlanShopView {
    private lateinit var binding: CommonRefreshRecyclerviewBinding
    lateinit var adapter: CruisePlanShopAdapter
    var page = 1
    var pageSize = 20
    var cruiseType = 0
    lateinit var bottomDialog: BottomCruisePlanDescriptionDialog
    var mainType = 8

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootView == null) {
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    fun getInstance(type: Int): CruisePlanShopFragment {
        val fragment = CruisePlanShopFragment()
        fragment.cruiseType = type
        return fragment
    }

    override fun createPresenter(): CruisePlanShopPresenter {
        return CruisePlanShopPresenter()
    }

    override fun fetchData() {

    }

    override fun initView() {

        bottomDialog = BottomCruisePlanDescriptionDialog(mActivity)
        // For example, cruiseType 1 gives mainType 9 and cruiseType 2 gives 7; 0 and any unknown
        // value give 8.
        mainType = when (cruiseType) {
            0 -> 8
            1 -> 9
            2 -> 7
            else -> 8
        }
        // A row click opens the plan web screen with that row's storePlanId and the current
        // mainType under "data", plus a fixed boolean flag and checktask_id.
        adapter = CruisePlanShopAdapter(mActivity, {
            val bundle = Bundle()
            bundle.putInt("id", adapter.mList[it].storePlanId)
            bundle.putBoolean("boolean", true)
            bundle.putInt("checktask_id", 74)
            bundle.putInt("data", mainType)
            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                .with(bundle)
                .navigation()
        }, {
            // The value from the adapter's second callback becomes the dialog's description text
            // before the dialog is shown.
            bottomDialog.setDescription(it)
            bottomDialog.showDialog()
        })

        binding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerview.adapter = adapter
        setRefresh(true)
    }

    override fun dealClickAction(v: View) {

    }

    override fun onRetry() {

    }

    /**
     * Going back to page 1 and switching the second enableRefresh flag on again allows loading
     * more after a previous short page.
     */
    override fun requestDataRefresh() {
        page = 1
        enableRefresh(true, true)
        presenter.getPlanList(this, mainType, page, pageSize)
    }

    override fun loadMoreData() {
        page++
        presenter.getPlanList(this, mainType, page, pageSize)
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun getPlanList(list: List<PlanShopRecord?>?) {
        setRefresh(false)
        if (!ListUtils.isEmpty(list)) {
            // A page shorter than pageSize, such as 5 records with pageSize 20, is treated as the
            // end of the list.
            if (list!!.size < pageSize) {
                enableRefresh(true, false)
            }
            mStateView.showContent()
            if (1 == page) {
                adapter.refreshList(list)
            } else {
                adapter.list = list
                adapter.notifyDataSetChanged()
            }
        } else {
            if (1 == page) {
                // Only an empty first page swaps in the plan-specific empty layout; an empty later
                // page leaves the list as it is.
                mStateView.setEmptyResource(R.layout.view_empty_plan_shop)
                mStateView.showEmpty()
            }
        }
    }

    /**
     * Stopping the indicator and stepping page back after a failed load-more makes the next
     * pull-up request the same page; the error message is shown as a toast.
     */
    override fun getFailure(msg: String?) {
        setRefresh(false)
        if (page > 1) {
            page--
        }
        ToastUtil.showToast(mActivity, msg)
    }

    override fun getNewPlanList(list: List<FavorShop>) {

    }

    override fun mutualProposeSuccess() {

    }

    override fun mutualProposeCancelSuccess() {

    }

    override fun mutualProposeFailure(code: String?) {

    }

    override fun unFavorSuccess(id: Int, position: Int) {

    }

    override fun getRecommendList(list: List<FavorShop>, type: Int) {

    }

    override fun getFavorDepartmentList(list: List<FavorShop>) {

    }

    override fun getDepartmentSuccess(
        list: List<StoreDataModel>,
        shops: List<FavorShop>?,
        dataType: Int
    ) {

    }
}
