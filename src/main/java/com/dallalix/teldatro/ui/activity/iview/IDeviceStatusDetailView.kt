package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.model.ungroup.WhetherOnlineDeviceEntity
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Device table and owner-notification results; state is an int code, and mList may be null.
 */
interface IDeviceStatusDetailView : MvpView {

    /**
     * 获取门店下设备详细信息结果
     *
     * @param state 结果
     * @param total 数量
     * @param mList 设备列表
     */
    fun doGetDepartmentDeviceTableResult(state: Int, total: Int, mList: List<WhetherOnlineDeviceEntity>?)

    /**
     * 一键通知全部店主结果
     *
     * @param state 结果
     * @param data  信息
     */
    fun doNotifyAllShopOwnerResult(state: Int, data: Any?)
}
