/*
 * Feeds a sticky-header RecyclerView list of ProjectTask items, picking one of five row layouts
 * from each task's taskType and drawing a header for each group of rows that share an index. The
 * list, getItem and mActivity come from BaseRecyclerViewAdapter; mActivity supplies inflation,
 * strings, colors and drawables. Each inner holder's update reads one task and sets text and
 * visibility on its binding, usually setting views both shown and hidden because holders are
 * recycled between rows. Every row refuses clicks with a toast when taskSelfStatus is 3 and
 * otherwise hands the task to OnItemClickCallBack.
 */
package com.teldatro.train.ui.project.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.model.train.ProjectTask
import com.teldatro.train.R
import com.teldatro.train.constant.MaterialType
import com.teldatro.train.databinding.ItemHeaderBinding
import com.teldatro.train.databinding.ItemProjectDetailTaskCourseBinding
import com.teldatro.train.databinding.ItemProjectDetailTaskExamBinding
import com.teldatro.train.databinding.ItemProjectDetailTaskJobBinding
import com.teldatro.train.databinding.ItemProjectDetailTaskOfflineBinding
import com.teldatro.train.databinding.ItemProjectTaskMaterialTaskBinding
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

/**
 * callback is a public var, and each row's listener reads it when the click happens, not when the
 * row is bound, so swapping it later also affects rows already on screen.
 */
class ProjectDetailTaskChildListAdapter(activity: Activity, var callback: OnItemClickCallBack) : BaseRecyclerViewAdapter<ProjectTask>(activity), StickyRecyclerHeadersAdapter<ProjectDetailTaskChildListAdapter.HeaderHolder> {
    /**
     * Rows with equal index values return the same header ID, which is how the sticky-header
     * decoration groups them under one header; the Int index is widened to the Long the interface
     * asks for.
     */
    override fun getHeaderId(position: Int): Long {
        return list[position].index.toLong()
    }

    /**
     * The header row is inflated without attaching it to parent, leaving placement to the header
     * library.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderHolder {
        return HeaderHolder(ItemHeaderBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    /**
     * The position is passed on unchanged, so the header text comes from whichever row the library
     * asks about.
     */
    override fun onBindHeaderViewHolder(holder: HeaderHolder, position: Int) {
        holder.onBindHead(position)
    }

    /**
     * The task's taskType doubles as the view type, so onCreateViewHolder receives that raw value
     * and picks a layout from it.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].taskType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // taskType 2 gives the exam row, 3 the offline row, 6 the job row and 5 the material row;
        // any other value falls back to the course row.
        return when (viewType) {
            2 -> ExamTaskViewHolder(ItemProjectDetailTaskExamBinding.inflate(LayoutInflater.from(mActivity), parent, false))
            3 -> OfflineTaskViewHolder(ItemProjectDetailTaskOfflineBinding.inflate(LayoutInflater.from(mActivity), parent, false))
            6 -> JobTaskViewHolder(ItemProjectDetailTaskJobBinding.inflate(LayoutInflater.from(mActivity), parent, false))
            5 -> MaterialTaskViewHolder(ItemProjectTaskMaterialTaskBinding.inflate(LayoutInflater.from(mActivity), parent, false))
            else -> CourseTaskViewHolder(ItemProjectDetailTaskCourseBinding.inflate(LayoutInflater.from(mActivity), parent, false))
        }
    }

    /**
     * Dispatch is by holder class, which was fixed by the view type when the holder was made; a
     * holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is CourseTaskViewHolder -> holder.update(position)
            is ExamTaskViewHolder -> holder.update(position)
            is OfflineTaskViewHolder -> holder.update(position)
            is MaterialTaskViewHolder -> holder.update(position)
            is JobTaskViewHolder -> holder.update(position)
        }

    }

    /**
     * Public, unlike the row holders, because the class's StickyRecyclerHeadersAdapter type
     * argument names it.
     */
    inner class HeaderHolder(private val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindHead(position: Int) {
            // Only the startTimeStr of the item at this position is used, so a group shows the
            // header text of whichever of its rows the library passes in.
            binding.tvProjectDetailTaskHeader.text = getItem(position).startTimeStr
        }
    }

