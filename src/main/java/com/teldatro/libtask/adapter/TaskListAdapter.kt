/*
 * Renders each task in a RecyclerView row by copying one TaskVo from mList into an inflated
 * ItemTaskListNewBinding. onBindViewHolder sets a badge's visibility for each task flag, picks the
 * date style and colour from the task status, and builds the creator and executor labels. When a
 * task has attachments, showGridImages fills the row's image grid. A row click reports only the
 * bound position to taskCallback, and a thumbnail click opens the image viewer directly. Any
 * exception during binding is logged, and the rest of that row's updates are skipped.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskListNewBinding
import com.teldatro.libtask.iview.TaskCallback
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

import java.util.Date

/**
 * 任务列表 adapter
 */
class TaskListAdapter(
    activity: Activity?,
    private val taskCallback: TaskCallback,
) : BaseRecyclerViewHolderAdapter<TaskVo, TaskListAdapter.TaskHolder>(activity) {
    /**
     * Inflates with attachToRoot false, because RecyclerView adds the holder's root view to the
     * parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        val binding = ItemTaskListNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskHolder(binding)
    }

    override fun onBindViewHolder(taskHolder: TaskHolder, taskPosition: Int) {
        // A null entry returns before any view is touched, so the holder keeps whatever its
        // previous bind set.
        val taskVo: TaskVo = mList[taskPosition] ?: return
        // Everything below runs inside one try, so a thrown exception stops the remaining steps
        // for this row. For example, a non-numeric startTime makes toLong throw, and the creator,
        // mode and click setup are then never reached.
        try {
            //如果是周期任务  显示循环图标
            if (taskVo.isPeriod != null && taskVo.isPeriod == 1) {
                taskHolder.binding.ivLoop.visibility = View.VISIBLE
            } else {
                taskHolder.binding.ivLoop.visibility = View.GONE
            }

            // The modify tag has opposite rules for the two task kinds. A periodic task shows it
            // when updateTaskId differs from taskId, for example 10 and 12. A non-periodic task
            // shows it when the two ids are equal, for example 10 and 10. A null updateTaskId
            // always hides it.
            if (taskVo.updateTaskId == null) {
                taskHolder.binding.tvModify.visibility = View.GONE
            } else {
                if (taskVo.isPeriod != null && taskVo.isPeriod == 1) {
                    //如果修改过 显示修改标记
                    if (taskVo.updateTaskId != taskVo.taskId) {
                        taskHolder.binding.tvModify.visibility = View.VISIBLE
                    } else {
                        taskHolder.binding.tvModify.visibility = View.GONE
                    }
                } else {
                    if (taskVo.updateTaskId == taskVo.taskId) {
                        taskHolder.binding.tvModify.visibility = View.VISIBLE
                    } else {
                        taskHolder.binding.tvModify.visibility = View.GONE
                    }
                }
            }

            //如果关闭  显示已关闭图标
            if (taskVo.taskStatusIsClosed != null && taskVo.taskStatusIsClosed == 1) {
                taskHolder.binding.tvClose.visibility = View.VISIBLE
            } else {
                taskHolder.binding.tvClose.visibility = View.GONE
            }

            //任务优先级 ；如果是一般，无图标
            if (taskVo.importance == null) {
                taskHolder.binding.itemTaskPriority.visibility = View.INVISIBLE
                taskHolder.binding.itemTaskPriority.setImageResource(0)
            } else {
                taskHolder.binding.itemTaskPriority.visibility = View.VISIBLE
                when (taskVo.importance) {
                    0 -> taskHolder.binding.itemTaskPriority.setImageResource(0)
                    1 -> taskHolder.binding.itemTaskPriority.setImageResource(R.drawable.rw_ico_important)
                    2 -> taskHolder.binding.itemTaskPriority.setImageResource(R.drawable.rw_ico_veryimportant)
                }
            }

            taskHolder.binding.itemTaskName.text = taskVo.taskName
            // 有附件时显示图片
            if (!ListUtils.isEmpty(taskVo.taskAttach)) {
                taskHolder.binding.itemTaskGrid.visibility = View.VISIBLE
                showGridImages(taskVo, taskHolder, taskPosition)
            } else {
                taskHolder.binding.itemTaskGrid.visibility = View.GONE
            }
            //判断是否有内容
            if (!StringUtils.isBlank(taskVo.remark)) {
                taskHolder.binding.itemTaskContent.visibility = View.VISIBLE
                taskHolder.binding.itemTaskContent.text = taskVo.remark
            } else {
                taskHolder.binding.itemTaskContent.visibility = View.GONE
            }
            // 有开始和结束时间显示
            if (!StringUtils.isBlank(taskVo.startTime) &&
                !StringUtils.isBlank(taskVo.endTime)
            ) {
                taskHolder.binding.itemTaskDate.visibility = View.VISIBLE
                // The style is chosen from the start year alone and then used for both start and
                // end. A start in an earlier year than today gets the full year-month-day style. A
                // start in the current or a later year drops the year.
                val dateFormatType: DateChangeUtils.DateStyle =
                    if (DateChangeUtils.getYear(Date(taskVo.startTime.toLong())) < DateChangeUtils.getYear(
                            Date()
                        )
                    ) {
                        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN
                    } else {
                        DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
                    }
                // The safe call means a null formatter leaves the text null instead of throwing.
                taskHolder.binding.itemTaskTimeStart.text = DateChangeUtils.getDateFormat(dateFormatType.value)?.format(
                        taskVo.startTime.toLong().let { it1 -> Date(it1) }
                    )
                taskHolder.binding.itemTaskTimeEnd.text = DateChangeUtils.getDateFormat(dateFormatType.value)?.format(
                        taskVo.endTime.toLong().let { it1 -> Date(it1) }
                    )
                // When taskStatus is null, the complete icon, the title colour and the date
                // colours keep whatever the recycled view last had.
                if (taskVo.taskStatus != null) {
                    var state = taskVo.taskStatus
                    // Status 3 shows the complete icon and greys the title. Every other status
                    // hides the icon and uses the normal title colour.
                    if (state == 3) {
                        taskHolder.binding.ivComplete.visibility = View.VISIBLE
                        taskHolder.binding.itemTaskName.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_7F7F7F
                            )
                        )
                    } else {
                        taskHolder.binding.ivComplete.visibility = View.GONE
                        taskHolder.binding.itemTaskName.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.text_333333
                            )
                        )
                    }
                    // Expiry replaces the local state only after the complete icon and title
                    // colour are set. An expired status-3 task therefore still shows the complete
                    // icon, but its dates turn red.
                    if (taskVo.isExpired != null && taskVo.isExpired == 1) {
                        state = -1
                    }
                    // Statuses 0, 3 and 4 are grey, 1 and 2 are blue, and -1 (expired) is red. Any
                    // other status value changes none of the arrow, text or background styling.
                    if (state == 0 || state == 3 || state == 4) {
                        taskHolder.binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_grey))
                        taskHolder.binding.itemTaskTimeStart.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_7F7F7F
                            )
                        )
                        taskHolder.binding.itemTaskTimeStart.background = ContextCompat.getDrawable(
                                mActivity,
                                R.drawable.bg_circle_corner_light_grey
                            )
                        taskHolder.binding.itemTaskTimeEnd.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_7F7F7F
                            )
                        )
                        taskHolder.binding.itemTaskTimeEnd.background = ContextCompat.getDrawable(
                                mActivity,
                                R.drawable.bg_circle_corner_light_grey
                            )
                    } else if (state == 1 || state == 2) {
                        //进行中用蓝色
                        taskHolder.binding.itemTaskIvJt.setImageDrawable(
                            ContextCompat.getDrawable(
                                mActivity,
                                R.drawable.arrow_half_blue
                            )
                        )
                        taskHolder.binding.itemTaskTimeStart.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FF208BEE
                            )
                        )
                        taskHolder.binding.itemTaskTimeStart.background = ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.bg_circle_corner_light_blue
                        )
                        taskHolder.binding.itemTaskTimeEnd.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FF208BEE
                            )
                        )
                        taskHolder.binding.itemTaskTimeEnd.background = ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.bg_circle_corner_light_blue
                        )
                    } else if (state == -1) {
                        //逾期用红色
                        taskHolder.binding.itemTaskIvJt.setImageDrawable(
                            ContextCompat.getDrawable(
                                mActivity,
                                R.drawable.arrow_half_red
                            )
                        )
                        taskHolder.binding.itemTaskTimeStart.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FF1111
                            )
                        )
                        taskHolder.binding.itemTaskTimeStart.background = ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.bg_circle_corner_light_red
                        )
                        taskHolder.binding.itemTaskTimeEnd.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FF1111
                            )
                        )
                        taskHolder.binding.itemTaskTimeEnd.background = ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.bg_circle_corner_light_red
                        )
                    }
                }
            } else {
                // Without both times, the row hides the dates and the complete icon and resets the
                // title colour. This undoes any styling a recycled view kept from an earlier task.
                taskHolder.binding.itemTaskDate.visibility = View.GONE
                taskHolder.binding.ivComplete.visibility = View.GONE
                taskHolder.binding.itemTaskName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.text_333333
                    )
                )
            }

            // The creator label uses the "me" string when creatorId equals the cached user's id.
            // The name is cut to five characters plus an ellipsis, so "Alexander" becomes
            // "Alexa...". The create suffix is then appended after a space.
            if (!StringUtils.isEmpty(taskVo.creatorName)) {
                var lastedNameStr: String = taskVo.creatorName
                if (taskVo.creatorId == LoginUtils.getCachedUser()?.id) {
                    lastedNameStr = mActivity.getString(R.string.lib_task_summary_me)
                }
                if (lastedNameStr.length > 5) {
                    lastedNameStr = lastedNameStr.substring(0, 5) + "..."
                }
                val lastedOpera = StringBuilder(lastedNameStr)
                lastedOpera.append(" ")
                lastedOpera.append(mActivity.getString(R.string.lib_task_task_name_create))
                taskHolder.binding.itemTaskTvLastedOperation.text = lastedOpera
            } else {
                // The text is cleared rather than hidden, so the view keeps its place in the
                // layout.
                taskHolder.binding.itemTaskTvLastedOperation.text = ""
            }
            // Store-mode values 1 and 2 swap the user label for the store label. Only value 2 also
            // shows the synergy tag. Any other value, including null, shows the user label alone.
            if (taskVo.isStoreMode != null && (taskVo.isStoreMode == 1 || taskVo.isStoreMode == 2)) {
                taskHolder.binding.tvUserMode.visibility = View.GONE
                taskHolder.binding.tvStoreMode.visibility = View.VISIBLE
                if (taskVo.isStoreMode == 2) {
                    taskHolder.binding.itemTaskTvSynergy.visibility = View.VISIBLE
                } else {
                    taskHolder.binding.itemTaskTvSynergy.visibility = View.GONE
                }
                // Executor select type 7 fills the store-count template with the point-user tag
                // instead of a role name.
                if (taskVo.executorSelectType != null && taskVo.executorSelectType == 7) {
                    taskHolder.binding.tvStoreMode.text = String.format(
                        mActivity.getString(
                            R.string.lib_task_task_store_count2
                        ),
                        mActivity.getString(
                            R.string.lib_task_task_point_user_tag
                        )
                    )
                } else {
                    // The label uses the first filter's objectName, cut to five characters like
                    // the creator name. One filter gives "store count" with that name. More
                    // filters use the role-count template with the total, for example the first
                    // name and 3. An empty list falls back to the plain shop text.
                    if (!ListUtils.isEmpty(taskVo.executorsFilters)) {
                        var roleName = taskVo.executorsFilters[0].objectName
                        if (roleName.length > 5) {
                            roleName = roleName.substring(0, 5) + "..."
                        }
                        if (taskVo.executorsFilters.size == 1) {
                            taskHolder.binding.tvStoreMode.text = mActivity.getString(R.string.lib_task_task_store_count2, roleName)
                        } else {
                            taskHolder.binding.tvStoreMode.text = mActivity.getString(
                                R.string.lib_task_task_store_role_count,
                                roleName,
                                taskVo.executorsFilters.size
                            )
                        }
                    } else {
                        taskHolder.binding.tvStoreMode.text = mActivity.getString(R.string.lib_task_tab_shop)
                    }
                }
            } else {
                taskHolder.binding.tvUserMode.visibility = View.VISIBLE
                taskHolder.binding.tvStoreMode.visibility = View.GONE
                taskHolder.binding.itemTaskTvSynergy.visibility = View.GONE
            }
            // Recommended tasks (type 2) paint their text with a horizontal two-colour gradient.
            if (taskVo.taskType != null && taskVo.taskType == 2) {
                taskHolder.binding.tvRecommend.visibility = View.VISIBLE
                // The gradient width is estimated as text size times character count. For example,
                // 36px text with 2 characters gives 72px, and CLAMP keeps the end colour past that
                // width.
                val width: Float = taskHolder.binding.tvRecommend.textSize * taskHolder.binding.tvRecommend.text.length
                val pa = taskHolder.binding.tvRecommend.paint
                val gradient = LinearGradient(
                    0f, 0f, width, 0f,
                    intArrayOf(ContextCompat.getColor(mActivity, R.color.color_FFFF7000), ContextCompat.getColor(mActivity, R.color.color_FF8C64FF)),
                    null, Shader.TileMode.CLAMP
                )
                // The shader stays on the TextView's paint after this call. Other task types hide
                // the view instead of removing the shader.
                pa.setShader(gradient)
            } else {
                taskHolder.binding.tvRecommend.visibility = View.GONE
            }
            // Type 1 shows the read-task icon. Because type 2 is checked separately above, a row
            // shows at most one of these two markers.
            if (taskVo.taskType != null && taskVo.taskType == 1) {
                taskHolder.binding.ivReadTask.visibility = View.VISIBLE
            } else {
                taskHolder.binding.ivReadTask.visibility = View.GONE
            }
            // The listener captures taskPosition as it was at bind time. The callback therefore
            // gets that position, which can be stale if items move without a rebind.
            taskHolder.binding.itemTaskListInnerLayout.setOnClickListener {
                taskCallback.onTaskClicked(taskPosition)
            }
        } catch (e: Exception) {
            Log.e("TaskListAdapter", e.toString())
        }
    }

    /**
     * Builds the thumbnail grid from the attachments and opens the image viewer on a thumbnail
     * click. It is called from onBindViewHolder only when taskAttach is non-empty.
     */
    private fun showGridImages(taskVo: TaskVo, taskHolder: TaskHolder, taskPosition: Int) {
        val photos = ArrayList<PicBo>()
        // Only attachments flagged as video or picture are kept, and they are wrapped as PicBo in
        // their original order.
        for (i in taskVo.taskAttach.indices) {
            if (taskVo.taskAttach[i].isVideo == 1 || taskVo.taskAttach[i].isPicture == 1) {
                photos.add(PicBo(taskVo.taskAttach[i]))
            }
        }
        val photoAll = ArrayList<PicBo>()
        // The grid is reinitialised on every bind with 50dp cells and a listener whose methods do
        // nothing. Thumbnail clicks are handled by the item click listener set below instead.
        taskHolder.binding.itemTaskGrid.initGridView(mActivity!!, DeviceUtils.dp2px(mActivity!!, 50), null,
            object : OnWorkCircleGridViewClickListener {
                override fun OnImageSizeChange(add: Boolean) {}
                override fun onImageClicked(
                    imagePaths: List<PicBo>?,
                    position: Int,
                    view: View?,
                    index: Int,
                    moduleViewIndex: Int
                ) {
                }

                override fun onCameraRequest(index: Int) {}
            }, 1, 1, true, 0, false)
        // At most MAX_PIC_NUM thumbnails are shown, taken from the front of photos by subList.
        // With the limit of 1, five photos display only the first one.
        if (photos.size > MAX_PIC_NUM) {
            taskHolder.binding.itemTaskGrid.initImages(photos.subList(0, MAX_PIC_NUM))
        } else {
            taskHolder.binding.itemTaskGrid.initImages(photos)
        }
        // The viewer receives the full photos list rather than the shortened one, so the user can
        // page past the single thumbnail. The clicked grid position indexes into that full list.
        taskHolder.binding.itemTaskGrid.setOnItemClickListener { _, v, position, _ ->
            IntentUtils.goToViewImage(
                mActivity,
                v,
                photos,
                true,
                position,
                intArrayOf()
            )
        }
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach each row view without
     * findViewById.
     */
    inner class TaskHolder(val binding: ItemTaskListNewBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Caps the number of attachment thumbnails drawn per row in showGridImages.
         */
        const val MAX_PIC_NUM = 1
    }
}
