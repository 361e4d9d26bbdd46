/*
 * Fills a task detail header from a TaskDetailVo with a closed badge, the name, a collapsible
 * remark, a media grid and a start/end time pair coloured by task state. bind is the entry point,
 * and bindWithTaskAttach first filters attachments down to pictures and videos. bind stores the
 * task first because bindMedia reads its extend info. It then binds the remark and the media,
 * which set showExpandBtn and hasMedia, and only after both decides whether the expand button
 * shows. isExpand is shared by the button, the remark's open/close callbacks and setExpandUi,
 * which runs last in bind.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskStatusHeaderBinding
import com.teldatro.model.calendar.TaskAttach
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ExpandableTextView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 任务详情顶部：名称、备注、附件宫格、开始/结束时间。
 */
class TaskStatusHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached, so the layout's views become children of
     * this FrameLayout.
     */
    private val binding = ViewTaskStatusHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shared expanded state, changed by the button click and by the remark view's callbacks and
     * rendered by setExpandUi; bind never resets it, so a repeat bind keeps the earlier state.
     */
    private var isExpand = false
    /** 是否需要展示展开/收起按钮（备注超过 3 行） */
    private var showExpandBtn = false
    /** 是否有附件需要展示（用于展开按钮） */
    private var hasMedia = false

    /**
     * Kept so bindMedia can read the video drag setting, which means it must be assigned before
     * bindMedia runs.
     */
    private var taskDetailVo: TaskDetailVo? = null

    fun bind(
        mActivity: FragmentActivity,
        taskDetail: TaskDetailVo,
        taskStatusIsClosed: Boolean,
        mediaList: List<PicBo> = emptyList()
    ) {
        this.taskDetailVo = taskDetail

        // 任务是否关闭
        binding.llTaskIsClosed.visibility = if (taskStatusIsClosed) View.VISIBLE else View.GONE
        // 任务名称
        binding.tvTaskName.text = taskDetail.taskName
        // 备注（三行可收起）
        bindRemark(mActivity, taskDetail.remark)
        // 附件宫格
        hasMedia = bindMedia(mActivity, mediaList)
        // 展开按钮
        updateExpandButtonVisibility()
        // Each bind replaces any earlier listener. When the remark can fold, a click flips
        // isExpand and also tells the remark view to switch. When only media exist, it just flips
        // the grid through setExpandUi. With neither, the button is hidden.
        binding.tvExpand.setOnClickListener {
            if (showExpandBtn) {
                isExpand = !isExpand
                setExpandUi()
                binding.expandableTvDetail.switchOpenClose()
            } else if (hasMedia) {
                isExpand = !isExpand
                setExpandUi()
            }
        }
        // 色带、开始/结束时间
        bindTime(taskDetail)

        // Applies the current isExpand to the label and grid; the grid was built hidden in
        // bindMedia and only this call can show it.
        setExpandUi()
    }

    /** 从 List<TaskAttach> 过滤出图片/视频并转换为 List<PicBo>，再交给 [bind]。 */
    fun bindWithTaskAttach(
        mActivity: FragmentActivity,
        taskDetail: TaskDetailVo,
        taskStatusIsClosed: Boolean,
        taskAttachList: List<TaskAttach>?
    ) {
        // ListUtils.isEmpty handles null or empty input. Otherwise only items with isVideo == 1 or
        // isPicture == 1 are kept, so a list with no such items gives an empty media list and
        // hasMedia ends false.
        val mediaList = if (ListUtils.isEmpty(taskAttachList)) {
            emptyList<PicBo>()
        } else {
            taskAttachList?.filter { it.isVideo == 1 || it.isPicture == 1 }
                ?.map { PicBo(it) } ?: emptyList()
        }
        bind(mActivity, taskDetail, taskStatusIsClosed, mediaList)
    }

    // ─── 备注展示 ─────────────────────────────────────────────────────────────

    private fun bindRemark(mActivity: FragmentActivity, remark: String?) {
        // A null or empty remark hides the text and clears showExpandBtn, so the button then
        // depends on media alone.
        if (StringUtils.isEmpty(remark)) {
            binding.expandableTvDetail.visibility = View.GONE
            showExpandBtn = false
            return
        }
        binding.expandableTvDetail.visibility = View.VISIBLE
        // Wrap width is the display width minus 69dp in pixels; for example, if 69dp is 207px on a
        // 1080px display, the text wraps at 873px.
        binding.expandableTvDetail.initWidth(
            mActivity.windowManager.defaultDisplay.width - DeviceUtils.dp2px(mActivity, 69)
        )
        binding.expandableTvDetail.setMaxLines(3)
        binding.expandableTvDetail.setOpenSuffixColor(
            ContextCompat.getColor(binding.expandableTvDetail.context, R.color.color_ff9900)
        )
        binding.expandableTvDetail.setCloseSuffixColor(
            ContextCompat.getColor(binding.expandableTvDetail.context, R.color.color_ff9900)
        )
        binding.expandableTvDetail.setControlBtn(true)
        // The returned Boolean becomes showExpandBtn, which decides the button's visibility and
        // which branch the click takes.
        showExpandBtn = binding.expandableTvDetail.setOriginalText(remark)
        // The remark view reports its own open and close, and these set isExpand to a fixed value
        // rather than toggling it, which keeps the grid in step with the text.
        binding.expandableTvDetail.setOpenAndCloseCallback(object : ExpandableTextView.OpenAndCloseCallback {
            override fun onOpen() {
                isExpand = true
                setExpandUi()
            }

            override fun onClose() {
                isExpand = false
                setExpandUi()
            }
        })
    }

    // ─── 附件宫格 ─────────────────────────────────────────────────────────────

    /** @return true 表示有可展示的附件 */
    private fun bindMedia(mActivity: FragmentActivity, mediaList: List<PicBo>): Boolean {
        if (ListUtils.isEmpty(mediaList)) return false
        val list = mediaList.toMutableList()
        if (list.isEmpty()) return false

        // Column count: 2 or 4 items use 2 per row and any other count uses 3; for example, 4
        // items form a 2x2 grid and 5 items use 3 per row.
        val len = if (list.size == 2 || list.size == 4) 2 else 3
        val singleImageSize = ScreenUtils.getImageSize(mActivity, len, 200)
        // The drag-lock flag comes from taskDetailVo, so bind must set that field first; if any
        // link in the chain is null, the flag is false.
        MediaDisplayManager.Builder(mActivity)
            .picBoList(list)
            .maxPicNum(100)
            .row(len)
            .isReadMode(true)
            .singleImageSize(singleImageSize)
            .setProhibitDragVideoProgressBar(
                taskDetailVo?.taskExtendInfo?.prohibitDragProgressBar?.toInt() == 1
            )
            .setEnableVideoMultipleSpeed_2(true)
            .build()
            .into(binding.taskGrid)
        // The grid starts hidden here, and setExpandUi shows it only while expanded.
        binding.taskGrid.visibility = View.GONE
        return true
    }

    // ─── 展开按钮 ─────────────────────────────────────────────────────────────

    private fun updateExpandButtonVisibility() {
        // Hidden only when the remark cannot fold and there is no media.
        binding.tvExpand.visibility = if (!showExpandBtn && !hasMedia) View.GONE else View.VISIBLE
    }

    // ─── 时间 / 色带 ─────────────────────────────────────────────────────────

    private fun bindTime(taskDetail: TaskDetailVo) {
        // 任务过期 → 状态 -1
        val taskEndDate = taskDetail.endTime?.toLongOrNull() ?: 0L
        // An end time earlier than now overrides the stored status with -1. A missing or
        // non-numeric end time becomes 0 and never overrides; for example, an endTime of "1000"
        // (ms after the epoch) is in the past, so the status becomes -1.
        var statusValue: Int? = taskDetail.taskStatus
        if (taskEndDate > 0 && taskEndDate < Date().time) {
            statusValue = -1
        }
        // Only 0, 3 and 4 (grey), 1 and 2 (blue) and -1 (red) restyle the arrow and time chips; a
        // null or other status leaves their previous look.
        when (statusValue) {
            0, 3, 4 -> {
                binding.ivTimeArrow.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.arrow_half_grey)
                )
                binding.tvTaskStartTime.setTextColor(
                    ContextCompat.getColor(context, R.color.color_7F7F7F)
                )
                binding.tvTaskStartTime.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_circle_corner_light_grey)
                binding.tvTaskEndTime.setTextColor(
                    ContextCompat.getColor(context, R.color.color_7F7F7F)
                )
                binding.tvTaskEndTime.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_circle_corner_light_grey)
            }
            1, 2 -> {
                binding.ivTimeArrow.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.arrow_half_blue)
                )
                binding.tvTaskStartTime.setTextColor(
                    ContextCompat.getColor(context, R.color.color_FF208BEE)
                )
                binding.tvTaskStartTime.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_circle_corner_light_blue)
                binding.tvTaskEndTime.setTextColor(
                    ContextCompat.getColor(context, R.color.color_FF208BEE)
                )
                binding.tvTaskEndTime.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_circle_corner_light_blue)
            }
            -1 -> {
                binding.ivTimeArrow.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.arrow_half_red)
                )
                binding.tvTaskStartTime.setTextColor(
                    ContextCompat.getColor(context, R.color.color_FF1111)
                )
                binding.tvTaskStartTime.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_circle_corner_light_red)
                binding.tvTaskEndTime.setTextColor(
                    ContextCompat.getColor(context, R.color.color_FF1111)
                )
                binding.tvTaskEndTime.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_circle_corner_light_red)
            }
        }

        // Times are read as epoch milliseconds, and null or non-numeric text shows "--".
        binding.tvTaskStartTime.text = taskDetail.startTime?.toLongOrNull()?.let {
            SimpleDateFormat(DateChangeUtils.DateStyle.MM_DD_HH_MM_EN.value, Locale.getDefault()).format(it.toLong())
        } ?: "--"
        binding.tvTaskEndTime.text = taskDetail.endTime?.toLongOrNull()?.let {
            SimpleDateFormat(DateChangeUtils.DateStyle.MM_DD_HH_MM_EN.value, Locale.getDefault()).format(it.toLong())
        } ?: "--"
    }

    // ─── 展开/收起 UI ────────────────────────────────────────────────────────

    private fun setExpandUi() {
        // Even when expanded, the grid stays hidden without media, so for a remark-only task only
        // the label changes.
        if (isExpand) {
            // 展开态：文字切换为「收起」，附件宫格根据是否有媒体显示/隐藏
            binding.tvExpand.text = context.getString(R.string.lib_task_handover_unexpand)
            binding.taskGrid.visibility = if (hasMedia) View.VISIBLE else View.GONE
        } else {
            binding.tvExpand.text = context.getString(R.string.lib_task_handover_expand)
            binding.taskGrid.visibility = View.GONE
        }
    }

}
