/*
 * Shows related tasks as checkable rows and keeps its own set of chosen task ids. setData replaces
 * the rows and setSelected replaces the chosen ids. Each clears only its own collection, so either
 * can be called first and a later setData keeps the selection. The time label's colour and
 * background come from two parallel helpers that test the same cases. A tap flips the id in the
 * set, redraws that row, then reports the item through onToggle.
 */
package com.teldatro.libtask.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskRelationSelectBinding
import com.teldatro.model.calendar.TaskRelationModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TaskRelationSelectAdapter(
    private val onToggle: (TaskRelationModel) -> Unit
) : RecyclerView.Adapter<TaskRelationSelectAdapter.RelationViewHolder>() {

    private val data = mutableListOf<TaskRelationModel>()
    /**
     * Holds task ids rather than items, so a row stays checked across setData when an item with
     * the same taskId comes back; null ids are never added.
     */
    private val selectedIds = mutableSetOf<Int?>()

    private val timeFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())

    fun setData(list: List<TaskRelationModel>?) {
        data.clear()
        if (!list.isNullOrEmpty()) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setSelected(list: List<TaskRelationModel>?) {
        selectedIds.clear()
        list?.let {
            // Entries without a taskId are dropped, so they can never show as checked.
            selectedIds.addAll(it.mapNotNull { item -> item.taskId })
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationViewHolder {
        val binding = ItemTaskRelationSelectBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RelationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelationViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    private fun formatTime(time: Long?): String {
        // A missing time gives an empty string, so a task with no start time shows " - " followed
        // by the end.
        if (time == null) return ""
        return timeFormat.format(Date(time))
    }

    // A task with status 3 is always shown greyed out; otherwise the colour follows its time window
    private fun getTimeTextColor(item: TaskRelationModel): Int {
        val now = System.currentTimeMillis()
        val endTime = item.endTime
        val startTime = item.startTime

        if (item.taskStatus == 3) {
            return R.color.color_ffb2b2b2
        } else if (endTime != null && now > endTime) {
            return R.color.color_FF1111
        } else if (startTime != null && now < startTime) {
            return R.color.color_ffb2b2b2
        }
        return R.color.ff208BEE
    }


    /**
     * Tests the same conditions in the same order as getTimeTextColor, so background and text
     * colour come from the same case. For example, with endTime 1000 and now 2000, a task whose
     * status is not 3 takes the second branch in both.
     */
    private fun getTimeBackground(item: TaskRelationModel): Int {
        val now = System.currentTimeMillis()
        val endTime = item.endTime
        val startTime = item.startTime

        if (item.taskStatus == 3) {
            return R.drawable.bg_radius_8_f7f7f7
        } else if (endTime != null && now > endTime) {
            return R.drawable.bg_circle_corner_light_red_r4
        } else if (startTime != null && now < startTime) {
            return R.drawable.bg_radius_8_f7f7f7
        }

        return R.drawable.circle_bg_0f208bee_r4
    }



    inner class RelationViewHolder(private val binding: ItemTaskRelationSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TaskRelationModel) {
            binding.tvTaskName.text = item.taskName

            binding.tvTaskTime.text = "${formatTime(item.startTime)} - ${formatTime(item.endTime)}"
            binding.tvTaskTime.setTextColor(ContextCompat.getColor(binding.root.context,getTimeTextColor(item)))
            binding.tvTaskTime.setBackgroundResource(getTimeBackground(item))

            // A null taskId is never checked, because the set never receives null.
            binding.cbChecked.isChecked = selectedIds.contains(item.taskId)

            binding.root.setOnClickListener {
                item.taskId?.let { id ->
                    if (selectedIds.contains(id)) {
                        selectedIds.remove(id)
                    } else {
                        selectedIds.add(id)
                    }
                }
                // The set changes before the redraw, so the rebound checkbox shows the new state,
                // and onToggle runs last. A tap on an item with no taskId still redraws the row
                // and reports the item.
                notifyItemChanged(bindingAdapterPosition)
                onToggle(item)
            }
        }
    }
}
