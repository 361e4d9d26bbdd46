/*
 * Draws the navigation path for file selection over FileSelectFloorBean levels, using the same
 * rules as FileManageNavListAdapter. Rows show parentName, the first row hides its arrow, and the
 * row at currentFloor is gray while the others are blue. A tap sends the row's position to
 * Callback as the target floor.
 */
package com.teldatro.libfilemanage.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.ItemFilemanageNavigationListBinding
import com.teldatro.model.filemanage.FileSelectFloorBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class FileSelectNavListAdapter(activity: Activity, private val callback: Callback?) :
    BaseRecyclerViewAdapter<FileSelectFloorBean>(activity) {

    /**
     * This is the index of the highlighted level. It defaults to 0, the first row.
     */
    private var currentFloor = 0

    /**
     * This stores the index without redrawing. Rows already bound keep their colours until they
     * are rebound.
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


    inner class FileNavListViewHolder(private var binding: ItemFilemanageNavigationListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            // Row 0 has no level before it, so its arrow is hidden. INVISIBLE keeps the arrow's
            // space in the layout.
            if (position == 0) {
                binding.ivFilemanageArrow.visibility = View.INVISIBLE
            } else {
                binding.ivFilemanageArrow.visibility = View.VISIBLE
            }
            binding.tvFilemanageNav.text = getItem(position).parentName

            // For example, after setCurrentFloor(1) and a rebind of rows 0 to 2, only row 1 is
            // gray.
            if (currentFloor == position) {
                binding.tvFilemanageNav.setTextColor(mActivity.resources.getColor(R.color.main_text_gray_color))
            } else {
                binding.tvFilemanageNav.setTextColor(mActivity.resources.getColor(R.color.main_blue))
            }

            // The click handler reports the position captured when the row was bound, not a value
            // looked up at click time.
            binding.tvFilemanageNav.setOnClickListener {
                callback?.onItemClick(position)
            }
        }
    }


}
