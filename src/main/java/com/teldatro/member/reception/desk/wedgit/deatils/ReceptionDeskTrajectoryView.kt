/*
 * Shows a titled card listing up to five of a customer's travel records. The host constructs it,
 * which immediately builds the list and tip, and then passes data through update(). update() shows
 * the full record count in the clickable tip, or the empty state when there are no records.
 * Tapping a row opens the trajectory details activity for that record together with the customer.
 */
package com.teldatro.member.reception.desk.wedgit.deatils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskTrajectoryDetailsActivity
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.TravelModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.lib_utils.ListUtils

/**
 * mCustomer is never read here except to forward it, as "MEMBER_SHIP_VIPBO_DATA", to the details
 * activity on each row tap.
 */
class ReceptionDeskTrajectoryView(
    context: Context,
    private val mCustomer: Customer?,
    callBack: BaseDetailsNetTitleView.LoadDataCallBack
) : BaseDetailsNetTitleView<List<TravelModel>>(context, callBack) {

    private var mAdapter: KingRecyclerViewAdapter<TravelModel>? = null
    /**
     * Total number of records from the last update(), shown in the tip. It stays 0 until update()
     * runs, so the tip first shows 0.
     */
    private var count = 0
    lateinit var mListRv:RecyclerView

    /**
     * Runs after the property initializers above, so count is already 0 when initialize() calls
     * updateTip().
     */
    init {
        initialize()
    }

    override fun provideLayoutResourceID() = R.layout.view_reception_desk_details_trajectory
    override fun initialize() {
        // mListRv must be assigned before initAdapter(), which attaches the adapter to it;
        // reversing the order throws an uninitialized lateinit error.
        mListRv = root.findViewById(R.id.view_reception_desk_details_trajectory_list_rv)
        setTitle(mContext.getString(R.string.member_ship_customer_shop_trajectory))
        updateTip()
        initAdapter()
    }

    override fun update(data: List<TravelModel>) {
        // the tip shows the full count, the list only the first five entries
        count = data.size
        var list = data
        // With 8 records, count becomes 8 and the adapter gets records 0 to 4. subList is a view
        // over data, not a copy.
        if (list.size > 5) {
            list = list.subList(0, 5)
        }
        // Empty input takes the else branch and leaves the adapter holding its previous rows
        // behind the empty state.
        if (!ListUtils.isEmpty(list)) {
            showContent()
            mAdapter!!.updata(list)
        } else {
            showEmpty()
        }
        updateTip()
    }

    /**
     * Formats count into the tip string, so it must run after count changes. update() calls it
     * last for that reason.
     */
    private fun updateTip() {
        setClickTextAndDrawable(
            mContext.getString(R.string.str_member_desk_trajectory_tip, count),
            R.drawable.icon_member_desk_trajectory_edit
        )
    }

    private fun initAdapter() {
        mAdapter = KingRecyclerViewAdapter(mContext,R.layout.item_reception_desk_details_trajectory,object :SingleItem<TravelModel>{
            override fun bindData(holder: BaseRecyclerViewHolder, model: TravelModel, position: Int) {
                holder.setText(R.id.item_reception_desk_details_trajectory_shop_name_tv,model?.name)
                holder.setText(R.id.item_reception_desk_details_trajectory_time_tv,model?.createTime)
                // The listener is replaced on every bind, so a recycled row always opens the model
                // it currently shows.
                holder.conVerView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        val bundle=Bundle();
                        // Both values travel as Serializable extras, so TravelModel and Customer
                        // must implement Serializable or putSerializable will not compile.
                        bundle.putSerializable("MEMBER_DATA",model);
                        bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA",
                            mCustomer
                        )
                        // The activity is started from mContext. If that is not an Activity,
                        // Android needs FLAG_ACTIVITY_NEW_TASK, which is not set here.
                        val intent=Intent(mContext,MemberReceptionDeskTrajectoryDetailsActivity::class.java)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)

                    }

                })
            }

        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
    }
    override fun getThisChildObject(): Any? = this
    override fun onDestroy() {
    }
}
