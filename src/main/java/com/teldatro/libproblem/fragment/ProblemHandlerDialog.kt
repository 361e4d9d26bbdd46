/*
 * Shows a bottom sheet for changing a problem's handler. It displays the current handler and shop
 * names given to getInstance and lets the user pick one new handler from the contact picker. On
 * confirm it sends the first picked user's id to IProblemHandlerChangeListener. The picker result
 * replaces operateList, which onSureClick reads. The names must be set through getInstance before
 * initContentView runs, since it copies them into the views only once.
 */
package com.teldatro.libproblem.fragment

import android.view.View
import android.widget.TextView
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.model.ungroup.User
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class ProblemHandlerDialog : TeldaTroBottomSheetDialogFragment() {

    private var tvHandlerName: TextView? = null
    private var tvCurrentHandlerName: TextView? = null
    private var tvCurrentShopName: TextView? = null
    private var listener: IProblemHandlerChangeListener? = null
    private var currentShopName: String? = null
    private var handlerName: String? = null

    /**
     * Public list of picked handlers; it is both the picker's preselection and the source of the
     * id sent on confirm.
     */
    var operateList: MutableList<User> = ArrayList()


    override fun getDialogContentResId(): Int {
        return R.layout.dialog_hander_change
    }

    override fun initContentView(view: View) {
        //变更办理人
        tvHandlerName = view.findViewById<TextView>(R.id.tv_handler_name)
        tvCurrentHandlerName = view.findViewById(R.id.tv_current_handler_name)
        tvCurrentShopName = view.findViewById(R.id.tv_current_shop_name)
        if (tvHandlerName != null) {
            tvHandlerName!!.setOnClickListener {
                ContactManager.openContact(activity, "CONTACT_SINGLE", false, false, true, operateList,
                    OnContactResultCallback { type, userList, isAtAll, requestViewIndex ->

                        operateList.clear()
                        if (!ListUtils.isEmpty(userList)) {
                            // Replaces the list with the picker's own list; the label shows only
                            // the first user.
                            operateList = userList as MutableList<User>
                            if (tvHandlerName != null) {
                                tvHandlerName!!.text = operateList.get(0).showName
                            }
                        } else {
                            tvHandlerName?.text = ""
                        }
                    })

            }
        }
        // Filled from values stored by getInstance.
        tvCurrentHandlerName?.text = handlerName
        tvCurrentShopName?.text = this.currentShopName
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // Without a listener, confirm does nothing.
        if (listener != null) {
            if (operateList.isEmpty()) {
                ToastUtil.showToast(
                    requireActivity(),
                    getString(R.string.handler_not_select)
                )
                return
            }
            // Only the first user's id is sent; the dialog does not dismiss itself here.
            listener?.onSubmit(operateList[0].id)
        }
    }

    override fun setTitle(): String {
        return getString(R.string.handler_to_change)
    }

    override fun setSubTitle(): String {
        // An empty string means no subtitle text.
        return ""
    }


    interface IProblemHandlerChangeListener {
        /**
         * Receives the id of the new handler, not the ids of every picked user.
         */
        fun onSubmit(forwardUserId: Int?)
    }

    companion object {
        @JvmStatic
        fun getInstance(
            handlerName: String?,
            currentShopName: String?,
            listener: IProblemHandlerChangeListener?
        ): ProblemHandlerDialog {
            val dialog =
                ProblemHandlerDialog()
            dialog.listener = listener
            dialog.currentShopName = currentShopName
            dialog.handlerName = handlerName
            return dialog
        }
    }
}
