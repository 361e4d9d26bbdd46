/*
 * Shows a bottom-sheet list of User entries whose isSelected flags the user toggles, keeps a
 * selected-count label current, and on confirm hands the listener the users left unselected. The
 * constructor builds the views and adapter in initDialog and only then wires the buttons in
 * addEvent. refreshList feeds in data, and showDialog and dismissDialog change visibility.
 * Selection state lives on the User objects themselves, not in the dialog.
 */
package com.teldatro.lib_contacts.widgets

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.ContactSelectDialogAdapter
import com.teldatro.model.ungroup.User
import com.teldatro.utils.ToastUtil

class ContactSelectDialog(private val mActivity: Activity, private val mListener: OnDialogClickListener) {

    interface OnDialogClickListener {
        fun onCancelClick()
        fun onConfirmClick(users: List<User>)
    }

    private var bsdl: BottomSheetDialog? = null
    private var adapter: ContactSelectDialogAdapter? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var tvSelectNum: TextView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var postion = 0

    init {
        // initDialog must run first, because addEvent dereferences tvCancel and tvConfirm with !!
        // and both stay null until initDialog looks them up.
        initDialog()
        addEvent()
    }

    fun initDialog() {
        val view = View.inflate(mActivity,R.layout.dialog_contact_select,null)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        recyclerView = view.findViewById(R.id.recycle)
        tvSelectNum = view.findViewById(R.id.tv_select_num)

        adapter = ContactSelectDialogAdapter(mActivity,object : ContactSelectDialogAdapter.ContactSelectCallBack {
            override fun onItemClick(postion: Int) {
                (adapter!!.getItem(postion) as User).isSelected = !(adapter!!.getItem(postion) as User).isSelected
                adapter!!.toNotifyItemChanged(postion)
                // The label is rebuilt from the adapter's selectNum after every toggle, so it
                // follows the flag just changed.
                tvSelectNum?.text = mActivity.getString(R.string.contact_select_num, adapter!!.selectNum)
            }

            override fun onUnCancelCopyTip() {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.tip_default_cc_cannot_cancel))
            }

        })
        var deviDer = DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL)
        layoutManager = LinearLayoutManager(mActivity)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.addItemDecoration(deviDer)
        recyclerView?.adapter = adapter


        bsdl = BottomSheetDialog(mActivity,R.style.Translucent_NoTitle)
        bsdl!!.setContentView(view)
        bsdl!!.setCanceledOnTouchOutside(true)
    }

    fun addEvent() {
        tvCancel!!.setOnClickListener {
            dismissDialog()
        }

        tvConfirm!!.setOnClickListener {
            dismissDialog()
            // The sheet closes before the callback runs. The whole adapter list is filtered, so
            // the listener receives only users whose flag was false at the moment of confirming.
            mListener.onConfirmClick(getUnSeletUser(adapter!!.list))
        }
    }

    fun refreshList(users : List<User>) {
        adapter!!.refreshList(users)
        // The count label is set after the adapter takes the new list, so it reflects any
        // isSelected flags the incoming users already carry.
        tvSelectNum!!.text = mActivity.getString(R.string.contact_select_num,adapter!!.selectNum)
    }

    fun showDialog() {
        if (bsdl != null) {
            // The guard skips show() when the sheet is already visible, so repeated calls leave a
            // single sheet on screen.
            if (!bsdl!!.isShowing) {
                bsdl!!.show()
            }
        }
    }

    fun dismissDialog() {
        if (bsdl != null) {
            if (bsdl!!.isShowing) {
                bsdl!!.dismiss()
            }
        }
    }

    /**
     * 把没选择的人员筛选出来
     */
    fun getUnSeletUser(users : List<User>) : List<User> {
        var unSelectntList = mutableListOf<User>()
        users.forEach {
            if (!it.isSelected) {
                // Side effect: each returned user is switched to selected. For users A (selected)
                // and B (not), the call returns [B], and afterwards both A and B have isSelected
                // true.
                it.isSelected = true
                unSelectntList.add(it)
            }
        }
        return unSelectntList
    }

}
