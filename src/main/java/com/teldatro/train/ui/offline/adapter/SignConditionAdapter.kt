/*
 * Shows a list of condition strings and styles every row by the adapter-wide mode. Mode 1 gets the
 * shape_pass_condition_tag background and check_center_unselected_color text. Any other value gets
 * the gray tag and color_7F7F7F text. Rows are inflated in onCreateViewHolder and filled in
 * update, which onBindViewHolder calls after the base-class bind. mode is a public var read at
 * bind time, so changing it affects only rows bound afterwards, and visible rows restyle only once
 * they are bound again.
 */
package com.teldatro.train.ui.offline.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.train.R
import com.teldatro.train.databinding.ItemOfflineSignPassConditionBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 签到签退条件列表适配器
 */

class SignConditionAdapter(activity: Activity, var mode: Int) :
    BaseRecyclerViewAdapter<String>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOfflineSignPassConditionBinding.inflate(
            LayoutInflater.from(
                mActivity
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The base adapter's bind runs first. The cast is sound because onCreateViewHolder always
        // returns this inner ViewHolder.
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).update(position)
    }

    inner class ViewHolder(val binding: ItemOfflineSignPassConditionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            // Both branches set the tag background and the text colour, so a recycled row never
            // keeps the styling of an earlier mode.
            when (mode) {
                //满足条件
                1 -> {
                    binding.ivTag
                        .background = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.shape_pass_condition_tag
                    )
                    binding.tvCondition
                        .setTextColor(
                            ContextCompat
                                .getColor(
                                    mActivity,
                                    R.color.check_center_unselected_color
                                )
                        )
                }
                //不满足条件
                else -> {
                    binding.ivTag
                        .background = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.shape_pass_condition_tag_gray
                    )
                    binding.tvCondition
                        .setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_7F7F7F
                            )
                        )

                }
            }
            binding.tvCondition
                .text = getItem(position)
        }
    }


}
