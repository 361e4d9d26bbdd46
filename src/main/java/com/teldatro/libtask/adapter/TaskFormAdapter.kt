/*
 * Shows TaskFormModel groups as rows whose title is groupName and whose background reflects each
 * item's isChecked flag. ListAdapter holds the list and diffs submitted lists with
 * TaskFromDiffCallback. onCreateViewHolder inflates one ItemTaskFormBinding per row.
 * onBindViewHolder sets the title and background, then installs a click handler that flips
 * isChecked and passes the item and its position to clickCallback.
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
import com.teldatro.model.calendar.TaskFormModel

class TaskFormAdapter(
    val context: Context,
    val clickCallback: (TaskFormModel, Int) -> Unit = { _, _ -> }
) :
    ListAdapter<TaskFormModel, TaskFormAdapter.TaskFormViewHolder>(TaskFromDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskFormViewHolder {
        val viewBinding: ItemTaskFormBinding =
            ItemTaskFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskFormViewHolder(binding = viewBinding)
    }

    override fun onBindViewHolder(holder: TaskFormViewHolder, position: Int) {
        holder.viewBinding.tvTitle.text = getItem(position).groupName
        // Four cases come from checked or unchecked and first row or other row. Position 0 takes a
        // drawable resource and every other row a plain color. Each branch sets the background
        // outright, so a recycled row carries nothing over from its last item.
        if (getItem(position).isChecked) {
            if (position == 0) {
                holder.viewBinding.root.setBackgroundResource(R.drawable.bg_14ff9900_radius_top_left_12)
            } else {
                holder.viewBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.color_14FF9900))
            }
        } else {
            if (position == 0) {
                holder.viewBinding.root.setBackgroundResource(R.drawable.bg_white_radius_top_left_12)
            } else {
                holder.viewBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        holder.viewBinding.root.setOnClickListener {
            // The flag is flipped on the list item before the callback runs, so the callback
            // receives the already toggled value.
            getItem(position).isChecked = !getItem(position).isChecked
            clickCallback.invoke(getItem(position), position)
        }
    }

    class TaskFormViewHolder(val binding: ItemTaskFormBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the same ItemTaskFormBinding instance as binding.
         */
        val viewBinding: ItemTaskFormBinding

        init {
            viewBinding = binding
        }
    }
}
