/*
 * Shows TaskRejectTimesModel entries as a single-choice list, where each row prints the item's
 * index and, when isChecked is set, an orange name and a visible check mark. Tapping a row clears
 * isChecked on every item, sets it on the tapped one, hands that item to callback and redraws all
 * rows. New lists are compared with TaskRejectTimesDiffCallback.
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
import com.teldatro.model.calendar.TaskRejectTimesModel

class TaskRejectTimesAdapter(
    val activity: Activity,
    val callback: (TaskRejectTimesModel) -> Unit
) :
    ListAdapter<TaskRejectTimesModel, TaskRejectTimesAdapter.ViewHolder>(TaskRejectTimesDiffCallback) {


    inner class ViewHolder(itemView: ItemTaskSupportFormatsBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val viewBinding = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemTaskSupportFormatsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = getItem(position).index
        holder.viewBinding.tvName.text = name.toString()
        // Both branches set the text color and the check mark, so a reused holder does not keep
        // the previous row's state.
        if (getItem(position).isChecked) {
            holder.viewBinding.tvName.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_ff9900
                )
            )
            holder.viewBinding.ivSelected.visibility = View.VISIBLE
        } else {
            holder.viewBinding.tvName.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.text_333333
                )
            )
            holder.viewBinding.ivSelected.visibility = View.GONE
        }
        // The selection is stored on the model objects and changed in place, and the list itself
        // is not resubmitted. The diff therefore never sees the change, and notifyDataSetChanged
        // is what redraws the rows.
        holder.viewBinding.root.setOnClickListener {
            for (i in 0 until itemCount) {
                getItem(i).isChecked = false
            }
            getItem(position).isChecked = true
            callback(
                getItem(position)
            )
            notifyDataSetChanged()
        }
    }


}
