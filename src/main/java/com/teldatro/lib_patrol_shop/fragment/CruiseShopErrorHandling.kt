/*
 * Routes a detail-list error message: cooperator or missing-task errors show a toast and post a
 * back event, and everything else goes to the general handler.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.event.CruiseBackBean
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus

/**
 * 巡店变更页面 - 错误处理
 */

internal fun CruiseShopChangeFragment.handleDetailListError(msg: String?) {
    when {
        // A null message skips this branch and falls through to handleErrorCode.
        msg != null && (msg.contains("NOT_COOPERATOR") || msg.contains("TASK_NOT_EXIST")) -> {
            KLog.i("CSChangeFragment", "NOT_COOPERATOR exit!")
            // The raw message is passed as both arguments to the converter.
            val errorMsg = CruiseShopUtils.convertSuccessError(msg, msg, resources)
            ToastUtil.showToast(requireContext(), errorMsg)
            EventBus.getDefault().post(CruiseBackBean())
        }

        else -> handleErrorCode(msg, msg)
    }
}
