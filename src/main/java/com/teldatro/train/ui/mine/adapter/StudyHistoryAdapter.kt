/*
 * Renders rows of study history as a RecyclerView list. Each row is inflated from a view binding
 * and filled in by ViewHolder.bind, which reads the item at its position through the base
 * adapter's getItem. Paper items get different handling throughout: a fixed cover, an exam tag and
 * no progress text. Row taps go to the optional callback, which can be swapped at any time because
 * it is a var.
 */
package com.teldatro.train.ui.mine.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemTrainStudyHistoryBinding
import com.teldatro.train.model.StudyHistoryBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StudyHistoryAdapter(
    activity: Activity,
    var callback: CallBack?
) : BaseRecyclerViewAdapter<StudyHistoryBean>(activity) {

    interface CallBack {
        fun onClickItem(bean: StudyHistoryBean)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself; the parent is
     * passed only so the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTrainStudyHistoryBinding.inflate(
            LayoutInflater.from(mActivity), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check skips any foreign holder type instead of throwing a cast error.
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    private inner class ViewHolder(
        private val binding: ItemTrainStudyHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position)

            // For paper items the image drawable is cleared before the background is set. This
            // keeps a recycled holder from still showing the previous row's loaded cover on top of
            // it.
            if (item.historyType == "PAPER" || item.objectType == "PAPER") {
                binding.ivCover.setImageDrawable(null)
                binding.ivCover.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.default_paper_cover)
            } else {
                ImageLoader.load(
                    mActivity,
                    item.displayCover,
                    binding.ivCover,
                    ImageOptions.Builder()
                        .placeholder(R.drawable.default_material_cover)
                        .error(R.drawable.default_material_cover)
                        .build()
                )
            }

            binding.tvTitle.text = item.displayTitle

            // The branches are checked in order, so paper wins over module or training-project
            // items, those win over TRAINING, and anything else falls back to the material-map
            // label.
            val tagText = when {
                item.historyType == "PAPER" || item.objectType == "PAPER" ->
                    mActivity.getString(R.string.train_study_history_tag_exam)
                item.objectType == "MODULE" || item.bizSourceType == "TRAINING_PROJECT" ->
                    mActivity.getString(R.string.train_study_history_tag_train)
                item.objectType == "TRAINING" ->
                    mActivity.getString(R.string.train_study_history_tag_course)
                else ->
                    mActivity.getString(R.string.train_material_map)
            }
            binding.tvTypeTag.text = tagText

            // Durations are floored to whole minutes. For example, 59 s gives 0 min and is shown
            // as 1 minute, while 0 s stays 0. 3725 s gives 62 min, shown as 1 h 2 min, and 7200 s
            // gives 120 min, shown as 2 h alone.
            val totalSeconds = item.displayDurationSeconds
            val totalMinutes = totalSeconds / 60
            if (totalMinutes < 60) {
                // Any non-zero duration below a minute is shown as one minute
                val minutes = if (totalMinutes == 0 && totalSeconds > 0) 1 else totalMinutes
                binding.tvDuration.text =
                    mActivity.getString(R.string.train_study_history_duration_min_format, minutes)
            } else {
                val hours = totalMinutes / 60
                val minutes = totalMinutes % 60
                binding.tvDuration.text = if (minutes > 0) {
                    mActivity.getString(
                        R.string.train_study_history_duration_hour_min_format,
                        hours,
                        minutes
                    )
                } else {
                    mActivity.getString(R.string.train_study_history_duration_hour_format, hours)
                }
            }

            // A missing progress value is shown as 0.
            val progressValue = item.progress?.value ?: 0
            if (item.historyType == "PAPER" || item.objectType == "PAPER") {
                binding.tvProgress.visibility = View.GONE
            } else {
                binding.tvProgress.visibility = View.VISIBLE
                binding.tvProgress.text =
                    mActivity.getString(R.string.train_study_history_progress_format, progressValue)
            }

            // The divider is hidden only under the last row. This is recomputed on every bind, so
            // a recycled holder does not keep a stale state.
            if (position == itemCount - 1) {
                binding.viewDivider.visibility = View.GONE
            } else {
                binding.viewDivider.visibility = View.VISIBLE
            }

            // The listener is replaced on every bind so that it captures the item currently shown.
            // With a null callback, taps do nothing.
            itemView.setOnClickListener {
                callback?.onClickItem(item)
            }
        }
    }
}
