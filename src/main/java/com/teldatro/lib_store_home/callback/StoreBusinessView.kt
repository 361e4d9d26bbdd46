/*
 * View contract that delivers the first module's business list; the list is nullable and mutable,
 * and there is no separate error callback.
 */
package com.teldatro.lib_store_home.callback

import com.teldatro.lib_store_home.model.BusinessData
import com.teldatro.ui.base.mvp.view.MvpView

interface StoreBusinessView : MvpView {

    /**
     * 获取第一模块业务列表
     */
    fun getBusinessList(businessData: MutableList<BusinessData>?)
}
