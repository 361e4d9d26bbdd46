/*
 * Shows one row per FilterItem and forwards row taps to a single optional listener. submitList
 * replaces the whole backing list and redraws every row. updateItemTitle changes one item's title
 * in place and redraws only that row. Taps report the item and the position the row was bound at.
 */
package com.teldatro.floor.lib_home_data_floor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemStoreInspectionView
import com.teldatro.lib_home_data_floor.databinding.HomeItemChooseContentBinding

class FilterAdapter(private val context: Context,private val parentView: HomeItemStoreInspectionView) : RecyclerView.Adapter<FilterViewHolder>() {

    private var onFilterItemClickListener: OnFilterItemClickListener? = null
    /**
     * Filled only by submitList, which copies the given items in, so later adds or removes on the
     * caller's list do not show here.
     */
    private var items: MutableList<FilterItem> = mutableListOf()

    fun setOnFilterItemClickListener(listener: OnFilterItemClickListener) {
        this.onFilterItemClickListener = listener
    }

    interface OnFilterItemClickListener {
        fun onFilterItemClick(item: FilterItem, position: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newItems: List<FilterItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = HomeItemChooseContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

        holder.itemView.setOnClickListener {
            // Both the item and the position are the values from bind time.
            onFilterItemClickListener?.onFilterItemClick(items[position], position)
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItemTitle(position: Int, title: String?) {
        // Negative or too-large positions are ignored without any redraw.
        if (position >= 0 && position < items.size) {
            // The item object is shared with the list given to submitList, so the caller sees the
            // new title too.
            items[position].title = title
            notifyItemChanged(position)
        }
    }
}
