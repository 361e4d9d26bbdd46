/*
 * Lists shops by name, shows the report icon only for items whose flag is true, and sends any tap
 * on a row to OnShopReportCallback.onCheckLook with that row's bean. As in the other detail lists,
 * the divider is hidden only when the list has exactly one shop.
 */
package com.teldatro.lib_shop_detective.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_shop_detective.R
import com.teldatro.model.detective.TaskShopItemBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * callback is a var, so the host can swap it after construction; while it is null, row taps do
 * nothing.
 */
class DetailShopListAdapter(activity: Activity,var callback: OnShopReportCallback?)
    : BaseRecyclerViewAdapter<TaskShopItemBean>(activity) {

    interface OnShopReportCallback {
        fun onCheckLook(bean: TaskShopItemBean?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_detail_shop, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]
        holder.updateDetail(bean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvShopName: TextView = itemView.findViewById(R.id.tv_shop_name)
        private val viewDiv: View = itemView.findViewById(R.id.view_div)
        private val ivReportShow: ImageView = itemView.findViewById(R.id.iv_report_show)
        fun updateDetail(bean: TaskShopItemBean) {
            tvShopName.text = bean.shopName
            // Both branches set visibility because rows are recycled; with only one branch, a row
            // that once showed the icon would keep it for an unflagged shop.
            if (bean.flag) {
                ivReportShow.visibility = View.VISIBLE
            } else {
                ivReportShow.visibility = View.GONE
            }
            // The listener is set again on each bind, so it reports the bean currently shown
            // rather than the one the row first displayed.
            itemView.setOnClickListener { callback?.onCheckLook(bean) }
            // With two or more shops every row, the last included, keeps its divider; only a
            // single shop hides it.
            if (list.size == 1) {
                viewDiv.visibility = View.GONE
            } else {
                viewDiv.visibility = View.VISIBLE
            }
        }
    }

}
