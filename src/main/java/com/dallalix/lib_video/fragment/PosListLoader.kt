/*
 * Turns POS tickets into purple time ruler segments. The mapping runs in the caller's context, and
 * only the ruler update switches to Main.
 */
package com.dallalix.lib_video.fragment

import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.utils.DateChangeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

internal class PosListLoader(
    private val iposTickets: List<IposTicket>,
    private val fragment: VideoEventFragment
) {
    suspend operator fun invoke() {
        val segments = iposTickets.map {
            val timeInMillion = DateChangeUtils.transForMills(it.ticketTimeStr)
            // Each ticket becomes a fixed 10-second segment from its parsed time, e.g. a start of
            // 5000 ms ends at 15000 ms.
            RecordDataExistTimeSegment(
                timeInMillion,
                timeInMillion + 10  * 1000,
                ContextCompat.getColor(fragment.mActivity, R.color.color_FF7840D3),
                false
            )
        }.toMutableList()

        withContext(Dispatchers.Main) {
            fragment.binding.timeRuler.setPosData(segments)
        }
    }
}
