/*
 * Shows a refreshable list of "maybe like" items for one member whose VipBo comes in through the
 * fragment arguments. initialize must run before any refresh: it stores the VipBo that
 * requestDataRefresh reads. requestDataRefresh asks the presenter for the list by the member's
 * vipId and gender. The presenter answers through getMaybeLikeDataSuccess, which ends the refresh
 * state and either fills the adapter or shows an empty message.
 */
package com.teldatro.reception.list.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.membership.MemberShipCustomerMaybeLikeModel
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.adapter.MemberShipCustomerMaybeLikeAdapter
import com.teldatro.reception.list.icruiseview.IMemberShipCustomerMaybeLikeView
import com.teldatro.reception.list.presenter.IMemberShipCustomerMaybeLikePresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.StateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MemberShipCustomerMaybeLikeFragment : BaseRefreshMvpFragment<IMemberShipCustomerMaybeLikeView, IMemberShipCustomerMaybeLikePresenter>(), IMemberShipCustomerMaybeLikeView {

    private var mAdapter: MemberShipCustomerMaybeLikeAdapter? = null
    /**
     * Set once in initialize; requestDataRefresh dereferences it with !!, so it must be set before
     * any refresh runs.
     */
    private var mVipBo: VipBo? = null
    lateinit var recyclerview:RecyclerView
    lateinit var stateview:StateView
    lateinit var smartRefreshLayout:SmartRefreshLayout

    override fun createPresenter(): IMemberShipCustomerMaybeLikePresenter {
        return IMemberShipCustomerMaybeLikePresenter()
    }
    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_may_like
    }
    override fun initView() {
        recyclerview = rootView.findViewById(R.id.recyclerview)
        stateview = rootView.findViewById(R.id.stateview)
        smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout)
        smartRefreshLayout.setEnableHeaderTranslationContent(false)
        mAdapter = MemberShipCustomerMaybeLikeAdapter(mActivity)
        val manager = LinearLayoutManager(mActivity)
        recyclerview.layoutManager = manager
        recyclerview.adapter = mAdapter
        // Starts the first refresh from here, after the adapter and layout manager are attached,
        // so results have a list to land in.
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
        mAdapter!!.setOnItemClick(object : MemberShipCustomerMaybeLikeAdapter.IOnItemClickCallBack {
            override fun onItemClick() {
                // Every item tap gives the same outcome: it shows the abnormal_msg_no_open toast
                // and opens nothing.
                CommonUtils.showToast(mActivity, getString(R.string.abnormal_msg_no_open))
            }
        })
    }

    override fun initialize() {
        super.initialize()
        // Throws if the arguments are absent or the key holds no VipBo, because a null value
        // cannot be cast to the non-null VipBo type.
        mVipBo = arguments!!.getSerializable("MEMBER_SHIP_VIPBO_DATA") as VipBo
    }

    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun requestDataRefresh() {
        // Both !! operators throw if the presenter or mVipBo is not yet set.
        presenter!!.getMaybeLikeList(this, mVipBo!!.vipId, mVipBo!!.gender)
    }

    override fun loadMoreData() {}

    override fun dealClickAction(v: View) {}

    override fun onRetry() {}

    override fun getMaybeLikeDataFailure(errorMessage: String) {}

    override fun getMaybeLikeDataSuccess(likeModels: List<MemberShipCustomerMaybeLikeModel>) {
        // The refresh state is ended before the result is inspected, so an empty answer also stops
        // the indicator.
        setRefresh(false)
        enableRefresh(false, false)
        // For an empty result only the empty message is shown, and the adapter keeps whatever it
        // held before.
        if (!ListUtils.isEmpty(likeModels)) {
            mStateView.showContent()
            mAdapter!!.refreshList(likeModels)
        } else {
            mStateView.setEmptyWithMsg(R.string.str_no_data_now)
        }
    }
}
