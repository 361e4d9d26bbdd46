/*
 * Shows a bottom sheet listing event labels that can be selected, preselects them from existing
 * subscription labels and tells a listener when the user confirms. The constructor builds the
 * sheet and wires its buttons, so updateData must fill the adapter before showDialog has anything
 * to mark. onConfirmClick runs before dismissDialog, and the owner reads the choices back through
 * getSelectList.
 */
package com.teldatro.lib_report.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_report.R
import com.teldatro.lib_report.adapter.InspectionAdapter
import com.teldatro.lib_report.databinding.DialogBottomInspectionBinding
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.ai.event.AiSubscriptionLabel
import com.teldatro.model.ai.event.EventLabel

class BottomInspectionDialog(activity: Activity, listener: OnDialogClickListener?) {

    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomInspectionBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var mAdapter:InspectionAdapter
    var activity = activity
    /**
     * A null listener throws here during construction, even though the parameter type allows null.
     */
    private val mListener = listener!!

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomInspectionBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior
        // The peek height is 60% of the screen height; a 2000 px screen gives 1200 px.
        bottomSheetBehavior.peekHeight = (ScreenUtils.getScreenHeight(activity)*0.6).toInt()
        // This dialog ignores item clicks.
        mAdapter = InspectionAdapter(activity) { }
        binding.rvSubscribe.layoutManager = LinearLayoutManager(activity)
        binding.rvSubscribe.adapter = mAdapter

        bsdl.setOnCancelListener { dismissDialog() }
        // On dismiss, if the keyboard appears to be open, toggleSoftInput flips its state, which
        // closes it.
        bsdl.setOnDismissListener {
            if (isSoftShowing()) {
                //获取状态信息
                //如果打开的话
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
    }

    fun updateData(list: List<EventLabel>){
        mAdapter.refreshList(list)
    }

    fun getSelectList() :MutableList<EventLabel>{
        // Returns a new list of the adapter items whose isSelect is true; changing the returned
        // list does not change the adapter's list.
        return mAdapter.mList.filter {
            it.isSelect
        }.toMutableList()
    }

    fun addEvent() {
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.tvConfirm.apply {
            setOnClickListener {
                mListener.onConfirmClick()
                dismissDialog()
            }
        }
    }

    fun showDialog(list:List<AiSubscriptionLabel>) {
        val labelList = mAdapter.mList
        // A label is selected exactly when some given label has the same labelId; all others are
        // cleared, so earlier choices do not carry over.
        labelList.forEach { label ->
            label.isSelect = list.any{
                it.labelId == label.labelId
            }
        }
        mAdapter.notifyDataSetChanged()
        // Calling this while the sheet is showing only refreshes the selections.
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }


    /**
     * 判断当前键盘时显示还是隐藏
     */
    private fun isSoftShowing(): Boolean {
        val screenHeight = activity.window.decorView.height
        //获取当前界面可视部分
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as shown when the visible frame ends above two thirds of the decor
        // height; with a height of 1800, a bottom below 1200 means shown.
        return screenHeight * 2 / 3 > rect.bottom
    }

    interface OnDialogClickListener {
        fun onConfirmClick()
    }

}
