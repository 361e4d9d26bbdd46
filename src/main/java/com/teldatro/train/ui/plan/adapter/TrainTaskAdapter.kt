/*
 * Renders a training plan as an expandable list in which each TrainTaskGroupWrap is a stage header
 * and each TrainTask in its group's taskList is a child row. getChildViewType maps a task's
 * taskType to one of four child view types, onCreateChildViewHolder builds the matching
 * binding-backed holder, and each bind converts the flat adapter position back into group and
 * child indexes that the holder uses to read groups itself. Two adapter fields are read by every
 * holder: relearnStatus controls the relearn areas when a header expands, and isLastViewShowEnable
 * controls the "last studied" label on course and material rows. Row taps go out through
 * OnItemClickCallBack: onItemClick for unlocked tasks, a toast for locked ones, and onReLearn from
 * the header button while rounds remain.
 */
package com.teldatro.train.ui.plan.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.teldatro.model.train.TrainTask
import com.teldatro.model.train.TrainTaskGroup
import com.teldatro.model.train.TrainTaskGroupWrap
import com.teldatro.train.R
import com.teldatro.train.constant.MaterialType
import com.teldatro.train.databinding.ItemHeaderDescriptionBinding
import com.teldatro.train.databinding.ItemTrainDetailTaskCourseBinding
import com.teldatro.train.databinding.ItemTrainDetailTaskExamBinding
import com.teldatro.train.databinding.ItemTrainDetailTaskJobBinding
import com.teldatro.train.databinding.ItemTrainTaskMaterialTaskBinding
import com.teldatro.train.utils.Utils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup
import com.teldatro.widget.expandablerecyclerview.viewholders.ChildViewHolder
import com.teldatro.widget.expandablerecyclerview.viewholders.GroupViewHolder

/**
 * mList is handed to the superclass as its groups, and every holder reads its data back through
 * groups by index, so each element must be a TrainTaskGroupWrap and each taskList entry a
 * TrainTask, or the casts below throw.
 */
class TrainTaskAdapter(var mActivity: Activity, var mList: MutableList<TrainTaskGroupWrap>, var callback: OnItemClickCallBack?) : MultiTypeExpandableRecyclerViewAdapter<TrainTaskAdapter.HeaderViewHolder, ChildViewHolder>(mList) {

    /**
     * Only the value 1 makes expand() show the relearn tag or relearn area; 0, the default, or any
     * other value hides both.
     */
    private var relearnStatus = 0

    /**
     * Read at bind time by the course and material holders, together with task.isLastView, to
     * decide whether the "last studied" label shows.
     */
    private var isLastViewShowEnable:Boolean = true

    /**
     * STATUS_* values are compared against task.taskStatus, while TYPE_* values are the child view
     * types returned by getChildViewType. The two sets reuse 5 and 6, but they are never compared
     * with each other. The header view type is 2, which lies outside 5..8, so isGroup and isChild
     * can never both be true for one view type.
     */
    companion object {
        const val STATUS_NOT_START = 1
        const val STATUS_DOING = 2
        const val STATUS_FINISH_NORMAL = 3
        const val STATUS_FINISH_VALIDATE = 4
        const val STATUS_NOT_PASS = 5
        const val STATUS_TO_BE_CHECK = 6
        const val TYPE_COURSE_COURSE = 5
        const val TYPE_COURSE_EXAM = 6
        const val TYPE_COURSE_MATERIAL = 7
        const val TYPE_COURSE_JOB = 8
    }


    /**
     * Nothing is notified here, so the new value reaches only rows bound after this call; set it
     * before attaching the adapter or request a rebind yourself.
     */
    fun setIsLastViewShowEnable(isLastViewShowEnable:Boolean) {
        this.isLastViewShowEnable = isLastViewShowEnable
    }

    /**
     * Stores the status and then rebinds every visible row, so the headers and rows pick up the
     * new value on the next bind.
     */
    fun setRelearnStatus(status: Int) {
        this.relearnStatus = status
        notifyDataSetChanged()
    }


