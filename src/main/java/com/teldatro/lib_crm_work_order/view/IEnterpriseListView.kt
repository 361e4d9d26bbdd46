/*
 * Delivers a non-null list of EnterpriseBean results or an error message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 企业查询接口
 */
interface IEnterpriseListView : MvpView {

    /**
     * 获取企业列表
     */
    fun getEnterprise(enterpriseBeans: List<EnterpriseBean>)

    fun onError(msg: String)
}
