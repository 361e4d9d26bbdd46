/*
 * Lists the task rows of one card in rank order. Each row shows a numbered badge, the task name,
 * an execution count and three percentage rates. currentShopTypeIndex is fixed at construction and
 * picks the store or person unit for the count. Tapping a row opens the task detail screen through
 * OvoRouter, passing the task id and the start and end times formatted from timestamps.
 */
package com.teldatro.floor.lib_home_data_floor.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ItemOa3ChildBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.homItemData.TaskDataListModel
import com.teldatro.utils.TimeUtil

class TaskBoardChildAdapter(val context: Context, private val currentShopTypeIndex: Int) :
    ListAdapter<TaskDataListModel, TaskBoardChildAdapter.TaskBoardChildViewHolder>(DiffCallbackTaskBoardChild) {

    class TaskBoardChildViewHolder(val viewBinding: ItemOa3ChildBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskBoardChildViewHolder {
        val binding = ItemOa3ChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskBoardChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskBoardChildViewHolder, position: Int) {
        // Ranks start at 1, so row 0 shows 1.
        holder.viewBinding.tvRank1.text = (position + 1).toString()
        // Ranks 1 to 3 each get their own bold badge background.
        when (holder.bindingAdapterPosition) {
            0 -> {
                holder.viewBinding.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1_white)
                holder.viewBinding.tvRank1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            1 -> {
                holder.viewBinding.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2_white)
                holder.viewBinding.tvRank1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            2 -> {
                holder.viewBinding.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3_white)
                holder.viewBinding.tvRank1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }


            else -> {
                // Ranks 4 to 9 share a plain badge. From rank 10 (position 9) on, the background
                // is set to 0 and cleared, which also removes any badge left on a reused holder.
                if (position < 9) {
                    holder.viewBinding.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_4_white)
                    holder.viewBinding.tvRank1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                    holder.viewBinding.tvRank1.setBackgroundResource(0)
                    holder.viewBinding.tvRank1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }
        holder.viewBinding.tvShopName.text = this.getItem(position).taskName
        // 0 labels the count in stores, and any other value labels it in people.
        if (currentShopTypeIndex == 0) {
            holder.viewBinding.tvShopCount.text = "${this.getItem(position).executeNum}${this.context.getString(R.string.store)}"
        } else {
            holder.viewBinding.tvShopCount.text = "${this.getItem(position).executeNum}${this.context.getString(R.string.person)}"
        }
        // Rates appear as stored with a percent suffix. No rounding or scaling happens here.
        holder.viewBinding.tvExecuteRate.text = "${this.getItem(position).executeRate}${this.context.getString(R.string.percent)}"
        holder.viewBinding.tvCheckRate.text = "${this.getItem(position).checkRate}${this.context.getString(R.string.percent)}"
        holder.viewBinding.tvCompleteRate.text = "${this.getItem(position).completionRate}${this.context.getString(R.string.percent)}"
        holder.viewBinding.root.setOnClickListener {
            // The position is read at tap time rather than captured. Taps on a row that is no
            // longer in the adapter are dropped.
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Both times use the same pattern. A null formatted time is sent as an empty string.
            OvoRouter.build("/lib_task/TaskDetailActivity")
                .withInt("INTENT_TASK_ID", this.getItem(clickedPosition).taskId)
                .withString("INTENT_TASK_START_TIME", TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", this.getItem(clickedPosition).startTime) ?: "")
                .withString("INTENT_TASK_END_TIME", TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", this.getItem(clickedPosition).endTime) ?: "")
                .navigation()
        }
    }
}
