/*
 * Lists goods search history entries as labels and passes the tapped entry's position to
 * onItemClick, leaving lookup of the entry to the caller.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_display_than.databinding.ItemGoodsHistorytBinding
import com.teldatro.model.display.GoodsSearchHistory
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsHistoryAdapter(activity: Activity?, private val onItemClick: (Int) -> Unit) : BaseRecyclerViewAdapter<GoodsSearchHistory>(activity) {
    private inner class ViewHolder(var binding: ItemGoodsHistorytBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = ItemGoodsHistorytBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // Each row shows only the entry's name; no other field of GoodsSearchHistory is read here.
        val searchHistory = mList[position] as GoodsSearchHistory
        holder.binding.btvLabel.text = searchHistory.name
        // A new listener replaces the old one on each bind, so a recycled view reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(position)
        }
    }
}
