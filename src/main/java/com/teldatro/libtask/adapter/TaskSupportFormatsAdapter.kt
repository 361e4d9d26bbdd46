/*
 * Shows a list of format entries that the user can toggle on and off, with the checked ones marked
 * by an orange name and a visible tick. It uses `ListAdapter` with
 * `TaskSupportFormatsDiffCallback`, but a tap changes the item object in place instead of
 * submitting a new list. After the change it hands the whole current list to `callback` and
 * redraws that one row.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskSupportFormatsBinding
import com.teldatro.model.calendar.TaskSupportFormatsItemEntity

class TaskSupportFormatsAdapter (
    val activity: Activity,
    val callback: (List<TaskSupportFormatsItemEntity>) -> Unit,
) :
    ListAdapter<TaskSupportFormatsItemEntity, TaskSupportFormatsAdapter.ViewHolder>(TaskSupportFormatsDiffCallback) {

    inner class ViewHolder(itemView: ItemTaskSupportFormatsBinding) : RecyclerView.ViewHolder(itemView.root) {

        val viewBinding = itemView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTaskSupportFormatsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.viewBinding.tvName.text = getItem(position).name

        // The checked and unchecked branches both set the colour and visibility, so a recycled row
        // never keeps the state of its previous item.
        if (getItem(position).isChecked) {
            holder.viewBinding.tvName.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9900))
            holder.viewBinding.ivSelected.visibility = View.VISIBLE
        } else {
            holder.viewBinding.tvName.setTextColor(ContextCompat.getColor(activity, R.color.text_333333))
            holder.viewBinding.ivSelected.visibility = View.GONE
        }

        // The flag is flipped on the shared item object, so `currentList` shows the new state
        // right away; because no new list goes through the differ, `notifyItemChanged` is what
        // makes this row bind again.
        holder.viewBinding.root.setOnClickListener {
            this.getItem(position).isChecked = !this.getItem(position).isChecked
            // The callback gets the full list, not just the tapped item, so the caller can read
            // every checked entry after each toggle.
            this.callback.invoke(this.currentList)
            this.notifyItemChanged(position)
        }

    }
}
