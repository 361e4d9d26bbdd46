/*
 * Shows a full-width confirmation dialog that slides in from the bottom and asks whether to remove
 * a member or an employee. The constructor's init block builds the whole dialog, so it is ready
 * before show(). Confirming calls the listener's removal() and then dismisses; cancelling only
 * dismisses.
 */
package com.teldatro.reception.list.widget

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.teldatro.reception.list.R

/**
 * type selects the wording, and listener may be null, in which case confirming only closes the
 * dialog.
 */
class JudgmentRemovalDialog(context: Context, type: Int, listener: NotEmployeeDialogListener?) : Dialog(context) {
    interface NotEmployeeDialogListener {
        fun removal()
    }

    private fun init(context: Context, type: Int, listener: NotEmployeeDialogListener?) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_member_judgment_removal, null, false)
        val window = window
        if (window != null) {
            // Android requires requestFeature before any content is set, which is why
            // setContentView comes last in this method.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        if (window != null) {
            val dec = window.decorView
            if (dec != null) {
                // Clearing the decor view padding lets the MATCH_PARENT width below reach the
                // screen edges.
                dec.setPadding(0, 0, 0, 0)
            }
        }
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.windowAnimations = R.style.BottomInAndOutStyle
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp
        // The transparent window background leaves the inflated layout's own background as the
        // only visible surface.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        manager.defaultDisplay.getMetrics(dm)
        val tv = view.findViewById<TextView>(R.id.dialog_member_remove_title_tv)
        val okTv = view.findViewById<TextView>(R.id.dialog_member_remove_confirm_tv)
        val cancelTv = view.findViewById<TextView>(R.id.dialog_member_remove_cancel_tv)
        // Only TYPE_MEMBER gets the member wording; TYPE_EMPLOYEE and any other value fall to the
        // employee wording.
        when (type) {
            TYPE_MEMBER -> {
                tv.setText(R.string.member_ship_whether_remove_member)
                okTv.setText(R.string.member_ship_remove_member)
            }
            else -> {
                tv.setText(R.string.member_ship_whether_remove_employee)
                okTv.setText(R.string.member_ship_remove_employee)
            }
        }
        cancelTv.setOnClickListener { dismiss() }
        okTv.setOnClickListener {
            // The listener runs before dismiss, so it sees the dialog still showing; with a null
            // listener the button just closes the dialog.
            listener?.removal()
            dismiss()
        }
        setContentView(view)
    }

    companion object {
        const val TYPE_MEMBER = 0x1
        const val TYPE_EMPLOYEE = 0x2
    }

    /**
     * This init block runs during construction, after the class's property initialisers, and
     * passes the constructor arguments to the private init method.
     */
    init {
        init(context, type, listener)
    }
}
