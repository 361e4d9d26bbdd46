/*
 * Turns an attendance group's schedule into display text, one line per group of days or per shift
 * template. analysisShiftTime chooses a layout by shiftType. For the weekly layout it buckets the
 * seven day entries by templateId, writes each working bucket first and the rest bucket last, and
 * uses formatWeekString for day names. Each line is built with a trailing newline, and the final
 * one is cut off before returning.
 */
package com.teldatro.scheduling.utils

import android.annotation.SuppressLint
import android.content.Context
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.scheduling.AttendanceGroupDetailBean
import com.teldatro.model.scheduling.GroupWeeksBean
import com.teldatro.scheduling.R
import com.teldatro.utils.StringUtils

object Utils {
    /**
     * Maps 1..7 to the localized Monday..Sunday strings; any other value, including 0, yields an
     * empty string.
     */
    fun formatWeekString(context: Context, weekDay: Int): String {
        var weekStr = ""
        when (weekDay) {
            1 -> {
                weekStr = context.getString(R.string.monday)
            }
            2 -> {
                weekStr = context.getString(R.string.tuesday)
            }
            3 -> {
                weekStr = context.getString(R.string.wednesday)
            }
            4 -> {
                weekStr = context.getString(R.string.thursday)
            }
            5 -> {
                weekStr = context.getString(R.string.friday)
            }
            6 -> {
                weekStr = context.getString(R.string.saturday)
            }
            7 -> {
                weekStr = context.getString(R.string.sunday)
            }
            else -> {
            }
        }
        return weekStr
    }

    /**
     * Returns an empty string when shiftType is neither 0 nor 1 or nothing was collected. Example
     * for shiftType 0: Monday to Friday on template 3 and a weekend without a template give
     * "Monday、…、Friday: <name> <time>", then "Saturday、Sunday: <rest>" on a second line.
     */
    @SuppressLint("StringFormatInvalid")
    fun analysisShiftTime(context: Context, attendanceGroupDetailBean: AttendanceGroupDetailBean): String {
        var fullStrBuilder = ""
        if (attendanceGroupDetailBean.shiftType == 0) {
            //周制
            //先将周一~周日的班次时间分组整理展示
            //他默认认为 如果不存在 templateId 则该班次为休息班
            //先按照templateId 区分好班次模板
            val maps: MutableMap<Int, MutableList<GroupWeeksBean>> = mutableMapOf()
            if (!ListUtils.isEmpty(attendanceGroupDetailBean.groupWeeks)) {
                // Days are grouped only when exactly seven entries are present; any other count
                // leaves maps empty and the weekly result empty.
                if(attendanceGroupDetailBean.groupWeeks?.size ==7) {
                    for (i in attendanceGroupDetailBean.groupWeeks!!.indices) {
                        val templateId = attendanceGroupDetailBean.groupWeeks!![i]!!.templateId
                        if (templateId != null) {
                            if (maps[templateId] == null) {
                                maps[templateId] = mutableListOf()
                            }
                            maps[templateId]!!.add(attendanceGroupDetailBean.groupWeeks!![i]!!)
                        } else {
                            if (maps[-1] == null) {//-1 代表休息
                                maps[-1] = mutableListOf()
                            }
                            maps[-1]!!.add(attendanceGroupDetailBean.groupWeeks!![i]!!)
                        }
                    }
                }
            }
            // mutableMapOf keeps insertion order, so groups appear in the order in which their
            // first day occurs in groupWeeks.
            for ((key, value) in maps) {
                var sb = StringBuilder()
                // The rest bucket is skipped here and written after the loop, so it always ends
                // the text.
                if (key != -1 && !ListUtils.isEmpty(value)) {
                    //正常班次 返回string
                    for (i in value.indices) {
                        // Days in a group are joined by "、", and only the last one carries the
                        // template name and shift time.
                        if(i != value.size-1){
                            sb.append(formatWeekString(context,value[i]!!.weekDay!!)).append("、")
                        }else{
                            sb.append(formatWeekString(context,value[i]!!.weekDay!!)).append(": ").append(value[i]!!.templateName).append(" ").append(value[i]!!.shiftTime)
                        }
                    }
                }
                // An empty builder, as for the rest key, adds nothing; other groups add their line
                // plus a newline.
                fullStrBuilder +=  if (StringUtils.isBlank(sb.toString())) {
                    ""
                } else {
                    sb.append("\n")
                    sb.toString()
                }
            }
            //处理完了正常班次之后 开始处理休息班次
            //处理休息班次
            var sb = StringBuilder()
            if (!ListUtils.isEmpty(maps[-1])) {
                maps[-1]!!.apply {
                    for (i in indices) {
                        if(i != size-1){
                            sb.append(formatWeekString(context,get(i)!!.weekDay!!)).append("、")
                        }else{
                            sb.append(formatWeekString(context,get(i)!!.weekDay!!)).append(": ").append(context.getString(R.string.rest))
                        }
                    }
                }
            }
            fullStrBuilder += if (StringUtils.isBlank(sb.toString())) {
                ""
            } else {
                sb.append("\n")
                sb.toString()
            }

        } else if (attendanceGroupDetailBean.shiftType == 1) {
            //班	次
            if (!ListUtils.isEmpty(attendanceGroupDetailBean.shiftTemplates)) {
                for (i in attendanceGroupDetailBean.shiftTemplates!!.indices) {
                    val sb = StringBuilder()
                    sb.append(attendanceGroupDetailBean.shiftTemplates!![i].templateName).append("  ").append(attendanceGroupDetailBean.shiftTemplates!![i].shiftTime)
                    // Two spaces separate name and time here, unlike the single space of the
                    // weekly layout.
                    fullStrBuilder += "$sb\n"
                }
            }

        }
        //为空fullStrBuilder显示为""，不为空去掉了最后的换行符
        return if (!StringUtils.isBlank(fullStrBuilder)) {
            // Drops the final newline; every non-empty piece added above ended with one.
            fullStrBuilder.substring(0, fullStrBuilder.length - 1)
        }else{
            fullStrBuilder
        }
    }
}
