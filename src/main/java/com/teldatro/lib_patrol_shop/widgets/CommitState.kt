/*
 * Holds three compile-time integer state codes, numbered 0 through 2, in one object.
 */
package com.teldatro.lib_patrol_shop.widgets

object CommitState {
    /**
     * 接受邀请
     * */
    const val STATE_INVITE = 0

    /**
     * 等待提交
     * */
    const val STATE_PENDING_COMMIT = 1

    /**
     * 已提交
     * */
    const val STATE_COMMITTED = 2
}
