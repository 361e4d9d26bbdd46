/*
 * Shows a fixed-width, non-cancelable study plan dialog in one of three modes chosen by an Int
 * argument. newInstance packs the mode, title, date text and an optional status into the fragment
 * arguments. onViewCreated reads them back with defaults, looks up every view once and passes the
 * ones needed to a single setup method for the mode. Each setup method switches between the
 * message text and the scheduled-date card and shows one of two button rows. It also wires each
 * button to dismiss the dialog and then call the matching actionListener method. onResume sizes
 * the window once the dialog exists.
 */
package com.teldatro.train.ui.material.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.teldatro.train.R
import com.teldatro.utils.DensityUtils

/**
 * 课程信息弹窗（学习计划）
 *
 * 包含 3 种状态：
 * 1. 未安排时间的学习计划
 * 2. 已安排时间的学习计划
 * 3. 学习计划成功状态
 */
class StudyPlanInfoDialog : DialogFragment() {

    /**
     * The mode values checked by the when in onViewCreated; any other value matches none of its
     * branches.
     */
    companion object {
        const val MODE_UNSCHEDULED = 1  // 未安排时间
        const val MODE_SCHEDULED = 2     // 已安排时间
        const val MODE_SUCCESS = 3       // 学习计划成功

        private const val ARG_MODE = "arg_mode"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DATE_TEXT = "arg_date_text"
        private const val ARG_TIME_STATUS = "arg_time_status"

        /**
         * 创建 Dialog 实例
         */
        fun newInstance(
            mode: Int,
            title: String,
            dateText: String? = null,
            timeStatus: Int? = null
        ): StudyPlanInfoDialog {
            val dialog = StudyPlanInfoDialog()
            val args = Bundle()
            args.putInt(ARG_MODE, mode)
            args.putString(ARG_TITLE, title)
            args.putString(ARG_DATE_TEXT, dateText)
            // The status key is written only when a value is given; otherwise onViewCreated falls
            // back to its default of 1.
            timeStatus?.let { args.putInt(ARG_TIME_STATUS, it) }
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Dialog 操作回调接口
     */
    interface OnDialogActionListener {
        /** 稍后安排 */
        fun onPostponeSchedule()

        /** 立即安排 */
        fun onImmediateSchedule()

        /** 重新安排时间 */
        fun onAdjustSchedule()

        /** 删除学习计划 */
        fun onDeleteSchedule()

        /** 取消我负责的学习 */
        fun onRemoveSelfStudy()
    }

    /**
     * Set by the host after creation. It is not stored in the arguments, so a fragment recreated
     * by the system starts with null, and every button then only dismisses.
     */
    var actionListener: OnDialogActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a style without a title bar; theme 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0)
        // Back presses and outside taps do not close the dialog, so the close icon and action
        // buttons are the only ways out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_study_plan_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ?: fallbacks apply only when arguments is null. A bundle missing the mode key gives
        // 0 from getInt, which matches no branch, so the layout stays as inflated.
        val mode = arguments?.getInt(ARG_MODE) ?: MODE_UNSCHEDULED
        val title = arguments?.getString(ARG_TITLE) ?: ""
        val dateText = arguments?.getString(ARG_DATE_TEXT) ?: ""
        // Reads 1 when newInstance got no timeStatus.
        val timeStatus = arguments?.getInt(ARG_TIME_STATUS, 1) ?: 1

        // 初始化视图
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvDialogTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
        val tvDialogMessage = view.findViewById<TextView>(R.id.tv_dialog_message)
        val llScheduledInfo = view.findViewById<LinearLayout>(R.id.ll_scheduled_info)
        val tvScheduleDate = view.findViewById<TextView>(R.id.tv_schedule_date)
        val tvStatusBadge = view.findViewById<TextView>(R.id.tv_status_badge)
        val llButtonsMode13 = view.findViewById<LinearLayout>(R.id.ll_buttons_mode_1_3)
        val btnLeft13 = view.findViewById<TextView>(R.id.btn_left_1_3)
        val btnRight13 = view.findViewById<TextView>(R.id.btn_right_1_3)
        val llButtonsMode2 = view.findViewById<LinearLayout>(R.id.ll_buttons_mode_2)
        val btnTop2 = view.findViewById<TextView>(R.id.btn_top_2)
        val btnBottomLeft2 = view.findViewById<TextView>(R.id.btn_bottom_left_2)
        val btnBottomRight2 = view.findViewById<TextView>(R.id.btn_bottom_right_2)

        // 关闭按钮点击事件
        ivClose.setOnClickListener {
            // Closes without notifying actionListener.
            dismiss()
        }

        // 根据模式配置界面
        when (mode) {
            MODE_UNSCHEDULED -> setupUnscheduledMode(
                tvDialogTitle, tvDialogMessage, llScheduledInfo, tvScheduleDate, tvStatusBadge,
                llButtonsMode13, btnLeft13, btnRight13, llButtonsMode2,
                title, dateText, timeStatus
            )
            MODE_SCHEDULED -> setupScheduledMode(
                tvDialogTitle, tvDialogMessage, llScheduledInfo, tvScheduleDate, tvStatusBadge,
                llButtonsMode13, llButtonsMode2, btnTop2, btnBottomLeft2, btnBottomRight2,
                title, dateText, timeStatus
            )
            MODE_SUCCESS -> setupSuccessMode(
                tvDialogTitle, tvDialogMessage, llScheduledInfo,
                llButtonsMode13, btnLeft13, btnRight13, llButtonsMode2
            )
        }
    }

