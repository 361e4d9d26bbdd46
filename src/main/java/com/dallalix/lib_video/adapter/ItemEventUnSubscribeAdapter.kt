/*
 * Binds EventLabel items into rows that show the label name, an extra marker when serveType is 2
 * and a tag text picked by category, and reports a tapped row's position to the callback.
 * onCreateViewHolder inflates the ItemEventUnsubscribeBinding layout and wraps it in the private
 * ViewHolder, and onBindViewHolder then fills that binding from mList.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.databinding.ItemEventUnsubscribeBinding
import com.teldatro.model.ai.event.EventLabel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemEventUnSubscribeAdapter(
    activity: Activity, private val callback: (Int) ->
    Unit
) :
    BaseRecyclerViewAdapter<EventLabel>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemEventUnsubscribeBinding =
            ItemEventUnsubscribeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemEventUnsubscribeBinding)
    }

    /**
     * Every view state is set on each branch, visible or gone, so a recycled row never keeps the
     * marker or tag of the item it showed before.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // Entries must be non-null, because the !! throws a NullPointerException on a null item.
        val data = mList[position]!!
        holder.binding.tvName.text = data.labelName

        // A null serveType is handled like any value other than 2 and hides the marker.
        holder.binding.btvSet.visibility =
            if (data.serveType != null && data.serveType == 2) View.VISIBLE else View.GONE

        // Categories 2 to 6 each map to one fixed tag text, and any other value hides the tag.
        when (data.category) {
            2 -> {
                holder.binding.btvTag.visibility = View.VISIBLE
                holder.binding.btvTag.text = "A1"
            }
            3 -> {
                holder.binding.btvTag.visibility = View.VISIBLE
                holder.binding.btvTag.text = "Nvr"
            }
            4 -> {
                holder.binding.btvTag.visibility = View.VISIBLE
                holder.binding.btvTag.text = "PC4i"
            }
            5 -> {
                holder.binding.btvTag.visibility = View.VISIBLE
                holder.binding.btvTag.text = "PC8-B"
            }
            6 -> {
                holder.binding.btvTag.visibility = View.VISIBLE
                holder.binding.btvTag.text = "T1"
            }
            else -> {
                holder.binding.btvTag.visibility = View.GONE
            }
        }

        // The listener is replaced on every bind and captures that bind's position, so a row bound
        // at index 3 calls callback(3).
        holder.binding.root.setOnClickListener {
            callback(position)
        }
    }

    private inner class ViewHolder(var binding: ItemEventUnsubscribeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
