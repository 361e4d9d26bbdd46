/*
 * Loads video record timelines for one device and delivers them to the attached view. getDayData
 * takes one of two paths. For device type "3" it asks the camera SDK for the day's history and
 * turns the result into a NewDayDataInfo. For any other device type it calls the HTTP API and
 * parses the JSON reply with Gson. Both paths feed ParseData.paresDayData, so the view gets the
 * same segment format either way. The two month methods query month-level data for the download
 * screen. Each method delivers only when the current view implements the matching interface
 * (IVideoView or IVideoDownloadView), and the month methods only log failures.
 */
package com.dallalix.lib_video.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.iview.IVideoView
import com.dallalix.lib_video.utils.ParseData
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.lib_patrol_shop.utils.VideoRecordUtils
import com.teldatro.model.ungroup.NewDayDataInfo
import com.teldatro.retrofits.RResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.DateChangeUtils
import com.socks.library.KLog
import com.ulucu.play.UluVideoHistory
import com.ulucu.play.listener.OnUluHistoryListener
import com.ulucu.play.struct.UluCamera
import com.ulucu.play.support.DateUtils
import org.json.JSONObject
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

/**
 * Generic over any MvpView. The view's capabilities are checked with an is-test each time a result
 * arrives, so a view lacking an interface silently gets nothing.
 */
open class VideoPresenter<T : MvpView> : BaseMvpPresenter<T>() {

    private val TAG="VideoPresenter"
    override fun initialize() {

    }


