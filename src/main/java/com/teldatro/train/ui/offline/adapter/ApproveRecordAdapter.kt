/*
 * Lists sign records for approval, where position sets each row's label: position 0 is the sign-in
 * record, position 1 the sign-out record, and later positions show only a time. Each bind first
 * restores the time color and hides the exception note. Then the position branch sets the label,
 * the time text and an optional late or early note. A time of -1 in the first two rows marks a
 * record not made yet and shows red placeholder text instead of a formatted date.
 */
package com.teldatro.train.ui.offline.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.ApproveSignInfo
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemSignApproveRecordBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

class ApproveRecordAdapter(activity: Activity) : BaseRecyclerViewAdapter<ApproveSignInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSignApproveRecordBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as ViewHolder
        viewHolder.onUpdate(position)
    }


    inner class ViewHolder(var binding: ItemSignApproveRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken once from the inflated layout, so each bind can restore the original color after a
         * red not-yet row is recycled.
         */
        private val defaultTimeColors = binding.tvSignTime.textColors
        fun onUpdate(position: Int) {
            val item = getItem(position)
            binding.tvSignTime.setTextColor(defaultTimeColors)
            // Hidden by default; only the isShowDiff paths show the note again.
            binding.tvSignException.visibility = View.INVISIBLE
            when (position) {
                0 -> {
                    binding.tvSignTypeName.visibility = View.VISIBLE
                    binding.tvSignTypeName.text = mActivity.getString(R.string.train_offline_sign_in)
                    // -1 means no sign-in time: e.g. time -1 shows red not-yet text and no
                    // exception note, and time 0 or more is formatted as a date.
                    if (item.time == -1L) {
                        binding.tvSignTime.setTextColor(ContextCompat.getColor(mActivity, R.color.ai_red_11))
                        binding.tvSignTime.text = mActivity.getString(R.string.train_study_sign_in_not_yet_str)
                        binding.tvSignException.visibility = View.INVISIBLE
                    } else {
                        binding.tvSignTime.text = TimeUtil.stampToDate7(item.time)
                        // Only when isShowDiff is set; timeDiff fills the late template as its one
                        // argument.
                        if (item.isShowDiff) {
                            binding.tvSignException.visibility = View.VISIBLE
                            binding.tvSignException.text = String.format(mActivity.getString(R.string.train_late_time_sign), item.timeDiff)
                        }
                    }
                }
                // Same as position 0, but with the sign-out label, the sign-out not-yet text and
                // the early template.
                1 -> {
                    binding.tvSignTypeName.visibility = View.VISIBLE
                    binding.tvSignTypeName.text = mActivity.getString(R.string.train_offline_sign_out)
                    if (item.time == -1L) {
                        binding.tvSignTime.setTextColor(ContextCompat.getColor(mActivity, R.color.ai_red_11))
                        binding.tvSignTime.text = mActivity.getString(R.string.train_study_sign_out_not_yet_str)

                        binding.tvSignException.visibility = View.INVISIBLE
                    } else {
                        binding.tvSignTime.text = TimeUtil.stampToDate7(item.time)
                        if (item.isShowDiff) {
                            binding.tvSignException.visibility = View.VISIBLE
                            binding.tvSignException.text = String.format(mActivity.getString(R.string.train_early_time_sign), item.timeDiff)
                        }
                    }
                }
                else -> {
                    // Later rows get no label and no note; INVISIBLE rather than GONE keeps the
                    // label's space, so the time column stays in place.
                    binding.tvSignTypeName.visibility = View.INVISIBLE
                    binding.tvSignException.visibility = View.INVISIBLE
                    binding.tvSignTime.text = TimeUtil.stampToDate7(item.time)
                }
            }
        }
    }
}
