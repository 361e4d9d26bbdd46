/*
 * Shows time filter options as selectable chips. Each row shows the bean's title, with the checked
 * background and yellow text when isSelect is true and the normal background otherwise. A tap on
 * an unselected row passes its adapter position to the callback, and the caller changes the
 * selection and redraws.
 */
package com.teldatro.lib_stockout_warn.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_stockout_warn.R
import com.teldatro.lib_stockout_warn.databinding.ItemStockoutFilterBinding
import com.teldatro.model.problemaudit.AuditTimeFilterBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StockoutTimeAdapter(activity: Activity, private val callback: (Int) -> Unit) :
    BaseRecyclerViewAdapter<AuditTimeFilterBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemStockoutFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        holder.binding.tvTime.text = bean.title
        // Both branches set the background and the text color, so a recycled view never keeps the
        // look of the row it showed before.
        if (bean.isSelect) {
            holder.binding.tvTime.setBackgroundResource(R.drawable.abnormal_order_filter_btn_checked)

            holder.binding.tvTime
                .setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        } else {
            holder.binding.tvTime.setBackgroundResource(R.drawable.pop_filter_task_rb_normal)
            holder.binding.tvTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4D000000));
        }

        holder.itemView.setOnClickListener {
            // A tap on the row that is already selected does nothing, so the callback fires only
            // when the choice changes.
            if (!bean.isSelect) {
                callback(position)
            }
        }
    }

    private inner class ViewHolder internal constructor(var binding: ItemStockoutFilterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
