/*
 * Shows a dialog with three choices plus a cancel row and reports the chosen one through
 * OnItemClickListener. Each choice dismisses the dialog and then calls the matching listener
 * method. Cancel only dismisses.
 */
package com.teldatro.member.reception.desk.wedgit

import android.content.Context
import android.view.View
import android.view.WindowManager

import com.teldatro.member.reception.desk.R
import com.teldatro.widget.member.dialog.SelectDownDialog

class ReceptionDeskTypeSelectDialog(context: Context) : SelectDownDialog(context) {

    /**
     * When this is null, tapping a choice still closes the dialog but reports nothing.
     */
    var listener : OnItemClickListener? = null

    init {
        // Taps outside the dialog do not close it, and each of the four rows below dismisses it.
        setCanceledOnTouchOutside(false)

        mView.findViewById<View>(R.id.dialog_reception_desk_is_employee_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                if (listener!=null) {
                    listener?.isEmployee()
                }
            }
        })

        mView.findViewById<View>(R.id.dialog_reception_desk_is_member_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                if (listener!=null) {
                    listener?.isMember()
                }
            }
        })

        mView.findViewById<View>(R.id.dialog_reception_desk_is_other_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                if (listener!=null) {
                    listener?.isOther()
                }
            }
        })

        mView.findViewById<View>(R.id.dialog_reception_desk_cancel_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_reception_desk_type_select
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }



    /**
     * Callback for the three choices. Each method matches one row, and the cancel row has no
     * method.
     */
    interface OnItemClickListener{
        fun isEmployee()
        fun isMember()
        fun isOther()

    }


}
