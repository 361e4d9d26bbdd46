/*
 * Renders a list of AuditTimeFilterBean time options where the selected entry gets a checked
 * background and yellow text, and the others a normal background and grey text. Tapping an
 * unselected row hands its position to the callback. This adapter never changes isSelect itself,
 * so the owner must update the flags and refresh the list for the highlight to move.
 */
package com.teldatro.lib_report.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_report.R
import com.teldatro.lib_report.databinding.ItemSubFilterBinding
import com.teldatro.model.problemaudit.AuditTimeFilterBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class FilterAdapter(activity: Activity,private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<AuditTimeFilterBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemSubFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val bean = mList[position] as AuditTimeFilterBean
        viewHolder.binding.tvTime.text = bean.title
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the style of a row it showed before.
        if (bean.isSelect) {
            viewHolder.binding.tvTime.setBackgroundResource(R.drawable.abnormal_order_filter_btn_checked)
            viewHolder.binding.tvTime.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        } else {
            viewHolder.binding.tvTime.setBackgroundResource(R.drawable.pop_filter_task_rb_normal)
            viewHolder.binding.tvTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4D000000))
        }
        viewHolder.itemView.setOnClickListener {
            // Taps on the row that is already selected are ignored, so the callback fires only
            // when the choice would change.
            if(!bean.isSelect){
                callback(position)
            }
        }
    }

    private inner class ViewHolder(var binding: ItemSubFilterBinding) : RecyclerView.ViewHolder(binding.root)
}
