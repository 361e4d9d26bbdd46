/*
 * Applies an enterprise picked in the selector to the detail activity. If the picked id matches
 * the current groupId, nothing changes. Otherwise groupId, groupName and the enterprise label are
 * updated. Every shop field in llNodeGroup is then emptied, together with the first single-line
 * input whose source id equals that shop field's parent id.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import androidx.core.view.children
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.libformwidget.widgets.FormInputSingleView
import com.teldatro.libformwidget.widgets.FormSelectShopView
import com.teldatro.model.crmworkorder.EnterpriseBean

class EnterpriseResultCallback(private val activity: DynamicFormDetailsActivity) :
    WorkOrderManager.OnEnterpriseCallback {
    override fun onResult(dictBean: EnterpriseBean) {
        // The id is compared as a string, because groupId holds text.
        if (dictBean.id.toString() != activity.groupId) {
            activity.groupId = dictBean.id.toString()
            activity.groupName = dictBean.name
            activity.tvEnterprise.text = activity.groupName
            //清空掉所有的门店数据和提交人数据
            activity.llNodeGroup.children.forEach {
                if (it is FormSelectShopView) {
                    it.setContentBean(null)
                    for (view in activity.llNodeGroup.children) {
                        if (view is FormInputSingleView) {
                            // The break stops the search, so only the first matching input per
                            // shop field is cleared.
                            if (view.getSourceId() == it.getParentId()) {
                                view.setContentStr("")
                                break
                            }
                        }
                    }
                }
            }
        }
    }

}
