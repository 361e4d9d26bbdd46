/*
 * Delivers a non-null list of StoresBean entries or an error message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.StoresBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 反馈门店查询接口
 */
interface IStoresListView : MvpView {

    /**
     * 获取门店查询
     */
    fun getStores(storesBeans: List<StoresBean>)

    fun onError(msg: String)
}
