/*
 * Shows a bottom sheet with delete and cancel options and reports a delete choice through
 * ICallBack. The layout is inflated in onCreateView, the two TextViews are bound in onViewCreated
 * and get their click listener in onActivityCreated, so clicks are handled only after both steps.
 * setOnItemClick must be called before the user taps delete, because mCallBack is lateinit and
 * reading it unset throws UninitializedPropertyAccessException.
 */
package com.teldatro.train.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.train.R

class DeleteMyCommentDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var tvDelete: TextView
    private lateinit var tvCancel: TextView
    private lateinit var mCallBack: ICallBack


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_delete_my_dialog, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvDelete = view.findViewById(R.id.tv_delete)
        tvCancel = view.findViewById(R.id.tv_cancel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tvDelete.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    fun setOnItemClick(callBack: ICallBack) {
        this.mCallBack = callBack
    }

    override fun onClick(view: View) {
        if (view == tvDelete) {
            // The sheet is dismissed before the callback runs.
            dismiss()
            mCallBack.onItemDelete()
        } else if (view == tvCancel) {
            dismiss()
        }
    }

    interface ICallBack {
        fun onItemDelete()
    }

}
