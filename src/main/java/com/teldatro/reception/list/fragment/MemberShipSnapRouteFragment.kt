/*
 * Shows one member's route for a single travel record as a vertical list of stops, loaded a page
 * at a time through MemberShipSnapRoutePresenter. initView finds the views, builds the adapter and
 * starts a first refresh. requestDataRefresh and loadMoreData both go through loadData, which
 * sends the member id, the travel's dep id and createTime, the current mRepeatPattern and a
 * refresh flag. The view callbacks then replace or append rows, or show an error, and each one
 * stops both the refresh and the load-more indicators. mRepeatPattern is shared by the request and
 * by bindData, where it picks which field each row shows.
 */
package com.teldatro.reception.list.fragment

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.model.membership.ShopTrajectoryDetailModel
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipSnapRouteView
import com.teldatro.reception.list.presenter.MemberShipSnapRoutePresenter
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.widget.WatermarkView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 会员滞留路线 fragment
 */
class MemberShipSnapRouteFragment(private val mVipBo: VipBo, private val mTravelModel: TravelModel) : BaseRefreshMvpFragment<IMemberShipSnapRouteView, MemberShipSnapRoutePresenter>(), IMemberShipSnapRouteView {

    /**
     * lateinit, so it is only usable after initView has assigned it; any earlier access throws.
     */
    lateinit var mRecyclerView: RecyclerView
    /**
     * initView also stores this same layout in the inherited mSmartRefreshLayout.
     */
    lateinit var smartRefreshLayout: SmartRefreshLayout
    /**
     * 0 makes rows show deviceName; any other value shows tagName. The same value is sent with
     * every request.
     */
    private var mRepeatPattern: Int = 0
    /**
     * Null until initAdapter runs; the callbacks and bindData use !!, so they depend on initView
     * having run first.
     */
    private var mAdapter: KingRecyclerViewAdapter<ShopTrajectoryDetailModel>? = null


    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_member_ship_snap_route
    }

    override fun createPresenter(): MemberShipSnapRoutePresenter {
        return MemberShipSnapRoutePresenter()
    }

    override fun dealClickAction(v: View) {
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {
    }

    /**
     * 类型 0 显示设备名，其他显示标签名
     */
    fun requestData(type : Int){
        // It is set before the refresh so that the query and the rows bound from its result use
        // the same mode.
        this.mRepeatPattern = type
        requestDataRefresh()
    }

    override fun initView() {
        mRecyclerView = rootView.findViewById(R.id.recycleview)
        smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout)
        mSmartRefreshLayout = smartRefreshLayout
        // Must come after the findViewById calls, because it attaches the adapter to
        // mRecyclerView, and before the refresh, whose callbacks use mAdapter.
        initAdapter()
        requestDataRefresh()
    }

    private fun initAdapter() {
        mAdapter = KingRecyclerViewAdapter<ShopTrajectoryDetailModel>(mActivity, R.layout.item_member_ship_trajectory, object : SingleItem<ShopTrajectoryDetailModel> {
            override fun bindData(holder: BaseRecyclerViewHolder, model: ShopTrajectoryDetailModel, i: Int) {
                // Icon by position: in 3 rows, index 0 gets start, 1 gets mid and 2 gets end; 2
                // rows get start and end with no mid; a single row is both first and last, and
                // gets start because i == 0 is checked first.
                if (i == 0 || i == mAdapter!!.data.size - 1) {
                    if (i == 0) {
                        holder.setImage(R.id.item_member_trajectory_icon_iv, R.drawable.path_ico_start)
                    } else {
                        holder.setImage(R.id.item_member_trajectory_icon_iv, R.drawable.path_ico_end)
                    }
                } else {
                    holder.setImage(R.id.item_member_trajectory_icon_iv, R.drawable.path_ico_mid)
                }
                // The mode is read at bind time, so a changed mRepeatPattern only affects rows
                // bound after the change.
                if(mRepeatPattern == 0){
                    holder.setText(R.id.item_member_trajectory_shop_name_tv, model!!.deviceName)
                }else{
                    holder.setText(R.id.item_member_trajectory_shop_name_tv, model!!.tagName)
                }
                holder.setText(R.id.item_member_trajectory_time_tv, model.createTime)
            }
        })
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.adapter = mAdapter
        // The watermark is only set when the stored value is exactly "1"; a missing key returns
        // the "" default and leaves it off. Its text joins getUserDef(5) and getUserDef(6).
        if ("1" == SharedPreferencesUtils.getString(mActivity, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
            mRecyclerView.setBackground(WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), Color.parseColor("#ffffff")))
        }
    }

    override fun requestDataRefresh() {
        loadData(true)
    }

    override fun loadMoreData() {
        loadData(false)
    }

    private fun loadData(isRefresh : Boolean) {
        // mTravelModel.createTime fills two argument positions. getPresenter()!! requires the
        // presenter to exist at this point.
        getPresenter()!!.getTravelRoute(this,mVipBo.vipId,mTravelModel.depId,mTravelModel.createTime,mTravelModel.createTime,mRepeatPattern,isRefresh)
    }

    companion object{
        const val FACE_VIP_WATER_MARK_IS_OPEN_CONSTANT : String = "1"
    }

    override fun getMemberShipSnapRouteRefresh(shopTrajectoryModels: List<ShopTrajectoryDetailModel>) {
        // An empty first page shows the empty state and passes false as the second enableRefresh
        // flag. A non-empty page replaces the adapter's data and passes true.
        if(!ListUtils.isEmpty(shopTrajectoryModels)){
            mStateView.showContent()
            mAdapter!!.updata(shopTrajectoryModels)
            enableRefresh(true,true)
        }else{
            mStateView.showEmpty()
            enableRefresh(true,false)
        }
        // Both finish calls are made because this callback does not track which indicator started
        // the request.
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    override fun getMemberShipSnapRouteLoad(shopTrajectoryModels: List<ShopTrajectoryDetailModel>) {
        // Content is shown even for an empty page, because the rows already loaded stay in the
        // list.
        mStateView.showContent()
        if(!ListUtils.isEmpty(shopTrajectoryModels)){
            // The new page is appended after the existing rows, so the last row's end icon moves
            // only for rows bound again.
            mAdapter!!.addAll(shopTrajectoryModels)
            enableRefresh(true,true)
        }else{
            CommonUtils.showToast(mActivity,getString(R.string.no_more))
            enableRefresh(true,false)
        }
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    /**
     * A toast, enableRefresh and stopping both indicators. The state view and the list are left as they were.
     */
    override fun getMemberShipSnapRouteError() {
        CommonUtils.showToast(mActivity,getString(R.string.error_please_again))
        enableRefresh(true,false)
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }
}
