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
        // Only a tap on the label text reports the position captured at this bind. The default
        // callback does nothing.
        holder.viewBinding.tvLabel.setOnClickListener {
            deleteCallback(position)
        }
    }

    class TaskLabelTextHolder(val viewBinding: ItemTaskLabelTextBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
