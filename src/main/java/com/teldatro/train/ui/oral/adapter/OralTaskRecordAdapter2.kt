/*
 * Lists past attempts at an oral task. Each row shows a two-digit attempt number, the score, the
 * submit time with a duration in minutes, and a pass or fail tag. Each nullable field of
 * OralTaskRecordBean2 gets a default before it is displayed, and a tap on a row hands its record
 * to the listener. Because the listener is a fun interface, it can be passed as a lambda.
 */
package com.teldatro.train.ui.oral.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.OralTaskRecordBean2
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemOralRecordBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import kotlin.math.ceil

class OralTaskRecordAdapter2(mActivity: Activity, var onItemClickListener: OnItemClickListener?) :
    BaseRecyclerViewAdapter<OralTaskRecordBean2>(mActivity) {

    fun interface OnItemClickListener {
        fun onItemClick(task: OralTaskRecordBean2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOralRecordBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).update(position)
    }

    inner class ViewHolder(val binding: ItemOralRecordBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            // The defaults stop null fields from showing as "null": a missing duration or score
            // counts as 0, a missing isPass counts as not passed, and a missing submitTime becomes
            // empty text.
            val duration = item.duration ?: 0
            val score = item.score ?: 0
            val isPass = item.isPass ?: 0
            val submitTime = item.submitTime ?: ""
            // Pads one-digit indexes to two digits, so 7 becomes "07" while 12 stays "12".
            val indexStr = if (item.index < 10) {
                "0" + item.index
            } else {
                item.index.toString()
            }
            binding.tvNumber.text = indexStr
            binding.tvScore.text = score.toString()
            binding.tvPracticeInfo.text =
                mActivity.getString(R.string.train_oral_record_time_info, submitTime, ceil(duration / 60.0).toLong().toString())
            // Only 0 means not passed; any other value shows the pass text, text color and
            // background.
            if (isPass == 0) {
                binding.tvRecordStatus.text = mActivity.getString(R.string.train_handover_not_pass)
                binding.tvRecordStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF3E26))
                binding.tvRecordStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_04r_0fff3e26)
            } else {
                binding.tvRecordStatus.text = mActivity.getString(R.string.train_handover_pass)
                binding.tvRecordStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF31AA65))
                binding.tvRecordStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_04r_of31aa65)
            }

            binding.root.setOnClickListener {
                onItemClickListener?.onItemClick(item)
            }
        }
    }
}