    /**
     * Every group uses the same header layout; viewType is always 2 here because getGroupViewType
     * returns only that value.
     */
    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder(ItemHeaderDescriptionBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    /**
     * viewType is one of the values from getChildViewType. Any value other than 5, 7 or 8,
     * including TYPE_COURSE_EXAM (6), falls through to the exam layout.
     */
    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ChildViewHolder {

        if (viewType == TYPE_COURSE_COURSE) {
            val binding = ItemTrainDetailTaskCourseBinding.inflate(LayoutInflater.from(mActivity), parent, false)
            return CourseTaskViewHolder(binding)
        } else if (viewType == TYPE_COURSE_MATERIAL) {
            val binding = ItemTrainTaskMaterialTaskBinding.inflate(LayoutInflater.from(mActivity), parent, false)
            return MaterialTaskViewHolder(binding)
        }else if (viewType == TYPE_COURSE_JOB){
            var binding = ItemTrainDetailTaskJobBinding.inflate(LayoutInflater.from(mActivity), parent, false)
            return JobTaskViewHolder(binding)
        }else {
            val binding = ItemTrainDetailTaskExamBinding.inflate(LayoutInflater.from(mActivity), parent, false)
            return ExamTaskViewHolder(binding)
        }

    }


    /**
     * The childIndex argument is not used; each holder's update receives indexes recomputed from
     * flatPosition and reads the group from groups itself. Because the when has no else branch, a
     * holder of any other class is left unbound.
     */
    override fun onBindChildViewHolder(holder: ChildViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int) {
        // Splits the flat position into a group index and a child index. For example, if group 0's
        // header sits at flat position 0 with its three expanded children at 1 to 3, then group
        // 1's header is at 4 and flat position 5 unflattens to groupPos 1, childPos 0.
        val pos = expandableList.getUnflattenedPosition(flatPosition)
        when (holder) {
            is CourseTaskViewHolder -> {
                holder.update(pos.groupPos, pos.childPos)
            }
            is ExamTaskViewHolder -> {
                holder.update(pos.groupPos, pos.childPos)
            }
            is MaterialTaskViewHolder -> {
                holder.update(pos.groupPos, pos.childPos)
            }
            is JobTaskViewHolder -> {
                holder.update(pos.groupPos, pos.childPos)
            }
        }
    }


    /**
     * Only the group index is passed on; bindContent stores it so that expand() can later find the
     * same group.
     */
    override fun onBindGroupViewHolder(holder: HeaderViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
        val pos = expandableList.getUnflattenedPosition(flatPosition)
        holder?.bindContent(pos.groupPos)
    }

    /**
     * Chooses the row layout from the task's taskType: 1 gives TYPE_COURSE_COURSE (5), 5 gives
     * TYPE_COURSE_MATERIAL (7), 6 gives TYPE_COURSE_JOB (8), and every other value gives
     * TYPE_COURSE_EXAM (6). For example, a task with taskType 6 returns 8, so
     * onCreateChildViewHolder builds a JobTaskViewHolder. Task type numbers and view type numbers
     * differ, so they cannot be swapped for each other.
     */
    override fun getChildViewType(position: Int, group: ExpandableGroup<*>, childIndex: Int): Int {
        val wrap = group as TrainTaskGroupWrap
        val type = (wrap.group.taskList[childIndex] as TrainTask).taskType
        when (type) {
            1 -> {
                return TYPE_COURSE_COURSE
            }
            5 -> {
                return TYPE_COURSE_MATERIAL
            }
            6 -> {
                return TYPE_COURSE_JOB
            }
            else -> {
                return TYPE_COURSE_EXAM
            }
        }
    }

    /**
     * Every header shares the single view type 2, which isGroup must keep recognising.
     */
    override fun getGroupViewType(position: Int, group: ExpandableGroup<*>?): Int {
        return 2
    }

    /**
     * This must accept every value that getChildViewType can return; a new child type that is not
     * listed here would not be treated as a child.
     */
    override fun isChild(viewType: Int): Boolean {
        when (viewType) {
            TYPE_COURSE_COURSE, TYPE_COURSE_EXAM,TYPE_COURSE_MATERIAL,TYPE_COURSE_JOB-> return true
            else -> return false
        }
    }

    override fun isGroup(viewType: Int): Boolean {
        return viewType == 2
    }

    /**
     * bindContent fills the titles, the relearn tag and button, and the click listener for one
     * group. expand() and collapse() then switch between the compact and expanded visibilities,
     * and they depend on positionIndex having been set by a bind.
     */
    inner class HeaderViewHolder(val binding: ItemHeaderDescriptionBinding) : GroupViewHolder(binding.root) {

        /**
         * The group index from the last bindContent call, kept so that expand() looks up the same
         * group; it stays 0 until the holder is first bound.
         */
        private var positionIndex = 0


        fun bindContent(position: Int) {
            this.positionIndex = position
            val trainTaskGroup = groups[position] as TrainTaskGroupWrap
            val group = trainTaskGroup.group

            // no more relearn rounds once the current turn exceeds the allowed rounds
            val isComplete = group.rounds?.let {
                // For example, rounds 3 with turns 4 gives true, while turns 3 gives false. When
                // rounds is null, the group never counts as complete.
                group.turns > it.toInt()
            } ?: false

            // Inside apply, getString and this refer to the activity, which also serves as the
            // Context for ContextCompat.
            mActivity.apply {
                if (!TextUtils.isEmpty(group.stageName)) {
                    binding.tvChapterTitle.text = group.stageName
                } else {
                    // The stage number is shown one-based, so group index 0 without a stageName
                    // displays as stage 1.
                    binding.tvChapterTitle.text = String.format(getString(R.string.train_plan_stage), position + 1)
                }
                binding.tvDesInfo.text = group.description
                // Paper type 0 fills only the relearn tag, and paper type 1 fills only the reason
                // text and the button. Any other value sets neither, so those views keep whatever
                // an earlier binding of this holder put there.
                when(trainTaskGroup.group.isPaperType){
                    0->{
                        //重学轮次 tag
                        binding.tvStudyAgainTag.text = group.rounds?.let {
                            // With rounds the tag reads "used/total": turns 3 and rounds 5 give
                            // "2/5". Without rounds it shows only turns - 1, which here is 2.
                            String.format(getString(R.string.train_study_again_count_format), "" + (group.turns - 1) + "/" + group.rounds)
                        } ?: String.format(getString(R.string.train_study_again_count_format), group.turns - 1)
                        // The tag is drawn in gray once the rounds are used up and in pink while
                        // relearning is still possible.
                        if (isComplete) {
                            binding.tvStudyAgainTag.background = ContextCompat.getDrawable(this, R.drawable.bg_gray_text)
                            binding.tvStudyAgainTag.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
                        } else {
                            binding.tvStudyAgainTag.background = ContextCompat.getDrawable(this, R.drawable.bg_pink_text)
                            binding.tvStudyAgainTag.setTextColor(ContextCompat.getColor(this, R.color.color_FFDB270B))
                        }

                    }1->{
                    binding.tvRelearnReason.text = group.showContent
                    if (isComplete) {
                        // Both branches use white text; they differ only in the label and in
                        // whether the trailing arrow drawable is set.
                        binding.tvStudyAgainBtn.setTextColor(ContextCompat.getColor(this, R.color.white))
                        binding.tvStudyAgainBtn.text = getString(R.string.train_no_rounds_to_learn)
                        binding.tvStudyAgainBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        binding.tvStudyAgainBtn.setTextColor(ContextCompat.getColor(this, R.color.white))
                        binding.tvStudyAgainBtn.text = getString(R.string.train_click_study)
                        binding.tvStudyAgainBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(this, R.drawable.ico_arrow_again), null);
                    }
                }
                }
                // The listener is attached for every paper type and captures isComplete from this
                // bind, so a change to turns or rounds takes effect only after the header is bound
                // again. onReLearn receives the inner TrainTaskGroup, not the wrap.
                binding.tvStudyAgainBtn.setOnClickListener {
                    if(!isComplete) {
                        callback?.onReLearn(group)
                    }
                }
            }



        }

        /**
         * Shows the description and then decides on the relearn views from relearnStatus and the
         * group's paper type. It reads groups[positionIndex], so it relies on bindContent having
         * run for this holder.
         */
        override fun expand() {
            binding.ivExpandArrow.setImageResource(R.drawable.ico_down_arrow)
            val trainTaskGroup = groups[positionIndex] as TrainTaskGroupWrap
            binding.tvDesInfo.visibility = View.VISIBLE

            if (relearnStatus == 1) {
                when(trainTaskGroup.group.isPaperType){
                    0 ->{
                        // The tag shows only from the second turn onward; turns 1 hides it.
                        if(trainTaskGroup.group.turns > 1){
                            binding.tvStudyAgainTag.visibility = View.VISIBLE
                        }else{
                            binding.tvStudyAgainTag.visibility = View.GONE
                        }
                        binding.llStudyAgainTag.visibility = View.GONE
                    }1 ->{
                    // Paper type 1 shows the reason-and-button container and hides the tag; any
                    // other paper type changes neither view here.
                    binding.llStudyAgainTag.visibility = View.VISIBLE
                    binding.tvStudyAgainTag.visibility= View.GONE
                }
                }
            } else {
                // With relearnStatus other than 1, both relearn views stay hidden even while the
                // header is expanded.
                binding.llStudyAgainTag.visibility = View.GONE
                binding.tvStudyAgainTag.visibility = View.GONE
            }
        }

        override fun collapse() {
            // Collapsing hides every view that expand() may have shown, whatever relearnStatus is.
            binding.ivExpandArrow.setImageResource(R.drawable.ico_right_arrow)
            binding.tvDesInfo.visibility = View.GONE
            binding.llStudyAgainTag.visibility = View.GONE
            binding.tvStudyAgainTag.visibility = View.GONE
        }
    }


