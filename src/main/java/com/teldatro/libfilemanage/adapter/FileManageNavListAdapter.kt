/*
 * Renders a list of FileFloorBean levels as a navigation path. Each row shows its level's
 * parentName, and the first row hides its leading arrow. The row whose position equals
 * currentFloor is drawn in gray and every other row in blue. Tapping a row passes its position to
 * Callback as the floor to go to.
 */
package com.teldatro.libfilemanage.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.ItemFilemanageNavigationListBinding
import com.teldatro.model.filemanage.FileFloorBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class FileManageNavListAdapter(activity: Activity?, private val callback: Callback?) :
    BaseRecyclerViewAdapter<FileFloorBean>(activity) {

    /**
     * This is the index of the row treated as the current level. It stays 0, the first row, until
     * setCurrentFloor changes it.
     */
    private var currentFloor = 0

    /**
     * This only stores the index and does not redraw. Rows already on screen keep their old
     * colours until they are bound again.
     */
    fun setCurrentFloor(currentFloor: Int) {
        this.currentFloor = currentFloor
    }


    interface Callback {
        fun onItemClick(floor: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFilemanageNavigationListBinding.inflate(
            LayoutInflater.from(mActivity),
            parent,
            false
        )
        return FileNavListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileNavListViewHolder).onBind(position)
    }


    inner class FileNavListViewHolder(private val binding: ItemFilemanageNavigationListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val item = getItem(position)
            // The arrow separates a level from the one before it, so row 0 has none. INVISIBLE
            // rather than GONE keeps the arrow's space in the layout.
            if (position == 0) {
                binding.ivFilemanageArrow.visibility = View.INVISIBLE
            } else {
                binding.ivFilemanageArrow.visibility = View.VISIBLE
            }
            binding.tvFilemanageNav.text = item.parentName

            // For example, with currentFloor 2 and three rows, rows 0 and 1 are blue and row 2 is
            // gray.
            if (currentFloor == position) {
                binding.tvFilemanageNav.setTextColor(mActivity.resources.getColor(R.color.main_text_gray_color))
            } else {
                binding.tvFilemanageNav.setTextColor(mActivity.resources.getColor(R.color.main_blue))
            }

            // The position is captured at bind time, so the callback reports the index this row
            // had when it was last bound.
            binding.tvFilemanageNav.setOnClickListener {
                callback?.onItemClick(position)
            }
        }
    }


}
