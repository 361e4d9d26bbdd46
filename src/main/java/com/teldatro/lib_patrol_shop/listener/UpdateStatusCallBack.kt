/*
 * One no-argument callback signalling that a collection's status has been updated.
 */
package com.teldatro.lib_patrol_shop.listener

interface UpdateStatusCallBack {
    /**
     * 集合更新状态回调
     */
    fun update()
}
