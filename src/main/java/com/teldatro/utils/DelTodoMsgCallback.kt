/*
 * Every override only delegates to OnResponseCallback, so success, server error and failure are
 * handled exactly as the base class handles them.
 */
package com.teldatro.utils

import com.teldatro.api.OnResponseCallback

/**
 * 删除代办消息
 */
class DelTodoMsgCallback : OnResponseCallback<String>() {
    override fun onSuccess(data: String?) {
        super.onSuccess(data)
    }

    override fun onSuccessError(resultCode: String?,errorMessage: String?) {
        super.onSuccessError(resultCode,errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }

}
