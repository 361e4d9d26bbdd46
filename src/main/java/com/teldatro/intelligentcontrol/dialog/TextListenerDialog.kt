/*
 * Shows a dialog, inflated in onCreate from view_text_dialog, with a text view and submit and
 * cancel buttons. The marks and submit strings given to the three-argument constructor replace the
 * layout's own text only when they are non-empty. Tapping submit passes the trimmed text to the
 * RegisterListener, tapping cancel calls its cancel, and either one then dismisses the dialog, so
 * setListener has to be called before any button is tapped.
 */
package com.teldatro.intelligentcontrol.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.intelligentcontrol.R

class TextListenerDialog : SweetAlertDialog {

    private var mSubmitStr: String? = null
    private var mMarks: String? = null
    /**
     * Lateinit, so a tap before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var mListener: RegisterListener
    private lateinit var mRemarkEt: TextView
    private lateinit var mSubmit: TextView

    constructor(context: Context) : super(context) {}
    constructor(context: Context, marks: String, submit: String) : super(context) {
        mMarks = marks
        mSubmitStr = submit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.view_text_dialog, null, false)
        mRemarkEt = view.findViewById(R.id.tv_content)
        mSubmit = view.findViewById(R.id.tv_submit)
        if (!TextUtils.isEmpty(mMarks)) {
            mRemarkEt.text = mMarks
        }
        if (!TextUtils.isEmpty(mSubmitStr)) {
            mSubmit.text = mSubmitStr
        }
        view.findViewById<View>(R.id.tv_submit)
            .setOnClickListener {
                // Trimmed first, so "  ok " reaches commit as "ok".
                mListener.commit(mRemarkEt.text.toString().trim())
                dismiss()
            }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            mListener.cancel()
            dismiss()
        }
        setContentView(view)
    }

    fun setListener(listener: RegisterListener) {
        mListener = listener
    }

    interface RegisterListener {
        fun commit(trim: String)
        fun cancel()
    }
}
