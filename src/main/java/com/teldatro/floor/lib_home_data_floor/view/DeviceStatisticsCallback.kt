package com.teldatro.floor.lib_home_data_floor.view

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.homItemData.DeviceOverViewInfo1

/**
 * 看板顶部设备总览：设备总数、在线数、离线数。失败显示 "--"。
 */
class DeviceStatisticsCallback(
    private val update: (String, String, String, String) -> Unit,
    private val type: String
) : OnResponseCallback<DeviceOverViewInfo1>() {

    constructor(view: ViewDataBoardTop, type: String) : this(view::updateData, type)

    constructor(view: ViewDataBoardTop2, type: String) : this(view::updateData, type)

    override fun onSuccess(data: DeviceOverViewInfo1?) {
        super.onSuccess(data)
        val total = data?.deviceTotal
        val online = data?.deviceOnline
        update(
            type,
            total?.toString() ?: "--",
            online?.toString() ?: "--",
            if (total != null && online != null) (total - online).toString() else "--"
        )
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        update(type, "--", "--", "--")
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        update(type, "--", "--", "--")
    }
}
