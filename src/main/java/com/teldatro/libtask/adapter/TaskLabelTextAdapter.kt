/*
 * Displays label strings through ListAdapter, which compares each submitted list using
 * DiffCallbackTaskLabelText. A tap on a label's text is reported to deleteCallback as an adapter
 * index.
 */
package com.teldatro.libtask.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libtask.databinding.ItemTaskLabelTextBinding

/**
 * 标签展示数据适配器
 */
class TaskLabelTextAdapter(val deleteCallback:(index:Int)->Unit = {}) :
    ListAdapter<String, TaskLabelTextAdapter.TaskLabelTextHolder>(DiffCallbackTaskLabelText) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskLabelTextHolder {
        return TaskLabelTextHolder(
            ItemTaskLabelTextBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: TaskLabelTextHolder, position: Int) {
        getItem(position).let {
            holder.viewBinding.tvLabel.text = it
        }
        // Only a tap on the label text reports the holder's current adapter position. The default
        // callback does nothing.
        holder.viewBinding.tvLabel.setOnClickListener {
            // The position is read when the tap happens rather than taken from bind time, so the
            // index stays correct after items before it are inserted or removed. NO_POSITION,
            // returned while the holder has no current adapter position, is ignored.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                deleteCallback(current)
            }
        }
    }

    class TaskLabelTextHolder(val viewBinding: ItemTaskLabelTextBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
