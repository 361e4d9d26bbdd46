/*
 * Runs the AI panel's date-highlight sequence as a suspend function. It clicks llAi when the
 * pickup icon reports expanded, then pauses before looking up rows. Each visible row whose date
 * equals the date part of startTime gets its button shown, and every other visible row is hidden.
 * The adapter then gets suspendLink with the same start time and device id.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.adapter.AiExecuteDateAdapter
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.utils.DateChangeUtils
import kotlinx.coroutines.delay

internal class AiSuspendLinkRunner(
    private val binding: ItemCruiseShopSimpleBinding,
    private val adapter: AiExecuteDateAdapter,
    private val startTime: String,
    private val deviceId: Int,
) {
    suspend operator fun invoke() {
        if (binding.aiPickUpIcon?.isExpand == true) {
            binding.llAi.performClick()
        }

        // This pause runs before any row lookup, so views are sought only after the earlier click
        // has had time to take effect.
        delay(2000L)
        val manager = binding.recycleAi.layoutManager

        for (position in 0 until adapter.mList.size) {
            val item = adapter.mList[position]
            // startTime is reformatted to YYYY_MM_DD on every pass and compared as a string; only
            // exact matches take the show branch.
            if (item.dateTime == DateChangeUtils.StringToString(startTime, DateChangeUtils.DateStyle.YYYY_MM_DD)) {
                delay(1000L)
                // findViewByPosition gives null for rows not laid out, so off-screen items are
                // skipped in both branches.
                manager?.findViewByPosition(position)?.let { view ->
                    val holder = binding.recycleAi.getChildViewHolder(view) as AiExecuteDateAdapter.ViewHolder
                    holder.showAiButtom()
                }
            } else {
                manager?.findViewByPosition(position)?.let { view ->
                    val holder = binding.recycleAi.getChildViewHolder(view) as AiExecuteDateAdapter.ViewHolder
                    holder.hideRecycle()
                }
            }
        }

        // Runs once after the loop, whether or not any row matched.
        adapter.suspendLink(startTime, deviceId)
    }
}
