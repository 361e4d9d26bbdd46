/*
 * Shows a list of OrderBean entries as rows, each with order number, name, proposer, creation time
 * and a status badge. onCreateViewHolder inflates item_orderinfo, and ViewHolder looks up its
 * views once per holder. onBindViewHolder reads the bean at the position from the base class list
 * and picks the badge look from orderState. A tap on a row hands that bean to the
 * OrderInfoCallback given at construction.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.model.crmworkorder.OrderBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class OrderInfoAdapter(
    activity: Activity,
    private val callback: OrderInfoCallback,
) : BaseRecyclerViewAdapter<OrderBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_orderinfo, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder always returns this class's ViewHolder.
        val holder = viewHolder as ViewHolder
        val bean = list[position]
        holder.tvOrderNum.text = bean.orderNo
        // orderState is matched as a string: "0" and "1" share one look, while "2" and "3" each
        // have their own. Each branch sets the side view colour, badge background, badge text
        // colour and badge text together. Any other value sets none of these four, so the row
        // keeps whatever the view already shows.
        when(bean.orderState) {
            "0", "1" -> {
                holder.view.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.tvStatus.setBackgroundResource(R.drawable.bg_order_examine)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.tvStatus.text = mActivity.getString(R.string.order_dispose)
            }
            "2" -> {
                holder.view.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.main_text_black_color))
                holder.tvStatus.setBackgroundResource(R.drawable.bg_order_statement)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_black_color))
                holder.tvStatus.text = mActivity.getString(R.string.order_statement)
            }
            "3" -> {
                holder.view.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                holder.tvStatus.setBackgroundResource(R.drawable.bg_order_reject)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                holder.tvStatus.text = mActivity.getString(R.string.problem_reject)
            }
        }
        holder.tvOrderName.text = bean.orderName
        holder.tvOrderProposer.text = bean.proposerName
        holder.tvOrderCreateTime.text = bean.createTime
        // The listener is replaced on every bind and captures this bean, so a recycled row reports
        // the order it currently shows.
        holder.itemView.setOnClickListener {
            callback.onItemClick(bean)
        }
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val view: View = itemView.findViewById(R.id.view)
        val tvOrderNum: TextView = itemView.findViewById(R.id.tv_order_num)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val tvOrderName: TextView = itemView.findViewById(R.id.tv_order_name)
        val tvOrderProposer: TextView = itemView.findViewById(R.id.tv_order_proposer)
        val tvOrderCreateTime: TextView = itemView.findViewById(R.id.tv_order_createtime)
    }

    interface OrderInfoCallback {
        fun onItemClick(bean: OrderBean)
    }
}
