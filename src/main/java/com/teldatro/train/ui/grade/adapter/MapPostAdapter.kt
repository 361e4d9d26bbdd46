/*
 * Shows a list of PostList rows, one post name per row, and hands the tapped row's item to the
 * callback given at construction. No selection is kept, so every row looks the same and the
 * adapter holds no state beyond the callback.
 */
package com.teldatro.train.ui.grade.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.PostList
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemChooseMapPostBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 岗位数据
 */
class MapPostAdapter(activity: Activity?, private val callback: (item: PostList) -> Unit) : BaseRecyclerViewAdapter<PostList>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemChooseMapPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val list = mList[position]
        holder.binding.tvPostName.text = list.postName
        // The color is set on every bind, not only for some rows, so a recycled row never keeps a
        // different color.
        holder.binding.tvPostName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
        // The listener closes over this row's item, so a tap returns the PostList bound here, and
        // each rebind replaces the listener.
        holder.itemView.setOnClickListener {
            callback(list)
        }
    }

    private inner class ViewHolder constructor(var binding: ItemChooseMapPostBinding) : RecyclerView.ViewHolder(binding.root)

}
