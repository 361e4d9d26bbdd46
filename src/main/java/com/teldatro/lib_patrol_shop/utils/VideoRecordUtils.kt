/*
 * Turns one day's recorded time ranges from a JSON payload into TimeSlot bars, and parses a
 * month's daily records with Gson. paresDayData converts each [startSeconds, endSeconds, position]
 * entry to milliseconds and shifts it by the gap between timeZone and TimeUtil.getTimeZoneInt().
 * It then clamps the result to the given day and folds it into the previous slot when the two
 * touch or overlap.
 */
package com.teldatro.lib_patrol_shop.utils

import com.google.gson.Gson
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.ungroup.NewDayDataInfo
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.utils.TimeUtil
import org.json.JSONArray
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object VideoRecordUtils {
    /**
     * 解析数据，得到当天的回放时间段列表
     *
     * @param todayTime 日期，格式："yyyy-MM-dd"
     * @param result   天回放时间段JSON数据
     * @param timeZone 时区
     */
    fun paresDayData(todayTime: String, result: String?, timeZone: Float): ArrayList<TimeSlot>? {
        val times = ArrayList<TimeSlot>() //时间条
        var beginTime: Long = 0
        var endTime: Long = 0

        try {
            // Only ParseException is caught below, so malformed JSON or a non-numeric time value
            // reaches the caller as an exception.
            val data = Gson().fromJson(result, NewDayDataInfo::class.java)

            if (null != data?.data) {
                val ja = data.data.data
                if (!ListUtils.isEmpty(ja)) {
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    for (i in ja.indices) {
                        // A null entry ends the loop early, and the slots gathered so far are
                        // still returned.
                        if (null == ja[i]) {
                            break
                        }
                        // An entry with fewer than two values returns at once with the slots so
                        // far and skips any later entries.
                        if (ja[i].size < 2) {
                            return times
                        }
                        // Seconds become milliseconds and are shifted by whole hours: with
                        // timeZone 9 and a device value of 8, 3,600,000 ms is added to both ends.
                        var pretime = resultSecond(ja[i][0].toString())
                        //指定时区时间
                        pretime += ((timeZone - TimeUtil.getTimeZoneInt()) * 3600 * 1000).toLong()
                        var curtime = resultSecond(ja[i][1].toString())
                        //指定时区时间
                        curtime += ((timeZone - TimeUtil.getTimeZoneInt())              //校准后时间
                                * 3600 * 1000).toLong()
                        // A third value, when present, is the slot's position; otherwise it is 0.
                        val position = if (ja[i].size > 2) ja[i][2]?.toInt() ?: 0 else 0
                        if (i == 0) {
                            // Midnight of todayTime is parsed in the device's default zone, and
                            // only the first entry's start is raised to it.
                            beginTime = format.parse("$todayTime 00:00:00").time
                            if (pretime < beginTime) {
                                pretime = beginTime
                            }
                        }
                        if (i == ja.size - 1) {
                            // The last entry's end is capped at midnight plus 86,399,000 ms, which
                            // is 23:59:59 of the same day.
                            endTime = beginTime + 86400000 - 1000
                            if (curtime > endTime) curtime = endTime
                        }
                        //当时间累计，当前时间段的开始时间小于上一个时间段的结束时间
                        if (times.size > 0
                                && (times[times.size - 1].endTime <= pretime
                                && times[times.size - 1].endTime + 1000 >= pretime)
                                && times[times.size - 1].endTime < curtime) {
                            // Touching ranges merge. If the previous slot ends at 10:00:00 and
                            // this one starts by 10:00:01 and ends later, the previous slot is
                            // replaced by one spanning both, with this entry's position.
                            val slot = times[times.size - 1]
                            times.removeAt(times.size - 1)
                            times.add(TimeSlot(DateUtils.getTodayStart(System.currentTimeMillis()), slot.startTime.toLong(), curtime, position))
                            continue
                        } else if (times.size > 0
                                && pretime >= times[times.size - 1].startTime && pretime < times[times.size - 1].endTime) {
                            // A start that falls inside the previous slot also merges, keeping the
                            // later of the two ends.
                            val slot = times[times.size - 1]
                            times.removeAt(times.size - 1)
                            times.add(TimeSlot(DateUtils.getTodayStart(System.currentTimeMillis()), slot.startTime.toLong(), maxOf(slot.endTime, curtime), position))
                            continue
                        }
                        // Otherwise a new slot is appended; its first argument comes from the
                        // current clock, not from todayTime.
                        times.add(TimeSlot(DateUtils.getTodayStart(System.currentTimeMillis()), pretime, curtime, position))
                    }
                    return times
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            return times
        }
        // A null result means the payload had no data object or an empty list, which differs from
        // the partial list returned on a date parse failure.
        return null
    }

    private fun resultSecond(time: String): Long {
        return Date(time.toLong() * 1000).time
    }

    fun parseMonthRecordData(days: JSONArray?): MutableList<CruiseDailyRecord> {
        val cruiseDailyRecords: MutableList<CruiseDailyRecord> = ArrayList()
        if (null == days) return cruiseDailyRecords

        // A null array gives an empty list; otherwise the array's JSON text is parsed with the
        // generic list type.
        return Gson().fromJson(days.toString(), CruiseDailyRecordListType().type)
    }
}
