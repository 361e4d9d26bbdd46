/*
 * Shows a task's creator as a colored text avatar and a "name · time" line. bindCreatorInfo takes
 * the avatar color from the creator id, shows the "me" string when the creator is the current
 * user, formats createTime with a fixed date pattern in the default locale, and passes all of it
 * to the two display setters.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.teldatro.enums.ColorEnum
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskStatusCreatorInfoBinding
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Task status creator info view
 */

class TaskStatusCreatorInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTaskStatusCreatorInfoBinding =
        ViewTaskStatusCreatorInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Hides the image avatar and shows the text avatar, so after this call only the text form is
     * visible.
     */
    fun showCreatorTextAvatar(name: CharSequence?, bgColor: Int) {
        binding.taskCreateUserImage.visibility = View.GONE
        binding.taskCreateUserImageText.visibility = View.VISIBLE
        binding.taskCreateUserImageText.text = name
        binding.taskCreateUserImageText.setBackgroundColor(bgColor)
    }

    fun setCreateNameTime(text: CharSequence?) {
        binding.tvCreateNameTime.text = text
    }


    fun bindCreatorInfo(taskDetail: TaskDetailVo, currentUserId: Int?) {
        val creatorName = taskDetail.creatorName
        showCreatorTextAvatar(
            creatorName,
            Color.parseColor(
                ColorEnum.getColor(
                    if (taskDetail.creatorId == null) 1 else StringUtils.getLastInt(taskDetail.creatorId.toString())
                )
            )
        )
        val nameStr =
            if (taskDetail.creatorId == currentUserId) context.getString(R.string.lib_task_summary_me) else creatorName

        // A new SimpleDateFormat is built on each call. The month and day names follow the device
        // locale.
        val timeStr = SimpleDateFormat(
            DateChangeUtils.DateStyle.MM_DD_HH_MM_EN.value,
            Locale.getDefault()
        ).format(taskDetail.createTime)

        setCreateNameTime(
            context.getString(
                R.string.lib_task_homepage_taskrank_create_info,
                nameStr,
                timeStr
            )
        )

    }


}
