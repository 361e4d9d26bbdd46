/*
 * Orders members by sortLetter: "@" sorts before everything, "#" after everything, and other
 * letters compare as plain strings. Equal letters give 0.
 */
package com.teldatro.utils

import com.teldatro.model.membership.VipBo

/**
 * 名称：类似拼音排序
 */
class MemberPinyinComparator : Comparator<VipBo> {

    override fun compare(o1: VipBo, o2: VipBo): Int {
        if (o1.sortLetter == o2.sortLetter) return 0
        if (o1.sortLetter == "@" || o2.sortLetter == "#") {
            return -1
        } else if (o1.sortLetter == "#" || o2.sortLetter == "@") {
            return 1
        } else {
            return o1.sortLetter.compareTo(o2.sortLetter)
        }
    }
}
