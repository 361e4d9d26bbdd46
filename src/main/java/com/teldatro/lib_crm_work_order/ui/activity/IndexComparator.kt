/*
 * Sorts DynamicFormItemInfo items in ascending order of index, comparing them with Kotlin's
 * compareValues.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.model.crmworkorder.DynamicFormItemInfo

class IndexComparator : Comparator<DynamicFormItemInfo> {
    override fun compare(o: DynamicFormItemInfo, o1: DynamicFormItemInfo): Int {
        return compareValues(o.index, o1.index)
    }
}
