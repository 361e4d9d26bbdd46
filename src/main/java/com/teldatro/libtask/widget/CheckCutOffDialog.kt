/*
 * Bottom-sheet editor for three inspection cut-off settings: an end type, an optional time amount
 * with its unit, and an audit mode. setContent stores these values and initContentView renders
 * them into the labels. initContentView also builds two drop-down popups and a lazily created time
 * picker, whose handlers write the fields back and refresh the labels in place. The fields are
 * only read when the view is built, so setContent must run before that for its values to show.
 * Pressing sure hands the current four values to callback unchanged.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.libtask.R
import com.teldatro.libtask.fragment.TaskSelectHourOrMinFragment
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

/**
 * The activity is used to build the popups and to post label updates to the UI thread; callback
 * receives (type, timeNum, timeUnit, auditType) in that order and defaults to a no-op.
 */
class CheckCutOffDialog(
    private val activity: Activity,
    val callback: (type: Int, dateNum: Int, dateUnit: Int, usedAudit: Int) -> Unit = { _, _, _, _ -> }
) : TeldaTroBottomSheetDialogFragment() {

    // 0 means end at the task end time and hides the time row; 1 means end after an amount of time
    // and shows it. It is public, so callers may also set it directly before the view is built.
    var type: Int = 0
    private var tvTime: TextView? = null
    private var popupWindowType: CommonPopupWindow? = null
    private var popupWindowAudit: CommonPopupWindow? = null
    private var selectTimeDialog: TaskSelectHourOrMinFragment? = null

    // The defaults are 1 with unit 3, which the label code renders as one day; units 1, 2 and 3
    // map to the minute, hour and day strings.
    private var timeNum: Int = 1
    private var timeUnit: Int = 3
    private var auditType: Int = 1


    override fun getDialogContentResId(): Int {
        return R.layout.dialog_check_cut_off
    }

    override fun onCancelClick() {
        dismiss()
    }

    // Reports the fields as they stand, including picks made in the popups and the picker; this
    // method does not call dismiss itself.
    override fun onSureClick() {
        callback(type, timeNum, timeUnit, auditType)
    }

    override fun setTitle(): String {
        return getString(R.string.lib_task_str_inspection_cutoff_time)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentView(view: View) {
        val taskEndTypeText = view.findViewById<TextView>(R.id.tv_task_end_type)
        tvTime = view.findViewById<TextView>(R.id.tv_task_end_time)
        val taskEndAuditText = view.findViewById<TextView>(R.id.tv_task_end_audit)

        val taskEndTypeLayout = view.findViewById<LinearLayout>(R.id.ll_task_end_type)
        val taskEndTimeLayout = view.findViewById<LinearLayout>(R.id.ll_task_end_time)
        val taskEndAuditLayout = view.findViewById<LinearLayout>(R.id.ll_task_end_audit)

        when (type) {
            0 -> {
                taskEndTypeText.text = getString(R.string.lib_task_str_task_end_time)
                // INVISIBLE rather than GONE keeps the hidden time row's space in the layout.
                taskEndTimeLayout.visibility = View.INVISIBLE
            }
            1 -> {
                taskEndTypeText.text = getString(R.string.lib_task_str_task_end_after)
                taskEndTimeLayout.visibility = View.VISIBLE
            }
        }

        // Example: timeNum 2 with timeUnit 2 shows 2 followed by the hour string, while an unknown
        // unit shows the bare number; the same mapping is repeated in the picker's onConfirm.
        tvTime?.text = "${timeNum}${
            when (timeUnit) {
                1 -> getString(R.string.lib_task_minute)
                2 -> getString(R.string.lib_task_hour_str)
                3 -> getString(R.string.lib_task_day)
                else -> ""
            }
        }"

        // Values 1, 2 and 3 map to the can, not and auto strings; any other value leaves the label
        // empty.
        taskEndAuditText.text = when (auditType) {
            1 -> {
                getString(R.string.lib_task_str_audit_can)
            }
            2 -> {
                getString(R.string.lib_task_str_audit_not)
            }
            3 -> {
                getString(R.string.lib_task_str_audit_auto)
            }
            else -> ""
        }


        // The view-click lambda receives the popup's own view. It first marks the current type
        // with a check icon, then wires each row to update type, the icon, the dialog's type label
        // and the time row's visibility before closing the popup.
        popupWindowType = CommonPopupWindow.Builder(activity)
            .setView(R.layout.pop_task_create_check_cut_off)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener { view, layoutResId ->
                //type类型的选择
                val timeEnd = view?.findViewById<LinearLayout>(R.id.ll_end_time)
                val timeEndAfter = view?.findViewById<LinearLayout>(R.id.ll_end_time_of)

                val iconTimeEnd = view?.findViewById<ImageView>(R.id.iv_end_time)
                val iconTimeEndAfter = view?.findViewById<ImageView>(R.id.iv_end_time_of)

                when (type) {
                    0 -> {
                        iconTimeEnd?.visibility = View.VISIBLE
                        iconTimeEndAfter?.visibility = View.GONE
                    }
                    1 -> {
                        iconTimeEnd?.visibility = View.GONE
                        iconTimeEndAfter?.visibility = View.VISIBLE
                    }
                }

                timeEnd?.setOnClickListener {
                    type = 0
                    iconTimeEnd?.visibility = View.VISIBLE
                    iconTimeEndAfter?.visibility = View.GONE
                    taskEndTimeLayout.visibility = View.INVISIBLE
                    taskEndTypeText.text = getString(R.string.lib_task_str_task_end_time)
                    popupWindowType?.dismiss()
                }
                timeEndAfter?.setOnClickListener {
                    type = 1
                    iconTimeEnd?.visibility = View.GONE
                    iconTimeEndAfter?.visibility = View.VISIBLE
                    taskEndTimeLayout.visibility = View.VISIBLE
                    taskEndTypeText.text = getString(R.string.lib_task_str_task_end_after)

                    popupWindowType?.dismiss()
                }
            }
            .setOutsideTouchable(true)
            .create()

        // Follows the same pattern as the type popup for the three audit rows; note the numbering,
        // where the not row sets 2 and the auto row sets 3, matching the label mapping above.
        popupWindowAudit = CommonPopupWindow.Builder(activity)
            .setView(R.layout.pop_task_create_check_audit)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener { view, layoutResId ->
                //审核方式的选择
                val auditCan = view?.findViewById<LinearLayout>(R.id.ll_audit_can)
                val auditAuto = view?.findViewById<LinearLayout>(R.id.ll_audit_auto)
                val auditNo = view?.findViewById<LinearLayout>(R.id.ll_audit_not)

                val iconAuditCan = view?.findViewById<ImageView>(R.id.iv_audit_can)
                val iconAuditAuto = view?.findViewById<ImageView>(R.id.iv_audit_auto)
                val iconAuditNo = view?.findViewById<ImageView>(R.id.iv_audit_not)

                // Values outside 1 to 3 leave all three icons as the layout defines them.
                when (auditType) {
                    1 -> {
                        iconAuditCan?.visibility = View.VISIBLE
                        iconAuditAuto?.visibility = View.GONE
                        iconAuditNo?.visibility = View.GONE
                    }
                    2 -> {
                        iconAuditCan?.visibility = View.GONE
                        iconAuditAuto?.visibility = View.GONE
                        iconAuditNo?.visibility = View.VISIBLE
                    }
                    3 -> {
                        iconAuditCan?.visibility = View.GONE
                        iconAuditAuto?.visibility = View.VISIBLE
                        iconAuditNo?.visibility = View.GONE
                    }
                }

                auditCan?.setOnClickListener {
                    auditType = 1
                    iconAuditCan?.visibility = View.VISIBLE
                    iconAuditAuto?.visibility = View.GONE
                    iconAuditNo?.visibility = View.GONE
                    taskEndAuditText.text = getString(R.string.lib_task_str_audit_can)
                    popupWindowAudit?.dismiss()
                }

                auditNo?.setOnClickListener {
                    auditType = 2
                    iconAuditCan?.visibility = View.GONE
                    iconAuditAuto?.visibility = View.GONE
                    iconAuditNo?.visibility = View.VISIBLE
                    taskEndAuditText.text = getString(R.string.lib_task_str_audit_not)

                    popupWindowAudit?.dismiss()
                }
                auditAuto?.setOnClickListener {
                    auditType = 3
                    iconAuditCan?.visibility = View.GONE
                    iconAuditAuto?.visibility = View.VISIBLE
                    iconAuditNo?.visibility = View.GONE
                    taskEndAuditText.text = getString(R.string.lib_task_str_audit_auto)
                    popupWindowAudit?.dismiss()
                }
            }
            .setOutsideTouchable(true)
            .create()

        // The isShowing check keeps a second tap from re-showing a popup that is already open; the
        // audit row below uses the same guard.
        taskEndTypeLayout.setOnClickListener {
            if (popupWindowType == null) {
                return@setOnClickListener
            } else {
                if(popupWindowType?.isShowing != true){
                    popupWindowType?.showAsDropDown(taskEndTypeLayout, 0, 0, Gravity.TOP)
                }
            }
        }

        taskEndTimeLayout.setOnClickListener {
                if (selectTimeDialog == null) {
                     // Created on the first tap and reused afterwards, starting from the current
                     // timeNum and timeUnit; with isCancelable false, back presses and outside
                     // taps do not close it.
                     selectTimeDialog = TaskSelectHourOrMinFragment(timeNum, timeUnit, false, 7, 0, getString(R.string.lib_task_select_time), object : TaskSelectHourOrMinFragment.OnConfirmClickListener {
                        // The type parameter here is the picked unit and shadows the class's type
                        // field, so timeUnit receives the unit and the end type stays unchanged.
                        override fun onConfirm(count: Int, type: Int, waitMinute: Boolean, secondUnitType: Int) {
                            timeNum = count
                            timeUnit = type
                            // The label refresh is posted to the activity's UI thread, so it runs
                            // on the main thread whichever thread the picker calls back on.
                            activity.runOnUiThread {
                                tvTime?.text = "${timeNum}${
                                    when (timeUnit) {
                                        1 -> getString(R.string.lib_task_minute)
                                        2 -> getString(R.string.lib_task_hour_str)
                                        3 -> getString(R.string.lib_task_day)
                                        else -> ""
                                    }
                                }"
                            }
                        }
                    }).apply {
                        isCancelable = false
                    }
                }

                // The non-null assertion holds because the block above always assigns the field;
                // the isAdded check blocks a second show that would add the same fragment twice.
                if (selectTimeDialog!!.isAdded.not()) {
                    // The picker is reused, so it is refreshed with the latest values before every
                    // show, picking up setContent values or earlier confirms.
                    selectTimeDialog?.updateData(timeNum, timeUnit, false, 0)
                    selectTimeDialog?.show(childFragmentManager, "select_start_hour_or_min")
                }

        }

        taskEndAuditLayout.setOnClickListener {
            if (popupWindowAudit == null) {
                return@setOnClickListener
            } else {
                if(popupWindowAudit?.isShowing != true){
                    popupWindowAudit?.showAsDropDown(taskEndAuditLayout, 0, 0, Gravity.TOP)
                }
            }
        }
    }

    //设置配置
    fun setContent(mType: Int, mTimeNum: Int, mTimeUnit: Int, mAudit: Int) {
        // Only stores the values and does not refresh any label, so it must be called before the
        // dialog's view is built.
        type = mType
        timeNum = mTimeNum
        timeUnit = mTimeUnit
        auditType = mAudit

    }
}
