/*
 * Fills a task's executor header from a TaskUsersVo and a TaskDetailVo: the executor's name, read
 * icon, avatar, status label and, in store mode, another member of the same department who has
 * already executed. Every setter writes straight into views of the inflated binding, so a later
 * call overwrites an earlier one. showHeadImages, showTaskStatus and findNoneMultiProhibitExecutor
 * are the data-driven entry points. They resolve colours, drawables and strings from the view's
 * own context and then call the small setters, which callers may also use directly.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskStatusExecutorHeaderBinding
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil

/**
 * 任务执行人状态头部视图。
 */
class TaskStatusExecutorHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child. It is
     * public so callers can reach views that have no dedicated setter.
     */
    val innerBinding: ViewTaskStatusExecutorHeaderBinding =
        ViewTaskStatusExecutorHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 设置查看其他执行人按钮。
     */
    fun setOnWatchOtherSubmitClick(click: OnClickListener?) {
        innerBinding.executeTvWatchOtherSubmit.setOnClickListener(click)
    }

    /**
     * 统一控制执行人信息区域显隐。
     */
    fun setExecutorMainInfoVisible(show: Boolean) {
        // INVISIBLE keeps the three areas' space in the layout, so the header does not shift when
        // they are hidden; hideWatchOtherSubmit uses GONE and removes the button's space.
        val visible = if (show) View.VISIBLE else View.INVISIBLE
        innerBinding.executeTvWatchOtherSubmit.visibility = visible
        innerBinding.executeTaskStatusUserImageLayout.visibility = visible
        innerBinding.executeLlStatusUserName.visibility = visible
    }

    /**
     * 隐藏查看其他执行人按钮。
     */
    fun hideWatchOtherSubmit() {
        innerBinding.executeTvWatchOtherSubmit.visibility = View.GONE
    }


    /**
     * 设置状态文案。
     */
    fun setExecutorStatusText(text: CharSequence?) {
        innerBinding.executeTvTaskExecutorStatus.text = text
    }

    /**
     * 设置状态样式。
     */
    fun setExecutorStatusStyle(textColor: Int, background: Drawable?) {
        innerBinding.executeTvTaskExecutorStatus.setTextColor(textColor)
        innerBinding.executeTvTaskExecutorStatus.background = background
    }

    /**
     * 设置执行人姓名与颜色。
     */
    fun setExecutorName(name: CharSequence?, textColor: Int) {
        innerBinding.executeTaskStatusUserName.text = name
        innerBinding.executeTaskStatusUserName.setTextColor(textColor)
    }

    /**
     * 设置已读未读图标。
     */
    fun setReadStatusIcon(drawable: Drawable?) {
        // The icon is made visible on every call, so this setter cannot hide it.
        innerBinding.executeIvReadStatus.visibility = View.VISIBLE
        innerBinding.executeIvReadStatus.setImageDrawable(drawable)
    }

    /**
     * 显示头像图片态。
     */
    fun showAvatarImage() {
        innerBinding.executeTaskStatusUserImage.visibility = View.VISIBLE
        innerBinding.executeTaskStatusUserImageText.visibility = View.GONE
    }

    /**
     * 加载执行人头像地址。
     */
    fun loadHeaderAvatar(activity: Context, avatarUrl: String?) {
        // Image mode first hides the text avatar, so the two avatar views are not both left
        // visible; a null URL reaches the loader as an empty string.
        showAvatarImage()
        ImageLoader.loadCircle(
            activity,
            avatarUrl ?: "",
            innerBinding.executeTaskStatusUserImage,
            R.drawable.my_face
        )
        innerBinding.viewLine.visibility = View.VISIBLE
    }

    /**
     * 显示头像文字态。
     */
    fun showAvatarText(text: CharSequence?, bgColor: Int) {
        innerBinding.executeTaskStatusUserImage.visibility = View.GONE
        innerBinding.executeTaskStatusUserImageText.visibility = View.VISIBLE
        innerBinding.executeTaskStatusUserImageText.text = text
        innerBinding.executeTaskStatusUserImageText.setBackgroundColor(bgColor)
        innerBinding.viewLine.visibility = View.VISIBLE
    }

    /**
     * 显示已执行人信息。
     */
    fun showAlreadyExecutedInfo(finishInfo: CharSequence?, executeTime: CharSequence?) {
        innerBinding.executeLlAlreadyTaskExecutor.visibility = View.VISIBLE
        innerBinding.executeTvTaskStatusFinishInfo.text = finishInfo
        innerBinding.executeTvTaskAlreadyExecutorTime.text = executeTime
    }

    /**
     * 隐藏已执行人信息。
     */
    fun hideAlreadyExecutedInfo() {
        innerBinding.executeLlAlreadyTaskExecutor.visibility = View.GONE
    }

    /**
     * 加载已执行人头像。
     */
    fun loadAlreadyExecutedAvatar(activity: Context, avatarUrl: String?) {
        // Unlike loadHeaderAvatar, a null URL is passed on unchanged and no visibility is touched.
        ImageLoader.load(
            activity,
            avatarUrl,
            innerBinding.executeIvTaskAlreadyExecutorAvatar,
            R.drawable.ico_default_avatar2
        )
    }

    /**
     * 根据执行人数据刷新头像与状态区域。
     */
    fun showHeadImages(executeTaskUsersVo: TaskUsersVo?) {
        val userVo = LoginUtils.getCachedUser()
        // The executor is labelled with the "me" string in red when its userId equals the cached
        // login user's id; if both the executor and the cached user are null, the comparison also
        // holds.
        if (executeTaskUsersVo?.userId == userVo?.id) {
            setExecutorName(
                context.getString(R.string.lib_task_summary_me),
                ContextCompat.getColor(context, R.color.task_red)
            )
        } else {
            setExecutorName(
                executeTaskUsersVo?.userName ?: "",
                ContextCompat.getColor(context, R.color.color_7F7F7F)
            )
        }

        // Only isRead == 1 counts as read; null or any other value shows the unread icon.
        if (executeTaskUsersVo?.isRead == 1) {
            setReadStatusIcon(ContextCompat.getDrawable(context, R.drawable.ico_batch_grey))
        } else {
            setReadStatusIcon(ContextCompat.getDrawable(context, R.drawable.ico_message_unread))
        }

        // A non-empty picture URL wins; otherwise the text avatar shows shortName, or userName
        // when shortName is empty, or an empty string.
        if (!StringUtils.isEmpty(executeTaskUsersVo?.userPicture)) {
            loadHeaderAvatar(context, executeTaskUsersVo?.userPicture)
        } else {
            val headText = when {
                !StringUtils.isEmpty(executeTaskUsersVo?.shortName) -> executeTaskUsersVo?.shortName
                else -> executeTaskUsersVo?.userName ?: ""
            }
            // The colour style comes from StringUtils.getLastInt applied to the userId text and is
            // then passed to ColorEnum.getColor; a null userId uses style 1.
            val headStyle = executeTaskUsersVo?.userId
                ?.let { StringUtils.getLastInt(it.toString()) }
                ?: 1
            showAvatarText(headText, Color.parseColor(ColorEnum.getColor(headStyle)))
        }
    }

    /**
     * 根据执行状态更新文案与样式。
     */
    fun showTaskStatus(executeTaskUsersVo: TaskUsersVo?) {
        val strs = resources.getStringArray(R.array.task_detail_status)
        // The label is read from task_detail_status at index taskStatus, with null mapped to 0, so
        // taskStatus must be a valid index into that array.
        setExecutorStatusText(strs[executeTaskUsersVo?.taskStatus ?: 0])
        // Only statuses 0 to 4 set a style; any other value keeps the label's previous colour and
        // background.
        when (executeTaskUsersVo?.taskStatus) {
            0 -> setExecutorStatusStyle(
                ContextCompat.getColor(context, R.color.colorTextG4),
                ContextCompat.getDrawable(context, R.drawable.bg_circle_corner_light_grey)
            )

            1 -> {
                // A status-1 executor with regressesCount above zero turns red and gets the refuse
                // text, which replaces the array label set above; with no count it stays blue with
                // the array label.
                if ((executeTaskUsersVo?.regressesCount ?: 0) > 0) {
                    setExecutorStatusStyle(
                        ContextCompat.getColor(context, R.color.color_FF1111),
                        ContextCompat.getDrawable(context, R.drawable.bg_circle_corner_light_red)
                    )

                    setExecutorStatusText(context.getString(R.string.lib_task_task_refuse))

                } else {
                    setExecutorStatusStyle(
                        ContextCompat.getColor(context, R.color.color_FF208BEE),
                        ContextCompat.getDrawable(context, R.drawable.bg_circle_corner_light_blue)
                    )
                }
            }

            2 -> setExecutorStatusStyle(
                ContextCompat.getColor(context, R.color.color_FF9900),
                ContextCompat.getDrawable(context, R.drawable.bg_circle_corner_light_yellow)
            )
            3 -> setExecutorStatusStyle(
                ContextCompat.getColor(context, R.color.color_FFB2B2B2),
                ContextCompat.getDrawable(context, R.drawable.bg_circle_corner_light_grey)
            )
            4 -> setExecutorStatusStyle(
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getDrawable(context, R.drawable.bg_circle_black_r2)
            )
        }
    }

    /**
     * 门店模式下查找同部门中已执行的其他人员并显示其执行信息，否则隐藏。
     */
    fun findNoneMultiProhibitExecutor(
        taskDetailVo: TaskDetailVo,
        executeTaskUsersVo: TaskUsersVo?
    ) {
        // Takes the first listed user whose taskStatus is above 1, who has the current executor's
        // depId and who is not the cached login user. taskStatus is asserted non-null for each
        // user examined. A null current executor matches only users with a null depId.
        val executor = taskDetailVo.taskUsersList
            ?.firstOrNull { user ->
                user.taskStatus!! > 1
                        && executeTaskUsersVo?.depId == user.depId
                        && user.userId.toString() != LoginUtils.getCachedUserId()
            }

        // The block is shown only when such a user exists and isStoreMode is 1; a null list, no
        // match or any other mode hides it.
        if (executor != null && taskDetailVo.isStoreMode == 1) {
            // The text is the user's name followed by the single-finish suffix, and the time is
            // executionTime formatted as MM/dd HH:mm, or empty when it is absent.
            showAlreadyExecutedInfo(
                executor.userName + context.getString(R.string.lib_task_task_execute_finish_single),
                executor.executionTime?.let { TimeUtil.dateToString(it, "MM/dd HH:mm") } ?: ""
            )
            loadAlreadyExecutedAvatar(context, executor.thumbUrl)
        } else {
            hideAlreadyExecutedInfo()
        }
    }
}
