/*
 * Shows a bottom-sheet confirmation for deleting an item. The init block inflates the layout and
 * wires both buttons, so the dialog is usable as soon as it is constructed. Delete calls the
 * listener and then dismisses; cancel and a tap outside only dismiss. showDialog and dismissDialog
 * check whether the sheet is showing, so repeated calls do nothing.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R

/**
 * 描述:删除提示
 */
class InspectionDeleteDialog(private val mActivity: Activity, onDialogClickListener: OnDialogClickListener) {
    private var bsdl: BottomSheetDialog? = null
    private var tvCancel: TextView? = null
    private var tvDelete: TextView? = null
    private var tvTitle: TextView? = null
    private val mListener: OnDialogClickListener = onDialogClickListener

    /**
     * 初始化dialog
     */
    @SuppressLint("InflateParams")
    fun initDialog() {
        val view = View.inflate(mActivity, R.layout.dialog_inspection_delete, null)
        tvCancel = view.findViewById(R.id.tv_cancle)
        tvDelete = view.findViewById(R.id.tv_delete)
        tvTitle = view.findViewById(R.id.tv_title)
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(view)
        bsdl!!.setCanceledOnTouchOutside(true)
    }

    /**
     * 加载事件
     */
    fun addEvent() {
        tvCancel!!.setOnClickListener { dismissDialog() }
        tvDelete!!.setOnClickListener {
            // The listener runs before the sheet closes, so it still sees the dialog as showing.
            mListener.onDelectClick()
            dismissDialog()
        }
    }

    fun setTitle(title: String) {
        if (null != tvTitle) {
            tvTitle!!.text = title
        }
    }

    /**
     * 显示
     */
    fun showDialog() {
        if (null != bsdl && !bsdl!!.isShowing) {
            bsdl!!.show()
        }
    }

    /**
     * 关闭
     */
    fun dismissDialog() {
        if (null != bsdl && bsdl!!.isShowing) {
            bsdl!!.dismiss()
        }
    }

    /**
     * 点击按钮回调
     */
    interface OnDialogClickListener {
        /**
         * 删除
         */
        fun onDelectClick()
    }

    /**
     * initDialog must run before addEvent, because addEvent dereferences the text views with !!
     * and they are assigned only in initDialog. mListener is declared above this block, so it is
     * already set when the click handlers capture it.
     */
    init {
        initDialog()
        addEvent()
    }
}
