/*
 * Results for a tabbed form list: form types with an isFirst flag, and the dynamic control list or
 * its error, both of which may be null.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.DynamicControlsInfo
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IDynamicFormListTabView : MvpView {

    /**
     * 获取工单、表单分类信息
     */
    fun getFormTypes(formTypeList: List<DynamicFormTypeInfo>, isFirst: Boolean)

    /**
     * 获取动态表单配置列表
     */
    fun getDynamicControlsList(dynamicControlsInfoList: List<DynamicControlsInfo> ?)

    fun getDynamicControlsListError(error: String ?)

    fun onError(msg: String)
}
