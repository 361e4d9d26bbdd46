/*
 * Handles the task message reply. If the user holds the reject privilege for the task's check
 * type, it opens the cruise presentation web screen for this task id. Otherwise it shows a
 * no-privilege toast.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.TaskMessageBean

class CruisePresentationCallback(private val mContext: Context, private val id: String)
    : OnResponseCallback<TaskMessageBean>() {

    override fun onSuccess(data: TaskMessageBean?) {
        super.onSuccess(data)
        // A null body is checked as check type 0.
        val cruiseType = if (data == null) 0 else data.checkType
        if (PendingSwitchUtils.hasCruiseRejectPrivilege(cruiseType)) {
            val bundle = Bundle()
            // The context must be an Activity, or this cast throws.
            bundle.putString("CLASS_NAME", (mContext as Activity).localClassName)
            // CRUISE_TYPE is always 13, whatever cruiseType was checked above, and the task id
            // goes under the key spelled CRUSIE_TASKID.
            bundle.putInt("CRUISE_TYPE", 13)
            bundle.putString("CRUSIE_TASKID", id)
            OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundle).navigation()
        } else {
            //提示没有权限
            ToastUtil.showToast(mContext, mContext.getString(R.string.privileges_none3))
        }
    }

}
