/*
 * Results a dynamic form filter screen receives: form types, department type lists paired with a
 * control id, query data, or an error message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.DynamicDictNetBean
import com.teldatro.model.crmworkorder.DynamicFormQueryData
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IDynamicFormFilterView : MvpView {

    /**
     * 获取工单、表单分类信息
     */
    fun getFormTypes(formTypeList: List<DynamicFormTypeInfo>)

    fun getDeptTypesList(data: List<DynamicDictNetBean>, controlId: String)
    
    fun onError(msg: String)

    fun getQueryData(formQueryData: DynamicFormQueryData)
}
