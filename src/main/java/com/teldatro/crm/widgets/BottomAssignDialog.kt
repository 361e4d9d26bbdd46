/*
 * Shows a bottom sheet for picking one user to hand over to, and reports the choice to the caller.
 * Construction inflates the layout and wires the clicks, so showDialog can be called at once.
 * Tapping the assign row opens the contact picker with the current users list, and its result
 * replaces that list and the label. Confirming then passes the first picked user to the listener,
 * or shows a toast if none was picked.
 */
package com.teldatro.crm.widgets

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.crm.R
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.utils.ToastUtil

/**
 * 移交规则dialog
 */
class BottomAssignDialog(private  val mActivity: Activity, private val mListener: OnDialogClickListener) {

    private lateinit var bsdl: BottomSheetDialog
    private lateinit var tvCancel:TextView
    private lateinit var tvConfirm:TextView
    private lateinit var linearAssign:LinearLayout
    lateinit var tvAssign:TextView
    /**
     * Current picked users. Only element 0 is shown and reported, and the list is handed to the
     * contact picker each time it opens.
     */
    var users:MutableList<User> = mutableListOf()

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog()
    {
        val dialogView = View.inflate(mActivity, R.layout.dialog_bottom_assign,null)
        tvCancel = dialogView.findViewById(R.id.tv_cancel)
        tvConfirm = dialogView.findViewById(R.id.tv_confirm)
        linearAssign = dialogView.findViewById(R.id.linear_assign)
        tvAssign = dialogView.findViewById(R.id.tv_assign)
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl.setContentView(dialogView)
        bsdl.setCanceledOnTouchOutside(true)
    }

    private fun addEvent()
    {
        tvCancel.setOnClickListener {
            dismissDialog()
        }
        tvConfirm.setOnClickListener {
           if(ListUtils.isEmpty(users)){
               ToastUtil.showToast(mActivity,R.string.crm_approve_add_person_null)
           }else{
               dismissDialog()
               // Both listener overloads are called after the sheet is dismissed, first with the
               // first user's name and then with the whole list.
               mListener.onConfirmClick(users.get(0).userName)
               mListener.onConfirmClick(users)
           }

        }
        linearAssign.setOnClickListener {
            ContactManager.openContact(mActivity,"CONTACT_SINGLE",false,false,true,users,object : OnContactResultCallback{
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    val empty = ListUtils.isEmpty<User>(userList) 
                    // An empty or null result clears the selection and the label, so a later
                    // confirm shows the toast again.
                    if(empty){
                        tvAssign.text = "";
                        users.clear()
                    }else{
                        users = userList as MutableList<User>
                        tvAssign.text = users.get(0).showName
                    }
                }

            })
        }
    }

    fun showDialog()
    {
        if (!bsdl.isShowing)
            bsdl.show()
    }

    private fun dismissDialog()
    {
        if (bsdl.isShowing)
            bsdl.dismiss()
    }

    interface OnDialogClickListener
    {
        fun onCancelClick()

        fun onConfirmClick(username: String?)

        fun onConfirmClick(userList:MutableList<User>)
    }
}
