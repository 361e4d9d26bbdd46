/*
 * Produces current or given times as strings in many layouts and reads fields back out of
 * formatted strings by fixed character positions. Getters read the clock on every access, using
 * the default time zone and locale. getCurrentHour, getCurrentMinute and getCurrentDay slice the
 * output of getYMDHMS with getHour, getMin and getDay. getTimeShowStyle compares its input against
 * year, yMD2 and the two private past-day getters. The parsing helpers throw ParseException on
 * input that does not match their pattern, while formatYMD returns its input unchanged.
 */
package com.teldatro.camrea.secend.utils

import android.app.Activity
import com.teldatro.lib_common.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

/**
 * 时间日期转换工具类
 */
object TimeUtil {

    //获取年
    val year: String
        get() = String.format("%s", Calendar.getInstance()[Calendar.YEAR])

    //获取月
    val month: String
        get() = String.format("%s", Calendar.getInstance()[Calendar.MONTH] + 1)

    //获取年
    fun getYear(time: String): Int {
        // Expects text shaped like yyyy-MM-dd HH:mm, with year, month, day, hour and minute at
        // offsets 0, 5, 8, 11 and 14; a shorter string throws StringIndexOutOfBoundsException and
        // non-digits throw NumberFormatException.
        val year = time.substring(0, 4)
        return year.toInt()
    }

    //获取月
    fun getMonth(time: String): Int {
        val month = time.substring(5, 7)
        return month.toInt()
    }

    //获取日
    fun getDay(time: String): Int {
        val day = time.substring(8, 10)
        return day.toInt()
    }

    //获取时
    fun getHour(time: String): Int {
        val hour = time.substring(11, 13)
        return hour.toInt()
    }

    //获取分
    fun getMin(time: String): Int {
        // On getYMDHMS output, characters 14 to 15 are the minutes and the seconds after them are
        // ignored.
        val minKey = time.substring(14, 16)
        return minKey.toInt()
    }

    //获取时分秒
    val hHmmss: String
        get() {
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            val second = calendar[Calendar.SECOND]
            // Only minute and second get a leading zero, and the hour stays unpadded, so 9 h 5 min
            // 7 s gives 9:05:07; the else branch runs only when both are at least 10, where plain
            // formatting already gives two digits.
            return if (minute < 10 || second < 10) {
                var time = hour.toString() + ":"
                if (minute < 10) {
                    time += "0$minute:"
                } else {
                    time += "$minute:"
                }
                if (second < 10) {
                    time += "0$second"
                } else {
                    time += second
                }
                time
            } else {
                String.format("%s:%s:%s", hour, minute, second)
            }
        }

    //获取时分
    val hHmm: String
        get() {
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            // Pads only the minute, so 14 h 3 min gives 14:03 while 8 h 30 min gives 8:30.
            return if (minute < 10) {
                var time = hour.toString() + ":"
                if (minute < 10) {
                    time += "0$minute"
                } else {
                    time += minute
                }
                time
            } else {
                String.format("%s:%s", hour, minute)
            }
        }

    //获取--年月日
    val yMD: String
        get() {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            var month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            // Nothing is padded, so month 3, day 7 ends in -3-7, unlike the zero-padded yMD2 that
            // getTimeShowStyle compares against.
            return String.format("%s-%s-%s", year, month, day)
        }

    //获取年月日的时间值 yyyy-MM-dd格式
    val yMD2: String
        get() {
            val date = Date()
            val sf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return sf.format(date)
        }

    /**
     * 获取年月日（x年x月x日格式），使用默认时区
     */
    val yMD3: String
        get() {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]

