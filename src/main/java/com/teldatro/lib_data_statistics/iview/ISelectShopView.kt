/*
 * View contract for the shop picker: receives the shops the user is permitted to see, or a
 * nullable error message.
 */
package com.teldatro.lib_data_statistics.iview

import com.teldatro.model.datastatistics.PrivilegeShopModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ISelectShopView:MvpView {

    /**
     * 获取有权限的门店数据成功
     */
    fun getPrivilegeShopSuccess(privilegeShopModel: PrivilegeShopModel)

    /**
     * 获取有权限的门店数据失败
     */
    fun getPrivilegeShopError(errMsg:String?)
}