    //课程任务
    private inner class CourseTaskViewHolder(private val binding: ItemProjectDetailTaskCourseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds a course task: name and chapter count first, then either the locked layout or the
         * time window, status label and result indicator, and last the click listener.
         */
        fun update(position: Int) {
            val item = getItem(position)
            if (!TextUtils.isEmpty(item.taskName)) {
                binding.tvCourseTaskName.text = item.taskName
            }
            // train_str_course_number is used as a format pattern with chapterNum as its single
            // argument.
            val courseCountDesc = String.format(mActivity.getString(R.string.train_str_course_number), item.chapterNum)
            binding.tvCourseTaskCourseCount.text = courseCountDesc
            // taskSelfStatus 3 shows the lock view and hides the time window, both result
            // indicators and the progress ring; the click listener below refuses this status too.
            if (item.taskSelfStatus == 3) {
                binding.ivProjectTaskLock.visibility = View.VISIBLE
                binding.llCourseTaskTimeLimit.visibility = View.GONE
                binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                binding.ivProjectCourseTaskPass.visibility = View.GONE
                binding.cpProgress.visibility = View.GONE
            } else {
                binding.ivProjectTaskLock.visibility = View.GONE
                // The time window appears only when both startTime and endTime are non-null; if
                // either is missing the whole block is hidden.
                if (item.startTime != null && item.endTime != null) {
                    binding.llCourseTaskTimeLimit.visibility = View.VISIBLE
                    // Both stamps go through TimeUtil.stampToDate7 and fill train_str_project_time
                    // as two arguments, start first and end second.
                    binding.tvCourseTaskTime.text = String.format(mActivity.getString(R.string.train_str_project_time), TimeUtil.stampToDate7(item.startTime), TimeUtil.stampToDate7(item.endTime))
                    // taskSelfStatus 0, 1 and 2 each set their own label text and color; other
                    // values leave the label untouched.
                    when (item.taskSelfStatus) {
                        0 -> {
                            binding.tvCourseTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_default)
                            binding.tvCourseTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                        }
                        1 -> {
                            binding.tvCourseTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_doing)
                            binding.tvCourseTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                        }
                        2 -> {
                            binding.tvCourseTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_ended)
                            binding.tvCourseTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.check_center_unselected_color))
                        }
                        else -> {
                        }
                    }
                } else {
                    // Hiding the container hides the time text and the status label together.
                    binding.llCourseTaskTimeLimit.visibility = View.GONE
                }

                // Task status 3 shows the not-pass tag, 4 the pass icon, and 1 the progress ring.
                // Any other status hides all three, so a recycled row shows none of the last item's.
                when (item.taskStatus) {
                    3 -> {
                        binding.tvProjectCourseTaskNotPass.visibility = View.VISIBLE
                        binding.ivProjectCourseTaskPass.visibility = View.GONE
                        binding.cpProgress.visibility = View.GONE
                    }
                    1 -> {
                        // The ring shows only for a rate from 1 to 99: rate 45 sets the ring to 45
                        // with the text 45%, while 0 or 100 hides it.
                        if (item.rate in 1..99) {
                            binding.cpProgress.visibility = View.VISIBLE
                            binding.cpProgress.setProgress(item.rate)
                            binding.cpProgress.text = item.rate.toString() + "" + "%"
                        } else {
                            binding.cpProgress.visibility = View.GONE
                        }
                        binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                        binding.ivProjectCourseTaskPass.visibility = View.GONE
                    }
                    4 -> {
                        binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                        binding.ivProjectCourseTaskPass.visibility = View.VISIBLE
                        binding.cpProgress.visibility = View.GONE
                    }
                    else -> {
                        binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                        binding.ivProjectCourseTaskPass.visibility = View.GONE
                        binding.cpProgress.visibility = View.GONE
                    }
                }
            }
            // The listener is replaced on every bind and captures this bind's item, so a recycled
            // row reports the task it currently shows.
            itemView.setOnClickListener(View.OnClickListener {
                // A task with taskSelfStatus 3 only gets the unlock toast and returns before the
                // callback is reached.
                if (item.taskSelfStatus == 3) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
                return@OnClickListener
            }
                callback.onItemClick(item)
            })
        }

    }

    //作业任务
    private inner class JobTaskViewHolder(private val binding: ItemProjectDetailTaskJobBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds a job task: name and weight line first, then for unlocked tasks the result
         * indicator, the answer status and one time line chosen from trainingWork.
         */
        fun update(position: Int) {
            val item = getItem(position)
            if (!TextUtils.isEmpty(item.taskName)) {
                binding.tvJobTaskName.text = item.taskName
            }
            // The weight line depends on trainingWork: passType 3 shows train_str_weight_limit
            // followed by taskRate and a percent sign, so taskRate 30 reads as that label plus
            // 30%, and any other passType hides it.
            if (item.trainingWork != null) {
                if (item.trainingWork!!.passType == 3) {
                    binding.tvJobWeightInfo.visibility = View.VISIBLE
                    binding.tvJobWeightInfo.text = mActivity.getString(R.string.train_str_weight_limit) + item.taskRate + "%"
                } else {
                    binding.tvJobWeightInfo.visibility = View.GONE
                }
            }

            // Locked tasks show the lock view and hide the result indicators, the time line and
            // the answer status.
            if (item.taskSelfStatus == 3) {
                binding.ivProjectJobTaskLock.visibility = View.VISIBLE
                binding.tvProjectJobNotPass.visibility = View.GONE
                binding.ivProjectJobTaskPass.visibility = View.GONE
                binding.tvJobTaskTimeLimit.visibility = View.GONE
                binding.tvJobAnswerStatus.visibility = View.GONE
            } else {
                binding.ivProjectJobTaskLock.visibility = View.GONE
                when (item.taskStatus) {
                    3 -> {
                        binding.tvProjectJobNotPass.visibility = View.VISIBLE
                        binding.ivProjectJobTaskPass.visibility = View.GONE
                    }
                    4 -> {
                        binding.tvProjectJobNotPass.visibility = View.GONE
                        binding.ivProjectJobTaskPass.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.tvProjectJobNotPass.visibility = View.GONE
                        binding.ivProjectJobTaskPass.visibility = View.GONE
                    }
                }

                if (item.trainingWork != null) {
                    if (item.trainingWork!!.userAnswerStatus != null) {
                        // userAnswerStatus 1 and 4 share the train_task_has_submit label, 5 shows
                        // train_work_back_reedit in its own color, and every other value hides the
                        // view.
                        when (item.trainingWork!!.userAnswerStatus) {
                            1, 4 -> {
                                binding.tvJobAnswerStatus.visibility = View.VISIBLE
                                binding.tvJobAnswerStatus.text = mActivity.getString(R.string.train_task_has_submit)
                                binding.tvJobAnswerStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
                            }
                            5 -> {
                                binding.tvJobAnswerStatus.visibility = View.VISIBLE
                                binding.tvJobAnswerStatus.text = mActivity.getString(R.string.train_work_back_reedit)
                                binding.tvJobAnswerStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                            }
                            else -> binding.tvJobAnswerStatus.visibility = View.GONE
                        }
                    } else {
                        binding.tvJobAnswerStatus.visibility = View.GONE
                    }
                    // The time line takes the first case that matches: a non-null, non-zero answer
                    // status hides it; otherwise work status 1 shows startTime with
                    // train_cruise_create_time; otherwise endTime with train_task_end_time. For
                    // example, userAnswerStatus 0 with status 2 and an endTime shows the end time
                    // line.
                    if (item.trainingWork!!.userAnswerStatus != null && item.trainingWork!!.userAnswerStatus != 0) {
                        binding.tvJobTaskTimeLimit.visibility = View.GONE
                    } else if (item.trainingWork!!.status == 1) {
                        // A null startTime hides the line instead of formatting a missing stamp.
                        if (item.trainingWork!!.startTime != null) {
                            binding.tvJobTaskTimeLimit.visibility = View.VISIBLE
                            binding.tvJobTaskTimeLimit.text = String.format(mActivity.getString(R.string.train_cruise_create_time), TimeUtil.stampToDate7(item.trainingWork!!.startTime))
                        } else {
                            binding.tvJobTaskTimeLimit.visibility = View.GONE
                        }
                    } else {
                        // Same rule for endTime: without it there is no end time line.
                        if (item.trainingWork!!.endTime != null) {
                            binding.tvJobTaskTimeLimit.visibility = View.VISIBLE
                            binding.tvJobTaskTimeLimit.text = String.format(mActivity.getString(R.string.train_task_end_time), TimeUtil.stampToDate7(item.trainingWork!!.endTime))
                        } else {
                            binding.tvJobTaskTimeLimit.visibility = View.GONE
                        }
                    }
                } else {
                    // Without trainingWork there is no answer status or work time to show, so both
                    // views are hidden.
                    binding.tvJobTaskTimeLimit.visibility = View.GONE
                    binding.tvJobAnswerStatus.visibility = View.GONE
                }
            }
            itemView.setOnClickListener(View.OnClickListener {
                if (item.taskSelfStatus == 3) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
                return@OnClickListener
            }
                callback.onItemClick(item)
            })
        }
    }

    //考试任务
    private inner class ExamTaskViewHolder(private val binding: ItemProjectDetailTaskExamBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds an exam task: name, paper time, weight and attempt count are set on every bind,
         * then either the locked layout or the status, score, time window and result styling.
         */
        fun update(position: Int) {
            val item = getItem(position)
            if (!TextUtils.isEmpty(item.taskName)) {
                binding.tvExamTaskName.text = item.taskName
            }
            // paperTime fills train_str_exam_time_limit as given; the weight line is the label
            // followed by taskRate and a percent sign.
            binding.tvExamTaskTimeLimit.text = String.format(mActivity.getString(R.string.train_str_exam_time_limit), item.paperTime)
            binding.tvWeightInfo.text = mActivity.getString(R.string.train_str_weight_limit) + item.taskRate + "%"
            // A null repetitionNum shows the no-limit text instead of a count.
            if (item.repetitionNum != null) {
                binding.tvExamTaskCountLimit.text = String.format(mActivity.getString(R.string.train_str_exam_count_limit), item.repetitionNum)
            } else {
                binding.tvExamTaskCountLimit.text = mActivity.getString(R.string.train_exam_no_limit_times)
            }

            // Locked exams show the lock view and hide the score, the status-2 tag, the time
            // window and both result indicators.
            if (item.taskSelfStatus == 3) {
                binding.ivProjectTaskLock.visibility = View.VISIBLE
                binding.llExamTaskExamScore.visibility = View.GONE
                binding.tvExamStatus2.visibility = View.GONE
                binding.llExamTaskTimeLimit.visibility = View.GONE
                binding.tvProjectExamTaskNotPass.visibility = View.GONE
                binding.ivProjectExamTaskPass.visibility = View.GONE
            } else {
                binding.ivProjectTaskLock.visibility = View.GONE
                // taskStatus 2 shows tvExamStatus2 and skips the score block; any other status
                // shows the score only when score is non-null, converted to Double and formatted
                // by Utils.formatScore.
                if (item.taskStatus == 2) {
                    binding.tvExamStatus2.visibility = View.VISIBLE
                } else {
                    binding.tvExamStatus2.visibility = View.GONE
                    if (item.score != null) {
                        binding.llExamTaskExamScore.visibility = View.VISIBLE
                        item.score?.let { binding.tvExamTaskScore.text = Utils.formatScore(it.toDouble()) }
                    } else {
                        binding.llExamTaskExamScore.visibility = View.GONE
                    }
                }
                if (item.startTime != null && item.endTime != null) {
                    binding.llExamTaskTimeLimit.visibility = View.VISIBLE
                    binding.tvTimeExamTask.text = String.format(mActivity.getString(R.string.train_str_project_time), TimeUtil.stampToDate7(item.startTime), TimeUtil.stampToDate7(item.endTime))
                    when (item.taskSelfStatus) {
                        0 -> {
                            binding.tvExamTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_default)
                            binding.tvExamTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                        }
                        1 -> {
                            binding.tvExamTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_doing)
                            binding.tvExamTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                        }
                        2 -> {
                            binding.tvExamTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_ended)
                            binding.tvExamTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.check_center_unselected_color))
                        }
                        else -> {
                        }
                    }
                } else {
                    binding.llExamTaskTimeLimit.visibility = View.GONE
                }
                // This step runs after the score block and can undo it: statuses 3 and 4 leave the
                // score block as set above and only recolor score and unit, while any other status
                // hides the score block. For example, taskStatus 1 with score 80 first shows 80,
                // then the else branch hides it again.
                when (item.taskStatus) {
                    3 -> {
                        binding.tvProjectExamTaskNotPass.visibility = View.VISIBLE
                        binding.ivProjectExamTaskPass.visibility = View.GONE
                        binding.tvExamTaskScore.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                        binding.tvScoreUnit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                    }
                    4 -> {
                        binding.tvProjectExamTaskNotPass.visibility = View.GONE
                        binding.ivProjectExamTaskPass.visibility = View.VISIBLE
                        binding.tvExamTaskScore.setTextColor(ContextCompat.getColor(mActivity, R.color.check_center_unselected_color))
                        binding.tvScoreUnit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                    }
                    else -> {
                        binding.tvProjectExamTaskNotPass.visibility = View.GONE
                        binding.ivProjectExamTaskPass.visibility = View.GONE
                        binding.llExamTaskExamScore.visibility = View.GONE
                    }
                }
            }
            // Same lock check as the other rows, made when the row is clicked against the item
            // captured at bind.
            itemView.setOnClickListener(View.OnClickListener {
                if (item.taskSelfStatus == 3) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
                return@OnClickListener
            }
                callback.onItemClick(item)
            })
        }
    }

    //离线培训任务
    private inner class OfflineTaskViewHolder(private val binding: ItemProjectDetailTaskOfflineBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds an offline task: name, weight and place first, then either the lock view or the
         * time line, status label and result indicator.
         */
        fun update(position: Int) {
            val item = getItem(position)
            if (!TextUtils.isEmpty(item.taskName)) {
                binding.tvOfflineTaskName.text = item.taskName
            }
            binding.tvWeightInfo.text = mActivity.getString(R.string.train_str_weight_limit) + item.taskRate + "%"
            // An empty taskPlace is replaced by train_not_yet_have_offline_place, so the place
            // line gets a text on every bind.
            if (!TextUtils.isEmpty(item.taskPlace)) {
                binding.tvOfflineTaskPlace.text = item.taskPlace
            } else {
                binding.tvOfflineTaskPlace.text = mActivity.getString(R.string.train_not_yet_have_offline_place)
            }
            // Locked rows show the lock view and hide the result indicators and the status label.
            if (item.taskSelfStatus == 3) {
                binding.ivProjectOfflineTaskLock.visibility = View.VISIBLE
                binding.tvProjectNotPass.visibility = View.GONE
                binding.ivProjectOfflineTaskPass.visibility = View.GONE
                binding.tvOfflineTaskStatusLimit.visibility = View.GONE
            } else {
                binding.ivProjectOfflineTaskLock.visibility = View.GONE
                // Here the time text view itself is not hidden: a missing timestamp hides only the
                // status label, and the time text switches to train_not_yet_have_offline_time.
                if (item.startTime != null && item.endTime != null) {
                    binding.tvOfflineTaskStatusLimit.visibility = View.VISIBLE
                    binding.tvOfflineTaskTimeLimit.text = String.format(mActivity.getString(R.string.train_str_project_time), TimeUtil.stampToDate7(item.startTime), TimeUtil.stampToDate7(item.endTime))
                    when (item.taskSelfStatus) {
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
                // Only taskStatus 3 and 4 show a result indicator; every other status hides both.
                when (item.taskStatus) {
                    3 -> {
                        binding.tvProjectNotPass.visibility = View.VISIBLE
                        binding.ivProjectOfflineTaskPass.visibility = View.GONE
                    }
                    4 -> {
                        binding.tvProjectNotPass.visibility = View.GONE
                        binding.ivProjectOfflineTaskPass.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.tvProjectNotPass.visibility = View.GONE
                        binding.ivProjectOfflineTaskPass.visibility = View.GONE
                    }
                }
            }
            itemView.setOnClickListener(View.OnClickListener {
                if (item.taskSelfStatus == 3) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
                return@OnClickListener
            }
                callback.onItemClick(item)
            })
        }
    }

    //资料任务
    private inner class MaterialTaskViewHolder(private val binding: ItemProjectTaskMaterialTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds a material task: name, study-time line and icon come from item.material and are
         * skipped when it is null; the lock view, time window, progress ring and result indicators
         * come from the task itself.
         */
        fun update(position: Int) {
            val item = getItem(position)
            val materialBean = item.material
            if (materialBean != null) {
                if (!TextUtils.isEmpty(materialBean.materialName)) {
                    binding.tvMaterialTaskName.text = materialBean.materialName
                }
                // A started task, with rate above 0 and taskStatus not 0, shows needReadTimes with
                // the progress patterns; otherwise the material's full length is shown. Below 60 a
                // seconds-only pattern takes one argument, else minutes and remainder seconds, so
                // 125 becomes 2 and 5.
                if (item.rate > 0 && item.taskStatus != 0) {
                    if (item.needReadTimes < 60) {
                        binding.tvMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_progress_need_str_time_second), item.needReadTimes)
                    } else {
                        binding.tvMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_progress_need_str_time), item.needReadTimes / 60, item.needReadTimes % 60)
                    }
                } else {
                    // Video materials, isVideo 1, use duration; all others use finishTime, and
                    // both go through the same under-60 split.
                    val duration = if (materialBean.isVideo == 1) materialBean.duration else materialBean.finishTime
                    if (duration < 60) {
                        binding.tvMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_need_str_time_second), duration)
                    } else {
                        binding.tvMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_need_str_time), duration / 60, duration % 60)
                    }
                }
                //支持的文件或无路径的资料，未完成时显示学习时长
                if (!TextUtils.isEmpty(materialBean.materialPath) && MaterialType.isTrainSupportFile(materialBean.fileType) ||
                        TextUtils.isEmpty(materialBean.materialPath)) {
                    if (item.taskStatus != 4) {
                        binding.tvMaterialShouldLearn.visibility = View.VISIBLE
                    } else {
                        binding.tvMaterialShouldLearn.visibility = View.GONE
                    }
                } else {
                    // A material with a path whose fileType the training module does not support
                    // never shows the study time, whatever its status.
                    binding.tvMaterialShouldLearn.visibility = View.GONE
                }
                // fileType picks the icon: 1 is a document whose icon depends on
                // MaterialType.documentType of the path, 2 to 7 map to fixed icons, and any other
                // value, like any unknown document kind, gets the generic icon.
                when (materialBean.fileType) {
                    1 -> {
                        when (MaterialType.documentType(materialBean.materialPath)) {
                            "TYPE_PPT" -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_ppt))
                        "TYPE_DOC" -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_word))
                        "TYPE_PDF" -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_pdf))
                        "TYPE_TXT" -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_text))
                        "TYPE_EXCEL" -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_excel))
                        else -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_other))
                    }
                }
                    2 -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_picture))
                    3 -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_video))
                    4 -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_audio))
                    5 -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_zip))
                    6 -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_rich_text))
                    7 -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_goods))
                    else -> binding.ivMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_other))
                }
            }

            // Locked materials show the lock view and hide both result indicators, the progress
            // ring and the time window.
            if (item.taskSelfStatus == 3) {
                binding.ivProjectMaterialTaskLock.visibility = View.VISIBLE
                binding.tvProjectMaterialNotPass.visibility = View.GONE
                binding.ivProjectMaterialTaskPass.visibility = View.GONE
                binding.cpMaterialProgress.visibility = View.GONE
                binding.llMaterialTaskTimeLimit.visibility = View.GONE
            } else {
                binding.ivProjectMaterialTaskLock.visibility = View.GONE
                if (item.startTime != null && item.endTime != null) {
                    binding.llMaterialTaskTimeLimit.visibility = View.VISIBLE
                    // The inner time text is made visible as well as its container.
                    binding.tvMaterialTaskTimeLimit.visibility = View.VISIBLE
                    binding.tvMaterialTaskTimeLimit.text = String.format(mActivity.getString(R.string.train_str_project_time), TimeUtil.stampToDate7(item.startTime), TimeUtil.stampToDate7(item.endTime))
                    when (item.taskSelfStatus) {
                        0 -> {
                            binding.tvMaterialTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_default)
                            binding.tvMaterialTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                        }
                        1 -> {
                            binding.tvMaterialTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_doing)
                            binding.tvMaterialTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                        }
                        2 -> {
                            binding.tvMaterialTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_ended)
                            binding.tvMaterialTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.check_center_unselected_color))
                        }
                        else -> {
                        }
                    }
                } else {
                    binding.llMaterialTaskTimeLimit.visibility = View.GONE
                }

                // Only statuses 0, 1, 3 and 4 set the indicators; under status 1 the ring follows
                // the same 1 to 99 rule as the course row, so rate 100 shows neither ring nor pass
                // icon.
                when (item.taskStatus) {
                    3 -> {
                        binding.tvProjectMaterialNotPass.visibility = View.VISIBLE
                        binding.ivProjectMaterialTaskPass.visibility = View.GONE
                        binding.cpMaterialProgress.visibility = View.GONE
                    }
                    1 -> {
                        binding.tvProjectMaterialNotPass.visibility = View.GONE
                        binding.ivProjectMaterialTaskPass.visibility = View.GONE
                        if (item.rate in 1..99) {
                            binding.cpMaterialProgress.visibility = View.VISIBLE
                            binding.cpMaterialProgress.setProgress(item.rate)
                            binding.cpMaterialProgress.text = item.rate.toString() + "" + "%"
                        } else {
                            binding.cpMaterialProgress.visibility = View.GONE
                        }
                    }
                    4 -> {
                        binding.tvProjectMaterialNotPass.visibility = View.GONE
                        binding.ivProjectMaterialTaskPass.visibility = View.VISIBLE
                        binding.cpMaterialProgress.visibility = View.GONE
                    }
                    0 -> {
                        binding.tvProjectMaterialNotPass.visibility = View.GONE
                        binding.ivProjectMaterialTaskPass.visibility = View.GONE
                        binding.cpMaterialProgress.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
            // Same lock check before the callback as the other row types.
            itemView.setOnClickListener(View.OnClickListener {
                if (item.taskSelfStatus == 3) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
                return@OnClickListener
            }
                callback.onItemClick(item)
            })
        }
    }

    /**
     * Receives the task of a tapped row, and only when that task's taskSelfStatus is not 3.
     */
    interface OnItemClickCallBack {
        fun onItemClick(task: ProjectTask)
    }


}
