/*
 * Lists SubMsgBean report messages with the subscription name, a read or unread status badge and a
 * start-to-end date range. Each bind reads the bean's isView flag to pick the badge text and
 * colours. A tap on the row passes the position and the bean to the callback, which leaves any
 * change to the read state with the caller.
 */
package com.teldatro.lib_report.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_report.R
import com.teldatro.lib_report.databinding.ItemReportMsgBinding
import com.teldatro.model.aireport.SubMsgBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

class ReportMsgAdapter(activity: Activity, private val callback: (Int,SubMsgBean) -> Unit) :
    BaseRecyclerViewAdapter<SubMsgBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemReportMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val subMsgBean = mList[position] as SubMsgBean
        viewHolder.binding.tvName.text = subMsgBean.subName
        // Only an isView of exactly 1 counts as read; any other value, 0 included, shows the
        // unread label in red.
        if (subMsgBean.isView == 1) {
            viewHolder.binding.btvStatus.text = mActivity.getString(R.string.problem_read_already)
            viewHolder.binding.btvStatus
                .setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFB2B2B2))
            viewHolder.binding.btvStatus
                .setContentColor(ContextCompat.getColor(mActivity,R.color.color_0FB2B2B2))
        } else {
            viewHolder.binding.btvStatus.text = mActivity.getString(R.string.problem_none_read)
            viewHolder.binding.btvStatus
                .setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFFF1111))
            viewHolder.binding.btvStatus
                .setContentColor(ContextCompat.getColor(mActivity,R.color.color_0FFF1111))
        }
        // Start and end times are each converted by DateChangeUtils to the MM_DD_EN style and then
        // joined with a spaced dash into one range string.
        viewHolder.binding.tvTime.text = (DateChangeUtils.StringToString(
            subMsgBean.startTime,
            DateChangeUtils.DateStyle.MM_DD_EN
        )
                + " - " +
                DateChangeUtils.StringToString(subMsgBean.endTime, DateChangeUtils.DateStyle.MM_DD_EN))
        // The bean is sent along with the position, so the caller can act on it without looking it
        // up in the list again.
        viewHolder.binding.root.setOnClickListener {
            callback(position,subMsgBean)
        }
    }

    private inner class ViewHolder(var binding: ItemReportMsgBinding) : RecyclerView.ViewHolder(binding.root)
}
