/*
 * Shows a bottom sheet with a "pass all" action and a cancel action. The layout is inflated in
 * onCreateView, its two text views are looked up in onViewCreated, and click listeners are
 * attached in onActivityCreated, which runs later. A tap on "pass all" calls onConfirm on the
 * callback given to setOnItemClick, and a tap on cancel dismisses the sheet. setOnItemClick must
 * be called before the user can tap "pass all".
 */
package com.teldatro.libtask.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.libtask.R

class PassAllDialog : BottomSheetDialogFragment(), View.OnClickListener {


    /**
     * 全部通过
     */
    private lateinit var tvPassAll: TextView

    /**
     * 取消
     */
    private lateinit var tvCancel: TextView

    /**
     * Stays unset until setOnItemClick runs, so a "pass all" tap before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCallBack: ICallBack

    fun setOnItemClick(
        callBack: ICallBack
    ) {
        mCallBack = callBack
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_pass_all, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is already in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvPassAll = view.findViewById(R.id.tv_pass_all)
        tvCancel = view.findViewById(R.id.tv_cancel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The views are only assigned in onViewCreated, so the listeners can only be attached
        // after that.
        tvPassAll.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view) {
            tvPassAll -> {
                // The sheet stays open after the callback runs; closing it is left to the
                // callback.
                mCallBack.onConfirm()
            }
            tvCancel -> dismiss()
        }

    }

    interface ICallBack {
        fun onConfirm()
    }
}