    /**
     * Shows a course task: its name, its chapter count, a lock icon, and status markers chosen
     * from taskStatus and readRate.
     */
    inner class CourseTaskViewHolder(private val binding: ItemTrainDetailTaskCourseBinding) : ChildViewHolder(binding.root) {
        fun update(position: Int, childIndex: Int) {
            val group = groups[position] as TrainTaskGroupWrap
            val task = group.group.taskList[childIndex] as TrainTask
            // Keeps the bound task on the row view itself.
            itemView.tag = task

            // An empty name leaves the text from the previous binding of this holder in place.
            if (!TextUtils.isEmpty(task.taskName)) {
                binding.tvCourseTaskName.text = task.taskName
            }

            binding.tvCourseTaskCourseCount.text = String.format(mActivity.getString(R.string.train_str_course_number), task.trainingsVo?.chapterNum)

            // Only isLock 1 shows the lock and hides every status view. Any other value is drawn
            // as unlocked, although the click handler below opens the task only when isLock is 0.
            if (task.isLock == 1) {
                binding.ivProjectTaskLock.visibility = View.VISIBLE
                //最后学习
                binding.tvLastStudyTag.visibility = View.GONE
                binding.cpProgress.visibility = View.GONE
                binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                binding.ivProjectCourseTaskPass.visibility = View.GONE
            } else {
                binding.ivProjectTaskLock.visibility = View.GONE

                when{
                    // The label needs both the task's own isLastView flag and the adapter-wide
                    // isLastViewShowEnable.
                    task.isLastView == 1 && isLastViewShowEnable ->{
                        binding.tvLastStudyTag.visibility = View.VISIBLE
                    }else->{
                        binding.tvLastStudyTag.visibility = View.GONE
                    }
                }

                // Each branch sets all three status views, so a recycled row does not keep old
                // markers. A taskStatus not listed here, such as STATUS_TO_BE_CHECK, leaves them
                // as they were.
                when (task.taskStatus) {
                    STATUS_NOT_START -> {
                        binding.cpProgress.visibility = View.GONE
                        binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                        binding.ivProjectCourseTaskPass.visibility = View.GONE
                    }
                    STATUS_DOING -> {
                        binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                        binding.ivProjectCourseTaskPass.visibility = View.GONE
                        // The ring appears only for readRate strictly between 0 and 1. For
                        // example, 0.456 becomes 45 and "45%" because toInt truncates, while 0 or
                        // 1 hides the ring.
                        if (task.readRate > 0 && task.readRate < 1) {
                            binding.cpProgress.visibility = View.VISIBLE
                            binding.cpProgress.setProgress((task.readRate * 100).toInt())
                            binding.cpProgress.text = "${(task.readRate * 100).toInt()}" + "%"
                        } else {
                            binding.cpProgress.visibility = View.GONE
                        }
                    }
                    STATUS_FINISH_NORMAL, STATUS_FINISH_VALIDATE -> {
                        binding.cpProgress.visibility = View.GONE
                        binding.tvProjectCourseTaskNotPass.visibility = View.GONE
                        binding.ivProjectCourseTaskPass.visibility = View.VISIBLE
                    }
                    STATUS_NOT_PASS -> {
                        binding.cpProgress.visibility = View.GONE
                        binding.tvProjectCourseTaskNotPass.visibility = View.VISIBLE
                        binding.ivProjectCourseTaskPass.visibility = View.GONE
                    }
                }
            }
            // The listener is replaced on every bind so it captures the current task. It passes
            // the group index, not the child index, to onItemClick.
            itemView.setOnClickListener {
                if (task.isLock == 0) {
                    callback?.onItemClick(task, position)
                    return@setOnClickListener
                }
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
            }
        }
    }

