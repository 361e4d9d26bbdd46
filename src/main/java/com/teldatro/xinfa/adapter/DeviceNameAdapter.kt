/*
 * Feeds a list of plain strings into RecyclerView rows, one inflated name-list item per string,
 * writing each string into the row's only text view. The base adapter supplies the activity and
 * the backing list, and the caller assigns that list before any row binds.
 */
package com.teldatro.xinfa.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.xinfa.databinding.ItemNameListBinding

class DeviceNameAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<String>(activity) {

    inner class ViewHolder(private var binding: ItemNameListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateDetail(name: String) {
            binding.tvChooseItem.text = name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNameListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder here only ever returns this ViewHolder type.
        val holder = viewHolder as ViewHolder
        val `object` = list[position]
        holder.updateDetail(`object`)
    }
}
