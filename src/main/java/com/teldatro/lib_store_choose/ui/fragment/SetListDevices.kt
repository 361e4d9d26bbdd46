/*
 * Attaches device lists to adapter items whose id matches a DevicesSets entry. Each list is built
 * by convertToDevices from the item's name. The whole list is then redrawn on the main thread.
 */
package com.teldatro.lib_store_choose.ui.fragment

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.DevicesSets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  描述：将设备列表绑定到门店列表
 * 批量设置门店设备列表
 */
suspend fun StoreListFragment.setListDevices(list: List<DevicesSets>?) {
    try {
        // Null or empty input returns without any refresh.
        if (ListUtils.isEmpty(list))
            return
        var i = -1
        for (con in list!!) {
            if ((adapter?.itemCount?:0) > 0) {
                for (k in 0 until adapter?.itemCount!!) {
                    if (adapter?.getItem(k)?.id == con?.id) {
                        // An entry with no devices leaves the matched item's existing devices
                        // unchanged.
                        if (!ListUtils.isEmpty(con?.devices)) {
                            if (adapter?.getItem(k) != null) {
                                adapter?.getItem(k)?.devices= con?.convertToDevices(adapter?.getItem(k)?.name)
                            }
                        }
                        i = k
                    }
                    if (i > -1 && i < adapter!!.itemCount)
                        i = -1
                }
                // This refresh runs once for each input entry, not once at the end.
                withContext(Dispatchers.Main) {
                    setListDevicesNotify()
                }
            }

        }
    } catch (e: Exception) {
        // An exception is printed and stops the entries that remain.
        e.printStackTrace()
    }

}
