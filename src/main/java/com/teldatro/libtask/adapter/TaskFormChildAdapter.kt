/*
 * Shows TaskProcessFormModel entries as rows titled by formName, with the background chosen from
 * each item's isChecked flag. The layout and the ViewHolder pattern are the same as in the group
 * list. Here, though, a click changes no item state and only reports the item and its position to
 * callback. Any change to isChecked must come from the caller, followed by a new list or a rebind.
 */
package com.teldatro.libtask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskFormBinding
import com.teldatro.model.calendar.TaskProcessFormModel

class TaskFormChildAdapter(
    val context: Context,
    val callback: (TaskProcessFormModel, Int) -> Unit = { _, _ -> }
) :
    ListAdapter<TaskProcessFormModel, TaskFormChildAdapter.TaskFormChildViewHolder>(
        TaskFromChildDiffCallback()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskFormChildViewHolder {
        val viewBinding: ItemTaskFormBinding =
            ItemTaskFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskFormChildViewHolder(binding = viewBinding)
    }

    override fun onBindViewHolder(holder: TaskFormChildViewHolder, position: Int) {
        holder.viewBinding.tvTitle.text = getItem(position).formName
        // Position 0 gets a drawable resource and other rows a plain color, in both the checked
        // and the unchecked case. This keeps the first row's background distinct from the rows
        // below it.
        if (getItem(position).isChecked) {
            if (position == 0) {
                holder.viewBinding.root.setBackgroundResource(R.drawable.bg_14ff9900_radius_top_right_12)
            } else {
                holder.viewBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.color_14FF9900))
            }
        } else {
            if (position == 0) {
                holder.viewBinding.root.setBackgroundResource(R.drawable.bg_white_radius_top_right_12)
            } else {
                holder.viewBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        holder.viewBinding.root.setOnClickListener {
            // The position is the one captured when the row was last bound.
            callback.invoke(getItem(position), position)
        }
    }

    class TaskFormChildViewHolder(val binding: ItemTaskFormBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Refers to the same binding passed to the constructor.
         */
        val viewBinding: ItemTaskFormBinding

        init {
            viewBinding = binding
        }
    }
}
