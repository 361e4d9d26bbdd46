/*
 * Dialog on top of SweetAlertDialog that collects a remarks text. It builds its own layout in
 * onCreate, where OK sends the trimmed text to RegisterListener and cancel just closes.
 */
package com.teldatro.reception.list.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.reception.list.R

/**
 * @用途: 添加用户备注
 */
class RegisterOtherDialog(context: Context) : SweetAlertDialog(context) {
    /**
     * Assigned in onCreate and read only by the OK handler set up there, so it exists before any
     * click.
     */
    private lateinit var mMarksEt: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views are built in onCreate, so they exist only after the dialog is first shown.
        var view = LayoutInflater.from(context).inflate(R.layout.dialog_member_register_other, null, false)
        mMarksEt = view.findViewById(R.id.dialog_member_register_other_remarks_et)
        view.findViewById<View>(R.id.dialog_member_register_other_ok_tv)
            .setOnClickListener {
                dismiss()
                // The text is trimmed, so "  vip note " is sent as "vip note". Blank input still
                // calls commit, with an empty string.
                listener?.commit(mMarksEt.text.toString().trim())
            }
        view.findViewById<View>(R.id.dialog_member_register_other_cancel_tv)
            .setOnClickListener {
                dismiss()
            }
        setContentView(view)
    }

    /**
     * Optional; with no listener, OK just closes the dialog.
     */
    private var listener: RegisterListener? = null

    fun setListener(listener: RegisterListener?) {
        this.listener = listener
    }

    interface RegisterListener {
        fun commit(trim: String)
    }
}
