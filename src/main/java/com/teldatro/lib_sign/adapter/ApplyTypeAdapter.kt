/*
 * Shows apply-type entries as icon-and-name tiles in a list and reports taps to an ApplyCallback.
 * onCreateViewHolder inflates the view binding into an ApplyTypeViewHolder, and onBindViewHolder
 * runs the base bind and then update, which reads the entry at that position and fills the tile.
 */
package com.teldatro.lib_sign.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_sign.databinding.ItemAttendanceApplicationNewBinding
import com.teldatro.model.sign.AttendanceApplicationEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ApplyTypeAdapter(val activity: Activity?) :
    BaseRecyclerViewAdapter<AttendanceApplicationEntity>(activity) {
    /**
     * Null until setOnItemClick is called, and the safe call ignores taps until then.
     */
    private var applyCallback: ApplyCallback? = null

    fun setOnItemClick(applyCallback: ApplyCallback) {
        this.applyCallback = applyCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ItemAttendanceApplicationNewBinding.inflate(
            LayoutInflater.from(mActivity), parent, false
        )
        val holder: RecyclerView.ViewHolder = ApplyTypeViewHolder(itemView)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ApplyTypeViewHolder).update(position)
    }

    /**
     * Inner so that update can reach getItem and the adapter's callback.
     */
    private inner class ApplyTypeViewHolder(var binding: ItemAttendanceApplicationNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            binding.ivItem.setImageResource(item.iconId)
            binding.tvItem.text = item.name

            // A new listener captures this bind's item and replaces the one set when the holder
            // showed another position.
            itemView.setOnClickListener {
                applyCallback?.setApplyClick(item)
            }
        }
    }

    interface ApplyCallback {
        fun setApplyClick(applyRecordBean: AttendanceApplicationEntity?)
    }
}
