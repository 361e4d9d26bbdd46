/*
 * Orders approval entries by descending step through negated step values, so steps 1,3,2 become
 * 3,2,1.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.model.crmworkorder.DynamicCheckInfoShow

class FlowStepDescComparator : Comparator<DynamicCheckInfoShow> {
    override fun compare(o1: DynamicCheckInfoShow, o2: DynamicCheckInfoShow): Int {
        return compareValuesBy(o1, o2) { -it.step }
    }

}
