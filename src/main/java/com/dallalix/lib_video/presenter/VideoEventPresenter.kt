/*
 * Fetches video-event data and hands each result to the attached view: AI event sums and pages,
 * POS tickets, detections, event labels and subscriptions, flow statistics, event counts and
 * per-day recording segments. Every public method sends one fire-and-forget request. It builds
 * parameters (a Gson JSON body, form fields, or a VideoParamsSet/VideoParamsUtils builder), calls
 * a singleton API object, and maps the callback onto view methods. Except for the day-data
 * request, server rejections (onSuccessError) and transport failures (onFailure) both end in
 * view.getFailure with the message only. The only shared state is the inherited view, so methods
 * may be called in any order, and results come back in whatever order the responses arrive. Day
 * recording data for device type "3" comes from the local playback SDK instead of the server, then
 * goes through the same ParseData routine.
 */
package com.dallalix.lib_video.presenter

import android.app.Activity
import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallalix.lib_video.iview.IVideoEventView
import com.dallalix.lib_video.iview.IVideoView
import com.dallalix.lib_video.utils.ParseData
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.ticket.TicketApi
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.model.ai.event.AiEventCount
import com.teldatro.model.ai.event.AiEventItemParam
import com.teldatro.model.ai.event.AiEventSum
import com.teldatro.model.ai.event.AiEventSumParam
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
import com.teldatro.model.ungroup.NewDayDataInfo
import com.teldatro.retrofits.RResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.ulucu.play.UluVideoHistory
import com.ulucu.play.listener.OnUluHistoryListener
import com.ulucu.play.struct.UluCamera
import com.ulucu.play.support.DateUtils
import org.json.JSONObject
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

/**
 * The presenter keeps no fields of its own; every callback reads the inherited view when the
 * response arrives, not when the request was made.
 */
class VideoEventPresenter : BaseMvpPresenter<IVideoEventView>() {
    /**
     * No setup is needed, because each request method builds everything it uses from its own
     * arguments.
     */
    override fun initialize() {}

