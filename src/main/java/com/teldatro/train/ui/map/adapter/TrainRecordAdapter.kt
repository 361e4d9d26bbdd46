/*
 * Draws a vertical timeline of training records. Each row has connector lines above and below its
 * marker, a time string, and one of three blocks chosen by actType: participate, start or finish,
 * each with its own marker drawable. The block's text fills a format string with either the
 * study-item or the course label, chosen by taskType, plus the task name. Finish rows also show a
 * duration that calTime builds from minutes.
 */
package com.teldatro.train.ui.map.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.TrainRecordBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemTrainRecordBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TrainRecordAdapter(activity: Activity) : BaseRecyclerViewAdapter<TrainRecordBean>(activity) {

    interface ClickCallBack {
        fun clickFunc()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTrainRecordBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    inner class ViewHolder(val binding: ItemTrainRecordBinding) : RecyclerView.ViewHolder(binding.root) {

        fun updateDetail(position: Int) {
            val bean = getItem(position)
            // The lines are set by the row's place in the list. The first row hides its top line
            // and the last row hides its bottom line. A single-row list hides both, because
            // position 0 is also the last index. INVISIBLE still reserves the line's space in the
            // layout.
            if (position == 0) {
                binding.dvLineTop.visibility = View.INVISIBLE
                binding.dvLineBottom.visibility = if (position == list.size - 1) View.INVISIBLE else View.VISIBLE
            } else if (position == list.size - 1) {
                binding.dvLineTop.visibility = View.VISIBLE
                binding.dvLineBottom.visibility = View.INVISIBLE
            } else {
                binding.dvLineTop.visibility = View.VISIBLE
                binding.dvLineBottom.visibility = View.VISIBLE
            }

            binding.tvTime.text = bean.recordTimeStr

            // A taskType of 0 selects the study-item label, and every other value selects the
            // course label.
            val str = if (bean.taskType == 0) {
                String.format(mActivity.getString(R.string.train_record_item_format),
                        mActivity.getString(R.string.train_study_item), bean.taskName)
            } else {
                String.format(mActivity.getString(R.string.train_record_item_format),
                        mActivity.getString(R.string.train_study_course), bean.taskName)
            }
            // Each branch sets all three blocks' visibility and the marker background. An actType
            // outside 0 to 2 changes none of them, so a recycled view keeps what its previous bind
            // set.
            when (bean.actType) {
                0 -> {
                    binding.llTypeParticipate.visibility = View.VISIBLE
                    binding.llTypeStart.visibility = View.GONE
                    binding.llTypeFinish.visibility = View.GONE

                    binding.tvParticipateText.text = str

                    binding.ivRecordTag.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_type_record_participate)
                }
                1 -> {
                    binding.llTypeParticipate.visibility = View.GONE
                    binding.llTypeStart.visibility = View.VISIBLE
                    binding.llTypeFinish.visibility = View.GONE

                    binding.tvStartText.text = str

                    binding.ivRecordTag.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan_success)
                }
                2 -> {
                    binding.llTypeParticipate.visibility = View.GONE
                    binding.llTypeStart.visibility = View.GONE
                    binding.llTypeFinish.visibility = View.VISIBLE

                    binding.tvFinishText.text = str
                    binding.tvSpendText.text = calTime(bean.minutes)

                    binding.ivRecordTag.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_type_record_finish)
                }
                else -> {}
            }
        }

        /**
         * Durations under one minute return a fixed string. Longer values are truncated into whole
         * days, hours and minutes, and any part that is zero is left out. For example, 1530.5
         * gives day 1 (1530.5/1440), hour 1 (25.5 % 24) and minute 30 (30.5 truncated). Exactly 60
         * gives only "1" with the hour unit.
         */
        private fun calTime(minutes: Double): String {
            if (minutes < 1) {
                return mActivity.getString(R.string.train_remind_one)
            }
            var day = (minutes / 60 / 24).toInt()
            var hour = (minutes / 60 % 24).toInt()
            var minute = (minutes % 60).toInt()
            var remindTimeStr = ""
            if (day > 0) {
                remindTimeStr += day.toString() + mActivity.getString(R.string.train_day)
            }

            if (hour > 0) {
                remindTimeStr += hour.toString() + mActivity.getString(R.string.train_hour_str)
            }

            if (minute > 0) {
                remindTimeStr += minute.toString() + mActivity.getString(R.string.train_minute2)
            }
            return remindTimeStr
        }
    }
}
