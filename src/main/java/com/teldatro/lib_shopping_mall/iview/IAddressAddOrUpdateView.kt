package com.teldatro.lib_shopping_mall.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * AddressAddOrUpdatePresenter passes false for server, network and parse failures alike.
 */
interface IAddressAddOrUpdateView : MvpView {
    /**
     * 添加地址
     *
     * @param isSuccess 是否成功
     */
    fun addAddress(isSuccess: Boolean)

    /**
     * 更新地址
     *
     * @param isSuccess 是否成功
     */
    fun updateAddress(isSuccess: Boolean)
}
