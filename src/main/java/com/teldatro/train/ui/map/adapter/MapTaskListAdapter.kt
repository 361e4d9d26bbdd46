/*
 * Shows a map's task list in a RecyclerView and picks one of five row layouts for each task from
 * its taskType. onCreateViewHolder inflates the binding for that view type. onBindViewHolder
 * passes the position to the matching holder's update, which reads the MapTask from the adapter's
 * shared list and sets texts, icons and visibilities from the task's isLock and taskStatus fields.
 * Each holder installs a new row click listener on every bind: an unlocked task goes to
 * callback.onItemClick, and a locked one shows an unlock toast. The offline row also has an icon
 * that calls gotoOfflineHistory.
 */
package com.teldatro.train.ui.map.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.MapTask
import com.teldatro.train.R
import com.teldatro.train.constant.MaterialType
import com.teldatro.train.databinding.ItemMapDetailTaskCourseBinding
import com.teldatro.train.databinding.ItemMapDetailTaskExamBinding
import com.teldatro.train.databinding.ItemMapDetailTaskOfflineBinding
import com.teldatro.train.databinding.ItemMapDetailTaskOperatorBinding
import com.teldatro.train.databinding.ItemProjectDetailTaskMaterialBinding
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

/**
 * callback is a public nullable var, and every click handler reads it only when the click happens.
 * Replacing or clearing it after binding therefore takes effect at once, and a null callback makes
 * clicks on unlocked rows do nothing.
 */
