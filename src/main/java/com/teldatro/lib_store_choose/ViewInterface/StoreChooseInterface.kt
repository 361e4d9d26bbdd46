package com.teldatro.lib_store_choose.ViewInterface

/**
 * 商店选择回调
 **/
interface StoreChooseInterface {
    /**
     * 商店选择后改变当前页面标题等等
     * @param title 标题
     */
    fun changeMenuItemShow(title: String?)
}
