/*
 * Shows a fixed list of tags as selectable chips, each labelled with the entity's name. The
 * entity's isChecked flag drives the look: a checked tag is selected, with white text and a
 * visible top icon, and an unchecked one gets grey text and a hidden icon. A tap reports only the
 * position. The adapter never changes isChecked itself, so the caller must update the entity and
 * rebind the row to show a new state.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemNoteBookTagBinding
import com.teldatro.model.NameItemEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class UserNoteBookTipAdapter(val activity: Activity, private var tags: List<NameItemEntity>, var callback: OnTagClick) : BaseRecyclerViewAdapter<NameItemEntity>(activity) {

    interface OnTagClick {
        fun click(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemNoteBookTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun getItem(position: Int): NameItemEntity {
        return tags[position]
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh = viewHolder as ViewHolder
        vh.update(position)

    }

    private inner class ViewHolder(var binding: ItemNoteBookTagBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            binding.tvTag.text = item.name

            // Comparing with true makes a null isChecked count as unchecked, matching the else
            // branch below.
            binding.tvTag.isSelected = item.isChecked == true
            if (item.isChecked == true) {
                binding.tvTag.setTextColor(ContextCompat.getColor(activity, R.color.white))
                binding.ivTop.visibility = View.VISIBLE
            } else {
                binding.tvTag.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
                // INVISIBLE rather than GONE keeps the icon's space, so a tag's size stays the
                // same when its checked state flips.
                binding.ivTop.visibility = View.INVISIBLE
            }

            binding.tvTag.setOnClickListener {
                // The position is the one captured when the row was bound, so the list must be
                // rebound after items move.
                callback.click(position)
            }
        }

    }

}
