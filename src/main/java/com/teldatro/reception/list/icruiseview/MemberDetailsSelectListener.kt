/*
 * Single-method callback that reports which list position was selected.
 */
package com.teldatro.reception.list.icruiseview

interface MemberDetailsSelectListener {
    fun selectItem(position: Int)
}
