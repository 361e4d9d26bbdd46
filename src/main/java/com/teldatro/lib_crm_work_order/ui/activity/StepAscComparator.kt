/*
 * Orders pre-apply actions by ascending step, the reverse of StepDescComparator, which negates
 * step.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.model.crmworkorder.DynamicFormPreApplyActionInfo

class StepAscComparator : Comparator<DynamicFormPreApplyActionInfo> {
    override fun compare(o1: DynamicFormPreApplyActionInfo, o2: DynamicFormPreApplyActionInfo): Int {
        return compareValuesBy(o1, o2, { it.step })
    }

}
