/*
 * Renders AuditTimeFilterBean entries as selectable time-filter chips labelled with each bean's
 * title. The selected chip gets a checked background and yellow text, and the others a normal
 * style. A tap on an unselected chip passes its position to callback. The adapter never changes
 * isSelect itself, so the new selection appears only after the beans are updated and bound again.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemAuditFilterBinding
import com.teldatro.model.problemaudit.AuditTimeFilterBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AuditTimeAdapter(activity: Activity?, private val callback: (position: Int) -> Unit) :
    BaseRecyclerViewAdapter<AuditTimeFilterBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAuditFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // A null entry in mList throws here through the !! assertion.
        val bean = mList[position]!!
        holder.binding.tvTime.text = bean.title
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // previous row's highlight.
        if (bean.isSelect) {
            holder.binding.tvTime.setBackgroundResource(R.drawable.abnormal_order_filter_btn_checked)
            holder.binding.tvTime.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_yellow_color
                )
            )
        } else {
            holder.binding.tvTime.setBackgroundResource(R.drawable.pop_filter_task_rb_normal)
            holder.binding.tvTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4D000000))
        }

        holder.itemView.setOnClickListener {
            // isSelect is read when the tap happens, from the bean captured at bind time. Tapping
            // the chip that is already selected does nothing, so if position 2 is selected, a tap
            // on it is ignored and the callback fires only for a change of selection.
            if (!bean.isSelect) {
                callback.invoke(position)
            }
        }
    }

    private inner class ViewHolder(var binding: ItemAuditFilterBinding) : RecyclerView.ViewHolder(binding.root)
}
