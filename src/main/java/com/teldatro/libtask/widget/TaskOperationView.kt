/*
 * Shows a row of task operation buttons and keeps the divider views between them in step with
 * which buttons are visible. Building the view inflates the layout, pairs nine divider views with
 * nine visibility flags by index, and sends each button click to the matching ITaskOperation
 * method. Each show method makes one button visible, sets its flag, then calls hideLastDivider.
 * That method finds the highest flagged index and shows only the dividers below it.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskOperationBinding
import com.teldatro.libtask.iview.ITaskOperation

/**
 * In this class only the show methods change button visibility, and nothing here sets a flag back
 * to false.
 */
class TaskOperationView(
    mContext: Context,
    listener: ITaskOperation
) : FrameLayout(mContext) {
    // one visibility flag per operation, in the same order as dividerList
    private val showFlagList = arrayListOf(false, false, false, false, false, false, false, false, false)
    /**
     * initView fills this with the nine divider views in flag order, so divider i pairs with
     * showFlagList[i]; hideLastDivider depends on that pairing.
     */
    private val dividerList = ArrayList<View>()

    private fun initView() {
        binding = ViewTaskOperationBinding.bind(View.inflate(context, R.layout.view_task_operation, this))
        dividerList.add(binding.viewDelete)
        dividerList.add(binding.viewOncePass)
        dividerList.add(binding.viewReadRecord)
        dividerList.add(binding.viewModify)
        dividerList.add(binding.viewForward)
        dividerList.add(binding.viewClose)
        dividerList.add(binding.viewOpen)
        dividerList.add(binding.viewPressTodo)
        dividerList.add(binding.viewCopy)
        // Each click listener is attached whether or not its row is visible, and only forwards to
        // the listener given to the constructor.
        binding.llDelete.setOnClickListener { mCallBack.onDelete() }
        binding.llOncePass.setOnClickListener { mCallBack.onOncePass() }
        binding.llReadRecord.setOnClickListener { mCallBack.onReadRecord() }
        binding.llModify.setOnClickListener { mCallBack.onModify() }
        binding.llForward.setOnClickListener { mCallBack.onForward() }
        binding.llClose.setOnClickListener { mCallBack.onClose() }
        binding.llOpen.setOnClickListener { mCallBack.onOpen() }
        binding.llPressTodo.setOnClickListener { mCallBack.onPressTodo() }
        binding.llCopy.setOnClickListener {
            mCallBack.onCopy()
        }
    }

    lateinit var binding: ViewTaskOperationBinding
    private val mCallBack = listener

    //showFlag 0 删除计划
    fun showDelete() {
        binding.llDelete.visibility = View.VISIBLE
        showFlagList[0] = true
        // Recomputed after every show call, so the show methods can be called in any order and in
        // any combination.
        hideLastDivider()
    }

    fun showOncePass() {
        binding.llOncePass.visibility = View.VISIBLE
        showFlagList[1] = true
        hideLastDivider()
    }

    //showFlag 2 阅读记录
    fun showReadRecord() {
        binding.llReadRecord.visibility = View.VISIBLE
        showFlagList[2] = true
        hideLastDivider()
    }

    //showFlag 3 修改任务
    fun showModify() {
        binding.llModify.visibility = View.VISIBLE
        showFlagList[3] = true
        hideLastDivider()
    }

    fun showForward() {
        binding.llForward.visibility = View.VISIBLE
        showFlagList[4] = true
        hideLastDivider()
    }

    fun showClose() {
        binding.llClose.visibility = View.VISIBLE
        showFlagList[5] = true
        hideLastDivider()
    }

    //showFlag 6 打开计划
    fun showOpen() {
        binding.llOpen.visibility = View.VISIBLE
        showFlagList[6] = true
        hideLastDivider()
    }

    fun showPressTodo() {
        binding.llPressTodo.visibility = View.VISIBLE
        showFlagList[7] = true
        hideLastDivider()
    }

    fun showCopy() {
        binding.llCopy.visibility = View.VISIBLE
        showFlagList[8] = true
        hideLastDivider()
    }

    /**
     * Kotlin runs initializers top to bottom, so this block must stay below dividerList and
     * mCallBack; placed above them, initView would touch dividerList before it is assigned.
     */
    init {
        initView()
    }

    private fun hideLastDivider() {
        // Starts at 0, so when no flag is set every divider ends up GONE.
        var lastShowIndex = 0
        var count = 0
        for (flag in showFlagList) {
            if (flag) {
                lastShowIndex = count
            }
            count++
        }
        // With flags 0 and 3 set, lastShowIndex is 3: dividers 0, 1 and 2 become VISIBLE and 3
        // through 8 become GONE. The divider paired with the last shown button is therefore
        // hidden, and dividers of unflagged buttons below that index are still set VISIBLE.
        for (index in 0 until dividerList.size) {
            if (index < lastShowIndex) {
                dividerList[index].visibility = View.VISIBLE
            } else {
                dividerList[index].visibility = View.GONE
            }
        }
    }
}
