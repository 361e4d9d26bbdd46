/*
 * Lists event labels with a set badge for serveType 2 and a device tag chosen by category, and
 * supports drag reordering through itemMove. Clicks report the holder's current adapter position,
 * not the bind-time one. They therefore stay correct after a move shifts rows without rebinding
 * them.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.databinding.ItemEventSubscribeBinding
import com.teldatro.model.ai.event.EventLabel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.util.Collections

class ItemEventSubscribeAdapter(activity: Activity, private val callback: (Int) -> Unit) :
    BaseRecyclerViewAdapter<EventLabel>(activity) {
    private inner class ViewHolder(var binding: ItemEventSubscribeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEventSubscribeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val bean = mList[position]
        viewHolder.binding?.tvName?.text = bean.labelName
        // The badge shows only when serveType equals 2, and null or any other value hides it.
        viewHolder.binding?.btvSet?.visibility =
            if (bean.serveType != null && bean.serveType == 2) View.VISIBLE else View.GONE
        // Categories 2 to 6 each map to a fixed tag text, and any other value hides the tag.
        when (bean.category) {
            2 -> {
                viewHolder.binding?.btvTag?.visibility = View.VISIBLE
                viewHolder.binding?.btvTag?.text = "A1"
            }

            3 -> {
                viewHolder.binding?.btvTag?.visibility = View.VISIBLE
                viewHolder.binding?.btvTag?.text = "Nvr"
            }

            4 -> {
                viewHolder.binding?.btvTag?.visibility = View.VISIBLE
                viewHolder.binding?.btvTag?.text = "PC4i"
            }

            5 -> {
                viewHolder.binding?.btvTag?.visibility = View.VISIBLE
                viewHolder.binding?.btvTag?.text = "PC8-B"
            }

            6 -> {
                viewHolder.binding?.btvTag?.visibility = View.VISIBLE
                viewHolder.binding?.btvTag?.text = "T1"
            }
            else -> {
                viewHolder.binding?.btvTag?.visibility = View.GONE
            }
        }
        viewHolder.binding?.root?.setOnClickListener {
            // Read at click time because moved rows are not rebound. NO_POSITION, seen while the
            // layout is pending or after removal, is ignored.
            val currentPosition = viewHolder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) callback(currentPosition)
        }
    }


    /**
     * Moves one item by adjacent swaps so the items in between shift by one. For example, moving 1
     * to 3 swaps (1,2) then (2,3): the item ends at 3 and the old items 2 and 3 move to 1 and 2.
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {
        //向下拖动
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mList, i, i + 1)
            }
        } else {
            // Dragging up, moving 4 to 2 swaps (4,3) then (3,2). When both positions are equal the
            // loop range is empty and the list is unchanged.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mList, i, i - 1)
            }
        }
        // Reports only the move, so the rows are not rebound, which is why the click handler reads
        // adapterPosition.
        notifyItemMoved(fromPosition, toPosition)
    }

}
