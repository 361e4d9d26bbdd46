/*
 * Shows work orders grouped under a time heading. Each WorkOrderDetailModel gets one outer row,
 * with a nested RecyclerView listing that group's WorkOrderDetailListModel entries. One delegate
 * handles every outer item. Each time it binds a row, it builds a fresh inner adapter. That
 * adapter fills each entry with labelled fields, a status badge and a service fee, and wires the
 * entry's click to the OnSelectListener given through setListener. The listener is read at click
 * time, so it can be set after the adapter is attached.
 */
package com.teldatro.workorder.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.ungroup.WorkOrderDetailListModel
import com.teldatro.model.ungroup.WorkOrderDetailModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.StringUtils
import com.teldatro.workorder.R
import java.text.DecimalFormat

class WorkOrderAdapter(private val mActivity: Activity) : KingRecyclerViewAdapter<WorkOrderDetailModel>(mActivity) {

    /**
     * Holds only the inner adapter built by the most recent convert call; each bound row keeps its
     * own instance through its nested RecyclerView.
     */
    private var mAdapter: KingRecyclerViewAdapter<WorkOrderDetailListModel>? = null
    /**
     * Null until setListener is called, so taps before then do nothing.
     */
    private var mListener: OnSelectListener? = null
    init {
        addItemViewDelegate(object: ItemViewDelegate<WorkOrderDetailModel> {
            // Returning true for every item makes this the only view type.
            override fun isForViewType(item: WorkOrderDetailModel?, position: Int): Boolean {
                return true
            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_work_order
            }

            override fun convert(holder: BaseRecyclerViewHolder, model: WorkOrderDetailModel?, position: kotlin.Int) {
                holder.setText(R.id.tv_time,model?.time)
                // A new inner adapter is created on every bind, so a recycled row never keeps
                // entries from the group it showed before.
                mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_work_order_detail, object : SingleItem<WorkOrderDetailListModel> {
                    @SuppressLint("SetTextI18n")
                    override fun bindData(holder: BaseRecyclerViewHolder, model: WorkOrderDetailListModel, position: kotlin.Int) {
                        holder.setText(R.id.tv_work_order_id,mActivity.resources.getString(R.string.str_work_order_id) + model.id)
                        holder.setText(R.id.tv_car_num,mActivity.resources.getString(R.string.str_car_num) + model.license)
                        holder.setText(R.id.tv_work_station_num,mActivity.resources.getString(R.string.str_work_station_num) + model.locationName)
                        holder.setText(R.id.tv_enter_time,mActivity.resources.getString(R.string.str_in_time) + model.enterTime)
                        // A blank stay or leave time is shown as "--" so the label never ends with
                        // an empty value.
                        if (StringUtils.isBlank(model.stayTime)) {
                            holder.setText(R.id.tv_stay_time,mActivity.resources.getString(R.string.str_stay_time) + "--")
                        } else{
                            holder.setText(R.id.tv_stay_time,mActivity.resources.getString(R.string.str_stay_time) + model.stayTime)
                        }
                        if (StringUtils.isBlank(model.leaveTime)) {
                            holder.setText(R.id.tv_out_time,mActivity.resources.getString(R.string.str_out_time) + "--")
                        } else {
                            holder.setText(R.id.tv_out_time,mActivity.resources.getString(R.string.str_out_time) + model.leaveTime)
                        }
                        val mTextView = holder.getView<TextView>(R.id.tv_work_status)
                        // Status 0 gets a red badge, the in-progress text, no fee and no video
                        // icon. Status 1 gets a green badge, the finished text, a fee with the ￥
                        // sign and a visible video icon. Any other value sets none of these views
                        // here, so they keep what the layout or an earlier binding left.
                        if (model.isStatus == 0) {
                            mTextView.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_rect_red_left_radius_100dp)
                            holder.setText(R.id.tv_work_status,mActivity.getString(R.string.str_doing))
                            holder.setText(R.id.tv_service_money,mActivity.getString(R.string.service_money) + "--")

                            holder.setVisibility(R.id.iv_video,false)
                        } else if (model.isStatus == 1) {
                            mTextView.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_rect_green_left_radius_100dp)
                            holder.setText(R.id.tv_work_status,mActivity.getString(R.string.service_finish))
                            holder.setVisibility(R.id.iv_video,true)
                            holder.setText(R.id.tv_service_money,mActivity.getString(R.string.service_money) + "￥ " + setFormatString(model.total))
                        }
                        val layout = holder.getView<LinearLayout>(R.id.ll_work_order_layout)
                        // Sends the entry's id and depId; the listener names its first parameter
                        // stationId.
                        layout.setOnClickListener{ mListener?.setOnClick(model.id, model.depId) }
                    }
                })
                val mRV = holder.getView<RecyclerView>(R.id.rv_item)
                // Each bind also replaces the nested list's layout manager before attaching the
                // new inner adapter.
                mRV.layoutManager = LinearLayoutManager(mContext)
                mRV.adapter = mAdapter
                mAdapter?.updata(model?.list)
            }
        })
    }

    /**
     * Values under 1000, negatives included, get two decimals with no grouping, e.g. 999.5 becomes
     * "999.50". From 1000 up, thousands grouping is added, e.g. 12345.6 becomes "12,345.60" and
     * 1000 becomes "1,000.00". Both paths use the default locale's separators.
     */
    private fun setFormatString(content: Double): String {
        return if (content < 1000) {
            String.format("%.2f", content)
        } else {
            DecimalFormat("#,###.00").format(content)
        }
    }

    interface OnSelectListener {
        fun setOnClick(stationId: kotlin.Int, depId: kotlin.Int)
        fun setPlayVideoData(videoId: kotlin.Int,  startTime: String, endTime: String)
    }

    /**
     * Passing null removes the listener, after which entry taps do nothing.
     */
    fun setListener(listener: OnSelectListener?) {
        mListener = listener
    }
}
