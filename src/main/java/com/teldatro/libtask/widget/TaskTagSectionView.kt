/*
 * Renders one tag section row. bindHeader fills in the time, the user name and the avatar.
 * bindTags shows the tag names joined by commas. The setters toggle the delete icon and the
 * divider, and attach the delete click handler. All state lives in the inflated binding, so
 * callers can invoke the methods in any order and call them again to rebind a reused view.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskTagSectionBinding
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.utils.StringUtils

/**
 * View for a task tag section: header with time and user, tag labels and a delete button.
 */
class TaskTagSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class SectionType {
        CHECKER,
        CC,
    }

    private val binding = ViewTaskTagSectionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var sectionType: SectionType = SectionType.CHECKER

    fun setSectionType(type: SectionType) {
        sectionType = type
    }

    fun bindHeader(timeText: String, avatar: String?, userName: String?) {
        binding.tvTagTime.text = timeText
        // A null, empty or whitespace-only name falls back to a fixed label.
        binding.tvTagUserName.text = if (userName.isNullOrBlank()) "未知用户" else userName
        // A non-empty avatar is loaded with the default avatar as both placeholder and error
        // image; otherwise the default is set directly, so a reused view does not keep an old
        // picture.
        if (!StringUtils.isEmpty(avatar)) {
            binding.ivTagUserAvatar.loadImage(avatar) {
                placeholder(R.drawable.ico_default_avatar2)
                error(R.drawable.ico_default_avatar2)
            }
        } else {
            binding.ivTagUserAvatar.setImageResource(R.drawable.ico_default_avatar2)
        }
    }

    fun bindTags(tagList: List<TaskSelectValueItemEntity>) {
        // Null names become empty strings, so [a, null, b] yields "a,,b". An empty list yields ""
        // and the label is hidden by the next statement.
        binding.viewTagLabel.setContent(
            tagList.joinToString(",") { it.name ?: "" },
            true
        )
        binding.viewTagLabel.isVisible = tagList.isNotEmpty()
    }

    fun setDeleteVisible(visible: Boolean) {
        binding.ivTagDelete.isVisible = visible
    }

    fun setLineVisible(visible: Boolean) {
        binding.vTagLine.isVisible = visible
    }

    fun setOnDeleteClick(listener: View.OnClickListener?) {
        binding.ivTagDelete.setOnClickListener(listener)
    }
}
