/*
 * Shows a list of AiAboutModel items as rows displaying each item's name, inflated from
 * ItemAiSourceContentBinding. Tapping a row sends that item's id to the listener in callback, if
 * one is set. The base adapter supplies the items through getItem.
 */
package com.teldatro.train.ui.ai.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.AiAboutModel
import com.teldatro.train.databinding.ItemAiSourceContentBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AiSourceContentAdapter(activity: Activity, callback: OnItemClickListener?) :
    BaseRecyclerViewAdapter<AiAboutModel>(activity) {
    /**
     * This is mutable and nullable, so the listener can be replaced or cleared after construction.
     * While it is null, taps on rows do nothing.
     */
    var callback: OnItemClickListener?

    init {
        this.callback = callback
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAiSourceContentBinding.inflate(LayoutInflater.from(mActivity),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    inner class ViewHolder(val binding: ItemAiSourceContentBinding): RecyclerView.ViewHolder(binding.root){
        fun updateDetail(position: Int) {
            val data = getItem(position)
            binding.tvTextAboutTitle.text = data.name
            // The item is captured when the row is bound, so a tap reports the id of the data
            // shown in this row.
            itemView.setOnClickListener{
                callback?.onItemClick(data.id)
            }
        }
    }

    interface OnItemClickListener{
        fun onItemClick(id: String)
    }
}
