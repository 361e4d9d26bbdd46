/*
 * Orders pre-apply actions by descending step by negating it, so steps 2,5,1 sort as 5,2,1.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.model.crmworkorder.DynamicFormPreApplyActionInfo

class StepDescComparator : Comparator<DynamicFormPreApplyActionInfo> {
    override fun compare(o1: DynamicFormPreApplyActionInfo, o2: DynamicFormPreApplyActionInfo): Int {
        return compareValuesBy(o1, o2, { -it.step })
    }

}
