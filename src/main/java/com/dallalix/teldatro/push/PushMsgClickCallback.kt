/*
 * Handles a task-message lookup after a push tap. For approval messages of check type 1 or 11, it
 * blocks three listed user groups with a toast. Every other case opens the cruise presentation web
 * view for the pushed task id.
 */
package com.dallalix.teldatro.push

import android.content.Context
import android.os.Bundle

import com.dallalix.teldatro.R
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.TaskMessageBean
import com.teldatro.model.ungroup.PushCallBackData
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class PushMsgClickCallback(private val context: Context, val data: PushCallBackData) : OnResponseCallback<TaskMessageBean>() {
    override fun onSuccess(response: TaskMessageBean?) {
        super.onSuccess(response)
        // Both conditions must hold; a null response fails them and falls through to navigation.
        if (
            ((response?.checkType == 1 || response?.checkType == 11)
                    && response?.isApproval == 1)
        ) {
            // Requires a cached user; the !! throws if none is cached.
            if (LoginUtils.getCachedUser()!!.groupId == "211") {
                ToastUtil.showToast(context, context.getString(R.string.tip_cruise_check_to_web))
                return
            }

            if (LoginUtils.getCachedUser()!!.groupId == "1084") {
                ToastUtil.showToast(context, context.getString(R.string.tip_cruise_check_to_web))
                return
            }

            if (LoginUtils.getCachedUser()!!.groupId == "4163") {
                ToastUtil.showToast(context, context.getString(R.string.tip_cruise_check_to_web))
                return
            }
        }

        val bundle = Bundle()
        bundle.putInt("CRUISE_TYPE", 4)
        // The task id comes from the push data, not from the response.
        bundle.putString("CRUSIE_TASKID", data.id)
        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundle).navigation()
    }

    /**
     * Overridden without added behaviour; only the base handling runs.
     */
    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
