/*
 * Delivers a non-null mutable list of existing contract templates, or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.crm.model.CrmContractTemplateInfo
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 已有合同模板列表
 */
interface ICrmContractSelectTemplateView : MvpView {
    fun onGetTemplateList(list: MutableList<CrmContractTemplateInfo>)
    fun onError(msg: String?)
}
