/*
 * The single override, onSuccess, only delegates to the base class handling.
 */
package com.teldatro.utils

import com.teldatro.api.OnResponseCallback

class TaskPendingMessageReadCallback : OnResponseCallback<String>() {

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
    }

}
