/*
 * Turns flow summaries into AiEventSum rows in the caller's context, then switches to Main to show
 * content and replace the fragment's list.
 */
package com.dallalix.lib_video.fragment

import com.teldatro.model.ai.event.AiEventSum
import com.teldatro.model.ai.event.FlowEventSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FlowSumLoader(
    private val flowList: List<FlowEventSummary>,
    private val fragment: VideoEventFragment
) {
    suspend operator fun invoke() {
        val dayDataList = flowList.map {
            AiEventSum(
                it.eventCount,
                "",
                if (it.period.length >= 13) it.period.substring(0, 13) else it.period
            )
        }.toMutableList()

        withContext(Dispatchers.Main) {
            fragment.binding.stateView.showContent()
            // Clearing before addAll replaces the list, so rows from an earlier load never remain.
            fragment.dataList.clear()
            fragment.dataList.addAll(dayDataList)
            fragment.eventAdapter.refreshList(fragment.dataList)
        }
    }
}
