/*
 * Mutable data holder that bundles a numeric type, department and task ids, a task result,
 * devices, progress text and a shop list.
 */
package com.teldatro.model.cruise

import com.teldatro.model.ungroup.Device
import com.teldatro.result.ShopListObj

data class CruiseUnderwayBean(
    var type: Int,
    var deptId: String?,
    var mTaskId: String?,
    var result: CruiseLiveTaskResult?,
    var mDeviceList: List<Device>?,
    var progress: String?,
    var inspectionTemplateId: Int,
    var planDetailId: Int,
    var planTaskId: Int,
    var shopListObj: ShopListObj?
)
