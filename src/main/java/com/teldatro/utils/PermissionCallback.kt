/*
 * One-method interface; implementers supply only the onClickCancel reaction.
 */
package com.teldatro.utils

interface PermissionCallback {
    fun onClickCancel()
}