class MapTaskListAdapter(activity: Activity, var callback: OnItemClickCallBack?) :
    BaseRecyclerViewAdapter<MapTask>(activity) {

    /**
     * The view type is the raw taskType with no mapping, so the values handled in
     * onCreateViewHolder must match the taskType values in the data.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].taskType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1 course, 2 exam, 3 offline, 4 operator, 5 material
        return when (viewType) {
            // Each binding is inflated with attachToParent false because RecyclerView attaches the
            // row itself. Any taskType outside 1 to 5 falls to the else branch and is drawn with
            // the course layout and the course holder's fields.
            1 -> CourseTaskViewHolder(ItemMapDetailTaskCourseBinding.inflate(LayoutInflater.from(mActivity), parent, false))
            2 -> ExamTaskViewHolder(ItemMapDetailTaskExamBinding.inflate(LayoutInflater.from(mActivity), parent, false))
            3 -> OfflineTaskViewHolder(ItemMapDetailTaskOfflineBinding.inflate(LayoutInflater.from(mActivity), parent, false))
            4 -> OperatorTaskViewHolder(ItemMapDetailTaskOperatorBinding.inflate(LayoutInflater.from(mActivity), parent, false))
            5 -> MaterialTaskViewHolder(ItemProjectDetailTaskMaterialBinding.inflate(LayoutInflater.from(mActivity), parent, false))
            else -> CourseTaskViewHolder(ItemMapDetailTaskCourseBinding.inflate(LayoutInflater.from(mActivity), parent, false))
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Each update fetches its own
     * item with getItem(position). onCreateViewHolder only creates these five holder classes, so
     * one of the checks always matches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseTaskViewHolder) {
            holder.update(position)
            return
        }
        if (holder is ExamTaskViewHolder) {
            holder.update(position)
            return
        }
        if (holder is OfflineTaskViewHolder) {
            holder.update(position)
            return
        }
        if (holder is MaterialTaskViewHolder) {
            holder.update(position)
            return
        }
        if (holder is OperatorTaskViewHolder) {
            holder.update(position)
            return
        }
    }

    /**
     * Binds operator tasks. It sets the name and score first, then either the locked look or a
     * display driven by taskStatus, plus a progress line while the task is in progress.
     */
    private inner class OperatorTaskViewHolder(private val binding: ItemMapDetailTaskOperatorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val t = getItem(position)
            binding.tvOperatorTaskName.text = t.taskName
            // score is nullable. When it is null, let yields null and the score text is cleared.
            // Otherwise Utils.formatScore produces the text.
            binding.tvOperatorTaskScore.text = t.score?.let { Utils.formatScore(it) }
            // A locked task hides progress, pass, not-pass and the score block whatever its
            // taskStatus, so only the lock icon is left.
            if (t.isLock == 1) {
                binding.ivOperatorTaskLock.visibility = View.VISIBLE
                binding.tvOperatorProgress.visibility = View.GONE
                binding.tvOperatorTaskNotPass.visibility = View.GONE
                binding.ivOperatorTaskPass.visibility = View.GONE
                binding.llOperatorScore.visibility = View.GONE
            } else {
                binding.ivOperatorTaskLock.visibility = View.GONE
                // Status 3 shows the not-pass label and colours score and unit with color_FF1111.
                // Status 4 shows the pass icon with grey colours. Any other status hides both
                // markers and the score block. Both shown branches set the colours, so a recycled
                // row never keeps the other branch's colour while the score is visible.
                when (t.taskStatus) {
                    3 -> {
                        binding.tvOperatorTaskNotPass.visibility = View.VISIBLE
                        binding.ivOperatorTaskPass.visibility = View.GONE
                        binding.llOperatorScore.visibility = View.VISIBLE
                        binding.tvOperatorTaskScore.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                        binding.tvOperatorUnit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                    }
                    4 -> {
                        binding.tvOperatorTaskNotPass.visibility = View.GONE
                        binding.ivOperatorTaskPass.visibility = View.VISIBLE
                        binding.llOperatorScore.visibility = View.VISIBLE
                        binding.tvOperatorTaskScore.setTextColor(ContextCompat.getColor(mActivity, R.color.check_center_unselected_color))
                        binding.tvOperatorUnit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                    }
                    else -> {
                        binding.tvOperatorTaskNotPass.visibility = View.GONE
                        binding.ivOperatorTaskPass.visibility = View.GONE
                        binding.llOperatorScore.visibility = View.GONE
                    }
                }
                // This check is separate from the when above, so status 1 shows the progress line
                // while the score block stays hidden. checkNum and checkTotalNum fill the format's
                // two placeholders in that order, for example 2 then 5.
                if (t.taskStatus == 1) {
                    binding.tvOperatorProgress.visibility = View.VISIBLE
                    binding.tvOperatorProgress.text = String.format(mActivity.getString(R.string.train_str_project_progress), t.checkNum, t.checkTotalNum)
                } else {
                    binding.tvOperatorProgress.visibility = View.GONE
                }
            }
            // The listener captures t from this bind, and the next bind replaces it, so a click
            // acts on the task last shown in the row. Only isLock 0 reaches the callback. The
            // display above tests isLock == 1, so any other value is drawn unlocked but still
            // shows the toast.
            itemView.setOnClickListener {
                if (t.isLock == 0) {
                    if (callback != null) {
                        callback!!.onItemClick(t)
                    }
                } else {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
                }
            }
        }
    }

    /**
     * 任务列表View holder
     */
    private inner class MaterialTaskViewHolder(private val binding: ItemProjectDetailTaskMaterialBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Name, required-time text and icon are all inside the null check on t.material. A task
         * without material skips them entirely, while the lock and status part below still runs.
         */
        fun update(position: Int) {
            val t = getItem(position)
            val trainingMaterial = t.material
            if (trainingMaterial != null) {
                // An empty materialName leaves the name view with its current text.
                if (!TextUtils.isEmpty(trainingMaterial.materialName)) {
                    binding.tvMaterialTaskName.text = trainingMaterial.materialName
                }
                //需学习多长时间
                if (TextUtils.isEmpty(t.trainingProgress) || t.trainingProgress.toInt() <= 0 || t.taskStatus == 0) {
                    //任务待开始，一直展示默认时间
                    val time = if (trainingMaterial.isVideo == 1) trainingMaterial.duration else trainingMaterial.finishTime
                    // The default-time branch runs when trainingProgress is empty or not above 0,
                    // or the status is 0. time is duration for videos (isVideo 1) and finishTime
                    // otherwise. Below 60 it is shown as seconds alone; otherwise it is split by
                    // 60, so 125 gives 2 and 5 for the two placeholders.
                    if (time < 60) {
                        val needStrSecondTIme = time
                        binding.tvMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_need_str_time_second), needStrSecondTIme)
                    } else {
                        val needStrMinuteTIme = time / 60
                        val needStrSecondTIme = time % 60
                        binding.tvMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_need_str_time), needStrMinuteTIme, needStrSecondTIme)
                    }
                } else {
                    //任务进行中
                    val needLearnTime = t.needReadTimes
                    //需要学习时长
                    if (needLearnTime < 60) {
                        // The in-progress path splits needReadTimes the same way but uses the
                        // progress format strings. For example, 59 stays seconds-only, and 60
                        // becomes 1 and 0.
                        val needStrSecondTIme = needLearnTime
                        binding.tvMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_progress_need_str_time_second), needStrSecondTIme)
                    } else {
                        val needStrMinuteTIme = needLearnTime / 60
                        val needStrSecondTIme = needLearnTime % 60
                        binding.tvMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_progress_need_str_time), needStrMinuteTIme, needStrSecondTIme)
                    }
                }

                // && binds tighter than ||, so this reads as (path non-empty and file type
                // supported by MaterialType.isTrainSupportFile) or path empty, and in every case
                // status is not 4. A passed task therefore always hides the required-time text.
                if ((!TextUtils.isEmpty(trainingMaterial.materialPath) && MaterialType.isTrainSupportFile(trainingMaterial.fileType) || TextUtils.isEmpty(trainingMaterial.materialPath)) && t.taskStatus != 4) {
                    binding.tvMaterialShouldLearn.visibility = View.VISIBLE
                } else {
                    binding.tvMaterialShouldLearn.visibility = View.GONE
                }
                val fileType = trainingMaterial.fileType
                var id: Int
                // The icon is chosen by fileType. Type 1 is further split by the string
                // MaterialType.documentType returns for the path. Unmatched document strings and
                // unknown fileTypes both fall to the "other" icon. when matches by value, so the
                // 7, 6, 5 order has no effect.
                id = when (fileType) {
                    1 -> when (MaterialType.documentType(trainingMaterial.materialPath)) {
                        "TYPE_DOC" -> {
                            R.drawable.icon_new_material_course_word
                        }
                        "TYPE_TXT" -> {
                            R.drawable.icon_new_material_course_text
                        }
                        "TYPE_EXCEL" -> {
                            R.drawable.icon_new_material_course_excel
                        }
                        "TYPE_PPT" -> {
                            R.drawable.icon_new_material_course_ppt
                        }
                        "TYPE_PDF" -> {
                            R.drawable.icon_new_material_course_pdf
                        }
                        else -> {
                            R.drawable.icon_new_material_course_other
                        }
                    }
                    2 -> {
                        R.drawable.icon_new_material_course_picture
                    }
                    3 -> {
                        R.drawable.icon_new_material_course_video
                    }
                    4 -> {
                        R.drawable.icon_new_material_course_audio
                    }
                    7 -> {
                        R.drawable.icon_new_material_course_goods
                    }
                    6 -> {
                        R.drawable.icon_new_material_course_rich_text
                    }
                    5 -> {
                        R.drawable.icon_new_material_course_zip
                    }
                    else -> {
                        R.drawable.icon_new_material_course_other
                    }
                }
                binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, id))
            }

            // A locked material task hides the progress ring and both pass markers, leaving only
            // the lock icon.
            if (t.isLock == 1) {
                binding.ivProjectMaterialTaskLock.visibility = View.VISIBLE
                binding.cpMaterialProgress.visibility = View.GONE
                binding.tvProjectMaterialNotPass.visibility = View.GONE
                binding.ivProjectMaterialTaskPass.visibility = View.GONE
            } else {
                binding.ivProjectMaterialTaskLock.visibility = View.GONE
                // Statuses 0, 3 and 4 hide the progress ring and show at most one marker. Only
                // status 1 can show the ring. Any other status sets none of these three views.
                when (t.taskStatus) {
                    0 -> {
                        //任务待开始
                        binding.cpMaterialProgress.visibility = View.GONE
                        binding.tvProjectMaterialNotPass.visibility = View.GONE
                        binding.ivProjectMaterialTaskPass.visibility = View.GONE
                    }

                    4 -> {
                        //任务已通过
                        binding.cpMaterialProgress.visibility = View.GONE
                        binding.tvProjectMaterialNotPass.visibility = View.GONE
                        binding.ivProjectMaterialTaskPass.visibility = View.VISIBLE
                    }

                    3 -> {
                        //任务失败
                        binding.cpMaterialProgress.visibility = View.GONE
                        binding.tvProjectMaterialNotPass.visibility = View.VISIBLE
                        binding.ivProjectMaterialTaskPass.visibility = View.GONE
                    }

                    1 -> {
                        //任务进行中
                        binding.tvProjectMaterialNotPass.visibility = View.GONE
                        binding.ivProjectMaterialTaskPass.visibility = View.GONE
                        // The ring is shown only for progress from 1 to 99, so 0 and 100 or more
                        // hide it. For "37" it sets progress 37 and the label "37%", built from
                        // the original string.
                        if (!TextUtils.isEmpty(t.trainingProgress)) {
                            if (t.trainingProgress.toInt() >= 1 && t.trainingProgress.toInt() < 100) {
                                binding.cpMaterialProgress.visibility = View.VISIBLE
                                binding.cpMaterialProgress.progress = t.trainingProgress.toInt()
                                binding.cpMaterialProgress.text = t.trainingProgress + "%"
                            } else {
                                binding.cpMaterialProgress.visibility = View.GONE
                            }
                        } else {
                            binding.cpMaterialProgress.visibility = View.GONE
                        }
                    }

                    else -> {
                    }
                }
            }
            // Same click rule as the other rows: isLock 0 calls the callback, and anything else
            // shows the unlock toast.
            itemView.setOnClickListener {
                if (t.isLock == 0) {
                    if (callback != null) {
                        callback!!.onItemClick(t)
                    }
                } else {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
                }
            }
        }
    }

    /**
     * Binds course tasks: the name, the attached-course count, then the lock state or a taskStatus
     * display that shares the material row's progress rule.
     */
    private inner class CourseTaskViewHolder(private val binding: ItemMapDetailTaskCourseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val t = getItem(position)
            // An empty taskName leaves the name view with its current text.
            if (!TextUtils.isEmpty(t.taskName)) {
                binding.tvCourseTaskName.text = t.taskName
            }
            // trainingAttachCount fills the count placeholder of train_str_course_number.
            binding.tvCourseTaskCourseCount.text = String.format(mActivity.getString(R.string.train_str_course_number), t.trainingAttachCount)
            // A locked course hides the not-pass label, pass icon and progress ring whatever its
            // status.
            if (t.isLock == 1) {
                binding.ivProjectTaskLock.visibility = View.VISIBLE
                binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                binding.ivProjectCourseTaskPass.visibility = View.GONE
                binding.cpProgress.visibility = View.GONE
            } else {
                binding.ivProjectTaskLock.visibility = View.GONE
                // Status 0 hides all three views, 4 shows the pass icon, 3 shows the not-pass
                // label and 1 may show the ring. Other statuses leave the views as they are.
                when (t.taskStatus) {
                    0 -> {
                        binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                        binding.ivProjectCourseTaskPass.visibility = View.GONE
                        binding.cpProgress.visibility = View.GONE
                    }

                    4 -> {
                        binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                        binding.ivProjectCourseTaskPass.visibility = View.VISIBLE
                        binding.cpProgress.visibility = View.GONE
                    }

                    1 -> {
                        binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                        binding.ivProjectCourseTaskPass.visibility = View.GONE
                        if (!TextUtils.isEmpty(t.trainingProgress)) {
                            // As in the material row, the ring is visible only for progress 1 to
                            // 99. For example, "100" hides it and "5" shows 5 and "5%".
                            if (t.trainingProgress.toInt() >= 1 && t.trainingProgress.toInt() < 100) {
                                binding.cpProgress.visibility = View.VISIBLE
                                binding.cpProgress.progress = t.trainingProgress.toInt()
                                binding.cpProgress.text = t.trainingProgress + "%"
                            } else {
                                binding.cpProgress.visibility = View.GONE
                            }
                        } else {
                            binding.cpProgress.visibility = View.GONE
                        }
                    }

                    3 -> {
                        binding.tvProjectCourseTaskNotPass.visibility = View.VISIBLE
                        binding.ivProjectCourseTaskPass.visibility = View.GONE
                        binding.cpProgress.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
            itemView.setOnClickListener {
                if (t.isLock == 0) {
                    if (callback != null) {
                        callback!!.onItemClick(t)
                    }
                } else {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
                }
            }
        }
    }

    /**
     * Binds offline tasks: name, place, lock and history icon, the time window with a self-status
     * label, and pass or not-pass markers.
     */
    private inner class OfflineTaskViewHolder(private val binding: ItemMapDetailTaskOfflineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val t = getItem(position)
            if (!TextUtils.isEmpty(t.taskName)) {
                binding.tvOfflineTaskName.text = t.taskName
            }
            // An empty taskPlace is replaced by the no-place-yet text, so the place line always
            // has content.
            if (!TextUtils.isEmpty(t.taskPlace)) {
                binding.tvOfflineTaskPlace.text = t.taskPlace
            } else {
                binding.tvOfflineTaskPlace.text = mActivity.getString(R.string.train_not_yet_have_offline_place)
            }
            // A locked task shows the lock icon and always hides the history icon.
            if (t.isLock == 1) {
                //锁住
                binding.ivProjectOfflineTaskLock.visibility = View.VISIBLE
                binding.ivProjectOfflineHistory.visibility = View.GONE
            } else {
                //未锁住
                binding.ivProjectOfflineTaskLock.visibility = View.GONE
                // When unlocked, the history icon is hidden only for isTaskExist 0. Any other
                // value shows it.
                binding.ivProjectOfflineHistory.visibility = if (t.isTaskExist == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // The time window and self-status label need both startTime and endTime. Each stamp
            // goes through TimeUtil.stampToDate7 and they fill the two placeholders in order. If
            // either is null, the label is hidden and the no-time text is shown.
            if (t.startTime != null && t.endTime != null) {
                binding.tvOfflineTaskStatusLimit.visibility = View.VISIBLE
                binding.tvOfflineTaskTimeLimit.text = String.format(mActivity.getString(R.string.train_str_project_time),
                        TimeUtil.stampToDate7(t.startTime), TimeUtil.stampToDate7(t.endTime))
                // taskSelfStatus 0, 1 and 2 each set the label's text and colour. Any other value
                // leaves the label with the text and colour it had before.
                when (t.taskSelfStatus) {
                    0 -> {
                        binding.tvOfflineTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_default)
                        binding.tvOfflineTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    }
                    1 -> {
                        binding.tvOfflineTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_doing)
                        binding.tvOfflineTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                    }
                    2 -> {
                        binding.tvOfflineTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_ended)
                        binding.tvOfflineTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.check_center_unselected_color))
                    }
                    else -> {
                    }
                }
            } else {
                binding.tvOfflineTaskStatusLimit.visibility = View.GONE
                binding.tvOfflineTaskTimeLimit.text = mActivity.getString(R.string.train_not_yet_have_offline_time)
            }
            // Unlike the other rows, these markers are set from taskStatus even when the task is
            // locked, so a locked offline task can show pass or not-pass next to the lock icon.
            when (t.taskStatus) {
                4 -> {
                    binding.tvProjectNotPass.visibility = View.GONE
                    binding.ivProjectOfflineTaskPass.visibility = View.VISIBLE
                }
                3 -> {
                    binding.tvProjectNotPass.visibility = View.VISIBLE
                    binding.ivProjectOfflineTaskPass.visibility = View.GONE
                }
                else -> {
                    binding.tvProjectNotPass.visibility = View.GONE
                    binding.ivProjectOfflineTaskPass.visibility = View.GONE
                }
            }

            itemView.setOnClickListener {
                if (t.isLock == 0) {
                    if (callback != null) {
                        callback!!.onItemClick(t)
                    }
                } else {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
                }
            }
            // Setting a listener makes flIcon clickable, so taps on it are handled here and do not
            // reach the row listener. It needs isLock 0 and isTaskExist 1, and a tap that fails
            // the check does nothing, with no toast.
            binding.flIcon.setOnClickListener {
                if (t.isLock == 0 && t.isTaskExist == 1) {
                    if (callback != null) {
                        callback!!.gotoOfflineHistory()
                    }
                }
            }
        }
    }

    /**
     * Binds exam tasks: the name, time and attempt limits, then the lock state or a status display
     * with an optional score.
     */
    private inner class ExamTaskViewHolder(private val binding: ItemMapDetailTaskExamBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val t = getItem(position)
            if (!TextUtils.isEmpty(t.taskName)) {
                binding.tvExamTaskName.text = t.taskName
            }
            // paperTime and paperCount are strings and are parsed with toIntOrNull before being
            // placed in their format strings.
            binding.tvExamTaskTimeLimit.text = String.format(mActivity.getString(R.string.train_str_exam_time_limit), t.paperTime.toIntOrNull())
            // An empty paperCount shows the no-limit-times text instead of a count.
            if (!TextUtils.isEmpty(t.paperCount)) {
                binding.tvExamTaskCountLimit.text = String.format(mActivity.getString(R.string.train_str_exam_count_limit), t.paperCount.toIntOrNull())
            } else {
                binding.tvExamTaskCountLimit.text = mActivity.getString(R.string.train_exam_no_limit_times)
            }
            // A locked exam hides both markers, tvExamStatus2 and the score block whatever its
            // status.
            if (t.isLock == 1) {
                binding.ivProjectTaskLock.visibility = View.VISIBLE
                binding.tvProjectExamTaskNotPass.visibility = View.GONE
                binding.ivProjectExamTaskPass.visibility = View.GONE
                binding.tvExamStatus2.visibility = View.GONE
                binding.llExamTaskExamScore.visibility = View.GONE
            } else {
                binding.ivProjectTaskLock.visibility = View.GONE
                // Status 2 shows tvExamStatus2 and does not touch the score block. Other statuses
                // hide tvExamStatus2 and show the score block only when score is non-null,
                // formatted by Utils.formatScore.
                if (t.taskStatus == 2) {
                    binding.tvExamStatus2.visibility = View.VISIBLE
                } else {
                    binding.tvExamStatus2.visibility = View.GONE
                    //得分
                    if (t.score != null) {
                        binding.llExamTaskExamScore.visibility = View.VISIBLE
                        binding.tvExamTaskScore.text = t.score?.let { Utils.formatScore(it) }
                    } else {
                        binding.llExamTaskExamScore.visibility = View.GONE
                    }
                }
                //任务状态
                when (t.taskStatus) {
                    4 -> {
                        binding.tvProjectExamTaskNotPass.visibility = View.GONE
                        binding.ivProjectExamTaskPass.visibility = View.VISIBLE
                    }
                    3 -> {
                        binding.tvProjectExamTaskNotPass.visibility = View.VISIBLE
                        binding.ivProjectExamTaskPass.visibility = View.GONE
                    }
                    else -> {
                        binding.tvProjectExamTaskNotPass.visibility = View.GONE
                        binding.ivProjectExamTaskPass.visibility = View.GONE
                    }
                }
            }
            // Same click rule as the other rows: only isLock 0 reaches the callback, and every
            // other value shows the unlock toast.
            itemView.setOnClickListener {
                if (t.isLock == 0) {
                    if (callback != null) {
                        callback!!.onItemClick(t)
                    }
                } else {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
                }
            }
        }
    }

    /**
     * onItemClick receives the bound task for an unlocked row of any type. gotoOfflineHistory is
     * called only from the offline row's icon and receives no task.
     */
    interface OnItemClickCallBack {
        fun onItemClick(task: MapTask)
        fun gotoOfflineHistory()
    }
}
