/*
 * Comparator that sorts apply records by startWork, newest first, with records lacking startWork
 * placed before all others. Two records without startWork compare as equal. For example, if A has
 * a later startWork than B, A sorts ahead of B.
 */
package com.teldatro.lib_sign.utils

import com.teldatro.model.ungroup.UserApplyEntity

import java.util.Comparator

/**
 * 申请记录排序
 */
class YMComparator4Apply : Comparator<UserApplyEntity> {
    override fun compare(o1: UserApplyEntity, o2: UserApplyEntity): Int {
        if (o1.startWork == null && o2.startWork != null) {
            return -1
        }

        if (o2.startWork == null && o1.startWork != null) {
            return 1
        }

        if (o2.startWork == null && o1.startWork == null) {
            return 0
        }

        // The operands are swapped to give descending order.
        return o2.startWork.compareTo(o1.startWork)
    }

}
