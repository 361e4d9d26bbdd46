/*
 * After contacts are picked, opens a new approval dialog of type 0 whose confirm handler receives
 * the picked users. The dialog is stored on the activity so that handler can dismiss it later.
 */
package com.teldatro.libworkgroup.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.libworkgroup.widgets.WorkCircleApproveDialog
import com.teldatro.model.ungroup.User

class WorkCircleDetailContactCallback(private val activity: WorkCircleDetailActivity) : OnContactResultCallback {

    override fun onResult(selectTag: String?, userList: List<User>?, isAll: Boolean, requestCode: Int) {
        activity.workCircleApproveDialog = WorkCircleApproveDialog(activity, 0, WorkCircleDetailUserApproveCallback(activity, userList))
        activity.workCircleApproveDialog!!.showDialog()
    }
}
