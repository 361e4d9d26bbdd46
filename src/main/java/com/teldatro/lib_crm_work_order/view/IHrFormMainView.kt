/*
 * Delivers the list of form types, or an error message, to the HR form main screen.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.DynamicFormTypeInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IHrFormMainView : MvpView {

    /**
     * 获取工单、表单分类信息
     */
    fun getFormTypes(formTypeList: List<DynamicFormTypeInfo>)

    fun onError(msg: String)
}
