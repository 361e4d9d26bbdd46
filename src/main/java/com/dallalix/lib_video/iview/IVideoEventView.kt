/*
 * Callbacks an MvpView receives for device event data: a device ID, POS tickets, AI events and
 * labels, timelines, detections, subscriptions, counts, sums, flow summaries and periods, and one
 * day's recorded segments. Every member is abstract, so each implementer must supply all of them.
 * Only some list parameters are nullable.
 */
package com.dallalix.lib_video.iview

import com.teldatro.model.ai.event.AiEventCount
import com.teldatro.model.ai.event.AiEventSum
import com.teldatro.model.ai.event.AiEventTime
import com.teldatro.model.ai.event.AiItemEvent
import com.teldatro.model.ai.event.DetectionEvent
import com.teldatro.model.ai.event.EventLabel
import com.teldatro.model.ai.event.FlowEventDetail
import com.teldatro.model.ai.event.FlowEventPeriodV2
import com.teldatro.model.ai.event.FlowEventSummary
import com.teldatro.model.ai.event.FlowEventSummaryV2
import com.teldatro.model.ai.event.FlowPeriod
import com.teldatro.model.ai.event.SubscribeEvent
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.ui.base.mvp.view.MvpView
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment
import java.util.ArrayList

interface IVideoEventView : MvpView {

    fun getA1DeviceIdSuccess(deviceId: String?)

    fun getPosListSuccess(iposTickets: List<IposTicket>?)

    fun getAiEvent(aiEventBean: AiItemEvent)

    fun getEventLabelSuccess(eventLabelList: MutableList<EventLabel>)

    fun getEventTimeLineSuccess(eventTimeLineList: List<AiEventTime>)

    fun getDetectionList(detectionList: List<DetectionEvent>?)

    fun getFailure(msg: String?)

    fun getSubscribeEventSuccess(eventList : List<SubscribeEvent>?)


    fun getAiEventCountSuccess(list: List<AiEventCount>?)

    fun getAiEventSum(eventList: List<AiEventSum>)

    /**
     * Each flow callback also carries flowType, so one implementer can tell which kind of flow a
     * summary, V2 summary, detail or period belongs to.
     */
    fun getFlowSum(list: List<FlowEventSummary>, flowType: Int)
    fun getFlowSumV2(list: List<FlowEventSummaryV2>, flowType: Int)
    fun getFlowExpand(bean: FlowEventDetail, flowType: Int)
    fun getFlowPeriod(list: List<FlowPeriod>, flowType: Int)

    fun getFlowPeriodV2(bean: FlowEventPeriodV2, flowType: Int)

    /**
     * Has the same signature as IVideoView's two-argument getDayDataSuccess, but this interface
     * does not extend IVideoView, so it has no default body here.
     */
    fun getDayDataSuccess(
        tagId: Int,
        videoTimeInfoList: ArrayList<RecordDataExistTimeSegment>?
    )
}
