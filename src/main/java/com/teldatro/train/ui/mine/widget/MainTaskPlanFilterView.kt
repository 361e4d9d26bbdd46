/*
 * Filter panel shown in a PopupWindow below an anchor view, with checkboxes for task types and for
 * deadline status. Submitting collects the codes of the checked boxes into two lists, hands them
 * to PressCommitListener.pressCommit and closes the popup. Reset only unchecks every box and
 * clears the lists, without notifying or closing. Each dismissal, whether from submit or from
 * tapping the outside area, fires onStatusChange. The class extends View so that its context is
 * available for inflating the binding in init.
 */
package com.teldatro.train.ui.mine.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.teldatro.train.databinding.DialogMainPlanTaskFilterBinding

class MainTaskPlanFilterView(val mActivity: Activity, val listener: PressCommitListener?): View(mActivity),
    View.OnClickListener{

    private var popupWindow: PopupWindow? = null
    lateinit var binding: DialogMainPlanTaskFilterBinding

    /**
     * The same two list instances go to the listener on every submit and are cleared again by the
     * next reset or submit, so a listener that keeps them sees those later changes.
     */
    private var typeList: ArrayList<String> = ArrayList()
    private var statusList: ArrayList<String> = ArrayList()

    init {
        initialize();
    }

    fun initialize() {
        binding = DialogMainPlanTaskFilterBinding.inflate(LayoutInflater.from(context))

        popupWindow = PopupWindow(binding.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.isTouchable = true
        // The popup neither takes focus nor closes on outside touches; the layout's viewOutside
        // area provides tap-to-close instead.
        popupWindow?.isFocusable = false
        popupWindow?.isOutsideTouchable = false
        // On submit this runs after pressCommit; when the popup is closed through viewOutside it
        // fires alone, with no pressCommit before it.
        popupWindow?.setOnDismissListener {
            listener?.onStatusChange()
        }
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        binding.viewOutside.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view == binding.btnReset) {
            reset()
        } else if (view == binding.btnCommit) {
            submit()
        } else if (view == binding.viewOutside) {
            dismiss()
        }
    }

    private fun reset() {
        typeList.clear()
        statusList.clear()
        // 类型重置
        binding.cbTrainPlan.isChecked = false
        binding.cbStudyItem.isChecked = false
        binding.cbExam.isChecked = false
        binding.cbMap.isChecked = false
        binding.cbTrainProgram.isChecked = false
        binding.cbCourse.isChecked = false
        // 状态
        binding.cbHaveDeadline.isChecked = false
        binding.cbNoneDeadline.isChecked = false
    }

    private fun submit() {
        typeList.clear()
        statusList.clear()
        // 类型提交
        if (binding.cbTrainPlan.isChecked) {
            typeList.add(TYPE_TRAIN_PLAN)
        }
        if (binding.cbExam.isChecked) {
            typeList.add(TYPE_TRAIN_EXAM)
        }
        if (binding.cbStudyItem.isChecked) {
            typeList.add(TYPE_TRAIN_ITEM)
        }
        if (binding.cbMap.isChecked) {
            typeList.add(TYPE_NEW_MAP)
        }
        if (binding.cbTrainProgram.isChecked) {
            typeList.add(TYPE_TRAIN_PROGRAM)
        }
        if (binding.cbCourse.isChecked) {
            typeList.add(TYPE_COURSE)
        }

        // Deadline codes reuse the values "1" and "2" of the type codes; they are told apart only
        // by going into statusList.
        if (binding.cbNoneDeadline.isChecked) {
            statusList.add(TYPE_NONE_DEADLINE)
        }
        if (binding.cbHaveDeadline.isChecked) {
            statusList.add(TYPE_HAVE_DEADLINE)
        }
        listener?.pressCommit(typeList, statusList)
        dismiss()
    }


    /*************************************** 控制POP显示隐藏 ****************************************/
    fun dismiss() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing == true
    }

    fun show(v: View) {
        // Anchors the popup just below v, at full width and content height as sized in initialize.
        popupWindow?.showAsDropDown(v)
    }

    interface PressCommitListener {
        fun pressCommit(typeList: ArrayList<String>?, statusList: ArrayList<String>?)
        fun onStatusChange()
    }

    companion object {

        const val TYPE_TRAIN_PLAN = "4"
        const val TYPE_COURSE = "1"
        const val TYPE_TRAIN_ITEM = "3"
        const val TYPE_TRAIN_EXAM = "2"
        const val TYPE_NEW_MAP = "6"
        const val TYPE_TRAIN_PROGRAM = "7"

        const val TYPE_HAVE_DEADLINE = "1"
        const val TYPE_NONE_DEADLINE = "2"
    }

}
