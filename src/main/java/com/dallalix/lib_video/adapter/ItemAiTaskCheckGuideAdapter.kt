/*
 * Binds a list of strings as title rows. The row at currentPosition is drawn transparent, and the
 * white rows around it get rounded right corners depending on where they sit relative to it.
 * onBindViewHolder reads currentPosition, so changing it shows only once rows are rebound. Tapping
 * a row sets isProgrammaticScroll, passes the row's position and title to callback, and clears the
 * flag 300 ms later.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemAiTaskCheckGuideBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemAiTaskCheckGuideAdapter(
    activity: Activity,
    private val callback: (Int, String) -> Unit
) :
    BaseRecyclerViewAdapter<String>(activity) {
    /**
     * This is the index of the selected row. It only affects backgrounds, chosen per row in
     * onBindViewHolder.
     */
    var currentPosition = 0
    /**
     * This is true from a row tap until 300 ms later, and is reset on a timer rather than on any
     * scroll event.
     */
    var isProgrammaticScroll = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemAiTaskCheckGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The adapter creates only one view type, so every holder reaching this point is its own
        // ViewHolder.
        viewHolder as ViewHolder
        val string = mList[position]
        viewHolder.binding.tvTitle.text = string

        // With the first row selected, row 0 is transparent, row 1 has a rounded top, and every
        // other row is plain white.
        if (currentPosition == 0) {
            when (position) {
                0 -> {
                    //隐藏
                    viewHolder.binding.root.setBackgroundResource(
                        R.color.transparent
                    )
                }

                1 -> {
                    //置顶
                    viewHolder.binding.root.setBackgroundResource(
                        R.drawable.bg_radius_16_white_top_right
                    )
                }

                else -> {
                    //白色
                    viewHolder.binding.root.setBackgroundResource(
                        R.color.white
                    )
                }
            }
        } else if (currentPosition == mList.size - 1) {
            // With the last row selected in a list of 5, row 0 is rounded top, rows 1–2 are white,
            // row 3 is rounded bottom and row 4 is transparent. In a list of 2, row 0 is also just
            // above the selection, so it takes the shape rounded on both right corners.
            if (position == 0 && mList.size == 2) {
                viewHolder.binding.root.setBackgroundResource(
                    R.drawable.bg_radius_16_white_right
                )
            } else if (position == 0) {
                //置顶
                viewHolder.binding.root.setBackgroundResource(
                    R.drawable.bg_radius_16_white_top_right
                )
            } else if (position == mList.size - 2) {
                //置底
                viewHolder.binding.root.setBackgroundResource(
                    R.drawable.bg_radius_16_white_bottom_right
                )
            } else if (position == mList.size - 1) {
                //隐藏
                viewHolder.binding.root.setBackgroundResource(
                    R.color.transparent
                )
            } else {
                //白色
                viewHolder.binding.root.setBackgroundResource(R.color.white)
            }
        } else {   //第一个item背景
            // With a middle row selected, row 0 has a rounded top-right corner. If the selection
            // is row 1, row 0 is also the row just above it, so it is rounded on both right
            // corners.
            if (position == 0) {
                if (currentPosition - 1 == 0) {
                    viewHolder.binding.root.setBackgroundResource(
                        R.drawable.bg_radius_16_white_right
                    )
                } else {
                    viewHolder.binding.root.setBackgroundResource(
                        R.drawable.bg_radius_16_white_top_right
                    )
                }
            } else {
                //置底
                if (position == currentPosition - 1) {
                    viewHolder.binding.root.setBackgroundResource(
                        R.drawable.bg_radius_16_white_bottom_right
                    )
                }
                //隐藏
                else if (position == currentPosition) {
                    viewHolder.binding.root.setBackgroundResource(
                        R.color.transparent
                    )
                }
                //置顶
                else if (position == currentPosition + 1) {
                    viewHolder.binding.root.setBackgroundResource(
                        R.drawable.bg_radius_16_white_top_right
                    )
                } else if (position == mList.size - 1) {
                    viewHolder.binding.root.setBackgroundResource(
                        R.drawable.bg_radius_16_white_top_right
                    )
                } else {
                    //白色
                    viewHolder.binding.root.setBackgroundResource(R.color.white)
                }
            }
        }

        viewHolder.binding.root.setOnClickListener {
            // The flag is raised before callback runs, so anything the callback triggers already
            // sees it set.
            isProgrammaticScroll = true
            callback.invoke(position, string)
            // 滚动完成后重置标志
            viewHolder.binding.root.postDelayed({ isProgrammaticScroll = false }, 300)
        }
    }


    private inner class ViewHolder(var binding: ItemAiTaskCheckGuideBinding) :
        RecyclerView.ViewHolder(binding.root)
}
