/*
 * Handles a failed detail-list load by either leaving the page or passing the message to
 * handleErrorCode.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog

internal fun CruiseShopNewFragment.postDetailListError(errorMessage: String?) {
    // A null message gives null from contains, which is not true, so it falls through to
    // handleErrorCode.
    if (errorMessage?.contains("NOT_COOPERATOR") == true || errorMessage?.contains("TASK_NOT_EXIST") == true) {
        KLog.i(TAG, "NOT_COOPERATOR exit!")
        ToastUtil.showToast(requireContext(), CruiseShopUtils
            .convertSuccessError(errorMessage, errorMessage, resources))
        CruiseShopFragmentHelper.EventDispatcher.postBackEvent()
    } else {
        handleErrorCode(errorMessage, errorMessage)
    }
}
