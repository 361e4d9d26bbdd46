/*
 * Binds warning records into list rows: each row shows a red or green dot for the handling status,
 * a device-type label, the message text and the record time. A tap on the row root hands that
 * row's record to the CommentClick passed to the constructor, which stays fixed for the adapter's
 * life.
 */
package com.teldatro.xinfa.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.xinfa.XinfaWarningInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.xinfa.R
import com.teldatro.xinfa.databinding.ItemWarningInfoBinding
import java.util.Date

class WarningInfoListAdapter(val activity: Activity, val callback: CommentClick): BaseRecyclerViewAdapter<XinfaWarningInfo>(activity) {
    private inner class ContentViewHolder(var binding: ItemWarningInfoBinding) :
        RecyclerView.ViewHolder(binding.getRoot())


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWarningInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ContentViewHolder
        val info = mList[position]
        // Only a dealStatus of exactly 0 gets the red dot; every other value, such as 1 or 2,
        // falls to green.
        if(info.dealStatus == 0){
            holder.binding.ivPoint.setImageResource(R.drawable.circle_bg_red_point_light)
        }else{
            holder.binding.ivPoint.setImageResource(R.drawable.circle_bg_green_point_light)
        }
        // Device type 1 picks the xinfa label, and any other value picks the xiaoyin label.
        holder.binding.tvDeviceType.setText(activity.getString(if(info.deviceType == 1) R.string.xinfa_type_xinfa else R.string.xinfa_type_xiaoyin))
        holder.binding.tvContent.setText(info.msg)
        // Date reads recordTime as epoch milliseconds, which is then formatted in the
        // month-day-hour-minute style.
        holder.binding.tvTime.setText(DateChangeUtils.DateToString(Date(info.recordTime), DateChangeUtils.DateStyle.MM_DD_HH_MM_EN))
        holder.binding.llRoot.setOnClickListener {
            callback.itemClick(info)
        }
    }

    interface CommentClick{
        fun itemClick(model:XinfaWarningInfo)
    }
}
