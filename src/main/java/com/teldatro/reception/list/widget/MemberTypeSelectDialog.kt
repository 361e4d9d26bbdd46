/*
 * Selection dialog built on SelectDownDialog that offers employee, member or other and reports the
 * choice through OnItemClickListener. mView comes from the base class and must already exist when
 * this init block runs. getLayoutId and getHeight supply the layout and height to the base.
 */
package com.teldatro.reception.list.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.teldatro.reception.list.R
import com.teldatro.widget.member.dialog.SelectDownDialog

class MemberTypeSelectDialog(context: Context) : SelectDownDialog(context) {

    init {
        // Touching outside does not close it; each of the four buttons dismisses it.
        setCanceledOnTouchOutside(false)
        mView.findViewById<View>(R.id.dialog_member_reception_is_employee_tv)
            .setOnClickListener {
                // The dialog is dismissed before the callback, so it is already closing when the
                // listener reacts.
                dismiss()
                if (listener != null) {
                    listener?.isEmployee()
                }
            }
        mView.findViewById<View>(R.id.dialog_member_reception_is_member_tv)
            .setOnClickListener {
                dismiss()
                if (listener != null) {
                   listener?.isMember()
                }
            }
        mView.findViewById<View>(R.id.dialog_member_reception_is_other_tv)
            .setOnClickListener {
                dismiss()
                if (listener != null) {
                    listener?.isOther()
                }
            }
        mView.findViewById<View>(R.id.dialog_member_reception_cancel_tv)
            .setOnClickListener {
                dismiss()
            }
    }

    /**
     * Read at click time; while null, the three choice buttons only close the dialog.
     */
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun isEmployee()
        fun isMember()
        fun isOther()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_member_reception_select
    }

    /**
     * WRAP_CONTENT lets the height follow the inflated layout instead of a fixed size.
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
