/*
 * Draws a horizontal row of bars, one per MemberBatchFlowModel, each labelled with its count and
 * createTime and sized in proportion to the largest count. update() switches between content and
 * empty states. For content, screeningData stores the maximum count in maxLine before the adapter
 * is refreshed. bindData then calls setViewHeight, which scales each bar against that shared
 * maximum, so maxLine must be set before rows bind.
 */
package com.teldatro.lib_member_statement.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_member_statement.R
import com.teldatro.model.membership.MemberBatchFlowModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.DeviceUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.BaseMemberReportNetTitleView

class MemberPassengerFlowView(context : Context) : BaseMemberReportNetTitleView<List<MemberBatchFlowModel>>(context){

    lateinit var mPassengerRv : RecyclerView
    private var mAdapter : KingRecyclerViewAdapter<MemberBatchFlowModel>? = null
    private var mTagId : Int = 0
    /**
     * Largest count in the current data. It stays zero when every count is zero or negative, which
     * makes every bar minimal.
     */
    private var maxLine : Int = 0
    /**
     * Full bar height in pixels (150 dp). Only a row whose count equals maxLine reaches it.
     */
    private var mLineHeight : Float = DeviceUtils.dp2px(mContext, 150).toFloat()

    /**
     * Runs in the constructor, so mPassengerRv and mAdapter exist before any update() call.
     */
    init {
        initialize()
    }
    override fun getThisChildObject(): Any = this

    override fun onDestroy() {
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_passenger_flow
    }

    override fun initialize() {
        mPassengerRv = root.findViewById(R.id.layout_member_statement_passenger_rv)
        setTitleFl(R.string.member_ship_from_passenger)
        mAdapter = KingRecyclerViewAdapter<MemberBatchFlowModel>(mContext, R.layout.item_member_ship_passenger_flow, object :
            SingleItem<MemberBatchFlowModel>{
            override fun bindData(holder: BaseRecyclerViewHolder, model: MemberBatchFlowModel, position: Int) {
                holder.setText(R.id.item_member_ship_passenger_num_tv, model.count.toString())
                setViewHeight(holder.getView(R.id.item_member_ship_passenger_num_v),
                    model.count)
                holder.setText(R.id.item_member_ship_passenger_name_tv, model.createTime)
                // Items consume clicks without any action
                holder.conVerView.setOnClickListener {
                }
            }
        })
        mPassengerRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mPassengerRv.adapter = mAdapter
    }

    override fun update(data: List<MemberBatchFlowModel>) {
        // An empty list leaves the adapter rows and maxLine as they were and only shows the empty
        // state.
        if (!ListUtils.isEmpty(data)){
            showContent()
            screeningData(data)
            mAdapter!!.updata(data)
        }else {
            showEmpty()
        }
    }

    // Scales the bar height relative to the largest count; a minimal height when there is nothing to scale
    private fun setViewHeight(view : View, y : Int){
        if (maxLine != 0 && y != 0) {
            // With mLineHeight 450 px and maxLine 30, averageY is 15. A count of 10 then gives 150
            // px, truncated by toInt().
            val averageY = mLineHeight/maxLine
            val height = averageY*y
            val params = view.layoutParams
            params.height = height.toInt()
            view.layoutParams = params
        }else {
            val params = view.layoutParams
            params.height = 1
            view.layoutParams = params
        }
    }

    /**
     * Stores the largest count of the given data in maxLine.
     */
    private fun screeningData(data : List<MemberBatchFlowModel>){
        // Resetting first keeps a larger maximum from an earlier update from shrinking the new
        // bars.
        maxLine = 0
        for (model in data) {
            if (model.count > maxLine) {
                maxLine = model.count
            }
        }
    }

    fun updateTitle(nameResource : Int) {
        setTitleFl(nameResource)
    }

    fun setTagId(tagIdInt: Int) {
        mTagId = tagIdInt
    }
}
