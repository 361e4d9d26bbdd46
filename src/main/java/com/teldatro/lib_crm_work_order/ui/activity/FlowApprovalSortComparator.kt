/*
 * Orders approval entries by step. The order is ascending when the flow detail's approvalSort is 1
 * and descending, through negated steps, for any other value.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.model.crmworkorder.DynamicCheckInfoShow
import com.teldatro.model.crmworkorder.DynamicFormFlowDetailInfo

class FlowApprovalSortComparator(private val flowDetail: DynamicFormFlowDetailInfo) :
    Comparator<DynamicCheckInfoShow> {
    override fun compare(o1: DynamicCheckInfoShow, o2: DynamicCheckInfoShow): Int {
        return compareValuesBy(
            o1, o2,
            { if (flowDetail.approvalSort == 1) it.step else -it.step }
        )
    }
}
