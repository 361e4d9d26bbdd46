/*
 * Binds task records into selectable list rows: each row shows the name, an optional start-to-end
 * time chip, a status chip coloured by taskStatus, an optional type tag and an add or remove icon
 * chosen by the record's selected flag. Tapping that icon passes the record to the caller's
 * CommentClick, and the adapter itself never changes selected, so the icon only switches once the
 * record is updated and the row is bound again. Because rows are recycled, each branch below sets
 * text and visibility or colour together, so no value is left over from a previously bound record.
 */
package com.teldatro.xinfa.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.xinfa.XiaoyinMissionInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.xinfa.R
import com.teldatro.xinfa.databinding.ItemXinfaMissionInfoBinding

class XiaoyinMissionInfoListAdapter(val activity: Activity, val callback: CommentClick): BaseRecyclerViewAdapter<XiaoyinMissionInfo>(activity) {
    private inner class ContentViewHolder(var binding: ItemXinfaMissionInfoBinding) :
        RecyclerView.ViewHolder(binding.getRoot())


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemXinfaMissionInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ContentViewHolder
        val info = mList[position]
        holder.binding.tvDeviceName.setText(info.name)
        // The time chip shows when at least one end is non-empty, and a null end prints as empty
        // text, so startDate "S" with endDate null gives "S - ".
        if(!StringUtils.isEmpty(info.startDate) || !StringUtils.isEmpty(info.endDate)){
            holder.binding.tvTime.setText("${info.startDate ?: ""} - ${info.endDate ?: ""}")
            holder.binding.tvTime.visibility = View.VISIBLE
        }else{
            holder.binding.tvTime.setText("")
            holder.binding.tvTime.visibility = View.GONE
        }
        // Each status sets the same five properties: 1, 2 and 0 give green, grey and orange chips
        // with their labels, while any other code blanks the label and makes both chip backgrounds
        // transparent but keeps the time text grey.
        when(info.taskStatus){
            1->{
                holder.binding.tvState.setText(activity.getString(R.string.task_self_status_default))
                holder.binding.tvState.setTextColor(ContextCompat.getColor(activity, R.color.color_FF31AA65))
                holder.binding.cardStateBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_0F31AA65))
                holder.binding.tvTime.setTextColor(ContextCompat.getColor(activity, R.color.color_FF31AA65))
                holder.binding.cardTimeBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_0F31AA65))
            }
            2->{
                holder.binding.tvState.setText(activity.getString(R.string.problem_date_over))
                holder.binding.tvState.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
                holder.binding.cardStateBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_0FB2B2B2))
                holder.binding.tvTime.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
                holder.binding.cardTimeBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_0FB2B2B2))
            }
            0->{
                holder.binding.tvState.setText(activity.getString(R.string.in_processing))
                holder.binding.tvState.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9900))
                holder.binding.cardStateBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_0DFF9900))
                holder.binding.tvTime.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9900))
                holder.binding.cardTimeBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_0DFF9900))
            }
            else->{
                holder.binding.tvState.setText("")
                holder.binding.tvState.setTextColor(ContextCompat.getColor(activity, R.color.transparent))
                holder.binding.cardStateBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.transparent))
                holder.binding.tvTime.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
                holder.binding.cardTimeBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.transparent))
            }
        }
        // An unselected record shows the green add icon and a selected one shows the red remove
        // icon.
        if(!info.selected){
            holder.binding.ivPoint.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ico_add_green))
        }else{
            holder.binding.ivPoint.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ico_remove_red))
        }
        // On the last row the divider is made INVISIBLE rather than GONE, so it keeps its space;
        // with three items, only position 2 hides it.
        if(position  == list.lastIndex){
            holder.binding.viewDivider.visibility = View.INVISIBLE
        }else{
            holder.binding.viewDivider.visibility = View.VISIBLE
        }
        // The listener captures this bind's record and is replaced on every rebind, so a recycled
        // row reports the record it currently shows.
        holder.binding.ivPoint.setOnClickListener {
            callback.itemClick(info)
        }
        // The tag appears only when the task type exists and its name is non-empty.
        if(info.taskTypeDto != null && !StringUtils.isEmpty(info.taskTypeDto?.name)){
            holder.binding.tvTag.visibility = View.VISIBLE
            holder.binding.tvTag.setText(info.taskTypeDto?.name)
        }else{
            holder.binding.tvTag.visibility = View.GONE
        }
    }

    interface CommentClick{
        fun itemClick(model:XiaoyinMissionInfo)
    }
}
