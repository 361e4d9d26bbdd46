/*
 * Builds a bottom sheet for choosing one assignee through the contacts picker and confirming the
 * choice. The constructor inflates the layout, finds the views, wraps them in a BottomSheetDialog
 * and wires the clicks, so everything is ready before showDialog. The current selection lives in
 * users: the picker result replaces it and the confirm button reads it.
 */
package com.teldatro.lib_crm_work_order.wiget

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.utils.ToastUtil

class BottomAssignDialog(private val mActivity: Activity, private val mListener: OnDialogClickListener) {

    private var bsdl: BottomSheetDialog
    private var tvCancel: TextView
    private var tvConfirm: TextView
    private var linearAssign: LinearLayout

     internal var tvAssign: TextView

    /**
     * This list is also passed to the contact picker as the preselected list, so reopening the
     * picker shows the previous choice.
     */
    internal var users: MutableList<User> = ArrayList()

    init {
        val view = initDialog()
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        linearAssign = view.findViewById(R.id.linear_assign)
        tvAssign = view.findViewById(R.id.tv_assign)
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl.setContentView(view)
        bsdl.setCanceledOnTouchOutside(true)
        addEvent()
    }

    private fun initDialog(): View {
        return View.inflate(mActivity, R.layout.dialog_bottom_assign, null)
    }

    private fun addEvent() {
        tvCancel.setOnClickListener { this.dismissDialog() }
        tvConfirm.setOnClickListener {
            // With no user chosen, the sheet stays open and only a toast appears.
            if (ListUtils.isEmpty(users)) {
                ToastUtil.showToast(mActivity, R.string.crm_approve_add_person_null)
                return@setOnClickListener
            }
            dismissDialog()
            // Both overloads fire in this order: first with the first user's userName, or an empty
            // string when it is null, then with the whole list.
            mListener.onConfirmClick(users[0].userName ?: "")
            mListener.onConfirmClick(users)
        }
        linearAssign.setOnClickListener {
            ContactManager.openContact(mActivity,
                "CONTACT_SINGLE", false, false,
                true, users, object : OnContactResultCallback {
                    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                        // An empty or null result clears both the label and the selection, so
                        // confirm is blocked again.
                        if (ListUtils.isEmpty(userList)) {
                            this@BottomAssignDialog.tvAssign.text = ""
                            this@BottomAssignDialog.users.clear()
                        } else {
                            this@BottomAssignDialog.users = userList as MutableList<User>
                            this@BottomAssignDialog.tvAssign.text = userList[0].showName
                        }
                    }
                })
        }
    }

     interface OnDialogClickListener {

        fun onCancelClick()

        fun onConfirmClick(username: String)

        fun onConfirmClick(userList: List<User>)
    }

     fun showDialog() {
        // The isShowing checks here and in dismissDialog make repeated show or dismiss calls do
        // nothing.
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    private fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }
}
