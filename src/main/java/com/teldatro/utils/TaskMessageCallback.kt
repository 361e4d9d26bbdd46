package com.teldatro.utils

import android.content.Context

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_common.R
import com.teldatro.model.cruise.TaskMessageBean
import com.teldatro.result.ReportMessage

/**
 * Opens the cruise web view for reportMessage. First, for check types 1 or 11 with isApproval 1,
 * it blocks users in groups "211", "1084" and "4163" and shows a tip telling them to use the web
 * instead.
 */
class TaskMessageCallback(private val mContext: Context, private val reportMessage: ReportMessage, private val isRecord: Boolean) : OnResponseCallback<TaskMessageBean?>() {

    override fun onSuccess(data: TaskMessageBean?) {
        super.onSuccess(data)

        // A null body makes each checkType comparison false, so it skips all three checks. Because
        // && short-circuits, the cached user is read only when the task conditions hold, and a
        // null user at that point throws.
        if (((data?.checkType == 1 || data?.checkType == 11) && data.isApproval == 1) && LoginUtils.getCachedUser()!!.groupId == "211") {
            ToastUtil.showToast(mContext, mContext.getString(R.string.tip_cruise_check_to_web))
            return
        }

        if (((data?.checkType == 1 || data?.checkType == 11) && data.isApproval == 1) && LoginUtils.getCachedUser()!!.groupId == "1084") {
            ToastUtil.showToast(mContext, mContext.getString(R.string.tip_cruise_check_to_web))
            return
        }

        if (((data?.checkType == 1 || data?.checkType == 11) && data.isApproval == 1) && LoginUtils.getCachedUser()!!.groupId == "4163") {
            ToastUtil.showToast(mContext, mContext.getString(R.string.tip_cruise_check_to_web))
            return
        }

        PendingSwitchUtils.toCruiseWebView(reportMessage, isRecord)
    }
}