    /**
     * The time parameter is a date prefix that gets clock times appended. The isCloud flag only
     * affects the server path.
     */
    fun getDayData(activity:Activity,deviceId: String, time:String?,timeZone:Float,deviceType:String?,camera: UluCamera?,isCloud:Boolean=false)
    {
        if ("3" == deviceType) {
            try {
                // A date D becomes the range "D 00:00:00" to "D 23:59:59". Any conversion failure
                // here goes to the catch below and is reported through getDayDataError.
                val startData = "$time 00:00:00"
                val endData = "$time 23:59:59"
                val startTime = DateChangeUtils.formatDateToMllionSeconds(startData)
                val endTime = DateChangeUtils.formatDateToMllionSeconds(endData)
                val data_ary = ArrayList<RecordDataExistTimeSegment>()
                val segment= RecordDataExistTimeSegment(startTime.toLong(),endTime.toLong())
                segment.coverDateZeroOClockList.add(startTime.toLong())
                 data_ary.add(segment)

                val calendar_s = DateUtils.getCalendarByMillisecond(startTime.toLong())
                val calendar_e = DateUtils.getCalendarByMillisecond(endTime.toLong())

                // Results are posted with runOnUiThread before the view is touched.
                UluVideoHistory.getInstance().queryVideoHistory(camera, calendar_s, calendar_e, OnUluHistoryListener { device_id, channel_idx, rate, start_time, start_history, end_history ->
                    val ary: MutableList<MutableList<Long>> = ArrayList()
                    // Starts and ends are paired by index. For example, starts [100,500] with ends
                    // [200,600] give [[100,200],[500,600]]. A null or empty history yields an
                    // empty list, which is still parsed and delivered.
                    if (null != start_history && null != end_history && 0 != start_history.size) {
                        for (i in start_history.indices) {
                            val segment_ary: MutableList<Long> = ArrayList()
                            segment_ary.add(start_history[i].toLong())
                            segment_ary.add(end_history[i].toLong())
                            ary.add(segment_ary)
                        }
                    }
                    // The pairs are wrapped in the same structure the server returns, so one
                    // parser serves both paths.
                    val info = NewDayDataInfo()
                    val `child` = NewDayDataInfo.DataBean()
                    `child`.setData(ary)
                    info.data = (`child`)
                    //解析录像数据
                    val list = time?.let { ParseData.paresDayData(it,info, timeZone) }
                    activity.runOnUiThread {
                        // Copying view into a local val lets the is-check smart-cast it for the
                        // calls below.
                        val view = view
                        if (view is IVideoView) {
                            // The list is null only when time is null, and the view is then told
                            // success with a null list.
                            list?.run{
                                view.getDayDataSuccess(deviceId.toInt(), time?:"", list)
                            }?:let {
                                view.getDayDataSuccess(deviceId.toInt(), time?:"", null)
                            }
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                val view = view
                if (view is IVideoView) {
                    view.getDayDataError(e.message, time)
                }
            }
        } else {
            // The two parameter sets differ only by playCloudMediaFlag="1" for cloud playback.
            val paramsMap = if (!isCloud) VideoParamsUtils().put("deviceId", deviceId).put("date", time).put("newFlag", "1").build()
            else VideoParamsUtils().put("deviceId", deviceId).put("date", time).put("newFlag", "1").put("playCloudMediaFlag", "1").build()
            VideoApi.getInstance().getDayData(activity.applicationContext,paramsMap, object : RResponse<JSONObject?>() {
                override fun onResponse(jsonObject: JSONObject?) {
                    KLog.i(TAG, "onResponse : $jsonObject")
                    if (!TextUtils.isEmpty("$jsonObject")) {
                        val dayDataInfo = Gson().fromJson(jsonObject.toString(), NewDayDataInfo::class.java)
                        //解析录像数据
                        val list =
                            if (time != null) ParseData.paresDayData(time,dayDataInfo,timeZone,false,isCloud) else null
                        KLog.i(TAG, "录像集合list :" + list?.size)
                        //解析事件数据
                        val dayEvents = time?.let { ParseData.paresDayData(it,dayDataInfo,timeZone,true) }
                        try {
                            val view = view
                            if (view is IVideoView) {
                                list?.run{
                                    view.getDayDataSuccess(deviceId.toInt(), time?:"", list)
                                    // Events are delivered only when recordings parsed. Any
                                    // exception from these view calls, including this cast, is
                                    // printed and swallowed, so getDayDataError is not called for
                                    // it.
                                    view.getDayEventsSuccess(deviceId.toInt(), dayEvents as ArrayList<RecordDataExistTimeSegment>)
                                }?:let {
                                    view.getDayDataSuccess(deviceId.toInt(), time?:"", null)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Server failures reach the view as getDayDataError with the message and the
                // requested date.
                override fun onError(errorCode: Int, errorMsg: String?) {
                    try {
                        KLog.e(TAG, "onError : $errorCode , $errorMsg")
                        val view = view
                        if (view is IVideoView) {
                            view.getDayDataError(errorMsg, time)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Open so subclasses can replace it. The view receives year and month back so it can match the
     * reply to its request.
     */
    open fun getMonthData(context: Context, deviceId: String, year: Int, month: Int){
        KLog.i(TAG, "getMonthData~()")
        val paramsMap = VideoParamsUtils().put("deviceId", deviceId).put("year", year.toString()).put("month", month.toString()).build()
                VideoApi.getInstance().getMonthData(context, paramsMap, object : RResponse<JSONObject?>() {
            override fun onResponse(jsonObject: JSONObject?) {
                KLog.i(TAG, "onResponse : $jsonObject")
                // rec becomes null when data or rec is missing, and null is passed on unchanged.
                val rec = jsonObject?.optJSONObject("data")?.optString("rec")
                val view = view
                if (view is IVideoDownloadView) {
                    view.getMonthDataSuccess(rec, year, month)
                }
            }

            // Failures are only logged, so a view waiting on month data gets no callback.
            override fun onError(errorCode: Int, errorMsg: String?) {
                try {
                    KLog.e(TAG, "onError : $errorCode , $errorMsg")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取月的录像时间(主要给下载视频页面的时间轴用)
     *
     * @param deptId 部门id
     */
    fun getMonthRecordsData(deptId: String) {
        KLog.i(TAG, "getMonthRecordsData~()")
        // Keyed by department rather than device. It uses the presenter's context, not a
        // parameter.
        val paramsMap = VideoParamsUtils().put("deptId", deptId).build()
        VideoApi.getInstance().getMonthRecordData(context, paramsMap, object : RResponse<JSONObject?>() {
            override fun onResponse(jsonObject: JSONObject?) {
                // The data array may be null here and is passed to the parser as-is.
                val jsonArray = jsonObject?.optJSONArray("data")
                val recordBeans = VideoRecordUtils.parseMonthRecordData(jsonArray)
                KLog.i(TAG, "getMonthRecordsData()~recordBeans:" + recordBeans?.size + " ,")
                val view = view
                if (view is IVideoDownloadView) {
                    view.getMonthRecordsSuccess(recordBeans)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                try {
                    KLog.e(TAG, "onError : $errorCode , $errorMsg")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
