/*
 * Shows a titled card with a member's visit trail through shops, each row marked with a start,
 * middle or end icon, and a "more" link that opens a full trajectory screen. initialize runs from
 * init, sets the title and a top margin, attaches the adapter and wires the link. loadNetData asks
 * the listener for data with a null argument, and update replaces the adapter rows.
 */
package com.teldatro.reception.list.widget.customerdetails

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

class MemberShipShopTrajectoryView constructor(ctx: Context, private val mVipBo: VipBo, private val mDepId: Int) : BaseCustomNetTitleView<List<TravelModel>>(ctx) {

    lateinit var mTraverListRv: RecyclerView

    lateinit var mMoreTv: TextView

    private var mListener: MemberShipCustomerListener? = null

    private lateinit var mAdapter: KingRecyclerViewAdapter<TravelModel>

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_ship_trave
    }

    override fun initialize() {
        mTraverListRv = root.findViewById(R.id.view_member_ship_traver_list_rv)
        mMoreTv = root.findViewById(R.id.view_member_ship_traver_more_tv)
        setTitleFl(mContext.getString(R.string.member_ship_customer_shop_trajectory))
        setMarginTop(10)
        initAdapter()
        // Navigates with the member as a serializable extra; the department id is added only for
        // the registration types checked below.
        mMoreTv.setOnClickListener {
            val bundle = Bundle().apply {
                putSerializable("MEMBER_SHIP_VIPBO_DATA", mVipBo)
                // For regType 3 or 4 the department id is also passed; for any other type the
                // target screen receives only the member.
                if (mVipBo.regType == 3) {
                    putSerializable("MEMBER_SHIP_VIPBO_DEPT_ID", mDepId)
                } else if (mVipBo.regType == 4) {
                    putSerializable("MEMBER_SHIP_VIPBO_DEPT_ID", mDepId)
                }
            }
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipShopTrajectoryActivity").with(bundle).navigation()
        }
    }

    private fun initAdapter() {
        mAdapter = KingRecyclerViewAdapter(
                mContext
                , R.layout.item_member_ship_trajectory
                , object : SingleItem<TravelModel> {

            override fun bindData(holder: BaseRecyclerViewHolder, model: TravelModel, position: Int) {
                // Icon choice by position: with three rows, positions 0, 1 and 2 get start, mid
                // and end. A single row at position 0 gets the start icon, because position 0 is
                // checked before the last-row case.
                if (position == 0 || position == mAdapter.data.size-1)
                    if (position == 0) {
                        holder.setImage(R.id.item_member_trajectory_icon_iv, R.drawable.path_ico_start)
                    } else {
                        holder.setImage(R.id.item_member_trajectory_icon_iv, R.drawable.path_ico_end)
                    }
                else {
                    holder.setImage(R.id.item_member_trajectory_icon_iv, R.drawable.path_ico_mid)
                }
                // Name and time are written on every bind, so a recycled holder always shows the
                // current model's values.
                holder.setText(R.id.item_member_trajectory_shop_name_tv, model.name)
                holder.setText(R.id.item_member_trajectory_time_tv, model.createTime)
            }
        })

        mTraverListRv.layoutManager = LinearLayoutManager(mContext)
        mTraverListRv.adapter = mAdapter
    }

    override fun getThisChildObject(): Any = this

    override fun onDestroy() {
    }

    override fun update(data: List<TravelModel>) {
        mAdapter.updata(data)
    }

    override fun loadNetData() {
        // This card has no filter, so null is passed instead of an id.
        mListener?.loadNetData(null)
    }

    fun setListener(listener: MemberShipCustomerListener?) {
        mListener = listener
    }

}
