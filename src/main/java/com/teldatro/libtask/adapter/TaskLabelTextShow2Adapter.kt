/*
 * Shows each string of the list submitted to this ListAdapter as plain text in a row.
 * DiffCallbackTaskLabelTextShow2 decides which rows change between submissions.
 */
package com.teldatro.libtask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libtask.databinding.ItemTaskLabelTextShow2Binding

/**
 * 标签展示数据适配器
 */
class TaskLabelTextShow2Adapter(val context: Context) :
    ListAdapter<String, TaskLabelTextShow2Adapter.TaskLabelTextShowHolder>(
        DiffCallbackTaskLabelTextShow2) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskLabelTextShowHolder {
        return TaskLabelTextShowHolder(
            ItemTaskLabelTextShow2Binding.inflate(LayoutInflater.from(parent.context),
                parent,
                false))
    }

    override fun onBindViewHolder(holder: TaskLabelTextShowHolder, position: Int) {
        // The row text is replaced on every bind, so a recycled holder never keeps an earlier
        // label.
        getItem(position).let {
            holder.viewBinding.tvLabel.text = it
        }
    }

    class TaskLabelTextShowHolder(val viewBinding: ItemTaskLabelTextShow2Binding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
