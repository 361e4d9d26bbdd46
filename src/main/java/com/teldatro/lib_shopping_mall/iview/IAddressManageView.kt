package com.teldatro.lib_shopping_mall.iview

import com.teldatro.lib_shopping_mall.beans.UserAddress
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Views learn only success or failure here; no error message is passed through.
 */
interface IAddressManageView : MvpView {
    /**
     * 地址列表数据
     *
     * @param addressList 地址数据
     */
    fun getAddress(addressList: List<UserAddress>)

    /**
     * 删除地址
     *
     * @param isSuccess 是否成功
     */
    fun deleteAddress(isSuccess: Boolean)
}
