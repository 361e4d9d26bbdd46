/*
 * Shows a drop-down filter panel for teaching task plans in a PopupWindow and reports the chosen
 * filter to a PressCommitListener. The init block calls initialize(), which wires the reset,
 * commit and outside-area clicks to onClick and gives each check-box group a listener that keeps
 * at most one box checked. submit turns the boxes into filter codes, passes them to pressCommit
 * and closes the popup; every dismissal then calls onStatusChange.
 */
package com.teldatro.train.ui.mine.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.PopupWindow
import com.teldatro.train.databinding.DialogMainPlanTeachTaskFilterBinding

class MainTeachTaskPlanFilterView(val mActivity: Activity, val listener: PressCommitListener?) :
    View(mActivity), View.OnClickListener {


    private var popupWindow: PopupWindow? = null


    /**
     * Filter values built by submit, where -1 means no choice; typeList is the same list object
     * handed to pressCommit, and reset or the next submit clears it.
     */
    private var typeList = ArrayList<String>()
    private var sortStatus = -1
    private var isLimitTime = -1


    companion object {
        const val TYPE_WORK_REVIEW = "1"
        const val TYPE_HAVE_DEADLINE = 0
        const val TYPE_NONE_DEADLINE = 1
        const val TYPE_SORT_DEFAULT = 1
        const val TYPE_SORT_START_TIME_A = 2
        const val TYPE_SORT_START_TIME_D = 3
        const val TYPE_SORT_END_TIME_A = 4
        const val TYPE_SORT_END_TIME_D = 5
    }

    private var sortCbGroup = arrayListOf<CheckBox>()

    private var deadLineCbGroup = arrayListOf<CheckBox>()

    lateinit var binding: DialogMainPlanTeachTaskFilterBinding

    fun initialize() {
        binding = DialogMainPlanTeachTaskFilterBinding.inflate(LayoutInflater.from(context))
        // The popup is built focusable, but the next lines turn focus and outside touches off, so
        // taps outside do not close it; viewOutside's click calls dismiss instead.
        popupWindow = PopupWindow(binding.root,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true)
        popupWindow?.run {
            isTouchable=true
        }
        popupWindow?.isFocusable =false
        popupWindow?.isOutsideTouchable =false
        popupWindow?.setOnDismissListener {
            listener?.onStatusChange()
        }
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        binding.viewOutside.setOnClickListener(this)


        sortCbGroup.clear()
        sortCbGroup.add(binding.cbSortDefault)
        sortCbGroup.add(binding.cbSortStartTimeA)
        sortCbGroup.add(binding.cbSortStartTimeD)
        sortCbGroup.add(binding.cbSortEndTimeA)
        sortCbGroup.add(binding.cbSortEndTimeD)
        sortCbGroup.forEach {
            it.setOnCheckedChangeListener(sortCheckBoxListener)
        }
        // This goes through sortCheckBoxListener, which records cbSortDefault as currentCheckedCb,
        // so the sort group starts with one box selected.
        binding.cbSortDefault.isChecked = true

        deadLineCbGroup.clear()
        deadLineCbGroup.add(binding.cbHaveDeadline)
        deadLineCbGroup.add(binding.cbNoneDeadline)
        deadLineCbGroup.forEach {
            it.setOnCheckedChangeListener(deadlineCheckBoxListener)
        }

    }


    /**
     * These hold the box each group's listener treats as the single selected one; each is null
     * until a box in its group is checked.
     */
    private var currentCheckedCb: CompoundButton? = null
    private var currentDeadLine: CompoundButton? = null

    /**
     * Makes the sort boxes act like radio buttons. Example: with cbSortDefault current, checking
     * cbSortEndTimeA unchecks the default and makes cbSortEndTimeA current, and trying to uncheck
     * cbSortEndTimeA puts the check back. The isProcessing guard is needed because unchecking the
     * previous box re-enters this method while that box is still currentCheckedCb, which would
     * otherwise check it again.
     */
    private val sortCheckBoxListener = object : CompoundButton.OnCheckedChangeListener {

        private var isProcessing = false // 标记是否正在处理状态改变

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isProcessing) return // 如果正在处理，直接返回

            if (!isChecked && buttonView === currentCheckedCb) {
                // 如果想取消选中的checkbox是当前已选中的，直接恢复为选中状态
                isProcessing = true
                buttonView.isChecked = true
                isProcessing = false
            } else if (isChecked) {
                // 取消之前选中的checkbox
                isProcessing = true
                currentCheckedCb?.isChecked = false
                currentCheckedCb = buttonView
                isProcessing = false
            }
        }

    }


    /**
     * Same single-choice rule for the two deadline boxes, tracked through currentDeadLine.
     */
    private val deadlineCheckBoxListener = object : CompoundButton.OnCheckedChangeListener {

        private var isProcessing = false // 标记是否正在处理状态改变

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isProcessing) return // 如果正在处理，直接返回

            if (!isChecked && buttonView === currentDeadLine) {
                // 如果想取消选中的checkbox是当前已选中的，直接恢复为选中状态
                isProcessing = true
                buttonView.isChecked = true
                isProcessing = false
            } else if (isChecked) {
                // 取消之前选中的checkbox
                isProcessing = true
                currentDeadLine?.isChecked = false
                currentDeadLine = buttonView
                isProcessing = false
            }
        }

    }

    // Runs after the listeners and current selections above are initialized
    init {
        initialize()
    }


    override fun onClick(view: View) {
        if (view === binding.btnReset) {
            reset()
        } else if (view === binding.btnCommit) {
            submit()
        } else if(view===binding.viewOutside){
            dismiss()
        }
    }

    /**
     * Only resets the boxes and stored values; nothing reaches the listener until submit.
     */
    private fun reset() {

        typeList.clear()
        sortStatus = -1
        isLimitTime= -1

        binding.cbWorkReviews.isChecked = false

        // Forget the current deadline so the listener lets it be unchecked
        currentDeadLine = null
        binding.cbHaveDeadline.isChecked = false
        binding.cbNoneDeadline.isChecked = false

        // The default is checked before the others are cleared, so the listener first moves the
        // selection away from the old box. Clearing the old selected box first would make the
        // listener put its check back.
        binding.cbSortDefault.isChecked = true
        binding.cbSortStartTimeA.isChecked = false
        binding.cbSortStartTimeD.isChecked = false
        binding.cbSortEndTimeA.isChecked = false
        binding.cbSortEndTimeD.isChecked = false



    }

    private fun submit() {

        // Starting from -1 means a group with no checked box reports -1; with the single-choice
        // listeners, at most one check per group matches.
        typeList.clear()
        sortStatus = -1
        isLimitTime= -1


        if (binding.cbWorkReviews.isChecked) {
            typeList.add(TYPE_WORK_REVIEW)
        }


        if (binding.cbNoneDeadline.isChecked) {
            isLimitTime = TYPE_NONE_DEADLINE
        }

        if (binding.cbHaveDeadline.isChecked) {
            isLimitTime = TYPE_HAVE_DEADLINE
        }

        if (binding.cbSortDefault.isChecked) {
            sortStatus =  TYPE_SORT_DEFAULT
        }
        if (binding.cbSortStartTimeA.isChecked){
            sortStatus =  TYPE_SORT_START_TIME_A
        }
        if (binding.cbSortStartTimeD.isChecked){
            sortStatus =  TYPE_SORT_START_TIME_D
        }
        if (binding.cbSortEndTimeA.isChecked){
            sortStatus =  TYPE_SORT_END_TIME_A
        }
        if (binding.cbSortEndTimeD.isChecked){
            sortStatus =  TYPE_SORT_END_TIME_D
        }



        // The popup closes after this callback, and its dismiss listener then calls
        // onStatusChange.
        listener?.pressCommit(typeList, sortStatus, isLimitTime)
        dismiss()
    }

    fun dismiss() {
        // Because of this guard, calling dismiss on a closed popup does nothing.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing == true
    }


    fun show(view: View) {
        popupWindow?.showAsDropDown(view)
    }
    interface PressCommitListener {
        fun pressCommit(typeList: ArrayList<String>, sortStatus: Int, isLimitTime: Int)
        fun onStatusChange()
    }

}