    /**
     * Requests the AiEventSum list for one label and one device between startTime and endTime. The
     * single deviceId is wrapped in a one-element list because AiEventSumParam takes a device
     * list. For example, deviceId 7 yields a device list of [7] in the serialized body.
     */
    fun getAIList(deptId: String?, labelId: Int, deviceId: Int, startTime: String?, endTime: String?) {
        val param = AiEventSumParam(deptId, labelId, mutableListOf(deviceId), startTime, endTime)
        val content = Gson().toJson(param)
        val params = OkHttpRequestParams()
        // The Gson-serialized param is attached through applicationStringJson and no form fields
        // are added, so every filter the request carries must be inside AiEventSumParam.
        params.applicationStringJson(content)
        VideoApi.getInstance()
                .getAiEventSumItems(params, object : OnResponseCallback<List<AiEventSum>>() {
                    override fun onSuccess(beans: List<AiEventSum>?) {
                        super.onSuccess(beans)
                        // A null success payload throws at the !! before the view is reached; a
                        // non-null list, even an empty one, goes straight to getAiEventSum.
                        view.getAiEventSum(beans!!)
                    }

                    // The business error and the transport failure reach the view the same way;
                    // resultCode and errorCode are dropped and only the message is passed on.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view.getFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view.getFailure(msg)
                    }
                })
    }

    /**
     * Paged variant of getAIList: the same filters plus pageNumber and pageSize, returning one
     * AiItemEvent page. Callers advance pageNumber themselves, because nothing here records which
     * page was last loaded.
     */
    fun getAIItemList(deptId: String?, labelId: Int, deviceId: Int, startTime: String?, endTime: String?, pageNumber: Int, pageSize: Int) {
        val param = AiEventItemParam(deptId, labelId, mutableListOf(deviceId), startTime, endTime, pageNumber, pageSize)
        val content = Gson().toJson(param)
        val params = OkHttpRequestParams()
        params.applicationStringJson(content)
        VideoApi.getInstance().getAiEventItem(params, object : OnResponseCallback<AiItemEvent>() {
            override fun onSuccess(bean: AiItemEvent?) {
                super.onSuccess(bean)
                view.getAiEvent(bean!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getFailure(msg)
            }
        })
    }

    /**
     * Loads POS tickets for one day. A blank videoId, currentDate or deptId is left out of the
     * form body, so the server sees no filter for it instead of an empty value.
     */
    fun getPosList(httpCycleContext: HttpCycleContext?, videoId: String?, currentDate: String, deptId: String?) {
        val params = OkHttpRequestParams(httpCycleContext)
        if (!StringUtils.isBlank(videoId)) {
            params.addBodyParameter("videoId", videoId)
        }
        params.addBodyParameter("pageNum", 1)
        // Page 1 with Int.MAX_VALUE rows asks for every matching ticket in a single page, so no
        // paging state is needed.
        params.addBodyParameter("pageSize", Int.MAX_VALUE)
        if (!StringUtils.isBlank(currentDate)) {
            // A date D becomes the inclusive range "D 00:00:00" to "D 23:59:59". If currentDate is
            // blank, neither bound is sent.
            params.addBodyParameter("startTime", "$currentDate 00:00:00")
            params.addBodyParameter("endTime", "$currentDate 23:59:59")
        }
        if (!StringUtils.isBlank(deptId)) {
            params.addBodyParameter("deptId", deptId)
        }
        // OnResponseCallback2<String?> hands over the response as text, and the ticket list is
        // parsed by hand below.
        TicketApi.getInstance().getIposList(params, object : OnResponseCallback2<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The body is parsed three times: the top-level isError, then the data object
                    // as a string, then its infos field. Both data and infos are parsed before
                    // isError is checked. A body without a data object therefore gives optString's
                    // empty string, which throws in JSONObject(json) and lands in the catch even
                    // when isError is true.
                    val isError = JSONObject(data!!).optBoolean("isError")
                    val json = JSONObject(data).optString("data")
                    val infosJson = JSONObject(json).optString("infos")
                    if (!isError) {
                        // The TypeToken keeps the List<IposTicket> element type, which a plain
                        // class literal would lose to erasure.
                        val posList = GsonUtils.fromJson<List<IposTicket>>(infosJson, object : TypeToken<List<IposTicket>>() {}.type)
                        view!!.getPosListSuccess(posList)
                    } else {
                        // A response flagged isError gives the view null through the success
                        // method, not a getFailure call, so getPosListSuccess has to handle null.
                        view?.getPosListSuccess(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The view call is wrapped so that an exception thrown by the view's own handler
                // is printed instead of escaping the callback.
                try {
                    view?.getFailure(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getFailure(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Fetches detection events for one device between startTime and endTime. This payload is
     * passed to getDetectionList without !!, so a null list reaches the view as null.
     */
    fun getDetectionList(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, deviceId: String) {
        VideoApi.getInstance()
                .getDetectionEvent(VideoParamsSet.getDetectionEventList(httpCycleContext, startTime, endTime, deviceId),
                        object : OnResponseCallback<List<DetectionEvent>>() {
                            override fun onSuccess(data: List<DetectionEvent>?) {
                                super.onSuccess(data)
                                view.getDetectionList(data)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                view?.getFailure(errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                view?.getFailure(msg)
                            }
                        })
    }

    /**
     * 获取设备日索引数据
     */
    fun getDayData(activity: Activity, deviceId: String, time: String?, timeZone: Float, deviceType: String?, camera: UluCamera?, isCloud: Boolean = false) {
        // Device type "3" is served by querying UluVideoHistory directly for the whole given day;
        // every other type goes to the HTTP day-data endpoint below. Both paths funnel through
        // ParseData.paresDayData, so the view gets the same ArrayList<RecordDataExistTimeSegment>
        // shape either way.
        if ("3" == deviceType) {
            // time is used as the date part and expanded to the day's first and last second, then
            // converted to milliseconds for the SDK's Calendar range.
            val starttime = "$time 00:00:00"
            val endtime = "$time 23:59:59"
            try {
                val st = DateChangeUtils.formatDateToMllionSeconds(starttime)
                val et = DateChangeUtils.formatDateToMllionSeconds(endtime)
                val dayDataExistTimeSegments = ArrayList<RecordDataExistTimeSegment>()
                val data = RecordDataExistTimeSegment(st, et)
                data.coverDateZeroOClockList.add(st)
                dayDataExistTimeSegments.add(data)
                // The history arrives later through OnHistoryList, not as a return value. An
                // exception from the date conversion or from starting the query is printed, and
                // the view is not told.
                UluVideoHistory.getInstance().queryVideoHistory(camera, DateUtils.getCalendarByMillisecond(st), DateUtils.getCalendarByMillisecond(et), object : OnUluHistoryListener {
                    override fun OnHistoryList(device_id: String?, channel_idx: Int, rate: Int, start_time: Int, start_history: IntArray?, end_history: IntArray?) {
                        val dataList: MutableList<List<Long>> = ArrayList()
                        // Pairs start_history[i] with end_history[i] into [start, end], so
                        // end_history must be at least as long as start_history. For example,
                        // starts [100, 500] and ends [200, 900] give [[100, 200], [500, 900]]. A
                        // null or empty start array leaves dataList empty.
                        if (start_history != null && end_history != null && start_history.isNotEmpty()) {
                            for (i in start_history.indices) {
                                val response: MutableList<Long> = ArrayList()
                                response.add(start_history[i].toLong())
                                response.add(end_history[i].toLong())
                                dataList.add(response)
                            }
                        }
                        // The pairs are wrapped in a NewDayDataInfo, the same type the HTTP branch
                        // deserializes, so paresDayData reads SDK and server results in the same
                        // structure.
                        val data = NewDayDataInfo()
                        val item = NewDayDataInfo.DataBean()
                        item.data = dataList
                        data.data = item
                        // This path calls paresDayData with three arguments, while the HTTP branch
                        // adds false and isCloud. A null time skips parsing and yields null.
                        val dayDataExistTimeSegments: ArrayList<RecordDataExistTimeSegment>? = if (time != null) ParseData.paresDayData(time, data, timeZone) else null
                        // The view update is posted to the activity's UI thread, whichever thread
                        // invoked the listener.
                        activity.runOnUiThread {
                            val callback = this@VideoEventPresenter.view
                            // Only a view that is also an IVideoView receives day data on this
                            // path; any other view gets nothing. deviceId.toInt() throws
                            // NumberFormatException for a non-numeric id.
                            if (callback is IVideoView) {
                                if (dayDataExistTimeSegments != null) {
                                    callback.getDayDataSuccess(deviceId.toInt(),
                                            dayDataExistTimeSegments)
                                } else {
                                    callback.getDayDataSuccess(deviceId.toInt(), null)
                                }
                            }
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning here keeps device type "3" from also calling the server endpoint.
            return
        }
        // Both maps carry deviceId, date and newFlag "1". Cloud playback adds playCloudMediaFlag
        // "1", and isCloud is also forwarded to paresDayData below.
        val paramsMap = if (!isCloud) {
            VideoParamsUtils()
                    .put("deviceId", deviceId)
                    .put("date", time)
                    .put("newFlag", "1")
                    .build()
        } else {
            VideoParamsUtils()
                    .put("deviceId", deviceId)
                    .put("date", time)
                    .put("newFlag", "1")
                    .put("playCloudMediaFlag", "1")
                    .build()
        }
        // The API call receives the application context rather than the Activity itself.
        VideoApi.getInstance().getDayData(activity.applicationContext, paramsMap, object : RResponse<JSONObject?>() {
            override fun onResponse(response: JSONObject?) {
                if (!TextUtils.isEmpty(response.toString())) {
                    // The JSONObject is turned back into text and re-read by Gson as
                    // NewDayDataInfo, the same type the SDK branch builds by hand. A null time
                    // again yields null segments.
                    val data = Gson().fromJson(response.toString(), NewDayDataInfo::class.java)
                    val dayDataExistTimeSegments: ArrayList<RecordDataExistTimeSegment>? = if (time != null) ParseData.paresDayData(time, data!!, timeZone, false, isCloud) else null
                    try {
                        // view?.run skips the update when no view is attached. Unlike the SDK
                        // branch, getDayDataSuccess is called without an IVideoView check.
                        // Exceptions from the view or from deviceId.toInt() are printed.
                        view?.run {
                            if (dayDataExistTimeSegments != null) {
                                getDayDataSuccess(deviceId.toInt(), dayDataExistTimeSegments)
                            } else {
                                getDayDataSuccess(deviceId.toInt(), null)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Errors reach only a view that is an IVideoView, through getDayDataError; the error
            // code is dropped.
            override fun onError(errorCode: Int, errorMsg: String?) {
                try {
                    (view as? IVideoView)?.getDayDataError(errorMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Loads the event label list for getEventLabelSuccess. A null payload throws at data!! before
     * the view is reached.
     */
    fun getEventLabelList(httpCycleContext: HttpCycleContext?) {
        VideoApi.getInstance()
                .getEventLabel(VideoParamsSet.getEventLabel(httpCycleContext),
                        object : OnResponseCallback<MutableList<EventLabel>>() {
                            override fun onSuccess(data: MutableList<EventLabel>?) {
                                super.onSuccess(data)
                                view.getEventLabelSuccess(data!!)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                view?.getFailure(errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                view?.getFailure(msg)
                            }
                        })
    }

    /**
     * Requests AI event times for a department, label and device list within a time range.
     * VideoParamsSet builds the request, and the returned list goes to getEventTimeLineSuccess.
     */
    fun getEventTimeLine(httpCycleContext: HttpCycleContext?, depId: String?,
                         labelId: Int, deviceIdList: List<Int>?,
                         startTime: String?, endTime: String?) {
        VideoApi.getInstance()
                .getEventTimeLine(VideoParamsSet.getEventTimeLine(httpCycleContext, depId, labelId,
                        deviceIdList, startTime, endTime), object : OnResponseCallback<List<AiEventTime>>() {
                    override fun onSuccess(data: List<AiEventTime>?) {
                        super.onSuccess(data)
                        view.getEventTimeLineSuccess(data!!)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getFailure(msg)
                    }
                })
    }

    /**
     * 订阅事件告警
     */
    fun subscribeEvent(httpCycleContext: HttpCycleContext?, eventList: List<EventLabel?>?) {
        // Sends the chosen labels to the subscription endpoint. A successful reply is not
        // forwarded, so the view only hears back when the request fails. The stored subscriptions
        // can be read again with getSubscribeEvent.
        VideoApi.getInstance()
                .subscribeEvent(VideoParamsSet.subscribeEvent(httpCycleContext, eventList),
                        object : OnResponseCallback<String>() {
                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                view?.getFailure(errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                view?.getFailure(msg)
                            }
                        })
    }

    /**
     * Reads the current subscriptions using the same VideoParamsSet.getEventLabel parameters as
     * getEventLabelList; only the endpoint differs. A null list is passed on as null.
     */
    fun getSubscribeEvent(httpCycleContext: HttpCycleContext?) {
        VideoApi.getInstance()
                .getSubscribedEvent(VideoParamsSet.getEventLabel(httpCycleContext),
                        object : OnResponseCallback<List<SubscribeEvent>>() {
                            override fun onSuccess(data: List<SubscribeEvent>?) {
                                super.onSuccess(data)
                                view?.getSubscribeEventSuccess(data)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                view?.getFailure(errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                view?.getFailure(msg)
                            }
                        })
    }

    /**
     * flowType goes into the request and is also echoed to getFlowPeriod, so the view receives the
     * flow type that each answer belongs to.
     */
    fun getFlowEventPeriod(httpCycleContext: HttpCycleContext?, deptId: String?, startTime: String?, endTime: String?, deviceId: String?, flowType: Int) {
        VideoApi.getInstance()
                .getFlowEventPeriod(VideoParamsSet.getFlowEventPeriod(httpCycleContext, deptId, startTime, endTime, deviceId, flowType),
                        object : OnResponseCallback<List<FlowPeriod>>() {
                            override fun onSuccess(data: List<FlowPeriod>?) {
                                super.onSuccess(data)
                                view?.getFlowPeriod(data!!, flowType)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                view?.getFailure(errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                view?.getFailure(msg)
                            }
                        })
    }

    /**
     * The V2 parameter builder does not take flowType, so the V2 request is identical for every
     * flowType. The value only tags the result handed to getFlowPeriodV2.
     */
    fun getFlowEventPeriodV2(httpCycleContext: HttpCycleContext?, deptId: String?, startTime: String?, endTime: String?, deviceId: String?, flowType: Int) {
        VideoApi.getInstance()
                .getFlowEventPeriodV2(VideoParamsSet.getFlowEventPeriodV2(httpCycleContext, deptId, startTime, endTime, deviceId),
                        object : OnResponseCallback<FlowEventPeriodV2>() {
                            override fun onSuccess(data: FlowEventPeriodV2?) {
                                super.onSuccess(data)
                                view?.getFlowPeriodV2(data!!, flowType)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                view?.getFailure(errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                view?.getFailure(msg)
                            }
                        })
    }

    /**
     * Summary counterpart of getFlowEventPeriod: flowType is both sent in the request and echoed
     * to getFlowSum.
     */
    fun getFlowEventSummary(httpCycleContext: HttpCycleContext?, deptId: String?, startTime: String?, endTime: String?, deviceId: String?, flowType: Int) {
        VideoApi.getInstance()
                .getFlowEventSummary(VideoParamsSet.getFlowEventSum(httpCycleContext, deptId, startTime, endTime, deviceId, flowType),
                        object : OnResponseCallback<List<FlowEventSummary>>() {
                            override fun onSuccess(data: List<FlowEventSummary>?) {
                                super.onSuccess(data)
                                view?.getFlowSum(data!!, flowType)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                view?.getFailure(errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                view?.getFailure(msg)
                            }
                        })
    }

    /**
     * As in getFlowEventPeriodV2, flowType is not part of the V2 summary request and only tags the
     * result for getFlowSumV2.
     */
    fun getFlowEventSummaryV2(httpCycleContext: HttpCycleContext?, deptId: String?, startTime: String?, endTime: String?, deviceId: String?, flowType: Int) {
        VideoApi.getInstance()
                .getFlowEventSummaryV2(VideoParamsSet.getFlowEventSumV2(httpCycleContext, deptId, startTime, endTime, deviceId),
                        object : OnResponseCallback<List<FlowEventSummaryV2>>() {
                            override fun onSuccess(data: List<FlowEventSummaryV2>?) {
                                super.onSuccess(data)
                                view?.getFlowSumV2(data!!, flowType)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                view?.getFailure(errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                view?.getFailure(msg)
                            }
                        })
    }

    /**
     * Paged flow-event detail. deviceIds is a single string, not a list, and is passed unchanged
     * to VideoParamsSet. pageNum and pageSize select the page, and flowType is echoed to
     * getFlowExpand.
     */
    fun getFlowEventExpand(httpCycleContext: HttpCycleContext?, depId: String?, startTime: String?, endTime: String?, deviceIds: String?, flowType: Int, pageNum: Int, pageSize: Int) {
        VideoApi.getInstance()
                .getFlowEventExpand(VideoParamsSet.getFlowEventExpand(httpCycleContext, depId, startTime, endTime, deviceIds, flowType, pageNum, pageSize),
                        object : OnResponseCallback<FlowEventDetail>() {
                            override fun onSuccess(data: FlowEventDetail?) {
                                super.onSuccess(data)
                                view?.getFlowExpand(data!!, flowType)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                view?.getFailure(errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                view?.getFailure(msg)
                            }
                        })
    }

    /**
     * Counts events for several labels in one request. The returned list, null or empty included,
     * is forwarded to getAiEventCountSuccess as received.
     */
    fun getAiEventCount(httpCycleContext: HttpCycleContext?, labelIdList: List<Int>, deviceId: String?, depId: String?, startTime: String?, endTime: String?) {
        VideoApi.getInstance()
                .getAiEventCount(
                        VideoParamsSet.getAiEventCount(httpCycleContext, labelIdList, deviceId, depId, startTime, endTime),
                        object : OnResponseCallback<List<AiEventCount>>() {
                            override fun onSuccess(data: List<AiEventCount>?) {
                                super.onSuccess(data)
                                view?.getAiEventCountSuccess(data)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                view?.getFailure(errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                view?.getFailure(msg)
                            }
                        })
    }

    /**
     * Looks up the A1 device id for a device, with the reply arriving as JSON text. When isError
     * is false, the data field is passed to getA1DeviceIdSuccess as a string, empty if the field
     * is missing. When isError is true, the view is not notified at all.
     */
    fun getA1DeviceId(httpCycleContext: HttpCycleContext?, deviceId: String?) {
        VideoApi.getInstance()
                .getA1DeviceId(VideoParamsSet.getA1DeviceId(httpCycleContext, deviceId),
                        object : OnResponseCallback<String>() {
                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                                val isError = JSONObject(data).optBoolean("isError")
                                if (!isError) {
                                    val a1DeviceId = JSONObject(data).optString("data")
                                    view?.getA1DeviceIdSuccess(a1DeviceId)
                                }
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                view?.getFailure(errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                view?.getFailure(msg)
                            }
                        })
    }
}
