/*
 * Turns recording-query JSON into data for a timeline ruler. The month query yields the payload
 * string as it stands. The day query turns rows of raw timestamps into RecordDataExistTimeSegment
 * lists: each row is shifted by a time-zone difference, clamped to the requested day, and merged
 * with the previous segment when the two touch or overlap. resultSecond converts each raw value to
 * milliseconds, and stampToDate6 formats milliseconds back into text.
 */
package com.dallalix.lib_video.utils

import com.google.gson.Gson
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.DayDataInfo
import com.teldatro.model.ungroup.NewDayDataInfo
import com.teldatro.utils.TimeUtil
import com.socks.library.KLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

/**
 * @description 解析录像数据
 */
object ParseData {
    private val TAG = "ParseData"


    /**
     * 解析 查询当月中有录像的日期 数据
     *
     * @param result json结果数据
     */
    fun paresMonthData(result: String?): String? {
        // The safe calls return null when Gson yields null (for example on null input) or when
        // either nested data level is missing.
        val dayDataInfo = Gson().fromJson(result, DayDataInfo::class.java)
        return if (dayDataInfo?.data?.data != null) {
            dayDataInfo.data.data
        } else null
    }

    fun paresDayData(
        todayTime: String,
        newDayDataInfo: NewDayDataInfo,
        timeZone: Float,
        isEventFlag: Boolean = false,
        isCloud: Boolean = false
    ): ArrayList<RecordDataExistTimeSegment>? {
        KLog.i(TAG, "paresDayData(isCloud:$isCloud)")
        var dayDataInfo = newDayDataInfo
        val timeSegments = ArrayList<RecordDataExistTimeSegment>()
        if (dayDataInfo.data != null) {

            // Each row holds the start at index 0, the end at index 1 and an optional status at
            // index 2; each value is read through toString and toLong in resultSecond.
            val currentDayTimeArray = dayDataInfo.data.data

            if (!ListUtils.isEmpty(currentDayTimeArray)) {
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    var startTime: Long = 0
                    var i = 0
                    val currentDayTimeArraySize = currentDayTimeArray.size
                    while (i < currentDayTimeArraySize) {
                        // A null row stops the loop and keeps the segments built so far, while a
                        // row with fewer than two values returns at once.
                        if (currentDayTimeArray[i] == null) {
                            break
                        }
                        if (currentDayTimeArray[i]!!.size < 2) {
                            return timeSegments
                        }
                        // Example: with timeZone 8.0 and getTimeZoneInt() returning 7, both bounds
                        // move forward by 3,600,000 ms.
                        var startSecond: Long =
                            resultSecond(currentDayTimeArray[i]!![0].toString(), isCloud)
                        // 按时区差修正时间
                        startSecond += ((timeZone - TimeUtil.getTimeZoneInt()) * 3600 * 1000).toLong()
                        var lastSecond: Long =
                            resultSecond(currentDayTimeArray[i]!![1].toString(), isCloud)
                        lastSecond += ((timeZone - TimeUtil.getTimeZoneInt()) * 3600 * 1000).toLong()
                        // Status is 0 when the third value is absent or null.
                        val status: Int =
                            if ((currentDayTimeArray[i]?.size ?: 0) > 2) currentDayTimeArray[i]?.get(2)?.toInt() ?: 0 else 0
                        // startTime is set only on the first row, from midnight of todayTime in
                        // the default zone, and the later end-of-day clamp depends on it.
                        if (i == 0) {
                            startTime = sdf.parse("$todayTime 00:00:00").time
                            if (startTime > startSecond) {
                                startSecond = startTime
                            }
                        }
                        if (i == currentDayTimeArray.size - 1) {
                            // dayEnd is midnight plus 86,399,000 ms, which is 23:59:59. Only the
                            // last row is clamped to it.
                            val dayEnd = startTime + 86400000 - 1000
                            if (lastSecond > dayEnd) {
                                lastSecond = dayEnd
                            }
                            //解决某些结束时间超过24小时的 预防播放结束后黑屏 正在播放下一段视频
                        }
                        // In event mode there is no merging. Otherwise, a row starting 0 to 1000
                        // ms after the previous end extends that segment to the new end; for
                        // example, 04:00:00–05:00:00 followed by 05:00:00.5–06:00 becomes
                        // 04:00–06:00. A row starting inside the previous segment extends it to
                        // the later of the two ends. In both cases the merged segment takes the
                        // new row's status.
                        if (timeSegments.size > 0 && !isEventFlag) {
                            val item = timeSegments[timeSegments.size - 1]
                            //结束时间填满空余 4:00-4:00实际可连续播放 是断开的 切掉开头实际连续的
                            if (item.endTimeInMillisecond <= startSecond && item.endTimeInMillisecond + 1000 >= startSecond && item.endTimeInMillisecond < lastSecond
                            ) {
                                timeSegments.removeAt(timeSegments.size - 1)
                                timeSegments.add(
                                    RecordDataExistTimeSegment(item.startTimeInMillisecond, lastSecond, status)//开始时间填满
                                )
                                i++
                                continue
                            } else if (startSecond < item.endTimeInMillisecond && startSecond >= item.startTimeInMillisecond) {
                                timeSegments.removeAt(timeSegments.size - 1)
                                timeSegments.add(
                                    RecordDataExistTimeSegment(item.startTimeInMillisecond, maxOf(item.endTimeInMillisecond, lastSecond), status)//开始时间填满
                                )
                                i++
                                continue
                            }
                        }
                        if (!isEventFlag) {
                            timeSegments.add(RecordDataExistTimeSegment(startSecond, lastSecond, status))
                        } else {
                            // Event mode keeps only rows whose status is 1.
                            if (status == 1) {
                                timeSegments.add(RecordDataExistTimeSegment(startSecond, lastSecond, status))
                            }
                        }
                        i++
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                // Null, not an empty list, means there was no data or the row array was empty.
                return null
            }
        } else {
            return null
        }
        return timeSegments
    }

    private fun resultSecond(time: String, isCloud: Boolean = false): Long {
        KLog.i(TAG, "resultSecond(time: $time,isCloud:$isCloud)")
        // Cloud values are used as milliseconds as they are; other values are taken as seconds, so
        // "120" becomes 120000.
        val num: Int = if (isCloud) 1 else 1000
        val date = Date(time.toLong() * num)
        return date.time
    }

    /**
     * 时间戳转化到 yyyy/MM/dd HH:mm:ss
     */
    fun stampToDate6(s: Long): String {
        val simpleDateFormat: SimpleDateFormat
        simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val date = Date(s)
        return simpleDateFormat.format(date)
    }
}
