/*
 * Feeds area choices to a selection dialog and pushes a customer list, with month and year reach
 * and target figures, to the screen.
 */
package com.teldatro.crm.iview

import com.teldatro.model.ungroup.CrmSaleListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmEnterpriseView : MvpView {
    fun initAreaSelectDialog(data: List<String>?)

    /**
     * @param list 客户列表
     */
    fun updateList(list: List<CrmSaleListBean.Content>, isUpdate: Boolean, monthReach: String?, monthTarget: String?, yearReach: String?, yearTarget: String?)

}
