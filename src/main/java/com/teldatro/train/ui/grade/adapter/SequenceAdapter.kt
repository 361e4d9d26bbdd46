/*
 * Shows sequence names as a list in which the row at the stored index is highlighted. Tapping a
 * row moves the highlight to it, redraws every row and then passes the tapped item and its
 * position to the optional callback.
 */
package com.teldatro.train.ui.grade.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.SequenceListModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMapSerialBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SequenceAdapter(activity: Activity, var callback: OnTaskClick?) :
    BaseRecyclerViewAdapter<SequenceListModel>(activity) {

    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted before any
     * tap. It stores a position, not an item, so if the list is refreshed with other data the same
     * position stays highlighted.
     */
    private var currentSequenceIndex = 0

    interface OnTaskClick {
        fun onClickItem(model: SequenceListModel, position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SequenceViewHolder {
        val binding = ItemMapSerialBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return SequenceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as SequenceViewHolder).onUpdate(position)
    }

    inner class SequenceViewHolder(private val binding: ItemMapSerialBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onUpdate(position: Int) {
            val item = getItem(position)
            binding.tvSerialName.text = item.sequenceName
            // The selected row gets white text on the bg_map_new_serial drawable. Every other row
            // gets green text on a white background.
            val isCurrentSequence = currentSequenceIndex == position

            if (isCurrentSequence) {
                binding.tvSerialName.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                binding.tvSerialName.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_map_new_serial)
            } else {
                binding.tvSerialName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF40A356))
                binding.tvSerialName.background = ContextCompat.getDrawable(mActivity, R.color.white)
            }

            itemView.setOnClickListener {
                this@SequenceAdapter.currentSequenceIndex = position
                // A full redraw is needed because the row that was highlighted before must be
                // restyled as well. Refreshing only the tapped row would leave two rows
                // highlighted. The redraw also rebinds this listener, so the position it captured
                // stays current.
                this@SequenceAdapter.notifyDataSetChanged()
                // The callback runs after the highlight has moved, so the receiver sees the new
                // selection.
                callback?.onClickItem(item, position)
            }
        }
    }
}