    /**
     * 配置状态1：未安排时间的学习计划
     */
    private fun setupUnscheduledMode(
        tvDialogTitle: TextView,
        tvDialogMessage: TextView,
        llScheduledInfo: LinearLayout,
        tvScheduleDate: TextView,
        tvStatusBadge: TextView?,
        llButtonsMode13: LinearLayout,
        btnLeft13: TextView,
        btnRight13: TextView,
        llButtonsMode2: LinearLayout,
        title: String,
        dateText: String,
        timeStatus: Int
    ) {
        // 标题
        tvDialogTitle.text = getString(R.string.train_study_plan_title)

        // 显示文字提示，隐藏计划信息卡片
        tvDialogMessage.visibility = View.VISIBLE
        llScheduledInfo.visibility = View.GONE

        // 文案
        tvDialogMessage.text = getString(R.string.train_study_plan_unscheduled_msg)

        // 按钮：取消学习 + 立即安排
        llButtonsMode13.visibility = View.VISIBLE
        llButtonsMode2.visibility = View.GONE

        // btnLeft13 is shared with success mode, so its text, background and text color are all
        // set here rather than taken from the layout; btnRight13 keeps the layout's text.
        btnLeft13.text = getString(R.string.train_study_plan_remove)
        btnLeft13.setBackgroundResource(R.drawable.bg_study_plan_btn_red)
        btnLeft13.setTextColor(Color.parseColor("#FF3B30"))
        // Dismisses first, then notifies the listener; with a null listener the tap only closes
        // the dialog.
        btnLeft13.setOnClickListener {
            dismiss()
            actionListener?.onRemoveSelfStudy()
        }

        btnRight13.setOnClickListener {
            dismiss()
            actionListener?.onImmediateSchedule()
        }
    }

    /**
     * 配置状态2：已安排时间的学习计划
     */
    private fun setupScheduledMode(
        tvDialogTitle: TextView,
        tvDialogMessage: TextView,
        llScheduledInfo: LinearLayout,
        tvScheduleDate: TextView,
        tvStatusBadge: TextView?,
        llButtonsMode13: LinearLayout,
        llButtonsMode2: LinearLayout,
        btnTop2: TextView,
        btnBottomLeft2: TextView,
        btnBottomRight2: TextView,
        title: String,
        dateText: String,
        timeStatus: Int
    ) {
        // 标题
        tvDialogTitle.text = getString(R.string.train_study_plan_title)

        // 隐藏文字提示，显示计划信息卡片
        tvDialogMessage.visibility = View.GONE
        llScheduledInfo.visibility = View.VISIBLE

        // 显示日期
        tvScheduleDate.text = dateText

        // 卡片背景
        llScheduledInfo.setBackgroundResource(R.drawable.bg_study_plan_dialog_card)

        // 隐藏状态标识
        tvStatusBadge?.visibility = View.GONE

        // 按钮：三个按钮
        llButtonsMode13.visibility = View.GONE
        llButtonsMode2.visibility = View.VISIBLE

        // Mode 2 offers three actions: adjust the schedule, delete the plan, or remove the user's
        // own study. Each one closes the dialog before notifying the listener.
        btnTop2.setOnClickListener {
            dismiss()
            actionListener?.onAdjustSchedule()
        }

        btnBottomLeft2.setOnClickListener {
            dismiss()
            actionListener?.onDeleteSchedule()
        }

        btnBottomRight2.setOnClickListener {
            dismiss()
            actionListener?.onRemoveSelfStudy()
        }
    }

    /**
     * 配置状态3：学习计划成功
     */
    private fun setupSuccessMode(
        tvDialogTitle: TextView,
        tvDialogMessage: TextView,
        llScheduledInfo: LinearLayout,
        llButtonsMode13: LinearLayout,
        btnLeft13: TextView,
        btnRight13: TextView,
        llButtonsMode2: LinearLayout
    ) {
        // 标题
        tvDialogTitle.text = getString(R.string.train_study_plan_success_title)

        // 显示文字提示，隐藏计划信息卡片
        tvDialogMessage.visibility = View.VISIBLE
        llScheduledInfo.visibility = View.GONE

        // 文案
        tvDialogMessage.text = getString(R.string.train_study_plan_success_msg)

        // 按钮：稍后安排 + 立即安排
        llButtonsMode13.visibility = View.VISIBLE
        llButtonsMode2.visibility = View.GONE

        // Restyles the shared left button for success mode, replacing whatever the unscheduled
        // mode would set on the same view.
        btnLeft13.text = getString(R.string.train_study_plan_postpone)
        btnLeft13.setBackgroundResource(R.drawable.bg_study_plan_btn_gray)
        btnLeft13.setTextColor(Color.parseColor("#7F7F7F"))
        btnLeft13.setOnClickListener {
            dismiss()
            actionListener?.onPostponeSchedule()
        }

        btnRight13.setOnClickListener {
            dismiss()
            actionListener?.onImmediateSchedule()
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialog and its window exist only once the DialogFragment has built the dialog, hence
        // the safe calls. The sizing runs again each time the fragment resumes.
        dialog?.window?.let { window ->
            // 宽度 290dp，高度自适应
            window.setLayout(DensityUtils.dip2px(window.context, 290f), ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background means only the layout's own background shows around
            // the content.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
