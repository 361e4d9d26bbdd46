/*
 * MVP view contract that returns a nullable ShopListObj list from getDepWithDevice, or signals a
 * no-argument error.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskMain : MvpView {
    fun getDepWithDevice(shopListObjs: List<ShopListObj>?)
    fun getDepWithDeviceError()
}