            return String.format("%s年%s月%s日", year, month, day)
        }

    //获取当前时间的前一天的日期
    private val yesterday: String
        get() {
            var date = Date()//取时间
            val calendar = Calendar.getInstance()
            calendar.setTime(date)
            val sf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            //整数往后推.负数往前移动
            calendar.add(Calendar.DATE, -1)
            //这个时间就是日期往前推一天的结果
            date = calendar.getTime()
            // Uses the same yyyy-MM-dd form as yMD2 so getTimeShowStyle can compare strings
            // directly; Calendar.add carries across month and year, so on the first of a month
            // this is the previous month's last day.
            return sf.format(date)
        }

    private val theDayBeforeYesterday: String
        //获取当前时间的前两天的日期
        get() {
            var date = Date()//取时间
            val calendar = Calendar.getInstance()
            calendar.setTime(date)
            val sf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            //整数往后推.负数往前移动
            calendar.add(Calendar.DATE, -2)
            //这个时间就是日期往前推两天的结果
            date = calendar.getTime()

            // Two days back with the same carry, so the first of a month gives the previous
            // month's second-to-last day.
            return sf.format(date)
        }

    //获取--年月日 时分秒
    fun getYMDHMS(): String {
            // getCurrentHour, getCurrentMinute and getCurrentDay depend on this exact layout for
            // their fixed substring offsets.
            val date = Date()
            val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return sf.format(date)
        }

    val yMDHMSNOSpec: String
        get() {
            val date = Date()
            // Joins date and time with a dash and drops the colons, so 08:30:15 ends in -083015.
            val sf = SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.getDefault())
            return sf.format(date)
        }

    //获取--年/月/日 时/分/秒
    val yMDHMS2: String
        get() {
            val date = Date()
            val sf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
            return sf.format(date)
        }

    fun getYMDHM2(time: Long): String {
        val calendar = Calendar.getInstance()
        // A time of 0 keeps the Calendar at the current moment; any other value is epoch
        // milliseconds shown in the default time zone.
        if (time != 0L) {
            calendar.timeInMillis = time
        }
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        month += 1
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var min = calendar.get(Calendar.MINUTE)

        var monthStr = month.toString()
        // Each field is zero-padded by hand, so month 5, day 3 at 9:05 ends in -05-03 09:05.
        if (month < 10) {
            monthStr = "0$month"
        }

        var dayStr = day.toString()
        if (day < 10) {
            dayStr = "0$day"
        }

        var hourStr = hour.toString()
        if (hour < 10) {
            hourStr = "0$hour"
        }

        var minStr = min.toString()
        if (min < 10) {
            minStr = "0$min"
        }
        return "$year-$monthStr-$dayStr $hourStr:$minStr"
    }

    //获取--年月日 时分秒 毫秒
    val yMDHMSS: String
        get() {
            val date = Date()
            val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.getDefault())
            return sf.format(date)
        }

    fun formatYMD(time: String): String {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val sdf2 = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            // Turns yyyy-MM-dd HH:mm:ss into yyyy/MM/dd HH:mm and drops the seconds; a parse
            // failure or null result is caught, printed and answered with the original string.
            return sdf2.format(Objects.requireNonNull<Date>(sdf.parse(time)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return time
    }


    /**
     * 将时间戳转为字符串
     */
    fun stampToDate(timestamp: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The Long is taken as epoch milliseconds and shown in the default time zone.
        return simpleDateFormat.format(timestamp)

    }


    fun setTime(time: Long): String {
        // Treats time as seconds: 3725 splits into hour 1, minute 2, second 5, giving 01:02:05,
        // and hours above 99 just print more digits.
        val second = (time % 60).toInt()
        val minute = (time % (60 * 60) / 60).toInt()
        val hour = (time / (60 * 60)).toInt()
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second)
    }

    fun setCounterDownTime(time: Long):String {
        // Same split as setTime, but the hour is never padded and is left out when 0: 125 gives
        // 02:05 and 3725 gives 1:02:05.
        var second: String = (time % 60).toInt().toString()
        var minute: String = (time % (60 * 60) / 60).toInt().toString()
        var hour =(time / (60 * 60)).toInt().toString()

        if(minute.toInt() < 10){
            minute = "0$minute"
        }
        if(second.toInt() < 10){
            second = "0$second"
        }
        return if(hour.toInt() == 0) {
            "$minute:$second"
        }else{
            "$hour:$minute:$second"
        }
    }


    /**
     * 设置时间显示样式，若为同年则不显示年，若为本日则显示为 今天12：00
     */
    fun getTimeShowStyle(activity: Activity, time: String): String {
        // Needs at least yyyy-MM-dd HH:mm; the date prefix is compared as text with the
        // zero-padded results of yMD2, yesterday and theDayBeforeYesterday.
        val year = time.substring(0, 4)
        val yMD = time.substring(0, 10)
        return if (year == this.year) {
            if (yMD == yMD2) {
                // substring(10, 16) keeps the leading space, so the label is followed by a space
                // and HH:mm.
                activity.getString(R.string.today) + time.substring(10, 16)
            } else if (yMD == yesterday) {
                activity.getString(R.string.yesterday) + time.substring(10, 16)
            } else if (yMD == theDayBeforeYesterday) {
                activity.getString(R.string.before_yesterday) + time.substring(10, 16)
            } else {
                // Same year but older, shown as MM/dd HH:mm, for example 05/03 09:05.
                time.substring(5, 16).replace("-", "/")
            }
        } else {
            // Other years keep a two-digit year, yy/MM/dd HH:mm.
            time.substring(2, 16).replace("-", "/")
        }
    }


    fun getTimeZone(): String {
        // Passing false asks for the standard-time short name even while daylight saving is in
        // effect.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
    }

    /**
     * 判断时间是否在时间段内
     */
    @Throws(ParseException::class)
    fun isTimeInTheInterval(time: String, startTime: String, endTime: String): Boolean {
        // All three strings must match yyyy-MM-dd HH:mm, otherwise parse throws ParseException.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val nowTimeRealThis= df.parse(time)//当前时间
        val beginTimeRealThis=df.parse(startTime)//开始时间
        val endTimeRealThis=df.parse(endTime)//结束时间
        return isEffectiveDate(nowTimeRealThis!!,beginTimeRealThis!!,endTimeRealThis!!)
    }
    /**
     * 判断时间是否在时间段内
     */
    fun isEffectiveDate(
        nowTime: Date,
        startTime: Date,
        endTime: Date
    ): Boolean {
        // Both ends count as inside: exact matches return here, and any other time must be
        // strictly after the start and before the end. When start is later than end, only those
        // exact matches give true.
        if (nowTime.time == startTime.time
            || nowTime.time == endTime.time
        ) {
            return true
        }

        val date = Calendar.getInstance()
        date.time = nowTime

        val begin = Calendar.getInstance()
        begin.time = startTime

        val end = Calendar.getInstance()
        end.time = endTime

        return date.after(begin) && date.before(end)
    }

    /**
     * 将 yyyy-MM-dd HH:mm 格式的时间转为毫秒值
     */
    @Throws(ParseException::class)
    fun getTimeLongs(timeLong: String): Long {
        // Parsed in the default time zone, so the same text gives different millisecond values in
        // different zones.
        val dateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date1 = dateFormat1.parse(timeLong)
        return date1.time
    }
    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为毫秒值
     */
    @Throws(ParseException::class)
    fun getTimeLongs1(timeLong: String): Long {
        val dateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date1 = dateFormat1.parse(timeLong)
        return date1.time
    }

    /**
     * 获取年月日 时分
     */
    fun getYMDHM(timeLong: Long): String {
        val calendar = Calendar.getInstance()
        if (timeLong != 0L) {
            calendar.timeInMillis = timeLong
        }
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        month += 1
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var min = calendar.get(Calendar.MINUTE)

        var monthStr = month.toString()
        if (month < 10) {
            monthStr = "0$month"
        }

        var dayStr = day.toString()
        if (day < 10) {
            dayStr = "0$day"
        }

        var hourStr = hour.toString()
        if (hour < 10) {
            hourStr = "0$hour"
        }

        var minStr = min.toString()
        if (min < 10) {
            minStr = "0$min"
        }
        // Same field handling as getYMDHM2; only the layout differs, with escaped characters after
        // year, month and day and a space before the time.
        return "$year"+ "\u5E74" +"$monthStr"+ "\u6708" +"$dayStr"+ "\u65E5" + " $hourStr:$minStr"
    }

    /**
     * 获取当前的小时
     */
    fun getCurrentHour(): Int {
        // Each of these helpers reads the clock separately, so values taken by separate calls can
        // straddle a minute or day change.
        return getHour(getYMDHMS())
    }

    /**
     * 获取当前的分钟
     */
    fun getCurrentMinute(): Int {
        return getMin(getYMDHMS())
    }

    /**
     * 获取当前的天
     */
    fun getCurrentDay(): Int {
        return getDay(getYMDHMS())
    }

    /**
     * 获取当前时间段
     */
    fun getTimeArea():String{
        // The clock is read once, so every check sees the same hour.
        val hour = getCurrentHour()
        // Hours 0 to 5 and 18 to 23 share one greeting; the empty string is only for a value
        // outside 0 to 23.
        return if(hour in 0..5){
            "晚安"
        }else if(hour in 6..10){
            "早安"
        }else if(hour in 11..17){
            "午安"
        }else if(hour in 18..23){
            "晚安"
        }else{
            ""
        }
    }

    /**
     * These epoch-millisecond overloads return strings; 0 means the current moment, and the month
     * is 1-based and unpadded, giving 5 rather than 05.
     */
    fun getYear(timeLong: Long): String {
        val calendar = Calendar.getInstance()
        if (timeLong != 0L) {
            calendar.timeInMillis = timeLong
        }
        var year = calendar.get(Calendar.YEAR)
        return year.toString()
    }

    fun getMonth(timeLong: Long): String {
        val calendar = Calendar.getInstance()
        if (timeLong != 0L) {
            calendar.timeInMillis = timeLong
        }
        var month = calendar.get(Calendar.MONTH)
        month += 1
        return month.toString()
    }

}
