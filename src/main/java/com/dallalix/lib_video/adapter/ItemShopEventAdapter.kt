/*
 * Lists EventLabel items and highlights the one at currentPosition with yellow text and a check
 * icon. Badges are derived from fields of each item. itemMove reorders the backing list one
 * adjacent swap at a time and shifts currentPosition so that it still points at the same item
 * after the move. A click reports the holder's current adapter position, so it stays correct after
 * moves that did not rebind the row.
 */
package com.dallalix.lib_video.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemMyEventBinding
import com.teldatro.model.ai.event.EventLabel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.util.Collections

class ItemShopEventAdapter(
    activity: Activity?,
    private val callback: (Int) -> Unit
) : BaseRecyclerViewAdapter<EventLabel>(activity) {

    /**
     * Index of the selected item, starting at 0 until setCurrentPosition or itemMove changes it.
     */
    private var currentPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMyEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val item = mList[position]!!
        viewHolder.binding.tvName.text = item.labelName
        if (position == currentPosition) {
            viewHolder.binding.tvName.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_yellow_color
                )
            )
            viewHolder.binding.ivChoice.visibility = View.VISIBLE
        } else {
            viewHolder.binding.tvName.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF333333
                )
            )
            viewHolder.binding.ivChoice.visibility = View.GONE
        }
        // The set badge shows only when serveType is 2.
        viewHolder.binding.btvSet.visibility =
            when (item.serveType) {
                2 -> View.VISIBLE
                else -> View.GONE
            }
        // Categories 2 through 6 each show a fixed tag text. Any other value, including null,
        // hides the tag.
        when (item.category) {
            2 -> {
                viewHolder.binding.btvTag.visibility = View.VISIBLE
                viewHolder.binding.btvTag.text = "A1"

            }

            3 -> {
                viewHolder.binding.btvTag.visibility = View.VISIBLE
                viewHolder.binding.btvTag.text = "Nvr"
            }

            4 -> {
                viewHolder.binding.btvTag.visibility = View.VISIBLE
                viewHolder.binding.btvTag.text = "PC4i"
            }

            5 -> {
                viewHolder.binding.btvTag.visibility = View.VISIBLE
                viewHolder.binding.btvTag.text = "PC8-B"
            }

            6 -> {
                viewHolder.binding.btvTag.visibility = View.VISIBLE
                viewHolder.binding.btvTag.text = "T1"
            }

            else -> viewHolder.binding.btvTag.visibility = View.GONE
        }
        viewHolder.binding.root.setOnClickListener {
            // The position is read at click time, and NO_POSITION is skipped, for example while
            // the row is being removed.
            val pos = viewHolder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) callback(pos)
        }
    }

    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    private class ViewHolder(var binding: ItemMyEventBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Call this once per drag step with adjacent or distant indices; mList and currentPosition are
     * both updated before the notify.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun itemMove(fromPosition: Int, toPosition: Int) {
        //修改点击更新状态
        if (fromPosition == currentPosition) {
            currentPosition = toPosition
        } else {
            // Example: selected item at 2 in [a,b,c,d], moving item 0 to 3. The list becomes
            // [b,c,d,a], c now sits at 1, so currentPosition drops by one.
            if (fromPosition < currentPosition && toPosition >= currentPosition) {
                currentPosition--
            } else if (fromPosition > currentPosition && toPosition <= currentPosition) {
                currentPosition++
            }
        }
        //交换位置
        if (fromPosition < toPosition) {
            // Moving down swaps each neighbour in turn. For 0 to 3 the swaps are (0,1), (1,2) and
            // (2,3).
            for (i in fromPosition until toPosition) {
                Collections.swap(mList, i, i + 1)
            }
        } else {
            // Moving up walks from fromPosition down to toPosition+1, swapping each item with the
            // one before it.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mList, i, i - 1)
            }
        }
        /**
         * This only reports the move; the selection styling is applied the next time a row is
         * bound.
         */
        notifyItemMoved(fromPosition, toPosition)
    }
}