    /**
     * Shows an exam task: its name, time and attempt limits, its score, a lock icon, and status
     * markers chosen from taskStatus.
     */
    inner class ExamTaskViewHolder(private val binding: ItemTrainDetailTaskExamBinding) : ChildViewHolder(binding.root) {
        fun update(position: Int, childIndex: Int) {
            val group = groups[position] as TrainTaskGroupWrap

            val task = group.group.taskList[childIndex] as TrainTask
            itemView.tag = task

            if (!TextUtils.isEmpty(task.taskName)) {
                binding.tvExamTaskName.text = task.taskName
            }

            // The time value is converted to Int and divided by 60 with integer division. For
            // example, 5400 shows 90 and 90 shows 1; when paperTime is null, the no-limit text is
            // used instead.
            if (task.trainingPapersVo?.paperTime != null) {
                task.trainingPapersVo?.paperTime?.let {
                    binding.tvExamTaskTimeLimit.text = String.format(mActivity.getString(R.string.train_str_exam_time_limit), it.toInt() / 60)
                }
            } else {
                binding.tvExamTaskTimeLimit.text = mActivity.getString(R.string.train_task_time_not_limit)
            }

            if (task.trainingPapersVo?.repetitionNum != null) {
                // A null repetitionNum means the no-limit text; any non-null value, zero included,
                // is formatted as a count.
                binding.tvExamTaskCountLimit.text = String.format(mActivity.getString(R.string.train_str_exam_count_limit), task.trainingPapersVo?.repetitionNum);
            } else {
                binding.tvExamTaskCountLimit.text = mActivity.getString(R.string.train_exam_no_limit_times)
            }

            binding.tvExamTaskScore.text = Utils.formatScore(task.score)

            // A locked exam hides the score block and every status marker, leaving only the lock
            // icon.
            if (task.isLock == 1) {
                binding.ivProjectTaskLock.visibility = View.VISIBLE
                binding.llExamTaskExamScore.visibility = View.GONE
                //待批阅状态
                binding.tvExamStatus2.visibility = View.GONE
                //不通过状态
                binding.tvProjectExamTaskNotPass.visibility = View.GONE
                binding.ivProjectExamTaskPass.visibility = View.GONE
            } else {
                binding.ivProjectTaskLock.visibility = View.GONE

                // The score block is shown for STATUS_DOING, the finished statuses and
                // STATUS_NOT_PASS. STATUS_TO_BE_CHECK instead shows tvExamStatus2 and hides the
                // score. Any other status leaves the views from the previous binding.
                when (task.taskStatus) {
                    STATUS_NOT_START -> {
                        binding.tvExamStatus2.visibility = View.GONE
                        binding.llExamTaskExamScore.visibility = View.GONE
                        //不通过状态
                        binding.tvProjectExamTaskNotPass.visibility = View.GONE
                        binding.ivProjectExamTaskPass.visibility = View.GONE
                    }
                    STATUS_DOING -> {
                        binding.tvExamStatus2.visibility = View.GONE
                        binding.llExamTaskExamScore.visibility = View.VISIBLE
                        //不通过状态
                        binding.tvProjectExamTaskNotPass.visibility = View.GONE
                        binding.ivProjectExamTaskPass.visibility = View.VISIBLE
                    }
                    STATUS_FINISH_NORMAL, STATUS_FINISH_VALIDATE -> {
                        binding.tvExamStatus2.visibility = View.GONE
                        binding.llExamTaskExamScore.visibility = View.VISIBLE
                        //不通过状态
                        binding.tvProjectExamTaskNotPass.visibility = View.GONE
                        binding.ivProjectExamTaskPass.visibility = View.VISIBLE
                    }
                    STATUS_NOT_PASS -> {
                        binding.tvExamStatus2.visibility = View.GONE
                        binding.llExamTaskExamScore.visibility = View.VISIBLE
                        //不通过状态
                        binding.tvProjectExamTaskNotPass.visibility = View.VISIBLE
                        binding.ivProjectExamTaskPass.visibility = View.GONE
                    }
                    STATUS_TO_BE_CHECK -> {
                        binding.tvExamStatus2.visibility = View.VISIBLE
                        binding.llExamTaskExamScore.visibility = View.GONE
                        //不通过状态
                        binding.tvProjectExamTaskNotPass.visibility = View.GONE
                        binding.ivProjectExamTaskPass.visibility = View.GONE
                    }
                }
            }

            // Only isLock 0 opens the task; any other value shows the unlock toast.
            itemView.setOnClickListener {
                if (task.isLock == 0) {
                    callback?.onItemClick(task, position)
                    return@setOnClickListener
                }
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
            }

        }
    }

