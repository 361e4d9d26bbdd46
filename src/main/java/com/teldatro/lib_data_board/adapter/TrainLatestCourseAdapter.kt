/*
 * Binds a list of MaterialCommonBean course items into one of two row layouts, cover on top with
 * text below or cover on the left with text beside it, chosen for the whole list by showStyle.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all read that one field, so every row
 * in the list uses the same holder class. Each holder fills the name, study status, cover and
 * file-type label itself, then passes the shared score, duration, credit, learner, teacher,
 * contributor and time views to bindCourseExtraInfo, which hides each one according to the item's
 * optional display config and its data. darkStyle only changes colours, and row taps go to the
 * optional ClickListener.
 */
package com.teldatro.lib_data_board.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.databinding.ItemLatestCourseBinding
import com.teldatro.lib_data_board.databinding.ItemMaterialCommonBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.ratingbar.BaseRatingBar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 最新课程适配器
 */
class TrainLatestCourseAdapter(
    activity: Activity,
    private val mCallBack: ClickListener?,
    var darkStyle: Boolean = false
) : BaseRecyclerViewAdapter<MaterialCommonBean>(activity) {
    /**
     * Any value other than DISPLAY_MODE_TOP_PICTURE_BOTTOM_TEXT selects the left-picture layout,
     * not only DISPLAY_MODE_LEFT_PICTURE_RIGHT_TEXT.
     */
    private var showStyle = DISPLAY_MODE_TOP_PICTURE_BOTTOM_TEXT
    /**
     * Built once per adapter with the device's default locale at construction time and reused by
     * formatDate for every row.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Only stores the value; rows already on screen keep their layout until they are created and
     * bound again.
     */
    fun setShowStyle(showRule: Int) {
        showStyle = showRule
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so the list never mixes layouts; 0 and 1 are the keys
        // onCreateViewHolder checks.
        return if (showStyle == DISPLAY_MODE_TOP_PICTURE_BOTTOM_TEXT) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            TopPictureBottomTextViewHolder(
                ItemLatestCourseBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            LeftPictureRightTextViewHolder(
                ItemMaterialCommonBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Chooses the cast with the same showStyle test used by getItemViewType, so the holder
        // created for the current style is the one updated.
        if (showStyle == DISPLAY_MODE_TOP_PICTURE_BOTTOM_TEXT) {
            (holder as TopPictureBottomTextViewHolder).update(position)
        } else {
            (holder as LeftPictureRightTextViewHolder).update(position)
        }
    }

    inner class TopPictureBottomTextViewHolder(val binding: ItemLatestCourseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)

            // Dark colours are applied only when darkStyle is true; nothing here sets the light
            // colours back.
            if (darkStyle) {
                binding.itemCourse.setBackgroundResource(R.drawable.shape_bg_r13_1a1a1a)
                binding.tvCourseName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFE6E6E6))
                binding.tvLearnCount.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvScore.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvCourseTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvCourseCredit.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvTeacher.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvContributor.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvUploadTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvContributeTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
            }

            binding.tvCourseName.text = item.showName
            bindCourseExtraInfo(
                item,
                binding.llCommentScore,
                binding.rbScore,
                binding.tvScore,
                binding.tvNoScore,
                binding.tvCourseTime,
                binding.tvCourseCredit,
                binding.tvLearnCount,
                binding.tvTeacher,
                binding.tvContributor,
                binding.tvUploadTime,
                binding.tvContributeTime
            )
            // Status 1 hides the label, 2 shows the learning text and 3 the finished text; any
            // other value leaves the label's text and visibility as they were.
            when (item.studyStatus) {
                1 -> {
                    binding.tvMaterialLearnStatus.visibility = View.GONE
                }
                2 -> {
                    binding.tvMaterialLearnStatus.text = mActivity.getString(R.string.str_learning)
                    binding.tvMaterialLearnStatus.visibility = View.VISIBLE
                }
                3 -> {
                    binding.tvMaterialLearnStatus.text = mActivity.getString(R.string.material_finish)
                    binding.tvMaterialLearnStatus.visibility = View.VISIBLE
                }
            }
            ImageLoader.load(binding.ivCourseCover.context, item.coverUrl, binding.ivCourseCover)
            // Codes 1 to 8 each pick one label resource; any other value, including 0 or a
            // negative, falls back to the other label.
            binding.tvMaterialFileType.text = when (item.fileType) {
                1 -> mActivity.getString(R.string.open_shop_folder)
                2 -> mActivity.getString(R.string.picture)
                3 -> mActivity.getString(R.string.video)
                4 -> mActivity.getString(R.string.device_stting_audio)
                5 -> mActivity.getString(R.string.zip_name)
                6 -> mActivity.getString(R.string.material_rich_text)
                7 -> mActivity.getString(R.string.goods)
                8 -> mActivity.getString(R.string.course)
                else -> mActivity.getString(R.string.other)
            }
            // The listener captures the position and item from this bind, so a tap reports the
            // values the row was last bound with.
            binding.root.setOnClickListener {
                mCallBack?.onClick(position, item)
            }
        }
    }

    inner class LeftPictureRightTextViewHolder(private val binding: ItemMaterialCommonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)

            if (darkStyle) {
                binding.tvCourseName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFE6E6E6))
                binding.tvLearnerCount.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvScore.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvCourseTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvCourseCredit.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvTeacher.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvContributor.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvUploadTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.tvContributeTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF8C8C8C))
                binding.viewDivider.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.color_FF33333))
            }

            // Unlike the top-picture holder, this loads the cover with the activity as context
            // rather than the image view's context.
            ImageLoader.load(mActivity, item.coverUrl, binding.ivCourseCover)
            binding.tvCourseName.text = item.showName
            when (item.studyStatus) {
                1 -> {
                    binding.tvMaterialLearnStatus.visibility = View.GONE
                }
                2 -> {
                    binding.tvMaterialLearnStatus.text = mActivity.getString(R.string.str_learning)
                    binding.tvMaterialLearnStatus.visibility = View.VISIBLE
                }
                3 -> {
                    binding.tvMaterialLearnStatus.text = mActivity.getString(R.string.material_finish)
                    binding.tvMaterialLearnStatus.visibility = View.VISIBLE
                }
            }
            bindCourseExtraInfo(
                item,
                binding.llCommentScore,
                binding.rbScore,
                binding.tvScore,
                binding.tvNoScore,
                binding.tvCourseTime,
                binding.tvCourseCredit,
                binding.tvLearnerCount,
                binding.tvTeacher,
                binding.tvContributor,
                binding.tvUploadTime,
                binding.tvContributeTime,
            )
            binding.tvMaterialFileType.text = when (item.fileType) {
                1 -> mActivity.getString(R.string.open_shop_folder)
                2 -> mActivity.getString(R.string.picture)
                3 -> mActivity.getString(R.string.video)
                4 -> mActivity.getString(R.string.device_stting_audio)
                5 -> mActivity.getString(R.string.zip_name)
                6 -> mActivity.getString(R.string.material_rich_text)
                7 -> mActivity.getString(R.string.goods)
                8 -> mActivity.getString(R.string.course)
                else -> mActivity.getString(R.string.other)
            }
            // Hides the divider under the last row only; both branches are set because recycled
            // holders may come from a row where it was hidden.
            if (position == itemCount - 1) {
                binding.viewDivider.visibility = View.GONE
            } else {
                binding.viewDivider.visibility = View.VISIBLE
            }
            itemView.setOnClickListener {
                mCallBack?.onClick(position, item)
            }
        }
    }

    private fun bindCourseExtraInfo(
        item: MaterialCommonBean,
        llCommentScore: View,
        rbScore: BaseRatingBar,
        tvScore: TextView,
        tvNoScore: TextView,
        tvCourseTime: TextView,
        tvCourseCredit: TextView,
        tvLearnCount: TextView?,
        tvTeacher: TextView,
        tvContributor: TextView,
        tvUploadTime: TextView,
        tvCreateTime: TextView
    ) {
        // Null when the item carries no display config; isShow then treats every field as enabled,
        // so only the data checks below can hide a view.
        val showConfig = item.enterpriseTrainShowVo?.trainShowListVo

        // Three outcomes: config hides the score, which hides both the rating row and the empty
        // text; a score above 0 shows the stars and the number; a score of 0 or less shows the
        // empty-score text instead.
        val shouldShowScore = isShow(showConfig) { it.trainScore }
        if (!shouldShowScore) {
            llCommentScore.visibility = View.GONE
            tvNoScore.visibility = View.GONE
        } else if (item.score > 0) {
            llCommentScore.visibility = View.VISIBLE
            tvNoScore.visibility = View.GONE
            rbScore.setRating(item.score)
            tvScore.text = item.score.toString()
        } else {
            llCommentScore.visibility = View.GONE
            tvNoScore.visibility = View.VISIBLE
            tvNoScore.text = mActivity.getString(R.string.latest_course_empty_score)
        }

        // Duration must be above 0 as well as enabled; the formatted text is still built for 0,
        // where formatDuration returns the seconds form.
        val timeVisible = isShow(showConfig) { it.trainTime } && item.duration > 0
        tvCourseTime.bindText(timeVisible, mActivity.getString(R.string.latest_course_duration_format, formatDuration(item.duration)))

        val creditVisible = isShow(showConfig) { it.trainCredit }
        tvCourseCredit.bindText(creditVisible, mActivity.getString(R.string.latest_course_credit_format, item.credit.toString()))

        // Learner count is optional, so this block is skipped when no view is passed; the count
        // comes from item.viewCount.
        tvLearnCount?.apply {
            val learnVisible = isShow(showConfig) { it.studyNum }
            bindText(
                learnVisible,
                String.format(mActivity.getString(R.string.total_new_course_learn),item.viewCount)
            )
        }

        val teacherName = item.lecturerVoList?.firstOrNull()?.lecturerName
        // Shown only when enabled and the list has at least one lecturer; only the first
        // lecturer's name is displayed, and a null name becomes empty text.
        val teacherVisible = isShow(showConfig) { it.teacher } && !item.lecturerVoList.isNullOrEmpty()
        tvTeacher.bindText(teacherVisible, mActivity.getString(R.string.latest_course_teacher_format, teacherName.orEmpty()))

        val contributorName = item.contributorUnitShowList?.firstOrNull()?.name
        // Same rule as the teacher line: needs a non-empty list and shows only the first
        // contributor unit's name.
        val contributorVisible = isShow(showConfig) { it.trainContributor } && !item.contributorUnitShowList.isNullOrEmpty()
        tvContributor.bindText(contributorVisible, mActivity.getString(R.string.latest_course_contributor_format, contributorName.orEmpty()))

        // The upload-time view shows createTime, and the last parameter, named tvCreateTime,
        // receives updateTime; both need a value above 0.
        val uploadTimeVisible = isShow(showConfig) { it.uploadTime } && item.createTime > 0
        tvUploadTime.bindText(uploadTimeVisible, mActivity.getString(R.string.latest_course_create_time_format, formatDate(item.createTime)))

        val createTimeVisible = isShow(showConfig) { it.trainUpdateTime } && item.updateTime > 0
        tvCreateTime.bindText(createTimeVisible, mActivity.getString(R.string.latest_course_update_time_format, formatDate(item.updateTime)))
    }

    // 没有配置时默认显示，配置项为 0 时隐藏
    private fun <T> isShow(receiver: T?, selector: (T & Any) -> Int): Boolean {
        // Each call passes a selector for one flag. For example, a config with trainScore 0 gives
        // false, trainScore 1 or any other non-zero value gives true, and a null config gives true
        // for every flag.
        return receiver?.let { selector(it) != 0 } ?: true
    }

    private fun TextView.bindText(shouldShow: Boolean, text: String) {
        // Text is written only when shown; a hidden view keeps whatever text it had from an
        // earlier bind.
        if (shouldShow) {
            visibility = View.VISIBLE
            this.text = text
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Splits whole seconds into minutes and remainder and picks one of three formats. For example,
     * 125 gives 2 minutes and 5 seconds, 120 gives the minute-only form with 2, and 45 gives the
     * seconds-only form with 45.
     */
    private fun formatDuration(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return when {
            minutes > 0 && remainingSeconds > 0 -> mActivity.getString(
                R.string.latest_course_duration_minute_second,
                minutes,
                remainingSeconds
            )
            minutes > 0 -> mActivity.getString(R.string.latest_course_duration_minute, minutes)
            else -> mActivity.getString(R.string.latest_course_duration_second, seconds)
        }
    }

    private fun formatDate(time: Long): String {
        // Values below 1_000_000_000_000 are taken as seconds and multiplied by 1000, larger ones
        // as milliseconds; for example 1_500_000_000 becomes 1_500_000_000_000 before formatting.
        val timestamp = if (time < 1_000_000_000_000L) time * 1000 else time
        return dateFormat.format(Date(timestamp))
    }

    interface ClickListener {
        /**
         * Receives the position captured when the row was bound and the bean shown in that row.
         */
        fun onClick(position: Int, bean: MaterialCommonBean)
    }

    companion object {
        /**
         * getItemViewType maps these to its own view types 0 and 1 rather than returning showStyle
         * directly.
         */
        const val DISPLAY_MODE_TOP_PICTURE_BOTTOM_TEXT = 0
        const val DISPLAY_MODE_LEFT_PICTURE_RIGHT_TEXT = 1
    }
}
