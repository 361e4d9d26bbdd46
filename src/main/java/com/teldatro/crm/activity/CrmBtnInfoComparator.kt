/*
 * Orders CrmBtnInfo items ascending by their sort value, so lower sort values come first.
 */
package com.teldatro.crm.activity

import com.teldatro.model.crm.CrmBtnInfo

import kotlin.comparisons.compareValues

class CrmBtnInfoComparator<T> : Comparator<CrmBtnInfo> {
    override fun compare(o1: CrmBtnInfo, o2: CrmBtnInfo): Int {
        return compareValues<Int>(o1.sort, o2.sort)
    }
}
