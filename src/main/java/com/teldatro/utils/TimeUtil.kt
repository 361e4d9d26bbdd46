/*
 * Converts between date-time strings, epoch timestamps in milliseconds or seconds, and display
 * labels, and works out calendar boundaries such as the first and last days of a week, month or
 * year. Most methods build a new SimpleDateFormat or Calendar on each call, so every result
 * follows the JVM default time zone and locale at that moment. setAppTimeZone changes that default
 * for all later calls. The zone-shifting formatters read the device offset through getTimeZone1
 * and getTimeZoneInt, then add the difference to a target zone in hours. Parsing helpers either
 * pass ParseException up, as dateToStamp does, or catch it and return an empty string, zero, false
 * or the input.
 */
package com.teldatro.utils

import android.content.Context
import android.text.TextUtils
import com.teldatro.lib_common.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object TimeUtil {

    /**
     * Returns the absolute gap between two yyyy-MM-dd HH:mm:ss strings as HH:mm:ss. Hours are not
     * wrapped at 24, so a gap of 90061 s prints as 25:01:01. Null, empty or unparseable input, and
     * any other exception, all yield an empty string.
     */
    fun getDiffTimeYYMMDDHHMMSS(startTime: String?, endTime: String?): String {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return ""
        }
        try {
            // SimpleDateFormat keeps mutable parse state, so each call builds its own formatter
            // instead of sharing one. Parsing and formatting use the default zone.
            val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val end: Date? = timeFormat.parse(endTime.toString())
            val start: Date? = timeFormat.parse(startTime.toString())

            if (end == null || start == null) {
                return ""
            }
            // The absolute value makes the order of the two arguments irrelevant. Integer division
            // by 1000 drops leftover milliseconds.
            val diffTime = Math.abs(end.getTime() - start.getTime()) / 1000L
            // Worked through for 90061 s: hour 90061/3600 = 25, minute (90061 % 3600)/60 = 61/60 =
            // 1, second 90061 % 60 = 1.
            val hour = diffTime / 3600L
            val minute = (diffTime % 3600L) / 60L
            val second = diffTime % 60L

            return String.format("%02d:%02d:%02d", hour, minute, second)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * 获取当前日期
     *
     */
    val currentDate: String
        get() {
            // This getter builds a formatter on every read, so the date follows the current
            // default zone. Nothing is cached.
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            return formatter.format(System.currentTimeMillis())
        }

    /**
     * 获取当前年月
     *
     */
    val currentDate2: String
        get() {
            val formatter = SimpleDateFormat("yyyy-MM")
            return formatter.format(System.currentTimeMillis())
        }

    /**
     * 设置App的时区
     *
     */
    fun setAppTimeZone(timeZone: Int) {
        // Replaces the JVM-wide default zone, and every formatter and Calendar created afterwards
        // picks it up. A non-negative offset gets an explicit plus sign (3 becomes GMT+3), while a
        // negative one already carries its minus (-5 becomes GMT-5). Only whole hours can be
        // expressed.
        TimeZone.setDefault(TimeZone.getTimeZone(if (timeZone >= 0) "GMT+$timeZone" else "GMT$timeZone"))
    }

    /**
     * Shifts the current instant by the target offset minus the device offset, in hours, plus one
     * hour when isSummer is set. It then formats in the default zone, so the printed wall clock
     * reads as the target zone's time. Example: device at +8 and target at -5 with isSummer true
     * gives (-5 - 8 + 1) × 3600000 = -43200000 ms, twelve hours back.
     */
    fun getCurrentTime(pattern: String?, timeZone: Float, isSummer: Boolean = false): String {
        //现在时间戳
        val curTime: Long = System.currentTimeMillis()

        // Device offset as fractional hours, for example 5.5 for a half-hour zone; see
        // getTimeZoneInt.
        val timeZoneInt = getTimeZoneInt()

        try {

            // A null or invalid pattern makes the constructor throw. The catch then falls back to
            // getTimeByPattern, which formats the unshifted current time, or returns an empty
            // string for the same bad pattern.
            val sdf = SimpleDateFormat(pattern)
            // 是否启用夏令时按传入的isSummer决定
            return sdf.format(Date(curTime + ((timeZone - timeZoneInt.toFloat() + if (isSummer) 1 else 0) * 3600 * 1000).toLong()))

        } catch (e: Exception) {
            e.printStackTrace()
            return getTimeByPattern(pattern)
        }

    }

    /**
     * Applies the same shift as the pattern-based getCurrentTime, then moves 180000 ms earlier.
     * With the target equal to the device zone and no summer hour, a current time of 10:05:00
     * prints as 10:02:00.
     */
    fun getAheadThreeMinutesTime(
        pattern: String?,
        timeZone: Float,
        isSummer: Boolean = false
    ): String {
        //现在时间戳
        val curTime: Long = System.currentTimeMillis()

        val curTimeZoneInt: Float = getTimeZoneInt()

        try {
            val sdf = SimpleDateFormat(pattern)
            // 是否启用夏令时按传入的isSummer决定，结果提前三分钟
            return sdf.format(
                Date(
                    curTime + (((timeZone - curTimeZoneInt.toFloat()) + if (isSummer) 1 else 0) * 3600 * 1000).toLong() - (3 * 60 * 1000)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return getTimeByPattern(pattern)
        }

    }

    // 当地夏令时时间。。。
    fun getCurrentTimeSummer(pattern: String?, timeZone: Float): String {
        // 现在时间戳
        val curTime = System.currentTimeMillis()

        val curTimeZoneInt = getTimeZoneInt()

        try {

            val sdf = SimpleDateFormat(pattern)

            // Always adds the extra hour, so this matches getCurrentTime with isSummer set to
            // true.
            return sdf.format(
                Date(
                    curTime + (((timeZone - curTimeZoneInt).toFloat() + 1) * 3600 * 1000).toLong()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only after a caught failure, because the try block returns on success. It gives
        // the unshifted current time in the pattern.
        return getTimeByPattern(pattern)
    }

    /**
     * Returns a shifted epoch value rather than a string: now plus (target minus device) hours.
     * This is not a real instant. Formatting it in the default zone shows the target zone's wall
     * clock. For a device at +8 and a target at 9.5, it adds 5400000 ms.
     */
    fun getCurrentTime(timeZone: Float): Long {

        // 现在时间戳
        val curTime = System.currentTimeMillis()
        // 当前时区
        val curTimeZoneInt = getTimeZoneInt()
        return curTime + ((timeZone - curTimeZoneInt) * 3600 * 1000).toLong()
    }

    /**
     * 显示时间 一天内（今天、昨天、） 超过一天（XXXX-XX-XX,默认格式）
     */
    @JvmStatic
    fun getTimeStr(context: Context, timeStamp: Long): String {
        // timeStamp is in seconds, hence the × 1000 below. Zero is treated as absent and yields an
        // empty string.
        if (timeStamp == 0L)
            return ""
        var c = Calendar.getInstance()
        c.timeInMillis = timeStamp * 1000
        var d = c.time
        // ca starts at now and is moved to 23:59:59 today, keeping the current milliseconds. That
        // marks the last moment counted as today.
        var ca = Calendar.getInstance()
        ca[Calendar.HOUR_OF_DAY] = 23
        ca[Calendar.MINUTE] = 59
        ca[Calendar.SECOND] = 59

        // An instant after the end of today can only be in a later day, so it is shown as a plain
        // date.
        if (ca.before(c)) {
            var format = SimpleDateFormat("yyyy-MM-dd")
            return format.format(d)
        }
        // ca becomes today's midnight. The millisecond reset makes the comparison exact at
        // 00:00:00.000, so anything from midnight on gets the today label plus HH:mm.
        ca[Calendar.HOUR_OF_DAY] = 0
        ca[Calendar.MINUTE] = 0
        ca[Calendar.SECOND] = 0
        ca[Calendar.MILLISECOND] = 0
        if (ca.before(c)) {
            var format = SimpleDateFormat("HH:mm")
            return context.resources.getString(R.string.today) + format.format(d)
        }
        // Moving back one day gives yesterday's midnight, so anything in the previous calendar day
        // gets the yesterday label. Example: at 15:00 today, a timestamp from 22:10 yesterday
        // yields the yesterday label followed by 22:10. Older instants fall through to the plain
        // date.
        ca.add(Calendar.DATE, -1)
        if (ca.before(c)) {
            var format = SimpleDateFormat("HH:mm")
            return context.resources.getString(R.string.time_yesterday) + format.format(d)
        }
        var format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(d)
    }

    /**
     * Uses the same cutoffs as the Long getTimeStr, but the today and yesterday forms include
     * seconds.
     */
    fun getTimeStr1(context: Context, timeStamp: Long): String {
        if (timeStamp == 0L)
            return ""
        val c = Calendar.getInstance()
        c.timeInMillis = timeStamp * 1000
        val d = c.time
        val ca = Calendar.getInstance()
        ca[Calendar.HOUR_OF_DAY] = 23
        ca[Calendar.MINUTE] = 59
        ca[Calendar.SECOND] = 59

        if (ca.before(c)) {
            var format = SimpleDateFormat("yyyy-MM-dd")
            return format.format(d)
        }
        ca[Calendar.HOUR_OF_DAY] = 0
        ca[Calendar.MINUTE] = 0
        ca[Calendar.SECOND] = 0
        ca[Calendar.MILLISECOND] = 0
        if (ca.before(c)) {
            var format = SimpleDateFormat("HH:mm:ss")
            return context.resources.getString(R.string.today) + format.format(d)
        }
        ca.add(Calendar.DATE, -1)
        if (ca.before(c)) {
            var format = SimpleDateFormat("HH:mm:ss")
            return context.resources.getString(R.string.time_yesterday) + format.format(d)
        }
        var format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(d)
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss text through dateToStamp, which returns milliseconds. It divides
     * by 1000 because the Long overload expects seconds. A ParseException yields an empty string,
     * while other exceptions propagate.
     */
    fun getTimeStr(context: Context, timeStamp: String?): String {
        if (timeStamp == null || timeStamp!!.length == 0)
            return ""
        try {
            // This local shadows the String parameter with the parsed millisecond value.
            var timeStamp = dateToStamp(timeStamp)
            return getTimeStr(context, timeStamp / 1000)
        } catch (e: ParseException) {
            return ""
        }

    }

    /**
     * Same as the String getTimeStr, but it delegates to the seconds-precision getTimeStr1.
     */
    fun getTimeStr1(context: Context, timeStamp: String?): String {
        if (timeStamp == null || timeStamp!!.length == 0)
            return ""
        try {
            var timeStamp = dateToStamp(timeStamp)
            return getTimeStr1(context, timeStamp / 1000)
        } catch (e: ParseException) {
            return ""
        }

    }

    /**
     * 聊天显示时间
     */
    @JvmStatic
    fun getChatTimeStr(context: Context, timeStamp: Long): String {
        // Takes seconds, like getTimeStr. The branch order narrows the range step by step: now or
        // later gives the full date and minutes, today gives HH:mm only, yesterday gives the
        // label, a space and HH:mm, earlier this year gives MM-dd HH:mm, and anything older gives
        // the full date.
        if (timeStamp == 0L)
            return ""
        var c = Calendar.getInstance()
        c.timeInMillis = timeStamp * 1000
        var d = c.time
        var ca = Calendar.getInstance()
        // ca still holds the current instant here, so a timestamp equal to or later than now takes
        // the full form.
        if (!ca.after(c)) {
            var format = SimpleDateFormat("yyyy-MM-dd HH:mm")
            return format.format(d)
        }
        ca[Calendar.HOUR_OF_DAY] = 0
        ca[Calendar.MINUTE] = 0
        ca[Calendar.SECOND] = 0
        ca[Calendar.MILLISECOND] = 0
        if (ca.before(c)) {
            var format = SimpleDateFormat("HH:mm")
            return format.format(d)
        }
        ca.add(Calendar.DATE, -1)
        if (ca.before(c)) {
            var format = SimpleDateFormat("HH:mm")
            return context.resources.getString(R.string.time_yesterday) + " " + format.format(
                d
            )
        }
        // Moves the calendar to midnight on the 1st of January of its year. Timestamps from
        // earlier in that year, but before yesterday, then drop the year.
        ca[Calendar.DATE] = 1
        ca[Calendar.MONTH] = 0
        if (ca.before(c)) {
            var format = SimpleDateFormat("MM-dd HH:mm")
            return format.format(d)
        }
        var format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(d)
    }

    /**
     * 日期转换成时间戳
     * @throws ParseException
     */
    @Throws(ParseException::class)
    @JvmStatic
    fun dateToStamp(dateTime: String?): Long {
        // Returns epoch milliseconds for yyyy-MM-dd HH:mm:ss text in the default zone, and many
        // helpers here build on it. Malformed text throws ParseException to the caller. The
        // formatter is lenient by default, so out-of-range fields roll over instead of failing.
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date = simpleDateFormat.parse(dateTime)
        return date.time
    }

    /**
     * 日期转换成时间戳
     * @throws ParseException
     */
    @Throws(ParseException::class)
    @JvmStatic
    fun dateToStamp1(dateTime: String?): Long {
        // Date-only variant. The result is midnight at the start of that day in the default zone.
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        var date = simpleDateFormat.parse(dateTime)
        return date.time
    }

    /**
     * 时间戳转换成日期
     */
    fun stampToDate2(timestamp: Long): String {
        // Input is in milliseconds, unlike getTimeStr and getChatTimeStr, which take seconds.
        var simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
        return simpleDateFormat.format(Date(timestamp))
    }

    /**
     * 时间戳转换成日期
     */
    fun stampToDate3(timestamp: Long): String {
        var simpleDateFormat = SimpleDateFormat("HH:mm:ss")
        return simpleDateFormat.format(Date(timestamp))
    }

    /**
     * 时间戳转换成日期
     */
    fun stampToDate4(timestamp: Long): String {
        // Prints digits only, with no separators, for twelve characters in total.
        var simpleDateFormat = SimpleDateFormat("yyyyMMddHHmm")
        return simpleDateFormat.format(Date(timestamp))
    }

    /**
     * 时间戳转换成日期
     */
    fun stampToDate5(timestamp: Long): String {
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return simpleDateFormat.format(Date(timestamp))
    }

    /**
     * 时间戳转换成日期
     */
    @JvmStatic
    fun stampToDate(timestamp: Long, pattern: String?): String {
        // The caller supplies the pattern. A null or invalid pattern throws from the constructor
        // and is not caught here.
        var simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return simpleDateFormat.format(Date(timestamp))
    }

    /**
     * 日期转换成时间戳
     * @throws ParseException
     */
    @Throws(ParseException::class)
    fun dateToStampMs(dateTime: String): Long {
        // Uses the millisecond pattern only when the text contains a dot, so text ending in
        // :05.250 keeps its 250 ms while plain seconds text still parses.
        var simpleDateFormat = if (dateTime.contains(".")) SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        else SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date = simpleDateFormat.parse(dateTime)
        return date.time
    }

    /**
     * 时间戳转换成日期
     */
    fun stampToDate6(timestamp: Long): String {
        var simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        return simpleDateFormat.format(Date(timestamp))
    }

    /**
     * 时间戳转换成日期
     * @param dateTime  时间戳
     * @return  MM/dd HH:mm
     */
    fun stampToDate7(dateTime: Long?): String {
        // A null timestamp yields an empty string instead of throwing.
        if (dateTime == null) return ""
        var dateTime = dateTime.toLong()
        var simpleDateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
        return simpleDateFormat.format(Date(dateTime))
    }

    /**
     * 时间戳转换成日期
     * @param timestamp  时间戳
     * @return MM/dd HH:mm
     */
    fun stampToDate8(timestamp: Long): String {
        var simpleDateFormat = SimpleDateFormat("MM/dd HH:mm")
        return simpleDateFormat.format(Date(timestamp))
    }

    /**
     * 时间戳转换成日期
     * @param dateTime  yyyy-MM-dd HH:mm:ss
     * @return  MM-dd HH:mm
     */
    fun stampToDate9(dateTime: String?): String {
        // Takes yyyy-MM-dd HH:mm:ss text, converts it with dateToStamp and formats the resulting
        // Long directly. DateFormat.format accepts a Number as epoch milliseconds. Parse errors
        // propagate.
        return SimpleDateFormat("MM-dd HH:mm").format(dateToStamp(dateTime))
    }

    /**
     * Set by setHHmmss. Because the object is a singleton, every caller shares this one value.
     */
    private var HHmmss: String? = null

    @JvmStatic
    fun setHHmmss(hHmmss: String?) {
        HHmmss = hHmmss
    }

    /**
     * 获取当前时分秒 HH:mm:ss
     */
    @JvmStatic
    fun getHHmmss(): String {
        // Builds H:mm:ss by hand. The hour is not zero-padded but minutes and seconds are, so hour
        // 7, minute 5, second 9 gives 7:05:09. The text grows from "7:" to "7:05" to "7:05:09".
        var r = ""
        try {
            var c = Calendar.getInstance()
            var hh = c[Calendar.HOUR_OF_DAY]
            var mm = c[Calendar.MINUTE]
            var dd = c[Calendar.SECOND]
            r = "$hh:"
            if (mm < 10) {
                r = "${r}0$mm"
            } else {
                r += "$mm"
            }
            if (dd < 10) {
                r = "$r:0$dd"
            } else {
                r = r + ":" + dd
            }
            return r
        } catch (ex: Exception) {
            return ""
        }

    }

    //获取当前年
    fun getYEAR(): String {
        return try {
            var c = Calendar.getInstance()
            var year = c[Calendar.YEAR] // 获取当前年份
            "%s".format(year)
        } catch (ex: Exception) {
            ""
        }

    }
    //获取当前月
    fun getMONTH(): String {
        return try {
            var c = Calendar.getInstance()
            // Calendar months are zero-based, hence the + 1, so January becomes 1. The result is
            // not padded.
            var month = c[Calendar.MONTH] // 获取当前月份
            "%s".format(month + 1)
        } catch (ex: Exception) {
            ""
        }

    }
    //获取当前日
    fun getDay(): String {
        return try {
            var c = Calendar.getInstance()
            var day = c[Calendar.DAY_OF_MONTH]// 获取当前天数
            "%s".format(day)
        } catch (ex: Exception) {
            ""
        }

    }

    @JvmStatic
        /**
         * 获取当前年月日 yyyy-MM-dd
         */
    fun getYMD(): String {
        // The output is unpadded, unlike getYMD2: month 3, day 9 gives year-3-9 rather than
        // year-03-09.
        return try {
            var c = Calendar.getInstance()
            var yy = c[Calendar.YEAR]
            var mm = c[Calendar.MONTH]
            var dd = c[Calendar.DAY_OF_MONTH]
            "%s-%s-%s".format(yy, mm + 1, dd)
        } catch (ex: Exception) {
            ""
        }

    }

    @JvmStatic
    fun getYMD2(): String {
        return try {
            var date = Date()
            var formatter = SimpleDateFormat("yyyy-MM-dd")
            formatter.format(date)
        } catch (ex: Exception) {
            ""
        }

    }

    fun getYM(): String {
        return try {
            var date = Date()
            var formatter = SimpleDateFormat("yyyy-MM")
            formatter.format(date)
        } catch (ex: Exception) {
            ""
        }

    }

    @JvmStatic
    fun getYMD3(): String {
        return try {
            var date = Date()
            var formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            formatter.format(date)
        } catch (ex: Exception) {
            ""
        }

    }

    fun getYMDWater(): String {
        return try {
            var date = Date()
            var formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            formatter.format(date)
        } catch (ex: Exception) {
            ""
        }

    }

    fun getYMD4(): String {
        return try {
            var date = Date()
            var formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
            formatter.format(date)
        } catch (ex: Exception) {
            ""
        }

    }

    /**
     * Current month and day, zero-padded and joined by a dot.
     */
    @JvmStatic
        /**
         * 获取当前月日 MM.dd
         */
    fun getMD4(): String {
        return try {
            var date = Date()
            var formatter = SimpleDateFormat("MM.dd")
            formatter.format(date)
        } catch (ex: Exception) {
            ""
        }

    }

    /**
     * 获取 当前时间与指定时间差 (天数 天 返回)
     * @param dateStr yyyy-MM-dd
     * @return int
     */
    @JvmStatic
    fun getTimeInterval(dateStr: String?): Int {
        // Counts whole days from local midnight of dateStr until now, truncated toward zero. At
        // 15:00, yesterday's date gives 39 h, which is 1 day. Tomorrow's date gives minus 9 h,
        // which truncates to 0. A parse failure returns 0.
        var d = 0
        try {
            var dStamp = TimeUtil.dateToStamp1(dateStr)
            var currentStamp = System.currentTimeMillis()
            if (dStamp != currentStamp) {
                var timeInterval =
                    ((currentStamp - dStamp) / 1000)
                d = (timeInterval / 60 / 60 / 24).toInt()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return d
    }

    /**
     * Prefixes today's date from currentDate to a time-of-day string such as 08:30:00 and returns
     * that instant today in milliseconds. Null or blank input gives 0. Malformed text throws
     * ParseException, which is not caught here.
     */
    fun getTimeLong(timeStr: String?): Long {
        return if (timeStr.isNullOrBlank()) 0
        else SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(currentDate+" "+timeStr)?.time?:0
    }

    /**
     * Turns text with a T separator and a literal .000+0000 suffix into yyyy-MM-dd HH:mm:ss form
     * by plain replacement, with no parsing. Any other suffix is left in place.
     */
    @JvmStatic
    fun format(createTime:String):String{
        return try {
            createTime.replace("T"," ").replace(".000+0000","")
        }catch(e:Exception){
            e.printStackTrace()
            ""
        }
    }

    /**
     * An exact string match against getYMD2, so only zero-padded yyyy-MM-dd text for today in the
     * default zone matches.
     */
    fun isToDay(time:String):Boolean{
        return getYMD2() == time
    }

    /**
     * Splits on spaces. When the date part is today, it returns the today label followed by the
     * time part; otherwise it returns the input unchanged. If the input for today has no space,
     * ss[1] throws, and the catch returns the input.
     */
    fun formatArriveDate(context: Context, thisArriveDate:String):String{
        try {
        val ss = thisArriveDate.split(" ")
        return if(isToDay(ss[0]))context.getString(R.string.time_today)+ss[1] else thisArriveDate
        }catch (e:Exception){
            e.printStackTrace()
            return thisArriveDate
        }
    }

    /**
     * Reformats dashed text with seconds into slashes without seconds. Any failure returns the
     * input unchanged.
     */
    fun formatYMD(time:String):String{
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            SimpleDateFormat("yyyy/MM/dd HH:mm").format(sdf.parse(time))
        }catch (e:Exception){
            e.printStackTrace()
            time
        }
    }

    /**
     * Drops the year and seconds. Any failure returns the input unchanged.
     */
    fun formatYMD2(time:String):String{
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            SimpleDateFormat("MM-dd HH:mm").format(sdf.parse(time))
        }catch (e:Exception){
            e.printStackTrace()
            time
        }
    }

    fun getFwDaysAgo(day:Int):String{
        try {
            // The L suffix makes the product a Long. Day 30 is 2592000000 ms, which is beyond Int
            // range. A negative day moves forward in time.
            val ago = System.currentTimeMillis() - (day*(24*60*60*1000L))
            return SimpleDateFormat("yyyy-MM-dd").format(ago)
        }catch (e:Exception){
            e.printStackTrace()
            return ""
        }
    }

    /**
     * True only when start is strictly earlier than end. Equal times and parse failures give
     * false.
     */
    fun dateAfter(start:String?,end:String?):Boolean{
        try {
            val startTime = TimeUtil.dateToStamp(start)
            val endTime = TimeUtil.dateToStamp(end)

            return startTime < endTime
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * True when time1's date is strictly later than time2's. parse(String) ignores text after the
     * date, so any time part has no effect.
     */
    fun dateAfterYMD(time1:String?,time2:String?):Boolean{
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val time1 = sdf.parse(time1).time
            val time2 = sdf.parse(time2).time
            return time1>time2
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * Parses with the given pattern. Any exception returns the current time instead, so a failure
     * looks the same as now to the caller.
     */
    fun getTime(pattern:String?, time: String?): Long {
        return try {
            SimpleDateFormat(pattern).parse(time).time
        }catch (e:Exception){
            e.printStackTrace()
            System.currentTimeMillis()
        }
    }

    /**
     * 时间戳转化成  00:00  00:00:00
     *
     * @param duration1 毫秒数
     * @return 返回的字符串
     */
    fun timeTransformation(duration1: Long): String {
        // Converts milliseconds to a clock string, choosing the layout by size: under a minute
        // gives 00:ss, under an hour gives mm:ss, otherwise HH:mm:ss with unwrapped hours. For
        // example, 3725000 ms is 3725 s, which gives 01:02:05, and 59999 ms is 59 s, which gives
        // 00:59.
        var data = ""
        val intTime = (duration1 / 1000).toInt()// 秒m
        if (intTime < 60) {// 比1分钟小
            data = String.format("00:%02d", intTime)
        } else if (intTime < 60 * 60) {// 比1小时小
            data = String.format("%02d:%02d", intTime / 60, intTime % 60)
        } else {
            data = String.format(
                "%02d:%02d:%02d", intTime / 3600,
                intTime % 3600 / 60, intTime % 60
            )
        }
        return data
    }

    /**
     * Takes the absolute distance between now and a millisecond timestamp, past or future, and
     * splits it into days, hours and minutes via whole minutes. Example: 90061000 ms is 1501
     * minutes, so days 1, hours 61/60 = 1 and minutes 1. Under one minute the result stays an
     * empty string.
     */
    @JvmStatic
    fun diffToNowMinString(mContext: Context,timestampMillis: Long): String {
        var timeMillis = timestampMillis
        var bmsg: String = ""
        val now = System.currentTimeMillis()
        var dif = if (now >= timeMillis) {
            val dif0 = now - timeMillis
            dif0
        } else {
            val dif1 = timeMillis - now
            dif1
        }

        var mns: Long = dif / 60000

        //天数
        var days = mns / 1440

        var shours = (mns % 1440) / 60

        var smins = mns % 60

        // Each branch prints every smaller unit even when it is zero. The minutes-only branch uses
        // a different resource string for its unit.
        if (days > 0) {

            bmsg = days.toString() + mContext.getString(R.string.day) + shours.toString() + mContext.getString(
                R.string.str_h
            ) + smins.toString() + mContext.getString(R.string.str_mins)
        } else if (shours > 0) {

            bmsg = shours.toString() + mContext.getString(R.string.str_h) + smins.toString() + mContext.getString(
                R.string.str_mins
            )
        } else if (smins >= 1) {

            bmsg = smins.toString() + mContext.getString(R.string.minute)
        }

        return bmsg

    }

    /**
     * 时间戳转化成  00:00  00:00:00
     *
     * @param duration1 毫秒数
     * @return 返回的字符串
     */
    fun timeFormat2Video(duration1: Long): String {
        // Works like timeTransformation, but the hour field is taken modulo 24. Example: 90061000
        // ms is 1501 minutes, the hours are 25 % 24 = 1, and minutes and seconds are both 1,
        // giving 01:01:01.
        var data = ""
        val intTime = (duration1 / 1000).toInt()// 秒m
        var intTime2 = intTime / 60
        var temp = intTime2 % 60
        var temp1 = intTime % 60
        if (intTime < 60) {// 比1分钟小
            data = String.format("00:%02d", temp1)
        } else if (intTime < 60 * 60) {// 比1小时小
            data = String.format("%02d:%02d", temp, temp1)
        } else {
            data = String.format(
                "%02d:%02d:%02d", intTime2 / 60 % 24, temp, temp1
            )
        }
        return data
    }

    /**
     * time为yyyy-MM-dd HH:mm:ss格式的时间 是否已过num天
     */
    fun daysAgo(num: Int, time: String?): Boolean {
        // Counts the whole days between time and now, truncated, and compares them with num
        // inclusively. Forty-seven hours ago is 1 day, so num 1 gives true and num 2 gives false.
        // A future time gives a count of zero or less. Unparseable text gives false.
        var days = 0L
        try {
            val createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)
            val nowTime = Date()
            days = (nowTime.time - createTime.time) / 1000 / 3600 / 24
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }


        return days >= num
    }

    /**
     * Returns a two-element window from 30 minutes before thisTime to 30 minutes after. It is
     * parsed and formatted with the same DateChangeUtils style. Because getTime falls back to now
     * on failure, bad input yields a window around the current time.
     */
    fun getTimeAroundOneHour(thisTime: String?): Array<String?> {
        val dfs = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value)
        val arr = arrayOfNulls<String>(2)
        try {
            val rightTime = getTime(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, thisTime)
            // 60 * 30 * 1000 is 1800000 ms, which fits in an Int before it widens against the
            // Long.
            arr[0] = dfs.format(Date(rightTime - 60 * 30 * 1000))
            arr[1] = dfs.format(Date(rightTime + 60 * 30 * 1000))
        } catch (e: Exception) {

        }

        return arr
    }

    /**
     * Like daysAgo but strictly greater. Forty-seven hours ago is 1 day, which passes for num 0
     * but not for num 1. A parse failure gives false.
     */
    fun isAFewDaysAgo(createdTime: String?, num: Int):Boolean{
        var days = 0L
        try {
            days = (System.currentTimeMillis() - dateToStamp(createdTime) )/ 1000 / 3600 / 24
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
        return (days.toInt()) > num
    }

    /**
     *  判断这段时间段是否正确
     *  startTime 开始日期
     *  endTime 结束日期
     */
    fun isCorrectTimePeriod(startTime: String, endTime: String): Boolean {
        // Appends midnight to two yyyy-MM-dd dates so dateToStamp can parse them. Equal dates
        // count as a valid period. Unparseable input gives false.
        try {
            val endStamp = dateToStamp(endTime + " 00:00:00") //结束时间戳
            val startStamp = dateToStamp(startTime + " 00:00:00") //开始时间戳
            val differTime = endStamp - startStamp //时间戳差

            //时间戳差>=0，返回true，否则false
            return differTime >= 0

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Gives the signed whole days from today's local midnight to createdTime's date, truncated.
     * Only the date part of createdTime counts, because parsing stops after yyyy-MM-dd. getYMD's
     * unpadded text still parses, since numeric fields accept fewer digits. A parse failure
     * returns -1.
     */
    fun howManyDays(createdTime: String?):Int{
        var days = 0L
        try {
            days = (dateToStamp1(createdTime) - dateToStamp1(getYMD() )) / 1000 / 3600 / 24
        } catch (e: ParseException) {
            e.printStackTrace()
            return -1
        }
        return days.toInt()
    }

    fun get7DaysYMD(): String {
        try {
            var c = Calendar.getInstance()
            // Calendar is lenient by default, so a DAY_OF_YEAR beyond the year's length rolls into
            // the next year. Late December still yields a valid date seven days on.
            c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR)+7)
            val currentDate = c.time
            return SimpleDateFormat("yyyy-MM-dd").format(currentDate)
        }catch (e:Exception){
            return ""
        }
    }

    /**
     *
     * @param day 前多少天
     */
    fun getSomeDaysBeforeYMD(day:Int): String {
        try {
            val c = Calendar.getInstance()
            // The + 1 includes today: day 7 returns the date six days back, so today and the six
            // days before it make seven days.
            c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR)-day+1)
            val currentDate = c.time
            return SimpleDateFormat("yyyy-MM-dd").format(currentDate)
        }catch (e:Exception){
            return ""
        }
    }

    /**
     *
     * @param day 后多少天
     */
    fun getSomeDaysAfterYMD(day:Int): String {
        try {
            val c = Calendar.getInstance()
            // The result keeps the current time of day and prints it, unlike the date-only
            // helpers.
            c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR)+day)
            val currentDate = c.time
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentDate)
        }catch (e:Exception){
            return ""
        }
    }

    fun isOverToday(time:String):Boolean{

        try {
            // True when time's date is at least one day after today. Today, earlier dates and
            // unparseable input give false.
            val days = (dateToStamp(time + " 00:00:00") - dateToStamp(getYMD() + " 00:00:00")) / 1000 / 3600 / 24
            if (days.toInt() >= 1) {
                return true
            }
        } catch (e: ParseException) {
        }
        return false
    }

    // 获取时间点数（格式是按时间，0-24点）
    fun getTimeHour(context: Context?,timeStamp: Long?):Int{
        // Formats as yyyy-MM-dd HH and keeps the text from index 11, which is the two hour digits.
        // The result is 0 to 23 in the default zone.
        return stampToDate(timeStamp).substring(11).toInt()
    }

    /**
     * A null timestamp throws NullPointerException from the !! operator.
     */
    fun stampToDate(timeStamp: Long?):String{
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH")
        return simpleDateFormat.format(Date(timeStamp!!))
    }

    fun stampToDate(pattern: String?, timestamp: Long?): String {
        val simpleDateFormat = SimpleDateFormat(pattern)
        return simpleDateFormat.format(Date(timestamp!!))
    }

    /*
    获取当前设备的时区
     */
    fun getTimeZone(): String {
        // Short standard-time name of the default zone. Its text depends on the zone and the
        // default locale.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
    }

    /*
    展示设备时间和时区
     */
    fun getTimeZoneTime(): String {
        return getYMD3() + " (" + getTimeZone() + ")"
    }

    /**
     * Sorts the current hour in the default zone into four six-hour bands: 0–5, 6–11, 12–17 and
     * 18–23. Date.hours is always 0 to 23, so the else branch only completes the when expression.
     */
    fun getTimePeriod(context: Context): String {
        when (Date().hours) {
            in 0..5 -> {
                return context.resources.getString(R.string.time_period_before)
            }
            in 6..11 -> {
                return context.resources.getString(R.string.time_period_morning)
            }
            in 12..17 -> {
                return context.resources.getString(R.string.time_period_afternoon)
            }
            in 18..23 -> {
                return context.resources.getString(R.string.time_period_night)
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * 按输入的格式, 获取当前时间<br></br>
     * 用法: getTimeByPattern("yyyy-MM-dd HH:mm:ss")
     *
     * @param pattern 日期时间格式
     * @return 示例:2017-08-31 10:14:12
     */
    fun getTimeByPattern(pattern: String?): String {
        // Formats the current time with the given pattern. A null or invalid pattern returns an
        // empty string. The zone-shifting formatters use it as their fallback.
        try {
            return SimpleDateFormat(pattern).format(Date())
        } catch (ex: Exception) {
            return ""
        }

    }

    /**
     * Builds a localized pattern from string resources: the month and day are unpadded, followed
     * by HH:mm. Resource text goes into the pattern unquoted, so any ASCII letters in it would be
     * read as pattern letters. Null or empty input is returned as is. Parse errors from
     * dateToStamp propagate.
     */
    @Throws(ParseException::class)
    fun formatSpecialTime(s: String?,context: Context): String? {
        return if (!TextUtils.isEmpty(s)) {
            val dd: SimpleDateFormat =
                SimpleDateFormat("M"+context.resources.getString(R.string.time_month)+"d"+context.resources.getString(R.string.time_day)+" HH:mm")
            dd.format(dateToStamp(s!!))
        } else {
            s
        }
    }

    /**
     * 获取当前月第一天
     */
    fun getCurrentMonthFirstDay(): String {

        // The current time of day is kept, but only the date is printed.
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 获取当前月第一天：
        var c = Calendar.getInstance();
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天

        return simpleDateFormat.format(c.time)//格式化日期

    }

    /**
     * 获取当前月最后一天
     */
    fun getCurrentMonthLastDay(): String {

        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var calendar = Calendar.getInstance();

        // getActualMaximum respects the month's length and leap years, for example 30 in a 30-day
        // month and 29 in a leap February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        return simpleDateFormat.format(calendar.time)//格式化日期

    }

    /**
     * 获取昨天
     */
    fun getYesterday(): String {

        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var calendar = Calendar.getInstance();

        // add rolls across month and year boundaries, so on the 1st it yields the last day of the
        // previous month.
        calendar.add(Calendar.DATE, -1)

        return simpleDateFormat.format(calendar.time)//格式化日期

    }

    /**
     * Sets Monday within the calendar's current week, whose first day comes from the default
     * locale. Where weeks start on Sunday, a call made on Sunday returns the following Monday.
     */
    fun getWeekStart(): String {

        //获取当前日期
        var calendar = Calendar.getInstance()
        calendar.add(Calendar.WEEK_OF_YEAR, 0)
        //设置为本周星期一
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val firstDate = calendar.time

        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(firstDate)//格式化日期

    }

    /**
     * 获取当前周第一天
     */
    fun getWeekFirstDay(): String {
        // Making Monday the first day of the week means the Monday-to-Sunday week holding today is
        // used. A call made on Sunday returns the Monday six days earlier.
        var calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(calendar.time)//格式化日期

    }

    /**
     * 获取当前周最后一天
     */
    fun getWeekEnd(): String {

        //获取当前日期
        var calendar = Calendar.getInstance()
        // The maximum DAY_OF_WEEK is 7, which is Saturday. Setting it selects Saturday of the
        // locale's current week, and adding one day gives the Sunday right after it.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getActualMaximum(Calendar.DAY_OF_WEEK))
        calendar.add(Calendar.DAY_OF_WEEK, 1)
        val endDate = calendar.time

        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(endDate)//格式化日期

    }

    /**
     * 获取上个周第一天
     */
    fun getLastWeekFirstDay(): String {

        //获取当前日期
        var calendar = Calendar.getInstance()
        //设置星期一为一周开始的第一天
        calendar.firstDayOfWeek = Calendar.MONDAY
        // Setting the time after changing firstDayOfWeek makes the week fields recompute under the
        // Monday-first rule before DAY_OF_WEEK is set.
        calendar.time = Date()

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Stepping back one week from this week's Monday gives last week's Monday. Called on a
        // Sunday, that is 13 days earlier.
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(calendar.time)//格式化日期

    }

    /**
     * 获取上个周最后一天
     */
    fun getLastWeekLastDay(): String {
        //获取当前日期
        var calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.time = Date()

        // In a Monday-first week Sunday is the last day, so one week back from this week's Sunday
        // is last week's Sunday. Called on a Monday, that is the day before.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(calendar.time)//格式化日期

    }

    /**
     * 默认获取当前月第一天
     */
    fun getMonthFirstDay(): String {

        var calendar = Calendar.getInstance()
        calendar.time = Date()
        // getActualMinimum(DAY_OF_MONTH) is 1 for the Gregorian calendar, so this gives the same
        // date as getCurrentMonthFirstDay.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(calendar.time)//格式化日期

    }

    /**
     * Accepts yyyy-MM-dd HH:mm:ss, or the same with a T separator, which is replaced before
     * dateToStamp. Resource text sits between the padded fields. Empty input returns itself. A
     * ParseException propagates.
     */
    fun timeFormatMall(context: Context,s:String):String{
        if (!TextUtils.isEmpty(s)) {
            val dd: SimpleDateFormat = SimpleDateFormat(
                "yyyy" + context.resources.getString(R.string.year) +
                        "MM" + context.resources.getString(R.string.time_month) +
                        "dd" + context.resources.getString(R.string.time_day) + " HH:mm", Locale.getDefault()
            )
            return dd.format(dateToStamp(s.replace("T", " ")))
        } else {
            return s
        }
    }

    // 获取时间格式为MM月dd日 HH:mm
    fun timeFormatMall2(context: Context,s:String):String{
        // Same as timeFormatMall without the year.
        if (!TextUtils.isEmpty(s)) {
            val dd: SimpleDateFormat = SimpleDateFormat(
                "MM" + context.resources.getString(R.string.time_month) +
                        "dd" + context.resources.getString(R.string.time_day) + " HH:mm", Locale.getDefault()
            )
            return dd.format(dateToStamp(s.replace("T", " ")))
        } else {
            return s
        }
    }

    /**
     * Builds a GMT±HH:MM label from the default zone's offset at the current instant, so daylight
     * saving is included. Example: -12600000 ms gives hours -3 and minutes -30. Their absolute
     * values print as 03:30, and the negative total supplies the minus, giving GMT-03:30.
     */
    fun getTimeZone1(): String? {
        var tz: TimeZone = TimeZone.getDefault()

        //获取时间偏移量
        var offsetInMills = tz.getOffset(GregorianCalendar.getInstance(tz).timeInMillis)

        //转换成时
        var offsetHours: Int = offsetInMills / 3600000
        var offsetMins: Int = (offsetInMills / 60000) % 60
        //时和分都用两位来显示
        var s = String.format("%02d:%02d", Math.abs(offsetHours), Math.abs(offsetMins))
        return "GMT" + (if (offsetInMills>=0) "+" else "-") + s
    }

    /**
     * 运营 获取当前设置的时区值
     * return 时区对应得数字值
     */
    @JvmStatic
    fun getTimeZoneInt(): Float {

        // Parses the getTimeZone1 label back into hours. The signed hour digits between the sign
        // and the colon become a float, so GMT-08:00 gives -8.0 and GMT+05:30 gives 5.0 before the
        // half-hour step adds 0.5. Minute offsets other than :30 are dropped.
        var curZone = getTimeZone1()!! //"GMT-08:00"

        var atr = 0.0F
        // True only when the label's minute part is exactly :30.
        var fenzhong = curZone.contains(":30")

        try {
            if (curZone.contains("-"))
                // The substring starts at the sign and so includes it, which is how "-08" parses
                // to -8.0. The minus check comes first so negative labels are not mistaken for
                // positive ones.
                atr = curZone.substring(curZone.indexOf("-"),curZone.indexOf(":")).toFloat()
            else if (curZone.contains("+"))
                atr = curZone.substring(curZone.indexOf("+"),curZone.indexOf(":")).toFloat()
            else atr = 8.0F
        }catch (e:Exception){
            // A parse failure returns 8.0 at once and skips the half-hour adjustment.
            return 8.0F
        }
        // 半小时时区按偏移方向补足半小时
        if (fenzhong) atr += if (curZone.contains("-")) -0.5F else 0.5F
        return atr
    }

    /**
     * 根据给定的时间戳（毫秒）获得指定时间的时区零点毫秒
     */
    fun getZeroClockTimestamp(time: Long): Long {
        //给定时间所在时区的时差
        var rawOffset = TimeZone.getDefault().getRawOffset()
        //给定时间的时间戳
        var givenTime = time
        //由于时间戳时差是1970年1月1日08:00:00所定义的，所以要得到对应各个时区零点的时间，必须给定时间戳加上相应时区的时差
        givenTime += rawOffset
        //求出给定时间戳加上了时差的新的天数
        var days = givenTime / (24 * 60 * 60 * 1000)
        //再算出新的天数到新的时间戳
        var newTimeStamp = days * (24 * 60 * 60 * 1000)
        //再减去时差就是对应时区零点的时间戳
        var givenTimeZeroStamp = newTimeStamp - rawOffset
        // Uses the raw offset only, so daylight saving is not applied. Example at +8, a raw offset
        // of 28800000 ms: time 100000000 plus the offset is 128800000, day 1 starts at 86400000,
        // and subtracting the offset gives 57600000, which is local midnight of that day.
        return givenTimeZeroStamp
    }

    /**
     * 时间差转为整数天
     */
    fun stampDiffToIntDays(differInterval: Long): Int {
        // Rounds up to whole days, so any partial day counts: 1 ms gives 1, 86400000 gives 1 and
        // 86400001 gives 2. Zero stays 0, and negative values round toward zero.
        return (kotlin.math.ceil(differInterval * 1.0 / 24 / 60 / 60 / 1000)).toInt()
    }

    /**
     * 获取该年第一天的日期
     */
    fun getYearFirst(year: Int): String? {
        var calendar = Calendar.getInstance();
        // clear() resets every field, so setting YEAR alone yields midnight on the 1st of January
        // of that year.
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        var currYearFirst = calendar.time
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currYearFirst)
    }

    /**
     * 获取该年最后一天的日期
     */
    fun getYearLast(year: Int): String? {
        var calendar = Calendar.getInstance();
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        // roll on DAY_OF_YEAR wraps within the year without changing YEAR. Stepping back from day
        // 1 lands on the last day, which is 365 or 366 in a leap year.
        calendar.roll(Calendar.DAY_OF_YEAR, -1);
        var currYearLast = calendar.time
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currYearLast)
    }

    /**
     * 获取当年的年份
     */
    fun getCurrYearNumber(): Int {
        var calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR)
    }

    /**
     * 获取当月的月份
     */
    fun getCurrMonthNumber(): Int {
        var calendar = Calendar.getInstance();
        // The zero-based Calendar month plus 1 gives 1 to 12.
        return calendar.get(Calendar.MONTH) + 1
    }

    /**
     * 获取上月第一天
     */
    fun getLastMonthFirstDay(): String {

        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var calendar = Calendar.getInstance();
        // Subtracting a month first may clamp the day when the previous month is shorter, but
        // setting day 1 afterwards replaces it anyway.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,即为上月第一天

        return simpleDateFormat.format(calendar.time);

    }

    /**
     * 获取上月最后一天
     */
    fun getLastMonthLastDay(): String {
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var calendar = Calendar.getInstance();
        calendar.time = Date()
        calendar.add(Calendar.MONTH, -1)
        // add clamps the day, so the 31st in a 30-day month becomes the 30th. The day is then
        // replaced with that month's true last day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        return simpleDateFormat.format(calendar.time)//格式化日期

    }


    /**
     * 获取当前月最后一天
     */
    fun getMonthLastDay(): String {
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        var endDate = calendar.time
        return simpleDateFormat.format(endDate)//格式化日期

    }

    /**
     * month is 1 to 12. January wraps to December of the previous year. The result is [year,
     * month].
     */
    fun getLastMonth(year: Int, month: Int): IntArray {
        val result = IntArray(2)
        if (month == 1) {
            result[0] = year - 1
            result[1] = 12
        } else {
            result[0] = year
            result[1] = month - 1
        }
        return result
    }

    /**
     * December wraps to January of the next year. The result is [year, month].
     */
    fun getNextMonth(year: Int, month: Int): IntArray {
        val result = IntArray(2)
        if (month == 12) {
            result[0] = year + 1
            result[1] = 1
        } else {
            result[0] = year
            result[1] = month + 1
        }
        return result
    }

    /**
     * Moves a yyyy-MM-dd date back one month. January is handled by hand and other months by
     * add(-1), which clamps the day, so the 31st after a 30-day month becomes the 30th.
     * Unparseable input leaves the calendar at now, and that date is returned.
     */
    fun getOneMonthAgo(endDate: String): String {
        //把日期往前减一个月
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var date: Date
        var calendar = Calendar.getInstance()
        try {
            date = dateFormat.parse(endDate)
            calendar.time = date
            if (calendar.get(Calendar.MONTH) == 0) {
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1)
                calendar.set(Calendar.MONTH, 11)
            } else {
                calendar.add(Calendar.MONTH, -1)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return dateFormat.format(calendar.time)
    }

    /**
     * 获取一周前一天
     */
    fun getOneWeekAgo(): String {



        // Going back seven days and then forward one gives the date six days ago, so with today
        // the span covers seven days.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var date: Date = java.util.Date()


        var calendar = Calendar.getInstance()
        try {
            calendar.time = date
            calendar.add(Calendar.WEEK_OF_YEAR, -1);
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return dateFormat.format(calendar.time)
    }

    /**
     * 获取某月的天数
     */
    fun getMonthDays(year: Int, month: Int): Int {
        var calendar = Calendar.getInstance();
        // The day is set to 1 before the year and month, so today's day of month cannot push a
        // shorter month over into the next when the lenient fields resolve. month is 1 to 12.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取某年某月某天的时间
     */

    fun getDate(year: Int, month: Int, day: Int): Date {
        // month is 1 to 12. The time of day stays at the current moment. Out-of-range values roll
        // over leniently, so month 13 becomes January of the next year.
        var calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DATE, day)
        return calendar.time
    }

    /**
     * Epoch milliseconds for the given date at the current time of day, because the hour, minute,
     * second and millisecond are not reset.
     */
    fun getTimeStamp(year: Int, month: Int, day: Int): Long {
        var calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DATE, day)
        return calendar.timeInMillis
    }

    /**
     * 根据年月日时分秒创建时间(yyyy-MM-dd HH:mm:ss)
     */
    fun getTimeStr(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        second: Int
    ): String {
        // Milliseconds stay at the current value but are not printed by the pattern. Out-of-range
        // fields roll over leniently.
        var calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DATE, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)


        var formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return formatter.format(calendar.time)
    }

    /**
     * 根据年月日创建时间(yyyy-MM-dd)
     */
    fun getTimeStr(year: Int, month: Int, day: Int): String {
        var calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DATE, day)

        var formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(calendar.time)
    }

    // 时间戳按照 yyyy-MM-dd格式显示
    fun stampToDateYMD(timestamp: Long): String {
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(Date(timestamp))
    }

    /**
     * 将字符串转变为毫秒数
     * @param dateTime  yyyy-MM-dd HH:mm:ss格式的时间
     * @return  毫秒数
     */
    fun parseMills(dateTime: String?): Long {
        // Returns 0 on ParseException instead of throwing. The Calendar round trip gives the same
        // value as the parsed Date's time.
        return try {
            val calendar = Calendar.getInstance()
            calendar.setTime(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime))
            calendar.timeInMillis
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * 将字符串转变为毫秒数
     * @param dateTime  yyyyMMddHHmmss格式的时间
     * @return  毫秒数
     */
    fun parseMills2(dateTime: String?): Long {
        // Compact 14-digit form. The adjacent numeric fields are split by the widths in the
        // pattern.
        return try {
            val calendar = Calendar.getInstance()
            calendar.time = SimpleDateFormat("yyyyMMddHHmmss").parse(dateTime)
            calendar.timeInMillis
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * Both bounds are exclusive, so a target equal to the start or the end returns false. Parse
     * failures throw ParseException to the caller.
     */
    fun isInRangeTime(targetTime: String, startTime: String, endTime: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault())
        val targetDate: Date = sdf.parse(targetTime)
        val startDate: Date = sdf.parse(startTime)
        val endDate: Date = sdf.parse(endTime)
        return targetDate.after(startDate) && targetDate.before(endDate)
    }

    @Throws(ParseException::class)
    fun dateToString(millis: Long?, dateFormat: String?): String {
        val sdf = SimpleDateFormat(dateFormat,Locale.getDefault())
        val date: Date? = if (millis != null) Date(millis) else null
        return sdf.format(date)
    }

    /**
     * Drops the year when time falls in the current calendar year in the default zone, comparing
     * the formatted yyyy strings. A null time gives an empty string.
     */
    fun formatPlanTime(time: Long?): String {
        if (time == null) return ""
        return try {
            if (dateToString(time, "yyyy") == dateToString(System.currentTimeMillis(), "yyyy")) dateToString(time, "MM-dd HH:mm")
            else dateToString(time, "yyyy-MM-dd HH:mm")
        }catch (e:ParseException){
            e.printStackTrace()
            ""
        }

    }

    /**
     * 时间差转为"数值-单位"字符串 (不足一分钟返回 0-1)
     * @param differInterval 时间差（毫秒）
     * @return 3:天数差 如 2-3  2:小时数差 如 16-2  1:分钟数差 如 30-1
     */
    fun stampDiff(differInterval: Long): String {
        // Picks the largest whole unit and encodes it as value-unit, with 3 for days, 2 for hours
        // and 1 for minutes. 93600000 ms is 26 h, which is 1 day, giving 1-3. 5400000 ms is 90
        // min, which is 1 h, giving 1-2. Under a minute, or negative input, gives 0-1.
        val seconds = differInterval / 1000
        val minute = 60L
        val minutes = seconds / minute
        val hours = minutes / minute
        val days = hours / 24
        if (days > 0) {
            return "${days.toInt()}-3"
        }
        if (hours > 0) {
            return "${hours.toInt()}-2"
        }
        if (minutes > 0) {
            return "${minutes.toInt()}-1"
        }
        return "0-1"
    }

    /**
     * 设置倒计时变量
     * @param time 当前剩余时间（单位：秒）
     */
    fun setCounterDownTime(time: Long): String {

        // time is in seconds. Minutes and seconds are zero-padded but hours are not, and hours
        // appear only when nonzero: 3725 gives 1:02:05, and 125 gives 02:05.
        var secondStr = "${(time % 60).toInt()}"
        var minuteStr = "${(time % 3600 / 60).toInt()}"
        var hourStr = "${(time / 3600).toInt()}"

        //剩余分钟时，小于10的前面补0
        if (minuteStr.toInt() < 10) {
            minuteStr = "0$minuteStr"
        }

        //剩余秒的时候，小于10的前面补0
        if (secondStr.toInt() < 10) {
            secondStr = "0$secondStr"
        }

        // 如果没有小时，显示分钟加秒
        if (hourStr.toInt() == 0) {
            return "$minuteStr:$secondStr"
        }

        //剩余小时的时候，总分钟数要把小时的去掉
        return "$hourStr:$minuteStr:$secondStr"
    }

    /**
     * 获取当前日期往前一个月（再加一天）的日期
     */
    fun getRecentMonth(format: String): String {
        // Going back a month clamps the day to the shorter month's length, then one day is added.
        // From the 15th this gives the 16th of the previous month.
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH,-1)
        cal.add(Calendar.DAY_OF_MONTH,1)
        //设置时间格式
        val sdf = SimpleDateFormat(format,Locale.getDefault())
        //通过格式化输出日期
        return sdf.format(cal.getTime())
    }

    /**
     * 格式化yyyy-MM-dd（忽略时间） 的日期为MM.dd格式
     * @param dateStr 输入的日期字符串，格式为 yyyy-MM-dd
     * @return 转换后的日期字符串，格式为 MM.dd，如果解析失败返回空字符串
     */
    fun formatDate(dateStr: String): String {
        // 定义输入日期的格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())
        try {
            // 将字符串解析为 Date 对象
            val date: Date = inputFormat.parse(dateStr)
            // 定义输出日期的格式
            val outputFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
            // 将 Date 对象格式化为字符串并返回
            return outputFormat.format(date)
        } catch (e: ParseException) {
            // 打印异常信息
            e.printStackTrace()
            // 如果解析失败，返回空字符串
            return ""
        }
    }

    /**
     * 判断指定时间距当前时间是否在半年（180天）以内
     */
    fun isInHalfYearTime(targetTime: String): Boolean {
        // Also accepts text with a T separator. Only the past is bounded: a future time gives a
        // negative difference and counts as within the range. Unparseable text gives false.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault())
        var currentMillis = 0L
        var targetMillis = 0L
        try {
            val targetDate: Date = sdf.parse(targetTime.replace("T"," "))
            currentMillis = System.currentTimeMillis()
            targetMillis = targetDate.time
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }

        val diffMillis = currentMillis - targetMillis
        val maxDiffMillis = 180 * 24 * 60 * 60 * 1000L // 180 天的毫秒差距

        return diffMillis <= maxDiffMillis
    }

    /**
     * 解析日期时间字符串为IntArray(3)， 0：年份值 1：月份值(1-12) 2：日期值
     * @param timeString 日期时间字符串，例如 "2023-09-15 08:00:00"
     * @param pattern 日期时间格式模式，例如 "yyyy-MM-dd HH:mm:ss"
     * @return 年月日数组，如果解析失败则返回 [0, 0, 0]
     */
    fun parseDateTimeToArray(timeString: String?, pattern: String?): IntArray {
        // Reapplies the yyyy, MM and dd patterns to the same formatter, so each field comes from
        // the default zone and the month is already 1 to 12. Only ParseException is caught, so a
        // null or invalid pattern throws.
        return try {
            val intArray = IntArray(3)
            val sdf = SimpleDateFormat(pattern,Locale.getDefault())
            val date: Date = sdf.parse(timeString)
            sdf.applyPattern("yyyy")
            val year = sdf.format(date)
            intArray[0] = year.toInt()

            sdf.applyPattern("MM")
            val month = sdf.format(date)
            intArray[1] = month.toInt()

            sdf.applyPattern("dd")
            val day = sdf.format(date)
            intArray[2] = day.toInt()

            intArray
        } catch (e: ParseException) {
            e.printStackTrace()
            intArrayOf(0,0,0)
        }
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the result is 0 for Sunday through
     * 6 for Saturday. month is 1 to 12.
     */
    fun getWeekDay(year: Int, month: Int, day: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return dayOfWeek - 1
    }

    /**
     * Compares formatted dates in the default zone, so any millisecond instant from local midnight
     * up to the next midnight matches.
     */
    fun isToDay(time:Long):Boolean{
        val df = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())
        return df.format(Date(time)) == df.format(Date())
    }

    /**
     * Matches any instant whose calendar year in the default zone is the current one.
     */
    fun isThisYear(time:Long):Boolean{
        val df = SimpleDateFormat("yyyy",Locale.getDefault())
        return df.format(Date(time)) == df.format(Date())
    }

    /**
     * A parse failure throws here rather than returning the input as formatYMD does.
     */
    fun formatTime(time:String):String{
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault()).parse(time)
        return SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault()).format(date)
    }

    /**
     * 获取当前年最小时间戳
     */
    fun getCurrentYearMinTimestampByCalendar(): Long {
        // Midnight at the start of the 1st of January of the current year.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * 获取当前年最大时间戳
     */
    fun getCurrentYearMaxTimestampByCalendar(): Long {
        // The time fields are zeroed, so this is the start of the 31st of December, and later
        // instants on that day are greater than it.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, Calendar.DECEMBER)
        calendar.set(Calendar.DAY_OF_MONTH, 31)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Takes milliseconds. The year is dropped when it matches the current year in the default
     * zone.
     */
    fun timeFormatTempGallery(context: Context,s:Long):String{

        val calendar = Calendar.getInstance()
        val currentTime = Calendar.getInstance()
        calendar.timeInMillis = s
        currentTime.timeInMillis = System.currentTimeMillis()

        val dd: SimpleDateFormat = if (calendar.get(Calendar.YEAR) == currentTime.get(
                Calendar.YEAR)) SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
        else SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

        return dd.format(Date(s))

    }

    fun getCurrentTimeZoneString():String{
        val timeZone = TimeZone.getDefault()
        // Adds the daylight-saving amount when the zone is in daylight time now, so the hour
        // reflects the current offset.
        var total = timeZone.rawOffset + if (timeZone.inDaylightTime(Date()))timeZone.dstSavings else 0
        // Integer division truncates toward zero, so +05:30 prints as UTC+5 and -03:30 prints as
        // UTC-3.
        total /= (1000*60*60)
        val gmt = if (total>=0)"+" else "-"
        return String.format("UTC%s%d",gmt,Math.abs(total))
    }

}
