/*
 * Shows a bottom sheet with an optional title, a confirm button and a cancel button. Text and
 * colours come from the constructors, and an empty string or 0 keeps the layout's own value.
 * Callers must call setOnItemClick before either button can be tapped, because the callback is a
 * lateinit field. Confirm leaves the sheet open and only notifies the callback, while cancel
 * dismisses the sheet first and then notifies it.
 */
package com.teldatro.libtask.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.libtask.R
import com.teldatro.utils.CommonUtils

class BottomOperationDialog : BottomSheetDialogFragment, View.OnClickListener {
    private lateinit var tvTitle: TextView
    private lateinit var tvPassAll: TextView
    private lateinit var tvCancel: TextView

    /**
     * An empty string or 0 in these fields means unset, and onViewCreated then leaves the layout
     * default in place.
     */
    private var titleStr = ""
    private var confirmStr = ""
    private var cancelStr = ""
    private var confirmTextColor = 0
    private var cancelTextColor = 0
    /**
     * Reading this before setOnItemClick throws UninitializedPropertyAccessException, so a button
     * tap without a callback crashes.
     */
    private lateinit var mCallBack: ICallBack

    /**
     * With no arguments, the title is hidden and both buttons keep the text and colour from the
     * layout.
     */
    constructor()

    constructor(titleStr: String, confirmStr: String, cancelStr: String) {
        this.titleStr = titleStr
        this.confirmStr = confirmStr
        this.cancelStr = cancelStr
    }

    constructor(
        titleStr: String,
        confirmStr: String,
        cancelStr: String,
        confirmTextColor: Int,
        cancelTextColor: Int
    ) : this(titleStr, confirmStr, cancelStr) {
        this.confirmTextColor = confirmTextColor
        this.cancelTextColor = cancelTextColor

    }

     fun setOnItemClick(callBack: ICallBack) {
        this.mCallBack = callBack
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
        // The style is set in onCreate, before the dialog is built, so BottomSheetDialogTheme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.tv_title)
        tvPassAll = view.findViewById(R.id.tv_pass_all)
        tvCancel = view.findViewById(R.id.tv_cancel)
        // An empty title hides its TextView with GONE. Empty button texts keep the layout's text
        // instead.
        if (titleStr.isNotEmpty()) {
            tvTitle.text = titleStr
        } else {
            tvTitle.visibility = View.GONE
        }
        if (confirmStr.isNotEmpty()) {
            tvPassAll.text = confirmStr
        }
        if (cancelStr.isNotEmpty()) {
            tvCancel.text = cancelStr
        }

        // Because 0 marks an unset colour, a colour int of exactly 0 can never be applied.
        if (confirmTextColor != 0) {
            tvPassAll.setTextColor(confirmTextColor)
        }
        if (cancelTextColor != 0) {
            tvCancel.setTextColor(cancelTextColor)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listeners are attached here, after onViewCreated has assigned both buttons.
        tvPassAll.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    /**
     * The clicked view is compared with the button fields, and any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            tvPassAll -> {
                // When CommonUtils.isFastRepeatClick(600) returns true, the tap is dropped. The
                // sheet stays open, so closing it after confirm is up to the callback.
                if (CommonUtils.isFastRepeatClick(600)) return
                mCallBack.onConfirm()
            }
            tvCancel -> {
                if (CommonUtils.isFastRepeatClick(600)) return
                // The sheet is dismissed before onCancel runs, so the callback sees it already
                // closing.
                dismiss()
                mCallBack.onCancel()
            }
            else -> {
                return
            }
        }
    }

    interface ICallBack {
        fun onConfirm()
        fun onCancel()
    }
}
