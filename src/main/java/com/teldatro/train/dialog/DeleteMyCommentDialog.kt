/*
 * Bottom sheet asking whether to delete the user's comment or cancel. onCreate applies the bottom
 * sheet theme and onCreateView inflates the layout. onViewCreated wires both buttons to onClick,
 * which dismisses the sheet and, for delete only, notifies ICallBack.
 */
package com.teldatro.train.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.train.R

class DeleteMyCommentDialog: BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var tvDelete: TextView
    private lateinit var tvCancel: TextView
    private lateinit var mCallBack:ICallBack

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.dialog_delete_my_dialog, container, false)
    }

    /**
     * setStyle is called here because it must come before the dialog is created, which happens
     * after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        //设置BottomDialog风格
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * Must be called before delete is tapped, because mCallBack is lateinit and reading it while
     * unset throws.
     */
    fun setOnItemClick(callBack: ICallBack) {
        mCallBack = callBack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvDelete = view.findViewById(R.id.tv_delete)
        tvCancel = view.findViewById(R.id.tv_cancel)

        tvDelete.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Compares the clicked view with those found in onViewCreated; the sheet is dismissed
        // before the callback runs.
        if (v == tvDelete) {
            // 处理删除操作
            dismiss()
            mCallBack.onItemDelete()
        } else if (v == tvCancel) {
            // 处理取消操作
            dismiss() // 取消后关闭弹窗
        }
    }

    interface ICallBack {
        fun onItemDelete();
    }
}