    /**
     * Shows a material task: its name, how long it should be studied, a file-type icon, and the
     * lock, last-studied and status markers.
     */
    inner class MaterialTaskViewHolder(private val binding: ItemTrainTaskMaterialTaskBinding) : ChildViewHolder(binding.root) {
        fun update(position: Int, childIndex: Int) {
            val group = groups[position] as TrainTaskGroupWrap

            val task = group.group.taskList[childIndex] as TrainTask
            itemView.tag = task
            // The name, the study time and the icon are all set inside this block, so when
            // trainingMaterialsVo is null those views keep the values from an earlier binding.
            if (task.trainingMaterialsVo != null) {
                with(task.trainingMaterialsVo!!) {
                    if (!TextUtils.isEmpty(task.trainingMaterialsVo?.materialName)) {
                        binding.tvMaterialTaskName.text = task.trainingMaterialsVo?.materialName
                    }

                    // Once some reading is recorded and the task has started, the remaining
                    // needReadTimes is shown. For example, 125 is formatted as 2 and 5 using / 60
                    // and % 60, and 45 uses the seconds-only string.
                    if (task.readRate > 0 && task.taskStatus != STATUS_NOT_START) {
                        if (task.needReadTimes < 60) {
                            binding.tvTrainMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_progress_need_str_time_second), task.needReadTimes)
                        } else {
                            binding.tvTrainMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_progress_need_str_time), task.needReadTimes / 60, task.needReadTimes % 60)
                        }
                    } else {
                        // Before any progress, the full length comes from the material: duration
                        // when isVideo is 1, otherwise finishTime. The same split at 60 then picks
                        // the format.
                        var needLearnTime = 0
                        if (this?.isVideo == 1) {
                            needLearnTime = this.duration
                        } else {
                            needLearnTime = this!!.finishTime
                        }
                        if (needLearnTime < 60) {
                            binding.tvTrainMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_need_str_time_second), needLearnTime)
                        } else {
                            binding.tvTrainMaterialShouldLearn.text = String.format(mActivity.getString(R.string.train_need_str_time), needLearnTime / 60, needLearnTime % 60)
                        }
                    }

                    // True for both finished statuses; in those cases the should-study text is
                    // always hidden.
                    val unSupport = task.taskStatus == STATUS_FINISH_NORMAL || task.taskStatus == STATUS_FINISH_VALIDATE
                    //未完成，且为支持的文件类型或没有文件路径时显示应学时长
                    if ((!TextUtils.isEmpty(materialPath) && MaterialType.isTrainSupportFile(fileType) || TextUtils.isEmpty(materialPath)) && !unSupport) {
                        binding.tvTrainMaterialShouldLearn.visibility = View.VISIBLE
                    } else {
                        binding.tvTrainMaterialShouldLearn.visibility = View.GONE
                    }

                    // fileType picks the icon. For type 1, the icon depends further on the
                    // document type that MaterialType derives from materialPath, and unknown
                    // document types fall back to the generic icon.
                    when (fileType) {
                        //文档
                        1 -> {
                            var iconId: Int = when (MaterialType.documentType(materialPath)) {
                                "TYPE_DOC" -> R.drawable.icon_new_material_course_word
                                "TYPE_PDF" -> R.drawable.icon_new_material_course_pdf
                                "TYPE_PPT" -> R.drawable.icon_new_material_course_ppt
                                "TYPE_TXT" -> R.drawable.icon_new_material_course_text
                                "TYPE_EXCEL" -> R.drawable.icon_new_material_course_excel
                                else -> R.drawable.icon_new_material_course_other
                            }
                            binding.ivTrainMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, iconId))
                        }
                        //图片
                        2 -> {
                            binding.ivTrainMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_picture))
                        }
                        //视频
                        3 -> {
                            binding.ivTrainMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_video))
                        }
                        //音频
                        4 -> {
                            binding.ivTrainMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_audio))
                        }
                        //文件包
                        5 -> {
                            binding.ivTrainMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_zip))
                        }
                        //图文
                        6 -> {
                            binding.ivTrainMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_rich_text))

                        }
                        //商品
                        7 -> {
                            binding.ivTrainMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_goods))
                        }
                        //其他
                        else -> {
                            binding.ivTrainMaterialTaskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_other))
                        }
                    }
                }
            }

            // Here only isLock 1 counts as locked, both for drawing and for the click handler
            // below.
            if (task.isLock == 1) {
                binding.ivTrainMaterialTaskLock.visibility = View.VISIBLE
                binding.tvLastStudyTag.visibility = View.GONE
            } else {
                binding.ivTrainMaterialTaskLock.visibility = View.GONE

                when {
                    task.isLastView == 1 && isLastViewShowEnable -> {
                        binding.tvLastStudyTag.visibility = View.VISIBLE
                    }else -> {
                    binding.tvLastStudyTag.visibility = View.GONE
                }
                }

                // The branches follow the course row: the ring appears only for STATUS_DOING with
                // readRate strictly between 0 and 1, and unlisted statuses leave the views
                // unchanged.
                when (task.taskStatus) {
                    STATUS_NOT_START -> {
                        binding.cpTrainMaterialProgress.visibility = View.GONE
                        binding.tvTrainMaterialNotPass.visibility = View.GONE
                        binding.ivTrainMaterialTaskPass.visibility = View.GONE
                    }
                    STATUS_DOING -> {
                        binding.tvTrainMaterialNotPass.visibility = View.GONE
                        binding.ivTrainMaterialTaskPass.visibility = View.GONE
                        if (task.readRate > 0 && task.readRate < 1) {
                            binding.cpTrainMaterialProgress.visibility = View.VISIBLE
                            binding.cpTrainMaterialProgress.setProgress((task.readRate * 100).toInt())
                            binding.cpTrainMaterialProgress.text = "${(task.readRate * 100).toInt()}" + "%"
                        } else {
                            binding.cpTrainMaterialProgress.visibility = View.GONE
                        }
                    }
                    STATUS_FINISH_NORMAL, STATUS_FINISH_VALIDATE -> {
                        binding.cpTrainMaterialProgress.visibility = View.GONE
                        binding.tvTrainMaterialNotPass.visibility = View.GONE
                        binding.ivTrainMaterialTaskPass.visibility = View.VISIBLE
                    }
                    STATUS_NOT_PASS -> {
                        binding.cpTrainMaterialProgress.visibility = View.GONE
                        binding.tvTrainMaterialNotPass.visibility = View.VISIBLE
                        binding.ivTrainMaterialTaskPass.visibility = View.GONE
                    }
                }
            }
            // The check is inverted compared with the other rows: only isLock 1 is blocked, so any
            // other value opens the task.
            itemView.setOnClickListener {
                if (task.isLock == 1) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
                    return@setOnClickListener
                }
                callback?.onItemClick(task, position)
            }
        }
    }




    /**
     * Shows a job task: its name, status markers, the answer status from trainingWorkVo, and a
     * start or end time.
     */
    inner class JobTaskViewHolder(private val binding: ItemTrainDetailTaskJobBinding):ChildViewHolder(binding.root){
        fun update(position: Int,childIndex: Int){
            val group = groups[position] as TrainTaskGroupWrap

            val task = group.group.taskList[childIndex] as TrainTask
            itemView.tag = task

            if(!TextUtils.isEmpty(task.taskName)){
                binding.tvJobTaskName.text = task.taskName
            }

            // Only isLock 0 shows the status; every other value takes the locked branch, which
            // hides all the status views, the time and the answer status.
            if (task.isLock == 0) {
            with(task){
                binding.ivPlanJobTaskLock.visibility = View.GONE
                // STATUS_NOT_START and STATUS_DOING both hide all three markers; only finished,
                // not-passed and to-be-checked show one.
                when(taskStatus){
                    STATUS_NOT_START -> {//未开始
                        binding.tvJobStatus2.visibility = View.GONE
                        binding.tvPlanJobTaskNotPass.visibility = View.GONE
                        binding.ivPlanJobTaskPass.visibility = View.GONE
                    }
                    STATUS_DOING -> {//进行中
                        binding.tvJobStatus2.visibility = View.GONE
                        binding.tvPlanJobTaskNotPass.visibility = View.GONE
                        binding.ivPlanJobTaskPass.visibility = View.GONE
                    }
                    STATUS_FINISH_NORMAL, STATUS_FINISH_VALIDATE -> {//完成
                        binding.tvJobStatus2.visibility = View.GONE
                        binding.tvPlanJobTaskNotPass.visibility = View.GONE
                        binding.ivPlanJobTaskPass.visibility = View.VISIBLE
                    }
                    STATUS_NOT_PASS -> {//未通过
                        binding.tvJobStatus2.visibility = View.GONE
                        binding.tvPlanJobTaskNotPass.visibility = View.VISIBLE
                        binding.ivPlanJobTaskPass.visibility = View.GONE
                    }
                    STATUS_TO_BE_CHECK -> {//待批阅

                        binding.tvJobStatus2.visibility = View.VISIBLE
                        binding.tvPlanJobTaskNotPass.visibility = View.GONE
                        binding.ivPlanJobTaskPass.visibility = View.GONE
                    }
                }

                // Without trainingWorkVo, both the time line and the answer status are hidden.
                if(trainingWorkVo!=null){
                    with(trainingWorkVo!!){
                        // userAnswerStatus 1 or 4 shows the submitted text in green, and 5 shows
                        // the returned text in red. 0, any other value, or null hides the label.
                        if(userAnswerStatus != null){
                            when(userAnswerStatus){
                                0->{//未开始答题

                                    binding.tvJobAnswerStatus.visibility = View.GONE
                                }1,4->{//已提交

                                    binding.tvJobAnswerStatus.visibility = View.VISIBLE
                                    binding.tvJobAnswerStatus.text = mActivity.getString(R.string.train_task_has_submit)
                                    binding.tvJobAnswerStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
                                }5->{//已驳回

                                    binding.tvJobAnswerStatus.visibility = View.VISIBLE
                                    binding.tvJobAnswerStatus.text = mActivity.getString(R.string.train_work_back_reedit)
                                    binding.tvJobAnswerStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                                }else->{
                                    binding.tvJobAnswerStatus.visibility = View.GONE
                                }
                            }
                        }else{
                            binding.tvJobAnswerStatus.visibility = View.GONE
                        }

                        //更新deadline 信息
                        if(userAnswerStatus != null && userAnswerStatus != 0){
                            // Once there is a non-zero answer status, no time is shown; only a
                            // null or 0 answer status reaches the status check below.
                            binding.tvJobTaskTimeLimit.visibility = View.GONE
                        }else{
                            // work status 1 shows the start time, and any other status shows the
                            // end time. Each is hidden when its timestamp is null.
                            if(status == 1){
                                //进行中显示开始时间

                                if(startTime != null){
                                    binding.tvJobTaskTimeLimit.visibility = View.VISIBLE
                                    binding.tvJobTaskTimeLimit.text = String.format(mActivity.getString(R.string.train_cruise_create_time),
                                        TimeUtil.stampToDate7(startTime))
                                }else{
                                    binding.tvJobTaskTimeLimit.visibility = View.GONE
                                }


                            }else{
                                //超过进行中的都显示deadline
                                if(endTime != null){
                                    binding.tvJobTaskTimeLimit.visibility = View.VISIBLE
                                    binding.tvJobTaskTimeLimit.text = String.format(mActivity.getString(R.string.train_task_end_time),
                                        TimeUtil.stampToDate7(endTime))
                                }else{
                                    binding.tvJobTaskTimeLimit.visibility = View.GONE
                                }
                            }
                        }
                    }
                }else{
                    binding.tvJobTaskTimeLimit.visibility = View.GONE
                    binding.tvJobAnswerStatus.visibility = View.GONE
                }
            }
            } else {
                // In the locked state, every job view except the name is hidden and only the lock
                // icon remains.
                binding.ivPlanJobTaskLock.visibility = View.VISIBLE
                binding.tvPlanJobTaskNotPass.visibility = View.GONE
                binding.ivPlanJobTaskPass.visibility = View.GONE
                binding.tvJobStatus2.visibility = View.GONE
                binding.tvJobTaskTimeLimit.visibility = View.GONE
                binding.tvJobAnswerStatus.visibility = View.GONE
            }


            // Only isLock 0 opens the task; any other value shows the unlock toast.
            itemView.setOnClickListener {
                if (task.isLock == 0) {
                    callback?.onItemClick(task, position)
                    return@setOnClickListener
                }
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_task_please_unlock))
            }
        }
    }

    /**
     * Implemented by the screen that owns the adapter. onItemClick receives the tapped task and
     * its group index, and onReLearn receives the inner TrainTaskGroup of a header whose rounds
     * are not used up.
     */
    interface OnItemClickCallBack {
        fun onItemClick(task: TrainTask, groupIndex: Int)
        fun onReLearn(group: TrainTaskGroup)
    }
}
