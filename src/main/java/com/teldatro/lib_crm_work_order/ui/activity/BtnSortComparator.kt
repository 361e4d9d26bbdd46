/*
 * Orders CrmBtnInfo buttons by ascending sort value, using compareValuesBy's natural ordering.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.model.crm.CrmBtnInfo

class BtnSortComparator : Comparator<CrmBtnInfo> {
    override fun compare(o1: CrmBtnInfo, o2: CrmBtnInfo): Int {
        return compareValuesBy(o1, o2) { it.sort }
    }
}
