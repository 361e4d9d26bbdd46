/*
 * Orders pre-apply actions by descending userSort through negated values, so userSort 1,4,2
 * becomes 4,2,1.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.model.crmworkorder.DynamicFormPreApplyActionInfo

class UserSortDescComparator : Comparator<DynamicFormPreApplyActionInfo> {
    override fun compare(o1: DynamicFormPreApplyActionInfo, o2: DynamicFormPreApplyActionInfo): Int {
        return compareValuesBy(o1, o2, { -it.userSort })
    }

}
