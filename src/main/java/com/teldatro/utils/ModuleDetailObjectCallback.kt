/*
 * Module detail callback typed to Any. Both overrides only delegate to the base class, and
 * onSuccess is inherited unchanged.
 */
package com.teldatro.utils

import com.teldatro.api.OnResponseCallback

// 组件详情回调
class ModuleDetailObjectCallback : OnResponseCallback<Any>() {

    override fun onSuccessError(resultCode: String?, errorMessage: String?,) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }


}
