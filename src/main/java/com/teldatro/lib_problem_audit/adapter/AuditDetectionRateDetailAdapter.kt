/*
 * Binds AuditBean records to detection-rate rows, each showing an image, task name, reformatted
 * log time, label name and an optional status badge, and reports taps through onItemClick.
 * onCreateViewHolder inflates ItemProblemDetectionRateBinding and wraps it in the private
 * ViewHolder, which onBindViewHolder casts back to reach the views. Whether the badge shows and
 * what it says depends first on the bean's type, then on auditResult or isProblemSend. Its text
 * and colors are read through the base class's mActivity.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemProblemDetectionRateBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.problemaudit.AuditBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

class AuditDetectionRateDetailAdapter(activity: Activity?, private val onItemClick: (position: Int) -> Unit) :
    BaseRecyclerViewAdapter<AuditBean>(activity) {

    /**
     * Holds the constructor argument as a mutable property. Only the image load uses it, while the
     * strings and colors below come from mActivity.
     */
    var activity: Activity? = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemProblemDetectionRateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // A null entry in list throws NullPointerException here through the !! assertion.
        val bean = list[position]!!
        ImageLoader.load(activity, bean.imageUrl, holder.binding.ifvType)
        holder.binding.tvTaskName.text = bean.taskName
        // An empty or null taskLogTime clears tvTime. Otherwise the time is reparsed and
        // shown as month/day hour:minute, e.g. "03/07 14:05".
        if (!TextUtils.isEmpty(bean.taskLogTime)) {
            holder.binding.tvTime.text = TimeUtil.stampToDate("MM/dd HH:mm", TimeUtil.dateToStamp(bean.taskLogTime))
        } else {
            holder.binding.tvTime.text = ""
        }
        holder.binding.btvAbnormalResult.text = bean.labelName
        // Type 4 rows ignore isProblemSend: only auditResult 3 shows the erroneous badge, and null
        // or any other value, such as 1, hides it. Every branch below sets the badge's visibility,
        // so a recycled holder never keeps the previous row's badge.
        if (bean.type == 4) {
            if (bean.auditResult != null && bean.auditResult == 3) {
                holder.binding.btvStatus.text = mActivity.getString(R.string.ai_erroneous)
                holder.binding.btvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.binding.btvStatus.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0F208BEE))
                holder.binding.btvStatus.visibility = View.VISIBLE
            } else {
                holder.binding.btvStatus.visibility = View.GONE
            }
        } else {
            // isProblemSend 0 hides the badge, 1 shows the send-problem label in yellow, and 2
            // shows the same erroneous badge as type 4. Any other value hides the badge.
            when (bean.isProblemSend) {
                0 -> {
                    holder.binding.btvStatus.visibility = View.GONE
                }
                1 -> {
                    holder.binding.btvStatus.text = mActivity.getString(R.string.ai_send_problem)
                    holder.binding.btvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                    holder.binding.btvStatus.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF9900))
                    holder.binding.btvStatus.visibility = View.VISIBLE
                }
                2 -> {
                    holder.binding.btvStatus.text = mActivity.getString(R.string.ai_erroneous)
                    holder.binding.btvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                    holder.binding.btvStatus.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0F208BEE))
                    holder.binding.btvStatus.visibility = View.VISIBLE
                }
                else -> {
                    holder.binding.btvStatus.visibility = View.GONE
                }
            }
        }

        // The lambda captures the position this row was bound at, so onItemClick gets that index
        // rather than the holder's current adapter position.
        holder.binding.root.setOnClickListener {
            onItemClick.invoke(position)
        }
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views after the cast.
     */
    private inner class ViewHolder(var binding: ItemProblemDetectionRateBinding) :
        RecyclerView.ViewHolder(binding.root)

}
