/*
 * Binds a task's record timeline, one row per TaskUserCommentVo held in the base adapter's mList.
 * Each bind reads one record together with the shared taskDetailVo, taskUsersVo and
 * taskConfiguration to set the status label and colours, the deadline and reject-limit notices,
 * the submitter block, buttons, comment area and media. Pictures and videos go to a grid through
 * showGridImages, other attachments go to a nested list through showAttachFile, and
 * executionDetail.urls fill a separate standard grid. Every user action is forwarded to the
 * CallBack owner, and most clicks are debounced with CommonUtils.isFastRepeatClick.
 */
package com.teldatro.libtask.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_ai_mark_photo.MarkPhotoManager
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskStatusBinding
import com.teldatro.libtask.widget.TaskCheckButton
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUserCommentVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * isInspector together with taskConfiguration.displayDetailStandard decides whether the standard
 * grid is shown. needShowDeleteBtn gates the delete button on top of the trailing-run rule in
 * checkNeedShowDeleteBtn. isDeptMode hides the questionnaire entry. taskDetailVo and taskUsersVo
 * are shared by every row, and only the per-row record changes between binds.
 */
class TaskStatusAdapter(
    private val activity: Activity,
    var taskConfiguration: TaskConfiguration,
    private val isInspector: Boolean,
    private val callBack: CallBack,
    private val needShowDeleteBtn: Boolean,
    private val isDeptMode: Boolean,
    val taskDetailVo: TaskDetailVo,
    val taskUsersVo: TaskUsersVo,
) : BaseRecyclerViewHolderAdapter<TaskUserCommentVo, TaskStatusAdapter.StatusHolder>(activity) {


    private val status: Array<String> = activity.resources.getStringArray(R.array.task_detail_status)
    /**
     * Typed array of status colours. Only indices 2 and 3 are read below, and each falls back to 0
     * (transparent) if that index holds no colour.
     */
    private val color_8: TypedArray = activity.resources.obtainTypedArray(R.array.task_detail_status_color)
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so both colours are
     * read before the init block below recycles the array. Moving that init above these lines
     * would read from a recycled TypedArray.
     */
    private val submittedColor: Int = color_8.getColor(2, 0)
    private val passedColor: Int = color_8.getColor(3, 0)

    init {
        color_8.recycle()
    }
    /**
     * One formatter shared by every bind. It is used only to turn deadlineTime milliseconds into a
     * year-month-day date.
     */
    private val sdfYMD: SimpleDateFormat = SimpleDateFormat(
        DateChangeUtils.DateStyle.YYYY_MM_DD_EN.value, Locale.getDefault()
    )

    companion object {
        // Picture cap for the standard grid. showGridImages passes the same value as a literal 30.
        private const val MAX_PIC_NUM = 30
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.view_task_status, parent, false)
        return StatusHolder(view)
    }


    inner class StatusHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: ViewTaskStatusBinding = ViewTaskStatusBinding.bind(itemView)
        /**
         * Captured once from the layout's default so each bind can restore the time colour after a
         * rejection row has turned it red.
         */
        val timeTextColors: ColorStateList = binding.viewTaskTime.textColors
    }


    /**
     * Holders are recycled, so nearly every view's visibility is set explicitly on both sides of
     * each condition. Otherwise a row could keep state from the record it showed before. A null
     * record skips binding entirely.
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onBindViewHolder(holder: StatusHolder, position: Int) {
        val vo = mList[position]
        if (vo != null) {
            // 若评论条数大于0 显示数字标识
            if (vo.count > 0) {
                holder.binding.tvNum.text = vo.count.toString()
                holder.binding.tvNum.visibility = View.VISIBLE
                holder.binding.viewTaskContent.setTextColor(
                    ContextCompat.getColor(activity, R.color.color_FF333333)
                )
                holder.binding.viewTaskContent.textSize = 15f
                // inapplicable == 1 marks the record as not suitable and switches the count badge
                // to grey. A null or any other value keeps it black.
                if (vo.inapplicable == null || vo.inapplicable != 1) {
                    holder.binding.tvNum.background =
                        ContextCompat.getDrawable(activity, R.drawable.circle_bg_black_r10)
                } else {
                    holder.binding.tvNum.background =
                        ContextCompat.getDrawable(activity, R.drawable.bg_radius_10_b2b2b2)
                }

            } else {
                holder.binding.tvNum.visibility = View.GONE
                holder.binding.viewTaskContent.setTextColor(
                    ContextCompat.getColor(activity, R.color.text_333333)
                )
                holder.binding.viewTaskContent.textSize = 15f
            }
            // The remark title shows only when executionDetail exists and its remark is non-empty.
            // The not-suitable icon can only appear together with that title.
            if (vo.executionDetail != null) {
                if (!StringUtils.isEmpty(vo.executionDetail.remark)) {
                    holder.binding.tvExecutionDetailTitle.text = vo.executionDetail.remark
                    holder.binding.tvExecutionDetailTitle.visibility = View.VISIBLE
                    if (vo.inapplicable == null || vo.inapplicable != 1) {
                        holder.binding.ivNotSuitable.visibility = View.GONE
                        holder.binding.tvExecutionDetailTitle.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.black
                            )
                        )
                    } else {
                        holder.binding.ivNotSuitable.visibility = View.VISIBLE
                        holder.binding.tvExecutionDetailTitle.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_B2B2B2
                            )
                        )
                    }
                } else {
                    holder.binding.tvExecutionDetailTitle.visibility = View.GONE
                    holder.binding.ivNotSuitable.visibility = View.GONE
                }
            } else {
                holder.binding.tvExecutionDetailTitle.visibility = View.GONE
                holder.binding.ivNotSuitable.visibility = View.GONE
            }

            // A blank content clears the text, so the long-press copy further down then copies an
            // empty string.
            if (!StringUtils.isBlank(vo.content)) {
                holder.binding.viewTaskContent.text = vo.content
                holder.binding.viewTaskContent.visibility = View.VISIBLE
                holder.binding.tvSubmitContent.visibility = View.VISIBLE
            } else {
                holder.binding.viewTaskContent.text = ""
                holder.binding.viewTaskContent.visibility = View.GONE
                holder.binding.tvSubmitContent.visibility = View.GONE
            }
            // These defaults are reset before the status branches, which override only what they
            // need. Without the reset, a recycled row that once showed a rejection would keep its
            // red time and reject-times notice.
            holder.binding.viewTaskStatus.visibility = View.VISIBLE
            holder.binding.tvDeadlineTime.visibility = View.GONE
            holder.binding.viewTaskTime.setTextColor(holder.timeTextColors)
            holder.binding.llRejectTimes.visibility = View.GONE
            // A record with an executionDetail whose id > 0 is a detail-item review and is
            // labelled from isPass. Otherwise the lastStatus → newStatus pair picks the label: 1→2
            // submitted, 2→1 or 3→1 rejected, 1 or 2→3 passed, newStatus 4 rejected task, and any
            // other pair hides the status. For example, lastStatus 2 and newStatus 1 gives a red
            // "refused by userName".
            if (vo.executionDetail != null && vo.executionDetail.id > 0) {
                // isPass 1 means passed (green) and 0 means refused (red, plus a deadline if
                // present). Any other value, including null, falls to submitted (yellow).
                when (vo.isPass) {
                    1 -> {
                        holder.binding.viewTaskStatus.text =
                            activity.getString(R.string.lib_task_task_is_pass)
                        holder.binding.viewTaskStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.task_green
                            )
                        )
                    }
                    0 -> {
                        holder.binding.viewTaskStatus.text =
                            activity.getString(R.string.lib_task_task_refuse_pls_submit_again)
                        holder.binding.viewTaskStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.task_red
                            )
                        )
                        // deadlineTime must hold epoch milliseconds as digits, because toLong
                        // throws NumberFormatException on any other text. The date is appended
                        // after a "·" separator.
                        if (!StringUtils.isEmpty(vo.deadlineTime)) {
                            holder.binding.tvDeadlineTime.text =
                                (mActivity.getString(R.string.lib_task_task_revise_the_dates) + "·" + sdfYMD.format(
                                    vo.deadlineTime.toLong()
                                ))
                            holder.binding.tvDeadlineTime.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        holder.binding.viewTaskStatus.text =
                            activity.getString(R.string.lib_task_task_has_submit)
                        holder.binding.viewTaskStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.main_text_yellow_color
                            )
                        )
                    }
                }
                holder.binding.llFinishQuestionnaire.visibility = View.GONE
            } else if (vo.lastStatus == 1 && vo.newStatus == 2) {
                holder.binding.ivPoint.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.point_white_line_grey_shape
                )
                // submittedColor is index 2 of the status colour array read at construction.
                holder.binding.viewTaskStatus.setTextColor(submittedColor)
                holder.binding.viewTaskStatus.text =
                    activity.getString(R.string.lib_task_task_has_submit)
                holder.binding.llFinishQuestionnaire.visibility = View.GONE
            } else if (vo.lastStatus == 2 && vo.newStatus == 1) {
                holder.binding.ivPoint.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.point_white_line_red_shape
                )
                holder.binding.viewTaskStatus.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.task_red
                    )
                )
                holder.binding.viewTaskTime.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.task_red
                    )
                )
                holder.binding.viewTaskStatus.text =
                    activity.getString(R.string.lib_task_task_refuse_by, vo.userName)
                // The reject-limit notice appears only on the last row, and only when the task
                // forbids submitting after rejection. A missing limit counts as 1. Example: limit
                // 3 with regressesCount 3 shows the notice, while regressesCount 2 leaves it
                // hidden.
                if ((taskDetailVo.cannotSubmitAfterRejection != 0) && (position == (mList.size - 1))) {
                    val countLimit =
                        taskDetailVo.taskExtendInfo.regressesCountLimit ?: 1
                    if (countLimit <= taskUsersVo.regressesCount) {
                        holder.binding.llRejectTimes.visibility = View.VISIBLE
                        holder.binding.tvRejectTimes.text = activity.getString(
                            R.string.lib_task_str_task_reject_times_unit,
                            countLimit
                        )
                    }
                }
                if (!StringUtils.isEmpty(vo.deadlineTime)) {
                    holder.binding.tvDeadlineTime.text =
                        (mActivity.getString(R.string.lib_task_task_revise_the_dates) + "·" + sdfYMD.format(
                            vo.deadlineTime.toLong()
                        ))
                    holder.binding.tvDeadlineTime.visibility = View.VISIBLE
                }
                holder.binding.llFinishQuestionnaire.visibility = View.GONE
            } else if (vo.lastStatus == 3 && vo.newStatus == 1) {
                holder.binding.ivPoint.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.point_white_line_red_shape
                )
                holder.binding.viewTaskStatus.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.task_red
                    )
                )
                holder.binding.viewTaskTime.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.task_red
                    )
                )
                holder.binding.viewTaskStatus.text =
                    activity.getString(R.string.lib_task_task_refuse_by, vo.userName)
                if ((taskDetailVo.cannotSubmitAfterRejection != 0) && (position == (mList.size - 1))) {
                    val countLimit = taskDetailVo.taskExtendInfo.regressesCountLimit ?: 1
                    if (countLimit <= taskUsersVo.regressesCount) {
                        holder.binding.llRejectTimes.visibility = View.VISIBLE
                        holder.binding.tvRejectTimes.text = activity.getString(
                            R.string.lib_task_str_task_reject_times_unit,
                            countLimit
                        )
                    }
                }
                if (!StringUtils.isEmpty(vo.deadlineTime)) {
                    holder.binding.tvDeadlineTime.text =
                        (mActivity.getString(R.string.lib_task_task_revise_the_dates) + "·" + sdfYMD.format(
                            vo.deadlineTime.toLong()
                        ))
                    holder.binding.tvDeadlineTime.visibility = View.VISIBLE
                }
                holder.binding.tvSubmitContent.visibility = View.GONE
                holder.binding.llFinishQuestionnaire.visibility = View.GONE
            } else if ((vo.lastStatus == 2 || vo.lastStatus == 1) && vo.newStatus == 3) {
                holder.binding.ivPoint.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.point_white_line_grey_shape
                )
                // passedColor is index 3 of the status colour array. The label takes the
                // reviewer's userName.
                holder.binding.viewTaskStatus.setTextColor(passedColor)
                holder.binding.viewTaskStatus.text = activity.getString(
                    R.string.lib_task_task_check_success2,
                    vo.userName
                )
                // 问卷状态为2且非部门模式时显示填写问卷入口
                if (vo.submitQuestionnaireStatus == 2 && isDeptMode.not()) {
                    holder.binding.llFinishQuestionnaire.visibility = View.VISIBLE
                } else {
                    holder.binding.llFinishQuestionnaire.visibility = View.GONE
                }
            } else if (vo.newStatus == 4) {
                holder.binding.viewTaskStatus.text =
                    activity.getString(R.string.lib_task_task_task_is_reject)
                holder.binding.viewTaskStatus.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.text_333333
                    )
                )
                holder.binding.llFinishQuestionnaire.visibility = View.GONE
            } else {
                holder.binding.viewTaskStatus.visibility = View.GONE
                holder.binding.llFinishQuestionnaire.visibility = View.GONE
            }

            // The submitter name, submit time and avatar are filled only when isStoreMode is
            // exactly 2. A null or any other value hides the whole container.
            if (taskDetailVo.isStoreMode == null || taskDetailVo.isStoreMode != 2) {
                holder.binding.llLastSubmitPerson.visibility = View.GONE
            } else {
                holder.binding.tvLastSubmitPerson.visibility = View.VISIBLE
                holder.binding.tvLastSubmitPerson.text = vo.userName
                if (vo.submitTime != null) {
                    // submitTime is a timestamp rendered with seconds. A null value leaves the
                    // previous text in place.
                    val str = TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", vo.submitTime)
                    holder.binding.tvLastSubmitCreateTime.text = str
                }
                if (vo.thumbUrl != null) {
                    holder.binding.ivAvatar.loadImage(vo.thumbUrl)
                } else {
                    holder.binding.ctv.text = vo.userName
                    // Without a thumbnail, the initials view's colour comes from
                    // StringUtils.getLastInt of the record id, or 1 when id is null. The same id
                    // therefore always maps to the same ColorEnum colour.
                    val userId = if (vo.id == null) 1 else StringUtils.getLastInt(vo.id.toString())
                    holder.binding.ctv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(userId)))
                }
            }

            // Listeners are reassigned on every bind, replacing the old ones, so each closure
            // captures this bind's vo and position rather than a recycled row's.
            holder.binding.llFinishQuestionnaire.setOnClickListener {
                callBack.jumpToQuestionnaire()
            }

            // Whether this row may be deleted depends on its place in the whole list, not only on
            // this record.
            if (checkNeedShowDeleteBtn(position)) {
                holder.binding.llDelete.visibility = View.VISIBLE
                holder.binding.llDelete.setOnClickListener {
                    // Taps within 1000 ms of the previous one are ignored, so onDelete is not sent
                    // twice.
                    if (CommonUtils.isFastRepeatClick(1000)) return@setOnClickListener
                    // Both ids are narrowed to Int with toInt before being handed to the owner.
                    callBack.onDelete(vo.taskId.toInt(), vo.id.toInt())
                }
            } else {
                holder.binding.llDelete.visibility = View.GONE
            }
            holder.binding.llBackDetail.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(1000)) return@setOnClickListener
                callBack.onBack()
            }


            // The detail-back button and the plain back button both call onBack. Only their
            // visibility flags differ.
            if (vo.needShowBackDetail) {
                holder.binding.llBackDetail.visibility = View.VISIBLE
            } else {
                holder.binding.llBackDetail.visibility = View.GONE
            }


            if (vo.needShowBack) {
                holder.binding.llBack.visibility = View.VISIBLE
                holder.binding.llBack.setOnClickListener {
                    if (CommonUtils.isFastRepeatClick(1000)) return@setOnClickListener
                    callBack.onBack()
                }
            } else {
                holder.binding.llBack.visibility = View.GONE
            }

            if (vo.isNeedShowNormalCheckButton) {
                holder.binding.checkButtonNormal.visibility = View.VISIBLE
            } else {
                holder.binding.checkButtonNormal.visibility = View.GONE
            }
            // The normal check button reports straight to onNormalCheck and stores nothing on the
            // record.
            holder.binding.checkButtonNormal.setCallBackListener(object :
                TaskCheckButton.ICheckCallback {
                override fun onSwitch(check: Boolean) {
                    callBack.onNormalCheck(check)
                }
            })

            if (vo.needShowCheckButton) {
                holder.binding.checkButton.visibility = View.VISIBLE
                // The toggle is restored from the record on each bind, so a user's choice survives
                // view recycling.
                holder.binding.checkButton.setCheckValue(vo.isCheckButtonRefuse)
            } else {
                holder.binding.checkButton.visibility = View.GONE
            }

            // set callback listener
            holder.binding.checkButton.setCallBackListener(object :
                TaskCheckButton.ICheckCallback {
                override fun onSwitch(check: Boolean) {
                    // The record stores the inverse of the switch: check true means not refused.
                    // The executionDetailId is what the owner receives.
                    vo.isCheckButtonRefuse = !check
                    callBack.onSelect(vo.executionDetailId.toInt(), check)
                }
            })

            if (vo.createTime != null) {
                // A new formatter is built per bind. Its pattern uses the default locale and shows
                // month/day and time without a year.
                holder.binding.viewTaskTime.text =
                    SimpleDateFormat("MM/dd HH:mm").format(vo.createTime)
                holder.binding.viewTaskTime.visibility = View.VISIBLE
            } else {
                holder.binding.viewTaskTime.visibility = View.GONE
            }

            if (vo.needShowTime) {
                holder.binding.flPointTime.visibility = View.VISIBLE
            } else {
                holder.binding.flPointTime.visibility = View.GONE
            }

            // 任务附件
            showAttachFile(holder.binding.attachRecyclerview, vo)

            // Only pictures and videos are counted here. An attachment flagged as both is counted
            // in both totals, and any other kind is left to showAttachFile.
            var imgNum = 0
            var videoNum = 0

            if (vo.taskAttach != null && vo.taskAttach.size > 0) {
                for (`object` in vo.taskAttach) {
                    if (`object`.isPicture == 1) {
                        imgNum++
                    }
                    if (`object`.isVideo == 1) {
                        videoNum++
                    }
                }
            }
            // The standard grid is fed from executionDetail.urls rather than from taskAttach.
            if (vo.executionDetail != null && !vo.executionDetail
                    .urls.isNullOrEmpty()
            ) {
                // An inspector sees the standard grid only when displayDetailStandard is 1. Other
                // users always see it when urls exist.
                if (isInspector && taskConfiguration.displayDetailStandard != 1) {
                    holder.binding.gwDetailStandard.visibility = View.GONE
                } else {
                    holder.binding.gwDetailStandard.visibility = View.VISIBLE
                    // urls is a comma-separated list. Each entry becomes a PicBo typed 99 when its
                    // MIME type is video and 90 otherwise.
                    val list = vo.executionDetail.urls.split(",")
                    val picList = arrayListOf<PicBo>().apply {
                        list.forEach { element ->
                            val picBo = PicBo(element)
                            val type = when (MimeUtils.getAttrType(element)) {
                                "video" -> 99
                                else -> 90
                            }
                            picBo.type = type
                            add(picBo)
                        }
                    }

                    val netWorkImgList = arrayListOf<String>()

                    // Cell width is worked out in pixels. For example, a 1080 px display at
                    // density 3 gives spacing 150, width (1080 − 150) / 4 = 232 and imgWidth 224,
                    // because margin is subtracted as raw pixels.
                    val column = 4
                    val margin = 8
                    val spacing = DensityUtils.dp2px(activity, 50)
                    val width = (DensityUtils.getDisplayWidth(activity) - spacing) / column
                    val imgWidth = width - margin

                    holder.binding.gwDetailStandard.initGridView(
                        context = activity,
                        singleImageSize = imgWidth,
                        imageViews = null,
                        clickListener = null,
                        maxPicNum = MAX_PIC_NUM,
                        imagesPerRow = column,
                        readMode = true,
                        userId = 0,
                        disableGallery = false,
                    )
                    holder.binding.gwDetailStandard.initImages(picList)

                    // Inside this listener, position is the tapped cell's index within the grid,
                    // not the adapter position.
                    holder.binding.gwDetailStandard.setOnItemClickListener { _, view, position, _ ->
                        // 全部图片都带有AI识别区域时进入标注查看
                        val aiCheck =
                            picList.all { it.getaIRecognitionResult() != 0 && it.recognitionArea?.isNotEmpty() == true }
                        if (aiCheck) {
                            MarkPhotoManager
                                .Builder(mActivity)
                                .setCurrentIndex(position)
                                .setPicBoList(picList)
                                .setOnlyShow(true)
                                .build().execute()
                        } else {
                            // The viewer opens with a scale-up animation that starts from the
                            // tapped cell's bounds.
                            val mOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(
                                view, 0, 0, view.width,
                                view.height
                            )
                            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                                .withOptionsCompat(mOptionsCompat)
                                .withSerializable("IMAGE_DETAIL_VIEWS", picList)
                                .withBoolean("LOCAL_IMAGE", false)
                                .withInt("CURRENT_INDEX", position)
                                .withBoolean("INTENT_SUPPORT_SPEED_PLAY", true)
                                .withBoolean(
                                    "INTENT_DISABLE_VIDEO_PROGRESS_DRAG",
                                    taskDetailVo.taskExtendInfo.prohibitDragProgressBar == 1
                                )
                                .navigation(activity)
                        }
                    }

                }
            } else {
                holder.binding.gwDetailStandard.visibility = View.GONE
            }
            // The media grid shows when at least one picture or video exists. The single-image
            // view is hidden in both cases.
            if (imgNum == 0 && videoNum == 0) {
                holder.binding.taskStatusGrid.visibility = View.GONE
                holder.binding.taskStatusOneImageOnly.visibility = View.GONE
            } else {
                holder.binding.taskStatusGrid.visibility = View.VISIBLE
                holder.binding.taskStatusOneImageOnly.visibility = View.GONE
                showGridImages(vo, holder)
            }
            // 评论回复
            if (vo.isNeedShowReplay) {
                holder.binding.llBtnComment.visibility = View.VISIBLE
                // In reply mode, the creator and time header is hidden and only the comment text
                // is shown.
                if (!StringUtils.isEmpty(vo.comment)) {
                    holder.binding.llComment.visibility = View.VISIBLE
                    holder.binding.llCommentTop.visibility = View.GONE
                    holder.binding.tvCommentContent.text = vo.comment
                } else {
                    holder.binding.llComment.visibility = View.GONE
                }
                holder.binding.llBtnComment.setOnClickListener {
                    if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
                    // The position passed to onComment is the one captured at this bind, together
                    // with the current comment text.
                    callBack.onComment(position, vo.comment)
                }
            } else {
                holder.binding.llBtnComment.visibility = View.GONE
                // In read-only mode, the comment block appears only when comment, commenter name
                // and comment time are all non-empty.
                if (!StringUtils.isEmpty(vo.comment) && !StringUtils.isEmpty(
                        vo.commentUserName
                    ) && !StringUtils.isEmpty(vo.commentTime)
                ) {
                    holder.binding.llComment.visibility = View.VISIBLE
                    holder.binding.llCommentTop.visibility = View.VISIBLE
                    holder.binding.tvCommentCreator.text = vo.commentUserName
                    holder.binding.tvCommentTime.text = vo.commentTime
                    holder.binding.tvCommentContent.text = (vo.comment)
                } else {
                    holder.binding.llComment.visibility = View.GONE
                }
            }
            if (vo.businessKey != null) {
                holder.binding.llForm.visibility = View.VISIBLE
                holder.binding.tvFormName.text = taskDetailVo.taskExtendInfo.formName
                holder.binding.llForm.setOnClickListener {
                    if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
                    // The listener is set only in the branch where businessKey was non-null at
                    // bind time.
                    callBack.onFormClick(vo.businessKey!!)
                }
            } else {
                holder.binding.llForm.visibility = View.GONE
            }

            // Long-pressing the content copies the text currently shown and shows a toast.
            // Returning true consumes the event.
            holder.binding.viewTaskContent.setOnLongClickListener { v: View ->
                ClipboardUtils.copyText(mActivity, holder.binding.viewTaskContent.text.toString())
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.lib_task_already_copy))
                true
            }
        }

    }

    /**
     * Walks from the last index backwards and collects indices whose isStatusChange is 0, stopping
     * at the first non-zero one. Only that trailing run can be deleted, and only when
     * needShowDeleteBtn is set. Example: flags [0,1,0,0] give indices 3 and 2, so position 0 is
     * excluded. An empty list returns false.
     */
    private fun checkNeedShowDeleteBtn(position: Int): Boolean {
        val list = arrayListOf<Int>()
        for (i in mList.indices.reversed()) {
            if (mList[i].isStatusChange == 0) {
                list.add(i)
            } else break
        }
        return list.contains(position) && needShowDeleteBtn
    }

    @SuppressLint("CheckResult")
    private fun showGridImages(taskCommentVo: TaskUserCommentVo, holder: StatusHolder) {
        val data = arrayListOf<String>()
        val picList = arrayListOf<PicBo>().apply {
            for (`object` in taskCommentVo.taskAttach) {
                if (`object`.isVideo == 1 || `object`.isPicture == 1) {
                    val picBo = PicBo(`object`)
                    if (!StringUtils.isEmpty(`object`.recognitionArea)) {
                        picBo.setaIRecognitionResult(`object`.getaIRecognitionResult())
                        picBo.recognitionArea = `object`.recognitionArea
                    }
                    add(picBo)
                }
            }
        }



        // One, two or four items use 2 columns, so four forms a 2×2 block. Every other count uses
        // 3 columns; for example, five items give rows of 3 and 2.
        val spanCount: Int = if (picList.size == 2 || picList.size == 1 || picList.size == 4) {
            2
        } else {
            3
        }


        // The image size comes from ScreenUtils.getImageSize, with a dp offset of 85 when the
        // record has comments and 65 otherwise. Both sides of the context choice pass mActivity.
        holder.binding.taskStatusGrid.initGridView(
            activity, ScreenUtils.getImageSize(
                activity,
                spanCount, DeviceUtils.dp2px(
                    if (taskCommentVo.count > 0) mActivity else mActivity,
                    if (taskCommentVo.count > 0) 85 else 65
                )
            ),
            null, null, 30, spanCount, true,
            0, false
        )

        holder.binding.taskStatusGrid.initImages(picList)
        holder.binding.taskStatusGrid.setOnItemClickListener { _, view, position, _ ->
            // 全部图片都带有AI识别区域时进入标注查看
            val aiCheck = picList.all { it.getaIRecognitionResult() != 0 && it.recognitionArea?.isNotEmpty() == true }
            if (aiCheck) {
                MarkPhotoManager
                    .Builder(mActivity)
                    .setCurrentIndex(position)
                    .setPicBoList(picList)
                    .setOnlyShow(true)
                    .build().execute()
            } else {
                val mOptionsCompat = ActivityOptionsCompat
                    .makeScaleUpAnimation(view, 0, 0, view.width, view.height)

                // When an inspector views a task whose taskStatus is 2, one extra boolean extra is
                // added. All other extras match the other route.
                if (isInspector && taskUsersVo.taskStatus == 2) {
                    OvoRouter
                        .build("/lib_media_viewer/ImageDetailViewActivity")
                        .withOptionsCompat(mOptionsCompat)
                        .withSerializable("IMAGE_DETAIL_VIEWS", picList)
                        .withBoolean("LOCAL_IMAGE", false)
                        .withInt("CURRENT_INDEX", position)
                        .withBoolean("boolean", true)
                        .withBoolean("INTENT_SUPPORT_SPEED_PLAY", true)
                        .withBoolean(
                            "INTENT_DISABLE_VIDEO_PROGRESS_DRAG",
                            taskDetailVo.taskExtendInfo.prohibitDragProgressBar == 1
                        )
                        .navigation(activity)
                } else {
                    OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                        .withOptionsCompat(mOptionsCompat)
                        .withSerializable("IMAGE_DETAIL_VIEWS", picList)
                        .withBoolean("LOCAL_IMAGE", false)
                        .withInt("CURRENT_INDEX", position)
                        .withBoolean("INTENT_SUPPORT_SPEED_PLAY", true)
                        .withBoolean(
                            "INTENT_DISABLE_VIDEO_PROGRESS_DRAG",
                            taskDetailVo.taskExtendInfo.prohibitDragProgressBar == 1
                        )
                        .navigation(activity)
                }
            }
        }
    }


    /**
     * Collects attachments whose picture and video flags are both exactly 0 into a vertical list.
     * A new layout manager and TaskDetailAttachAdapter are built on every bind. attachRecyclerview
     * must be non-null, since both branches dereference it with !!. The taskDetailVo parameter is
     * the row's record and shadows the adapter property of the same name.
     */
    fun showAttachFile(
        attachRecyclerview: RecyclerView?,
        taskDetailVo: TaskUserCommentVo,
    ) {
        val list: MutableList<PicBo> = ArrayList()
        if (taskDetailVo.taskAttach != null && taskDetailVo.taskAttach.size > 0) {
            for (`object` in taskDetailVo.taskAttach) {
                if (`object`.isPicture == 0 && `object`.isVideo == 0) {
                    list.add(PicBo(`object`))
                }
            }
        }
        if (list.size > 0) {
            attachRecyclerview!!.visibility = View.VISIBLE
            attachRecyclerview.layoutManager = LinearLayoutManager(mActivity)
            val editAdapter = TaskDetailAttachAdapter(mActivity)
            // The download restriction comes from the shared configuration, not from the record.
            editAdapter.prohibitDownloadAttachment = taskConfiguration.prohibitDownloadAttachment
            editAdapter.setList(list.toList())
            attachRecyclerview.adapter = editAdapter
        } else {
            attachRecyclerview!!.visibility = View.GONE
        }
    }

    /**
     * Actions the adapter cannot complete itself. The owning screen implements them and receives
     * ids, positions or keys taken from the row's record at bind time.
     */
    interface CallBack {

        fun onBack()

        /**
         * taskId and id are the record's values, narrowed to Int.
         */
        fun onDelete(taskId: Int, id: Int)

        /**
         * id is the record's executionDetailId. isCheck is the raw switch state, the inverse of
         * what the record stores.
         */
        fun onSelect(id: Int, isCheck: Boolean)

        fun onNormalCheck(isPass: Boolean)

        fun jumpToQuestionnaire()

        /**
         * position is the adapter position captured when the row was bound.
         */
        fun onComment(position: Int, comment: String)

        fun onFormClick(businessKey: String)
    }
}
