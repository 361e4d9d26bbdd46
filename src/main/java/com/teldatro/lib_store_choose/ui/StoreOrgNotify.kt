/*
 * Posts handler message 4097, the refresh signal the selection code also sends.
 */
package com.teldatro.lib_store_choose.ui

/**
 * 发送门店更新消息
 */
internal suspend fun StoreOrgActivity.notifyStoreOrgChanged(){
    mHandler.sendEmptyMessage(4097)
}
