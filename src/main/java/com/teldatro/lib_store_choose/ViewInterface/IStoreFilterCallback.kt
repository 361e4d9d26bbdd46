/*
 * Two no-argument callbacks fired when a filter UI is dismissed or committed.
 */
package com.teldatro.lib_store_choose.ViewInterface

/**
 * 商店筛选的回调
 */
interface IStoreFilterCallback {
    fun onDismiss()

    fun onCommit()
}
