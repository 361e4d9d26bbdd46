/*
 * Converts marker tickets into time bar segments. In the same pass it fills the fragment's ticket
 * models and a map from time bar label to ticket position, then applies the segments on the main
 * thread.
 */
package com.dallalix.lib_video.fragment

import com.oblaria.lib_video.R
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.utils.DateChangeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

/**
 * 打点数据返回
 *
 * @param datas
 */
internal suspend fun VideoDownloadFragment.getPosListSuccess(datas: List<IposTicket?>?) {
    var start: Long
    var index: Long
    var recordDataExistTimeSegment: RecordDataExistTimeSegment?
    val posSize = datas?.let { datas.size } ?: 0
    val recordDataExistTimeSegments: MutableList<RecordDataExistTimeSegment> = ArrayList()
    for (i in 0 until posSize) {
        val iposTicket: IposTicket? = datas?.get(i)
        val ticketModel = TicketModel(iposTicket) // 打点数据集合
        // Inserting at 0 stores this batch in reverse order, so input i ends at index posSize - i
        // - 1, the value saved below; for example, with 3 tickets input 0 ends at index 2.
        mTicketModels.add(0, ticketModel)
        val posTimeStr: String? = iposTicket?.let { iposTicket.getTicketTimeStr() }
        start = DateChangeUtils.transForMills(posTimeStr)
        index = DateChangeUtils.getPosTimeBarLabel(start) // 时间轴上的打点刻度
        // Only positive labels are recorded.
        if (index > 0L) {
            mTicketSparseArray.put(index, posSize - i - 1)
        }
        recordDataExistTimeSegment = RecordDataExistTimeSegment(
            start,
            resources.getColor(R.color.color_FF5521FF),
            false
        )
        recordDataExistTimeSegments.add(recordDataExistTimeSegment)
    }

    withContext(Dispatchers.Main) {
        applyPosList(recordDataExistTimeSegments)
    }
}
