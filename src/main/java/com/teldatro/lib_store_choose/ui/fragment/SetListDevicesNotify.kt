/*
 * Redraws every adapter row; setListDevices calls it on the main thread.
 */
package com.teldatro.lib_store_choose.ui.fragment

/** 扩展函数：通知UI更新 */
internal fun StoreListFragment.setListDevicesNotify() {
    adapter?.notifyDataSetChanged()
}
