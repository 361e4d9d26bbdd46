/*
 * Renders each live-session row of a RecyclerView from a LiveListModel: cover image, name, start
 * time, anchor avatar and name, audience count, and a coloured status tag. onCreateViewHolder
 * inflates one binding per row, and onBindViewHolder hands the position to
 * SurveyItemViewHolder.onUpdate, which reads the model and writes every view. The row's click is
 * forwarded to the OnTaskClick callback supplied by the owner. That callback is a public var and
 * may be null, in which case taps do nothing.
 */
package com.teldatro.train.ui.live.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.LiveListModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemLiveViewBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

/**
 *直播列表适配器
 */
class LiveListItemAdapter(
    activity: Activity,
    var callback: OnTaskClick?
) : BaseRecyclerViewAdapter<LiveListModel>(activity) {

    /**
     * The layout is inflated with attachToRoot false because the RecyclerView attaches the row
     * itself. Only this holder type is ever created, which the cast in onBindViewHolder depends
     * on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyItemViewHolder {
        var binding = ItemLiveViewBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return SurveyItemViewHolder(binding)
    }

    /**
     * The base implementation runs first, then the row is filled. The cast cannot fail because
     * onCreateViewHolder returns nothing else.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as SurveyItemViewHolder).onUpdate(position)
    }

    /**
     * Implemented by the screen that owns the list to react to a tapped row. It receives the bound
     * model, not the position.
     */
    interface OnTaskClick {
        fun onClickItem(model: LiveListModel)
    }


    inner class SurveyItemViewHolder(private val binding: ItemLiveViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is written on each call, including visibility and tag colour, so a recycled
         * row never keeps state from the model it showed before.
         */
        fun onUpdate(position: Int) {
            var taskModel = getItem(position)
            ImageLoader.load(
                mActivity,
                taskModel.cover,
                binding.ivLiveCover,
                R.drawable.live_default_page
            )
            binding.tvLiveName.text = taskModel.name
            //直播时间：今天、今年内、其他年份
            binding.tvLiveTime.text = when {
                // Checks run from narrowest to widest. A time today shows the today label, a space
                // and "HH:mm"; an earlier day this year drops the year ("MM-dd HH:mm"); anything
                // else shows the full "yyyy-MM-dd HH:mm".
                TimeUtil.isToDay(taskModel.liveTime) -> {
                    mActivity.getString(R.string.train_today) + " " + TimeUtil.dateToString(
                        taskModel.liveTime, "HH:mm"
                    )
                }
                TimeUtil.isThisYear(taskModel.liveTime) -> {
                    TimeUtil.dateToString(taskModel.liveTime, "MM-dd HH:mm")
                }
                else -> {
                    TimeUtil.dateToString(
                        taskModel.liveTime,
                        "yyyy-MM-dd HH:mm"
                    )
                }
            }

            //头像
            ImageLoader.load(
                mActivity,
                taskModel.staffImageUrl,
                binding.ivLiveCreatorFace,
                R.drawable.ico_user_icon_default
            )
            binding.tvLiveCreatorName.text = taskModel.anchorName

            //观看人数
            val pushCount =
                if (taskModel.watchCount > 0) taskModel.watchCount else taskModel.viewCount
            // watchCount is preferred when positive, otherwise viewCount is used. For example,
            // watchCount 0 and viewCount 12 give 12, while 5 and 12 give 5. If both are zero or
            // negative, the label is hidden.
            if (pushCount > 0) {
                binding.tvLiveViewCount.visibility = View.VISIBLE
                binding.tvLiveViewCount.text =
                    if (taskModel.liveStatus == 1)
                        // Status 1 uses the "viewing" wording; every other status uses the
                        // "viewed" wording with the same count.
                        mActivity.getString(R.string.train_live_viewing_count, pushCount)
                    else mActivity.getString(R.string.train_live_viewed_count, pushCount)
            } else
                binding.tvLiveViewCount.visibility = View.GONE

            //直播中、未开始、可回看、已结束
            when (taskModel.liveStatus) {
                // Status 1 is the only case that shows laLiveType. Each branch sets the text, the
                // card colour and laLiveType's visibility together.
                1 -> {
                    binding.tvLiveType.text = mActivity.getString(R.string.train_service_in_hand)
                    binding.cvLiveTag.setCardBackgroundColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF388AFF
                        )
                    )
                    binding.laLiveType.visibility = View.VISIBLE
                }
                3 -> {
                    binding.tvLiveType.text = mActivity.getString(R.string.train_can_look_after)
                    binding.cvLiveTag.setCardBackgroundColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF45B042
                        )
                    )
                    binding.laLiveType.visibility = View.GONE
                }
                2 -> {
                    binding.tvLiveType.text =
                        mActivity.getString(R.string.train_task_status_waitting)
                    binding.cvLiveTag.setCardBackgroundColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF9900
                        )
                    )
                    binding.laLiveType.visibility = View.GONE
                }
                else -> {
                    binding.tvLiveType.text = mActivity.getString(R.string.train_study_sign_finish)
                    binding.cvLiveTag.setCardBackgroundColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FFB2B2B2
                        )
                    )
                    binding.laLiveType.visibility = View.GONE
                }
            }

            // The listener is replaced on every bind, so it captures the model for the current
            // position rather than one from an earlier bind.
            itemView.setOnClickListener {
                callback?.onClickItem(taskModel)
            }
        }

    }

}
