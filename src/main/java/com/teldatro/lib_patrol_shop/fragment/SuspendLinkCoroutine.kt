/*
 * Drives one detail-list item's UI: collapses the AI section if its icon reports expanded, waits,
 * then shows the button on the row whose date matches the start day and hides the other rows, and
 * finally calls the adapter's suspendLink.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.adapter.AiExecuteDateAdapter
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopDetailListBinding
import com.teldatro.utils.DateChangeUtils

import kotlinx.coroutines.delay

class SuspendLinkCoroutine(
    private val binding: ItemCruiseShopDetailListBinding,
    private val adapter: AiExecuteDateAdapter?,
    private val startTime: String,
    private val deviceId: Int,
) {
    suspend fun execute() {
        binding?.let {
            val pickUpIcon = it.aiPickUpIcon
            if (pickUpIcon != null && pickUpIcon.isExpand) {
                it.llAi.performClick()
            }
        }
        delay(2000)
        // findViewByPosition returns null for rows not currently laid out, so those rows are
        // skipped untouched.
        val layoutManager = binding?.commonLayout?.recycleAi?.layoutManager
        val mList = adapter?.mList
        val size = mList?.size
        for (i in 0 until size!!) {
            // startTime is reformatted in YYYY_MM_DD style on every pass and compared as a string
            // with each row's dateTime.
            if (adapter?.mList!![i]!!.dateTime ==
                DateChangeUtils.StringToString(startTime, DateChangeUtils.DateStyle.YYYY_MM_DD)
            ) {
                // Each matching row adds a further one-second pause before its view is looked up.
                delay(1000)
                val rView = layoutManager?.findViewByPosition(i)
                rView?.let {
                    val vh = binding.commonLayout.recycleAi.getChildViewHolder(it) as AiExecuteDateAdapter.ViewHolder
                    vh.showAiButtom()
                }
            } else {
                val rView = layoutManager?.findViewByPosition(i)
                rView?.let {
                    val vh = binding.commonLayout.recycleAi.getChildViewHolder(it) as AiExecuteDateAdapter.ViewHolder
                    vh.hideRecycle()
                }
            }
        }
        adapter?.suspendLink(startTime, deviceId)
    }
}
