/*
 * Shows each submitted string as a row label, prefixed with a string resource read through the
 * given context. ListAdapter uses DiffCallbackTaskLabelTextShow to decide which rows rebind when a
 * new list is submitted.
 */
package com.teldatro.libtask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskLabelTextShowBinding

/**
 * 标签展示数据适配器
 */
class TaskLabelTextShowAdapter(val context: Context) :
    ListAdapter<String, TaskLabelTextShowAdapter.TaskLabelTextShowHolder>(DiffCallbackTaskLabelTextShow) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskLabelTextShowHolder {
        return TaskLabelTextShowHolder(
            ItemTaskLabelTextShowBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: TaskLabelTextShowHolder, position: Int) {
        getItem(position).let {
            // The prefix is looked up on each bind. For an item "85", the text becomes the
            // resource string followed directly by "85", with no separator added here.
            holder.viewBinding.tvLabel.text =
                context.getString(R.string.lib_task_store_inspection_score_percent_rank_symbol)+it
        }
    }

    class TaskLabelTextShowHolder(val viewBinding: ItemTaskLabelTextShowBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
