/*
 * Progress callbacks: user click by id, and one-click remind by handoverBookId.
 */
package com.teldatro.libworkgroup.listener

interface OnWorkCircleProgressClickListener {

    fun onUserImageClicked(userId: Int)

    fun onOneClickRemindClicked(handoverBookId: Int)
}
