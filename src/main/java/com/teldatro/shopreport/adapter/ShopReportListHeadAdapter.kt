/*
 * Shows shop report type names as a row of selectable tabs. The selected index comes from the
 * constructor or setCurrentSelectPosition. Each bind compares its position with that index to
 * choose white text on the darker background shape or grey text on the lighter one. Taps pass the
 * bound type and its position to the callback set through setCallback.
 */
package com.teldatro.shopreport.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.shopreport.ShopReportTypeModel
import com.teldatro.shopreport.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ShopReportListHeadAdapter(
    activity: Activity,
    private var currentSelectPosition: Int
) : BaseRecyclerViewAdapter<ShopReportTypeModel>(activity) {

    interface Callback {
        fun onItemClick(model: ShopReportTypeModel?, position: Int)
    }

    private var callback: Callback? = null

    /**
     * Only the index is stored here, so the caller must trigger a rebind, such as
     * notifyDataSetChanged, for the highlight to move.
     */
    fun setCurrentSelectPosition(position: Int) {
        currentSelectPosition = position
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent means the item root's XML layout params are not applied.
        return HeadItemViewHolder(View.inflate(mActivity, R.layout.item_shop_report_list_head_item, null))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = mList[position]
        // Null entries are skipped, so that holder keeps whatever an earlier bind set.
        if (bean != null) {
            onBindContent(holder as HeadItemViewHolder, bean, position)
        }
    }

    inner class HeadItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView? = itemView.findViewById(R.id.tv_shop_report_head_title)
        var rootLl: LinearLayout? = itemView.findViewById(R.id.ll_root)
    }

    private fun onBindContent(holder: HeadItemViewHolder, bean: ShopReportTypeModel, position: Int) {
        holder.textView?.text = bean.name
        if (position == currentSelectPosition) {
            holder.textView?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            holder.textView?.setBackgroundResource(R.drawable.shop_report_type_bg_shape_color_66000000)
        } else {
            holder.textView?.setTextColor(ContextCompat.getColor(mActivity, R.color.color_black_66))
            holder.textView?.setBackgroundResource(R.drawable.shop_report_type_bg_shape_color_0f000000)
        }
        // The position is captured at bind time and passed unchanged to onItemClick.
        holder.rootLl?.setOnClickListener(View.OnClickListener { callback?.onItemClick(bean, position) })
    }
}
