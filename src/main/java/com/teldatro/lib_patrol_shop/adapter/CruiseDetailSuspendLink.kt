/*
 * Runs a timed sequence on one cruise detail row. It may click the AI section, waits, and then
 * walks the date list of the row's nested AiExecuteDateAdapter. Rows whose date equals startTime's
 * day show their AI button, and the other rows hide their inner recycler. It finishes by passing
 * startTime and deviceId to that adapter's suspendLink. Because link suspends and touches views,
 * it must be called from a coroutine on the main thread.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.utils.DateChangeUtils
import kotlinx.coroutines.delay

/**
 * Expands the AI section if needed, then shows the AI button on the item whose date matches
 * [startTime] and hides the recycler of every other visible item.
 */
class CruiseDetailSuspendLink(private val holder: CruiseDetailAdapter.CruiseDetailViewHolder, private val adapter: CruiseDetailAdapter, private val startTime: String?,private val deviceId: Int) {
    suspend fun link(){
        // The click happens only when aiPickUpIcon reports isExpand, and isFromSuspendLink is set
        // first so the adapter can see this click came from here rather than from a tap.
        if (holder.binding.aiPickUpIcon.isExpand){
            adapter.isFromSuspendLink=true
            holder.binding.llAi.performClick()
        }
        // This pause gives the click's layout work time to finish before child views are looked
        // up.
        delay(2000)
        val layoutManager =
            holder.binding.commonLayout.recycleAi.layoutManager
        // Both !! throw if the nested adapter or its list is null. An empty list skips the loop
        // and goes straight to suspendLink.
        val size = holder.aiExecuteDateAdapter?.mList!!.size
        for (index in 0 until size) {
            val aiTimeBean: CruiseExecuteDate = holder.aiExecuteDateAdapter?.mList!![index]!!
            // startTime is reformatted to the year-month-day style before the comparison, so only
            // its day part has to match dateTime.
            if (aiTimeBean.dateTime ==
                        DateChangeUtils.StringToString(
                            startTime,
                            DateChangeUtils.DateStyle.YYYY_MM_DD
                        )
            ) {
                // Each matching row waits a further second before its view is looked up.
                delay(1000)
                val childAt: View? =
                    layoutManager?.findViewByPosition(index)
                // findViewByPosition returns null for rows that are not laid out, so off-screen
                // rows are left unchanged.
                if (childAt != null) {
                    val childViewHolder =
                        holder.binding.commonLayout.recycleAi.getChildViewHolder(
                            childAt
                        )
                    val holder =
                        childViewHolder as AiExecuteDateAdapter.ViewHolder
                    holder.showAiButtom()
                }
            } else {
                val childAt: View? =
                    layoutManager?.findViewByPosition(index)
                if (childAt != null) {
                    val childViewHolder =
                        holder.binding.commonLayout.recycleAi.getChildViewHolder(
                            childAt
                        )
                    val holder =
                        childViewHolder as AiExecuteDateAdapter.ViewHolder
                    holder.hideRecycle()
                }
            }
        }
        // This runs after the loop whether or not any row matched.
        holder.aiExecuteDateAdapter?.suspendLink(startTime, deviceId)
    }
}
