/*
 * Converts between date strings, `Date` objects and epoch milliseconds, and builds display text
 * for dates and durations: relative labels such as today or yesterday, HTML day-month spans, and
 * hour, minute and second breakdowns. Most string conversions go through `StringToDate` and
 * `DateToString`, which take a pattern from the `DateStyle` enum and a per-thread
 * `SimpleDateFormat` from `getDateFormat`. `getDateStyle` guesses a string's pattern by trying
 * every style not marked show-only. Many comparisons reduce both sides to yyyy-MM-dd and divide
 * the millisecond gap by 86,400,000 to count whole days. Words come from string resources through
 * a `Context`, and failures mostly yield null, an empty string, 0, -1 or -2 instead of an
 * exception.
 */
package com.teldatro.utils

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import com.teldatro.lib_common.R
import com.teldatro.model.cruise.DateTimeResult
import com.socks.library.KLog
import java.text.DateFormat
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateChangeUtils {

    /**
     * Log tag used by the `KLog` calls in `formatSecondsTime` and `formatSecondsToHHMMSS`.
     */
    private const val TAG = "DateChangeUtils"

    @JvmStatic
    fun setDate(context: Context, dateTime: String?):String{
        // A null input gives an empty string. Otherwise the input is compared with the current
        // moment, formatted as yyyy-MM-dd HH:mm:ss, so today yields HH:mm, yesterday yields the
        // yesterday resource plus HH:mm, and any other day yields the date part.
        if (dateTime==null){
            return ""
        }else{
            return compare(context, dateTime, getLatestTimeString())
        }
    }

    /**
     * 获取时间和秒
     */
    fun compareSecond(context: Context?, dateTime: String?, systemTime: String?): String? {
        // Like `compare`, but it keeps the whole time part after the space, seconds included.
        // Empty or null input gives an empty string.
        if (TextUtils.isEmpty(dateTime)) {
            return ""
        }
        if (dateTime!!.contains(" ")) {
            // Takes the token after the first space, for example 13:45:39 from a date and time
            // string, not just the seconds.
            val second = dateTime.split(" ".toRegex()).toTypedArray()[1]
            // `getDate` detects the input's style and reformats it as yyyy-MM-dd, so both sides
            // are reduced to midnight before subtracting.
            val startTime = StringToDate(getDate(dateTime), DateStyle.YYYY_MM_DD)
            val endTime = StringToDate(getDate(systemTime), DateStyle.YYYY_MM_DD)
            // The value -1 survives when either side fails to parse, so neither branch below
            // matches and the input comes back unchanged.
            var result: Long = -1
            if (startTime != null && endTime != null) {
                // Whole calendar days from the input to now. A start one day earlier gives
                // 86,400,000 / 86,400,000 = 1, and a future day gives a negative value.
                result = (endTime.time - startTime.time) / (1000 * 3600 * 24)
            }
            if (result == 0L) {// 今天
                return second
            } else if (result > 0 && result < 2) {// 昨天
                // When context is null, the safe call yields null, and string concatenation turns
                // that prefix into the text null.
                return context?.getString(R.string.yesterday) + second
            }
        }
        // Reached when there is no space, when the date is in the future, or when it is two or
        // more days back.
        return dateTime
    }

    /**
     * 获取时间和秒
     */
    @JvmStatic
    fun setDateSecond(context: Context?, dateTime: String?): String? {
        // Empty or null input short-circuits to an empty string before `compareSecond` runs
        // against the current time string.
        return if (TextUtils.isEmpty(dateTime)) {
            ""
        } else compareSecond(context, dateTime, getLatestTimeString())
    }

    /**
     * 构造一定的日期格式
     */
    fun changeDateType(context: Context, date: String?, end: String?): Spanned? {
        // Expects yyyy-MM-dd split into at least three parts on "-". Fewer parts throw an index
        // exception, and anything after the day stays inside dates[2].
        if (date != null && date.contains("-")) {
            val dates = date.split("-".toRegex()).toTypedArray()
            val time = StringBuilder()
            //中文无需转换
            if (!LanguageUtils.getSysLanguage(context).language.equals("zh", ignoreCase = true)) {
                // For month 03 and day 21 this builds <big>21st</big> Mar.
                time.append("<big>").append(getDayShort(dates[2])).append("</big> ")
                    .append(getMonthShort(dates[1]))
            } else {
                // The Chinese branch keeps leading zeros as written, for example <big>05</big> 03
                // followed by the month resource.
                time.append("<big>").append(dates[2]).append("</big> ").append(dates[1])
                    .append(context.getString(R.string.month))
            }
            if (!TextUtils.isEmpty(end)) {
                // `end` is appended raw, so any markup in it is also interpreted by
                // `Html.fromHtml`.
                time.append(end)
            }
            // `Html.fromHtml` renders the big tag as enlarged text in the returned `Spanned`.
            return Html.fromHtml(time.toString())
        }
        return null
    }

    /**
     * 转换月份显示字符
     */
    fun getMonthShort(month: String): String {
        var string = ""
        // Accepts both one- and two-digit month numbers. Any other text, including 13 or a month
        // with trailing characters, returns an empty string.
        when (month) {
            "1", "01" -> string = "Jan"
            "2", "02" -> string = "Feb"
            "3", "03" -> string = "Mar"
            "4", "04" -> string = "Apr"
            "5", "05" -> string = "May"
            "6", "06" -> string = "Jun"
            "7", "07" -> string = "Jul"
            "8", "08" -> string = "Aug"
            "9", "09" -> string = "Sept"
            "10" -> string = "Oct"
            "11" -> string = "Nov"
            "12" -> string = "Dec"
        }
        return string
    }

    /**
     * 转换月份显示字符带点
     */
    fun getMonthShortDot(month: String): String {
        var string = ""
        // Same mapping as `getMonthShort` but with a trailing dot. May is returned without one,
        // and September becomes Sep. rather than Sept.
        when (month) {
            "1", "01" -> string = "Jan."
            "2", "02" -> string = "Feb."
            "3", "03" -> string = "Mar."
            "4", "04" -> string = "Apr."
            "5", "05" -> string = "May"
            "6", "06" -> string = "Jun."
            "7", "07" -> string = "Jul."
            "8", "08" -> string = "Aug."
            "9", "09" -> string = "Sep."
            "10" -> string = "Oct."
            "11" -> string = "Nov."
            "12" -> string = "Dec."
        }
        return string
    }

    /**
     * 转换日显示字符
     */
    fun getDayShort(day: String): String {
        var string = ""
        // The suffix is appended to the day exactly as passed, so 01 becomes 01st and 22 becomes
        // 22nd. Days 11, 12 and 13 take th. Unmatched text such as 32 or a day with a time
        // attached is returned unchanged.
        when (day) {
            "1", "01", "21", "31" -> string = "${day}st"
            "2", "02", "22" -> string = "${day}nd"
            "3", "03", "23" -> string = "${day}rd"
            "4",
            "04",
            "5",
            "05",
            "6",
            "06",
            "7",
            "07",
            "8",
            "08",
            "9",
            "09",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15",
            "16",
            "17",
            "18",
            "19",
            "20",
            "24",
            "25",
            "26",
            "27",
            "28",
            "29",
            "30" -> string = "${day}th"
            else -> {
                string = day
            }
        }
        return string
    }

    /**
     * 构造一定的日期格式
     */
    fun changeDateType(context: Context, date: String?): Spanned? {
        // Null input or input without a dash gives null. Other input is parsed with a fresh
        // lenient format, and only year, month and day are read back.
        if (date != null && date.contains("-")) {
            val calendar = Calendar.getInstance()
            val date_string = StringBuilder()

            // A parse failure, such as a date with no time part, is swallowed. This leaves the
            // builder empty, so an empty `Spanned` is returned rather than null.
            try {
                calendar.time = SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(date)
                // Produces the year, the year resource, the 1-based month without zero padding,
                // the month resource, the day of month and the ri resource. Spaces separate the
                // year and month groups.
                date_string.append(calendar[Calendar.YEAR])
                    .append(context.getString(R.string.year)).append(" ")
                    .append(calendar[Calendar.MONTH] + 1)
                    .append(context.getString(R.string.month))
                    .append(" ")
                    .append(calendar[Calendar.DAY_OF_MONTH])
                    .append(context.getString(R.string.ri))
            } catch (e: Exception) {
            }

            return Html.fromHtml(date_string.toString())
        }
        return null
    }

    /**
     * 构造一定的日期格式
     */
    fun changeDateTypeMonth(context: Context, date: String): Spanned? {
        // `DateFormat.parse(String)` stops once the pattern is satisfied, so text after
        // yyyy-MM-dd, such as a time, is ignored here.
        if (!TextUtils.isEmpty(date) && date.contains("-")) {
            val calendar = Calendar.getInstance()
            val date_string = StringBuilder()

            try {
                calendar.time = SimpleDateFormat("yyyy-MM-dd").parse(date)

                // Non-Chinese languages get the year and a short English month, for example a year
                // followed by Mar. Chinese gets the year and month numbers with their resource
                // words.
                if (!LanguageUtils.getSysLanguage(context).language.equals("zh", ignoreCase = true)) {
                    date_string.append(calendar[Calendar.YEAR])
                        .append(" ")
                        .append(getMonthShort((calendar[Calendar.MONTH] + 1).toString()))
                } else {
                    date_string.append(calendar[Calendar.YEAR])
                        .append(context.getString(R.string.year)).append(" ")
                        .append(calendar[Calendar.MONTH] + 1)
                        .append(context.getString(R.string.month))

                }
            } catch (e: Exception) {
            }

            return Html.fromHtml(date_string.toString())
        }
        return null
    }


    fun compare(context: Context, dateTime: String, systemTime: String?): String {
        if (TextUtils.isEmpty(dateTime)) {
            return ""
        }
        // Strings without a space are passed through untouched, so a plain date never gets the
        // today or yesterday treatment here.
        if (!dateTime.contains(" ")) {
            return dateTime
        }
        val date = dateTime.split(" ".toRegex()).toTypedArray()[0]
        val hourSecond = dateTime.split(" ".toRegex()).toTypedArray()[1]
        // Keeps only the first two colon-separated fields, giving HH:mm. A time part with no colon
        // makes the second index throw.
        val time = hourSecond.split(":".toRegex()).toTypedArray()[0] + ":" +
                hourSecond.split(":".toRegex()).toTypedArray()[1]
        // Both sides are normalized to yyyy-MM-dd through style detection, so the day difference
        // ignores the time of day.
        val startTime = StringToDate(getDate(dateTime), DateStyle.YYYY_MM_DD)
        val endTime = StringToDate(getDate(systemTime), DateStyle.YYYY_MM_DD)
        var result: Long = -1
        if (startTime != null && endTime != null) {
            result = (endTime.time - startTime.time) / (1000 * 3600 * 24)
        }
        if (result == 0L) {// 今天
            return time
        } else if (result > 0 && result < 2) {// 昨天
            return context.getString(R.string.yesterday) + time
        }
        // Older and future dates fall back to the date part without the time.
        return date
    }

    /**
     * Same day test as `compare`, but it returns the today or yesterday resource word itself. Any
     * other day returns the full input, and plain dates without a time are accepted.
     */
    fun compareDay(context: Context, dateTime: String, systemTime: String?): String {
        if (TextUtils.isEmpty(dateTime)) {
            return ""
        }
        val date = dateTime
        val startTime = StringToDate(getDate(dateTime), DateStyle.YYYY_MM_DD)
        val endTime = StringToDate(getDate(systemTime), DateStyle.YYYY_MM_DD)
        var result: Long = -1
        if (startTime != null && endTime != null) {
            result = (endTime.time - startTime.time) / (1000 * 3600 * 24)
        }
        if (result == 0L) {// 今天
            return context.getString(R.string.today)
        } else if (result > 0 && result < 2) {// 昨天
            return context.getString(R.string.yesterday)
        }
        return date
    }

    /**
     * Signed whole days from `dateTime` to `systemTime`, positive when `dateTime` is earlier.
     * Empty input or a parse failure gives 0, the same result as a same-day pair.
     */
    fun compareDayNumber(dateTime: String, systemTime: String?): Int {
        if (TextUtils.isEmpty(dateTime)) {
            return 0
        }
        val startTime = StringToDate(getDate(dateTime), DateStyle.YYYY_MM_DD)
        val endTime = StringToDate(getDate(systemTime), DateStyle.YYYY_MM_DD)
        var result: Long = 0
        if (startTime != null && endTime != null) {
            result = (endTime.time - startTime.time) / (1000 * 3600 * 24)
        }
        return result.toInt()
    }


    /**
     * Describes how long ago `date` was: just now, a minute count, an hour count, or a day count
     * for 2 to 7 days. Otherwise it returns the date part. Null input, or input without a space,
     * is returned unchanged.
     */
    fun setDateTime(context: Context?, date: String?): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentTime = sdf.format(Date()) // 当期日期

        if (date != null && date.contains(" ")) {
            val dateStrings =
                date.split(" ".toRegex()).toTypedArray()

            var date1: Date
            var date2: Date
            try {
                date1 = sdf.parse(date)
                date2 = sdf.parse(currentTime)

                // Elapsed seconds from `date` to now. For 3 hours 20 minutes ago, between is
                // 12,000, so day is 0 and hour is 3, and the hour resource is formatted with 3.
                val between = (date2.time - date1.time) / 1000// 除以1000是为了转换成秒
                val day = (between / (24 * 3600)).toInt()
                val hour = (between % (24 * 3600) / 3600).toInt()

                // A day count of 1 (24 to 47 hours), more than 7, or any negative count shows the
                // raw date part instead of a relative phrase.
                if (day != 0) {
                    if (day in 2..7) {
                        // With a null context the format string is empty, so the result is an
                        // empty string.
                        return String.format(context?.getString(R.string.date_des_day) ?: "", day)
                    } else {
                        return dateStrings[0]
                    }
                } else if (hour == 0) {
                    val min = (between / 60).toInt()
                    return if (min == 0) {
                        context?.getString(R.string.date_des_justsecond)
                    } else {
                        String.format(context?.getString(R.string.date_des_minute) ?: "", min)
                    }
                } else if (hour > 0) {
                    return String.format(context?.getString(R.string.date_des_hour) ?: "", hour)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Reached on a parse failure, or when the time is one or more hours ahead but less
            // than a day, which makes hour negative so no branch returns.
            return null
        }
        return date
    }


    /**
     * Same relative rules as `setDateTime`, except that days outside 2 to 7 are shown as MM/dd.
     * Input without a space is returned unchanged.
     */
    @JvmStatic
    fun setDateTime2(context: Context, date: String): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentTime = sdf.format(Date()) // 当期日期

        if (date.contains(" ")) {
            val dateStrings =
                date.split(" ".toRegex()).toTypedArray()

            var date1: Date
            var date2: Date
            try {
                date1 = sdf.parse(date)
                date2 = sdf.parse(currentTime)

                val between = (date2.time - date1.time) / 1000// 除以1000是为了转换成秒
                val day = (between / (24 * 3600)).toInt()
                val hour = (between % (24 * 3600) / 3600).toInt()

                if (day != 0) {

                    if (day in 2..7) {
                        return String.format(context.getString(R.string.date_des_day), day)
                    } else {
                        // Drops the first five characters, the yyyy- prefix, and turns the
                        // remaining dashes into slashes, so a date part ending in 03-05 becomes
                        // 03/05.
                        val sub = dateStrings[0].substring(5, dateStrings[0].length)
                        return sub.replace("-", "/")

                    }
                } else if (hour == 0) {
                    val min = (between / 60).toInt()
                    return if (min == 0) {
                        context.getString(R.string.date_des_justsecond)
                    } else {
                        String.format(context.getString(R.string.date_des_minute), min)
                    }
                } else if (hour > 0) {
                    return String.format(context.getString(R.string.date_des_hour), hour)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return null
        }
        return date
    }

    fun formatDateToSeconds(date: String?): Int {
        // Uses the strict per-thread format, so out-of-range fields such as month 13 fail instead
        // of rolling over.
        val dateFormat = DateChangeUtils.getDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = dateFormat!!.parse(date)
            // Epoch seconds narrowed with `toInt`, which keeps only the low 32 bits. A
            // `ParseException` leads to -1.
            return (date.time / 1000).toInt()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Epoch milliseconds for a strict yyyy-MM-dd HH:mm:ss string, or -1 when parsing throws a
     * `ParseException`.
     */
    fun formatDateToMllionSeconds(date: String?): Long {
        val dateFormat = DateChangeUtils.getDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = dateFormat!!.parse(date)
            return date.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return -1
    }

    /**
     * Splits a second count into the hour, minute and second fields of a `DateTimeResult`. Fields
     * not reached are left as the result object holds them. Zero and negative input set second to
     * 0.
     */
    fun formatSecondsTime(seconds: Long): DateTimeResult {
        KLog.i(DateChangeUtils.TAG,"input seconds:"+seconds)
        val dateTimeResult = DateTimeResult()
        if (seconds >= 60) {
            KLog.i(DateChangeUtils.TAG,"second:"+seconds%60+" , min: "+seconds/60)
            val rSeconds = seconds % 60
            var rMinute = seconds / 60
            // For 3,725 seconds: rSeconds is 5 and rMinute is 62, so minute becomes 2 and hour
            // becomes 1. `Math.ceil` on these whole numbers leaves them unchanged.
            if (rMinute >= 60) {
                val mMinutes = rMinute
                rMinute = rMinute % 60
                dateTimeResult.minute = Math.ceil(rMinute.toDouble()).toInt()
                KLog.i(DateChangeUtils.TAG,"hour:"+mMinutes / 60 +" , seconds: "+seconds)
                val rHour = mMinutes / 60
                dateTimeResult.hour = Math.ceil(rHour.toDouble()).toInt()
            } else {
                dateTimeResult.minute = Math.ceil(rMinute.toDouble()).toInt()
            }
            dateTimeResult.second = rSeconds.toInt()
        } else if (seconds > 0) {
            dateTimeResult.second = seconds.toInt()
        } else {
            dateTimeResult.second = 0
        }
        return dateTimeResult
    }

    /**
     * Converts milliseconds to seconds and snaps to the nearest 30-second mark. Remainders 0 to 14
     * round down to the minute, 15 to 44 go to the half minute, and 45 to 59 go up to the next
     * minute.
     */
    fun getPosTimeBarLabel(posTime: Long): Long {
        val posLabel: Long
        val longPosTime = posTime / 1000
        val smallTime = longPosTime % 60
        // For 75,000 ms: 75 seconds with remainder 15 gives 60 + 30 = 90. A negative input has a
        // negative remainder in Kotlin, so it reaches the else branch and comes back as plain
        // seconds.
        if (smallTime in 0..14) {
            posLabel = longPosTime - smallTime
        } else if (smallTime in 15..44) {
            posLabel = longPosTime - smallTime + 30
        } else if (smallTime in 45..59) {
            posLabel = longPosTime - smallTime + 60
        } else {
            posLabel = longPosTime
        }
        return posLabel
    }

    /*==============格式化秒数========================================*/
    fun formatSeconds(context: Context, seconds: Long): String? {
        // Builds a duration from resource unit words, growing from seconds to minutes, then hours,
        // then days. Seconds are omitted once minutes appear and the remainder is zero.
        var result: String? = null
        result = "$seconds"+ context.getString(R.string.second)
        if (seconds >= 60) {
            val rSeconds = seconds % 60
            var rMinute = seconds / 60
            result = "$rMinute"+ context.getString(R.string.minute) +(if(rSeconds>0) "$rSeconds" + context.getString(R.string.second) else "")
            // From 60 minutes on, the text shows hours and minutes, and the minutes are printed
            // even when they are zero.
            if (rMinute >= 60) {
                val mMinutes = rMinute
                rMinute = rMinute % 60
                val rHour = mMinutes / 60
                result = "$rHour"+context.getString(R.string.hour)+"$rMinute"+context.getString(R.string.minute)+(if(rSeconds>0) "$rSeconds" + context.getString(R.string.second) else "")
                // Days appear only above 24 hours, so exactly 24 hours prints as 24 hours. For
                // 90,061 seconds: 1501 minutes, 25 hours, 1 minute and 1 second, which becomes 1
                // day, 1 hour, 1 minute and 1 second.
                if(rHour>24){
                    val day = rHour / 24
                    val hour = rHour % 24
                    result = "$day"+context.getString(R.string.day) + "$hour"+context.getString(R.string.hour)+"$rMinute"+context.getString(R.string.minute)+(if(rSeconds>0) "$rSeconds" + context.getString(R.string.second) else "")
                }
            }
        }
        return result
    }

    /**
     * Formats as hh'mm'ss' with an apostrophe after every field, each field padded to two digits.
     * Hours have no cap, so 100 hours or more prints three digits.
     */
    fun formatSecondsToHHMMSS(seconds: Long): String {
        var result: String =
            "00'00'" + (if (seconds < 10) "0$seconds" else seconds.toString()) +"'"
        if (seconds >= 60) {
            val rSeconds = seconds % 60
            var rMinute = seconds / 60
            result = "00'" + (if (rMinute < 10) "0$rMinute" else rMinute.toString()) + "'" +
                    (if (rSeconds < 10) "0$rSeconds" else rSeconds.toString()) + "'"
            // For 3,725 seconds: 62 minutes splits into 1 hour and 2 minutes, giving 01'02'05'.
            if (rMinute >= 60) {
                val mMinutes = rMinute
                val rHour = mMinutes / 60
                rMinute = mMinutes % 60
                result = (if (rHour < 10) "0$rHour" else rHour.toString()) + "'" +
                        (if (rMinute < 10) "0$rMinute" else rMinute.toString()) + "'" +
                        (if (rSeconds < 10) "0$rSeconds" else rSeconds.toString()) + "'"
            }
        }
        KLog.i(DateChangeUtils.TAG,"formatSecondsToHHMMSS(" + seconds + ")->" + result + " ")
        return result
    }

    /**
     * Shows at most the two largest units. Minutes always come with seconds, even zero seconds.
     * Hours drop the seconds, and days, used only above 24 hours, drop the minutes.
     */
    fun formatTwo(context: Context, seconds: Long): String? {
        var result: String? = null
        result = "$seconds"+context.getString(R.string.second)
        if (seconds >= 60) {
            val rSeconds = seconds % 60
            var rMinute = seconds / 60
            result = "$rMinute"+context.getString(R.string.minute)+"$rSeconds"+context.getString(R.string.second)
            if (rMinute >= 60) {
                val mMinutes = rMinute
                val rHour = mMinutes / 60
                rMinute = mMinutes % 60
                // For 3,725 seconds this prints 1 hour and 2 minutes with the resource words, and
                // the 5 seconds are discarded.
                result = "$rHour"+context.getString(R.string.hour)+"$rMinute"+context.getString(R.string.minute)
                if(rHour>24){
                    val day = rHour / 24
                    val hour = rHour % 24
                    result = "$day"+context.getString(R.string.day) + "$hour"+context.getString(R.string.hour)
                }
            }
        }
        return result
    }

    /*==============时间转换===============================================*/
    /**
     * 取得当前时间
     */
    @JvmStatic
    fun getLatestTimeString(): String? {
        // The current moment as yyyy-MM-dd HH:mm:ss in the default time zone. The compare helpers
        // use this as the system time.
        val date = Date(System.currentTimeMillis())
        return DateToString(date, DateStyle.YYYY_MM_DD_HH_MM_SS)
    }

    /**
     * 取得当前时间
     */
    @JvmStatic
    fun getLatestTimeString(dataStyle: DateStyle?): String? {
        // A null style gives null, because `DateToString` refuses a missing style.
        val date = Date(System.currentTimeMillis())
        return DateToString(date, dataStyle)
    }

    /**
     * 取得系统当前时间前后
     *
     * @param day
     */
    fun getLatestTimeString(dataStyle: DateStyle?, day: Int): String? {
        // Shifts the current moment by `day` days, negative for the past, then formats it.
        // `Calendar.add` carries across month and year ends.
        val calendar = GregorianCalendar()
        calendar.time = getLatestTimeDate()
        calendar.add(Calendar.DATE, day)
        return DateToString(calendar.time, dataStyle)
    }

    /**
     * 取得系统当前时间前后
     *
     * @param day
     */
    fun getLatestTimeString(
        dataStyle: DateStyle?,
        day: Int,
        month: Int
    ): String? {
        // 设置系统当前时间
        val calendar = GregorianCalendar()
        // Days are added before months. A month step whose target month is shorter clamps the day,
        // so a 31st moved into a 30-day month lands on the 30th.
        calendar.time = getLatestTimeDate()
        // 设置前几天时间
        calendar.add(Calendar.DATE, day)
        // 设置前几月时间
        calendar.add(Calendar.MONTH, month)
        return DateToString(calendar.time, dataStyle)
    }

    /**
     * 取得某个时间的前后
     * @param dataStyle
     * @param startTime
     * @param day
     */
    fun getLatestTimeString(
        dataStyle: DateStyle?,
        startTime: String?,
        day: Int
    ): String? {
        // Expects yyyy-MM-dd with numeric parts. An empty or null `startTime` leaves the list
        // empty, so indexing it below throws, and a day part with a time attached makes `toInt`
        // throw.
        var tempceliling: List<String> = ArrayList()
        if (!TextUtils.isEmpty(startTime)) {
            tempceliling = startTime!!.split("-")
        }
        // 设置起始时间
        val calendar = GregorianCalendar()
        // The `Date` constructor takes the year as an offset from 1900 and a zero-based month, and
        // gives local midnight of that day.
        calendar.time = Date(tempceliling[0].toInt() - 1900,
            tempceliling[1].toInt() - 1, tempceliling[2].toInt())
        // 设置前几天时间
        calendar.add(Calendar.DATE, day)
        return DateToString(calendar.time, dataStyle)
    }

    /**
     * 返回当周的周一
     */
    fun getOfWeekStartString(dataStyle: DateStyle?): String? { // 设置系统当前时间
        // Sets the day of week to 2, which is `Calendar.MONDAY`, within the current week as the
        // default locale defines it. The time of day stays at now, and under a Sunday-first locale
        // a call on Sunday yields the next day.
        val calendar = GregorianCalendar()

        calendar.set(Calendar.DAY_OF_WEEK, 2)
        return DateToString(calendar.time, dataStyle)
    }

    /**
     * 返回上周第一天
     */
    fun getLastWeekFirstDay(dataStyle: DateStyle?): String? {
        val calendar = GregorianCalendar()
        // The first day of week has to be Monday before the day-of-week field is set, so that a
        // Sunday resolves to the Monday six days earlier.
        calendar.firstDayOfWeek = GregorianCalendar.MONDAY
        calendar.set(Calendar.DAY_OF_WEEK, 2) // 将这周第一天的时间赋给日历
        // Moving back seven days from this week's Monday gives last week's Monday, at the current
        // time of day.
        calendar.add(Calendar.DATE, -7) // -7为上个周的第一天
        return DateToString(calendar.time, dataStyle)
    }

    /**
     * 返回上周最后一天
     */
    fun getLastWeekLastDay(dataStyle: DateStyle?): String? {
        val calendar = GregorianCalendar()
        calendar.firstDayOfWeek = GregorianCalendar.MONDAY
        calendar.set(Calendar.DAY_OF_WEEK, 2) // 将这周第一天的时间赋给日历
        // One day before this week's Monday is the Sunday that closes the previous Monday-based
        // week.
        calendar.add(Calendar.DATE, -1) // 减一天 变成了上周最后一天。
        return DateToString(calendar.time, dataStyle)
    }

    /**
     * 返回本月的第一天
     */
    fun getOfMonthStartString(dataStyle: DateStyle?): String? { // 设置系统当前时间
        // 设置本月第一天
        val calendar = GregorianCalendar()
        // Keeps the current year and month and sets the day to 1. The time of day stays at the
        // current moment.
        calendar.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], 1) // 当前月的第一天
        return DateToString(calendar.time, dataStyle)
    }

    /**
     * 返回上月第一天
     */
    fun getLastMonthFirstDay(style: DateStyle): String? {
        val calendar = GregorianCalendar()
        // Stepping back a month may clamp the day, but the day is then forced to 1, so the result
        // is always the previous month's first day.
        calendar.add(Calendar.MONTH, -1) // 退回到上个月
        calendar.set(Calendar.DATE, 1) // 上月的第一天
        return DateToString(calendar.time, style)
    }

    /**
     * 返回上月最后一天
     */
    fun getLastMonthLastDay(style: DateStyle): String? {
        val calendar = GregorianCalendar()
        calendar.set(Calendar.DATE, 1) // 本月的第一天
        // One day before the 1st of this month is the last day of the previous month, whether that
        // month has 28, 29, 30 or 31 days.
        calendar.add(Calendar.DATE, -1) // 上月的最后一天
        return DateToString(calendar.time, style)
    }

    /**
     * 取得系统当前时间
     */
    fun getLatestTimeDate(): Date {
        return Date(System.currentTimeMillis())
    }

    /**
     * 时间格式化
     */
    fun getFormDate(date: String): String {
        // Pads only the month to two digits. The day is parsed and printed without padding, so
        // month 3 and day 05 give 03 and 5. Non-numeric parts throw `NumberFormatException`, and
        // fewer than three parts throw an index exception.
        val str = date.split("-".toRegex()).toTypedArray()
        val month = str[1].toInt()
        val day = str[2].toInt()
        var dateTime: String? = null
        dateTime = str[0] + "-" + (if (month < 10) "0$month" else month.toString()) + "-" + day
        return dateTime

    }


    /**
     * @param date yyyy-MM-dd
     */
    fun compareDate(date: String?): Boolean {
        // Compares against this moment minus one day. A plain date for yesterday parses to its
        // midnight, which is earlier, so yesterday already returns true while today returns false.
        // Unparseable input returns false.
        val calendar = GregorianCalendar()
        calendar.time = getLatestTimeDate()
        calendar.add(Calendar.DATE, -1)
        val now = calendar.time
        val tempdate = StringToDate(date)
        return tempdate != null && tempdate.before(now)
    }

    /**
     * @param date yyyy-MM-dd
     */
    fun afterDate(date: String?): Boolean {
        // A plain date for today parses to its midnight, which is already past, so only tomorrow
        // or later returns true.
        val now = getLatestTimeDate()
        val tempdate = StringToDate(date)
        return tempdate != null && tempdate.after(now)
    }


    /**
     * 比较两个时间大小，失败返回-2
     */
    @JvmOverloads
    @JvmStatic
    fun compareTwoDate(t1: String?, t2: String?, dateStyle: DateStyle = DateStyle.YYYY_MM_DD): Int {

        // Returns -2 for empty input or a parse failure. Otherwise it returns `Date.compareTo`: -1
        // when t1 is earlier, 0 when equal, 1 when later.
        if(TextUtils.isEmpty(t1) || TextUtils.isEmpty(t2)){
            return -2
        }

        // A fresh format is lenient by default and accepts trailing text, so with the default
        // style yyyy-MM-dd HH:mm:ss compares by its date part alone.
        val sdf = SimpleDateFormat(dateStyle.value)

        return try {
            sdf.parse(t1).compareTo(sdf.parse(t2))
        }catch (e : Exception){
            TLog.e("=== DataFormate Exception ===", "$e.message")
            -2
        }

    }



    /**
     * 获得某月的最后一天
     */
    @JvmStatic
    fun getLastDayOfMonth(year: Int, month: Int): String {
        // Starts from the current moment and overwrites year and month, where `month` is 1-based
        // and so reduced by one. It then reads the month's day count, sets that day and formats
        // the result as yyyy-MM-dd.
        val cal = Calendar.getInstance()
        //设置年份
        cal.set(Calendar.YEAR, year)
        //设置月份
        cal.set(Calendar.MONTH, month - 1)
        //获取某月最大天数
        val lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        //设置日历中月份的最大天数
        cal.set(Calendar.DAY_OF_MONTH, lastDay)
        //格式化日期
        val sdf = getDateFormat("yyyy-MM-dd")
        return sdf!!.format(cal.time)
    }

    /**
     * 获取当前月第一天
     */
    fun getFirstDayOfCurrentMonth(): String {
        val calendar = Calendar.getInstance()
        // Sets day 1 of the current month and formats it as yyyy-MM-dd with the default locale.
        calendar[Calendar.DAY_OF_MONTH] = 1
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(calendar.time)
    }

    /**
     * 获取包含当前月在内的近三个月的第一天
     */
    fun getFirstDayOfThreeMonth(): String {
        val calendar = Calendar.getInstance()
        // Setting day 1 before subtracting two months avoids day clamping. In the fifth month this
        // gives the first day of the third month, so the current month counts as one of the three.
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar.add(Calendar.MONTH, -2)
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(calendar.time)
    }

    /**
     * 获得某月的第一天
     */
    @JvmStatic
    fun getFirstDayOfMonth(year: Int, month: Int): String {
        // Overwrites year and 1-based month on the current moment, then sets day 1 and formats the
        // result as yyyy-MM-dd.
        val cal = Calendar.getInstance()
        //设置年份
        cal.set(Calendar.YEAR, year)
        //设置月份
        cal.set(Calendar.MONTH, month - 1)
        //设置日历中月份的第一天
        cal.set(Calendar.DAY_OF_MONTH, 1)
        //格式化日期
        val sdf = getDateFormat("yyyy-MM-dd")
        return sdf!!.format(cal.time)
    }


    /**
     * Holds one `SimpleDateFormat` per thread, because each instance carries mutable parse and
     * format state.
     */
    private val threadLocal = ThreadLocal<SimpleDateFormat>()
    /**
     * Monitor held while a thread creates its format.
     */
    private val lock = Any()

    /**
     * 获取SimpleDateFormat
     * @param pattern 日期格式
     * @return SimpleDateFormat对象
     * @throws RuntimeException 异常：非法日期格式
     */
    @Throws(RuntimeException::class)
    fun getDateFormat(pattern: String?): SimpleDateFormat? {
        // Returns this thread's cached format after applying `pattern` to it again. Every call
        // changes the same per-thread instance, so a format kept from an earlier call on the same
        // thread switches to the latest pattern.
        var dateFormat: SimpleDateFormat? = threadLocal.get()
        if (dateFormat == null) {
            synchronized(lock) {
                dateFormat = SimpleDateFormat(pattern)
                // Non-lenient is set once at creation, and `applyPattern` does not reset it. Every
                // format from here therefore rejects out-of-range fields such as month 13.
                dateFormat!!.setLenient(false)
                threadLocal.set(dateFormat!!)
            }
        }
        // An invalid pattern makes `applyPattern` throw `IllegalArgumentException`.
        dateFormat!!.applyPattern(pattern)
        return dateFormat!!
    }

    ////////////////////////////////////////////////////////////////////////////
    // 取得日期中的某个数字
    ////////////////////////////////////////////////////////////////////////////
    private fun getInteger(date: Date?, dateType: Int): Int {
        // Reads one `Calendar` field, for example YEAR, from the date. A null date yields 0.
        var num = 0
        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.time = date
            num = calendar.get(dateType)
        }
        return num
    }

    ////////////////////////////////////////////////////////////////////////////
    // 为日期增加时间
    ////////////////////////////////////////////////////////////////////////////
    private fun addInteger(date: String?, dateType: Int, amount: Int): String? {
        // Detects the input's style, shifts the parsed date, and formats it back in that same
        // style, so the output keeps the input's shape. A string whose style cannot be detected
        // gives null.
        val dateField: String? = null
        val dateStyle = DateChangeUtils.getDateStyle(date)
        val myDate = DateChangeUtils.StringToDate(date, dateStyle)
        val dateF = DateChangeUtils.addInteger(myDate, dateType, amount)
        if (dateStyle != null) {
            return DateChangeUtils.DateToString(dateF, dateStyle)
        }
        return dateField
    }

    private fun addInteger(date: Date?, dateType: Int, amount: Int): Date? {
        // Null in gives null out. `Calendar.add` carries the overflow into larger fields, for
        // example from the last day of a month into the next month.
        var myDate: Date? = null
        if (date != null) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(dateType, amount)
            myDate = calendar.time
        }
        return myDate

    }

    /**
     * Picks one instant from the successful parse results. With several candidates, it finds the
     * pair with the smallest absolute difference and keeps the member with the larger absolute
     * value. A single candidate is returned as is, and an empty list gives null.
     */
    private fun getAccurateDate(timestamps: List<Long>?): Date? {
        val timeMap = HashMap<Long, LongArray>()
        val poor = ArrayList<Long>()
        var time: Long = 0
        if (timestamps != null && timestamps.size > 0) {
            if (timestamps.size > 1) {
                for (i in timestamps.indices) {
                    for (j in i + 1 until timestamps.size) {
                        val diff = Math.abs(timestamps[i] - timestamps[j])
                        poor.add(diff)
                        val timear = longArrayOf(timestamps[i], timestamps[j])
                        // The map is keyed by difference, so when two pairs share a difference the
                        // pair written last is the one kept.
                        timeMap[diff] = timear
                    }
                }
                var minDiff: Long = -1
                // 计算最小时间差
                if (!poor.isEmpty()) {
                    // 最小时间差
                    minDiff = poor[0]
                    var i = 1
                    while (i < poor.size) {
                        if (minDiff > poor[i]) {
                            minDiff = poor[i]
                        }
                        i++
                    }
                }
                // With exactly two candidates there is a single difference, so the size check
                // below fails, time stays 0 and null is returned. Three candidates already give
                // three differences.
                if (minDiff != -1L) {
                    val timear = timeMap[minDiff]!!
                    // 取绝对值较大的时间戳
                    if (poor.size > 1) {
                        if (Math.abs(timear[0]) <= Math.abs(timear[1])) {
                            time = timear[1]
                        } else {
                            time = timear[0]
                        }
                    }
                }
            } else {
                time = timestamps[0]
            }
        }
        // A time of 0 counts as no result, so an instant at exactly the epoch is also reported as
        // null.
        return if (time == 0L) {
            null
        } else Date(time)
    }

    /**
     * 判断字符串是否为日期字符串
     * @param date 日期字符串
     * @return true or false
     */
    fun isDate(date: String?): Boolean {
        // True only when `getDateStyle` can match the whole string to a style that is not
        // show-only.
        var isDate = false
        if (date != null) {
            if (DateChangeUtils.getDateStyle(date) != null) {
                isDate = true
            }
        }
        return isDate
    }

    /**
     * 获取日期字符串的日期风格。失败返回null。
     * @param date 日期字符串
     * @return 日期风格
     */
    fun getDateStyle(date: String?): DateStyle? {
        // Tries every style that is not show-only against the input, using strict parsing.
        // Candidates are collected by parsed instant, `getAccurateDate` picks one instant, and the
        // style that produced it is returned, or null.
        var dateStyle: DateStyle? = null
        val map = HashMap<Long, DateStyle>()
        val timeList = ArrayList<Long>()
        for (style in DateStyle.values()) {
            if (!style.isShowOnly) {
                var dateDest: Date? = null
                // 屏蔽掉 不规范的格式
                if (date != null) {
                    try {
                        // Parsing with a `ParsePosition` returns null on failure instead of
                        // throwing, and leaves pos.index just past the consumed text.
                        val pos = ParsePosition(0)
                        dateDest = DateChangeUtils.getDateFormat(style.value)!!.parse(date, pos)
                        try {
                            // A style counts only if it consumes the entire string. For a
                            // yyyy-MM-dd string the yyyy-MM pattern stops early and is rejected.
                            if (pos.index != date.length) {
                                dateDest = null
                            }
                        } catch (e: Exception) {
                        }

                    } catch (e: Exception) {
                    }

                }
                if (dateDest != null) {
                    timeList.add(dateDest.time)
                    // Styles that parse to the same instant overwrite each other here, so the
                    // later enum entry wins.
                    map[dateDest.time] = style
                }
            }

        }
        val date2 = DateChangeUtils.getAccurateDate(timeList)
        if (date2 != null) {
            dateStyle = map[date2.time]
        }
        return dateStyle
    }

    /**
     * 将日期字符串转化为日期，日期风格自动识别。失败返回null。
     * @param date 日期字符串
     * @return 日期
     */
    @JvmStatic
    fun StringToDate(date: String?): Date? {
        // Relies on style detection. Strings shaped like show-only styles, such as HH:mm, are
        // never detected and give null.
        return DateChangeUtils.StringToDate(date, DateChangeUtils.getDateStyle(date))
    }

    /**
     * 将日期字符串转化为日期。失败返回null。
     * @param date 日期字符串
     * @param pattern 日期格式
     * @return 日期
     */
    fun StringToDate(date: String?, pattern: String?): Date? {
        // Uses the strict per-thread format. `parse(String)` need not consume the whole text, so
        // trailing characters are ignored here, unlike in `getDateStyle`. Any exception, including
        // a bad pattern, gives null.
        if (date != null) {
            try {
                val formatter = DateChangeUtils.getDateFormat(pattern)
                return formatter!!.parse(date)
            } catch (e: Exception) {
            }

        }
        return null
    }

    /**
     * 将日期字符串转化为日期。失败返回null。
     * @param date 日期字符串
     * @param dateStyle 日期风格
     * @return 日期
     */
    @JvmStatic
    fun StringToDate(date: String?, dateStyle: DateStyle?): Date? {
        // A missing style gives null without attempting a parse.
        if (dateStyle != null) {
            return DateChangeUtils.StringToDate(date, dateStyle.value)
        }
        return null
    }

    /**
     * 将日期转化为日期字符串。失败返回null。
     * @param date 日期
     * @param pattern 日期风格
     * @return 日期字符串
     */
    fun DateToString(date: Date?, pattern: String?): String? {
        // Formats with the per-thread format. A null date or any formatting exception gives null.
        if (date != null) {
            try {
                val simpleDateFormat = DateChangeUtils.getDateFormat(pattern)
                return simpleDateFormat!!.format(date)
            } catch (e: Exception) {
            }

        }
        return null
    }

    /**
     * 将日期转化为日期字符串。失败返回null。
     * @param date 日期
     * @param dateStyle 日期风格
     * @return 日期字符串
     */
    @JvmStatic
    fun DateToString(date: Date?, dateStyle: DateStyle?): String? {
        // A missing style gives null.
        if (dateStyle != null) {
            return DateChangeUtils.DateToString(date, dateStyle.value)
        }
        return null
    }

    /**
     * 将一个日期字符串从一种格式转化为另一种格式。失败返回null。
     * @param date 旧格式的日期字符串
     * @param newPattern 新格式
     * @return 新格式的日期字符串
     */
    fun StringToString(date: String?, newPattern: String?): String? {
        // Detects the input's style and reformats it with `newPattern`. Undetectable input gives
        // null.
        return DateChangeUtils.StringToString(date, DateChangeUtils.getDateStyle(date), newPattern)
    }

    /**
     * 将一个日期字符串从一种格式转化为另一种格式。失败返回null。
     * @param date 旧格式的日期字符串
     * @param newDateStyle 新格式
     * @return 新格式的日期字符串
     */
    @JvmStatic
    fun StringToString(date: String?, newDateStyle: DateStyle?): String? {
        // Style detection feeds the overload that checks both styles for null.
        return DateChangeUtils.StringToString(date, DateChangeUtils.getDateStyle(date), newDateStyle)
    }

    /**
     * 将一个日期字符串从一种格式转化为另一种格式。失败返回null。
     * @param date 旧格式的日期字符串
     * @param olddPattern 旧格式
     * @param newPattern 新格式
     * @return 新格式的日期字符串
     */
    fun StringToString(date: String?, olddPattern: String?, newPattern: String?): String? {
        // All the other `StringToString` overloads end here. The string is parsed with the old
        // pattern and formatted with the new one, and a failure at either step gives null.
        return DateChangeUtils.DateToString(DateChangeUtils.StringToDate(date, olddPattern), newPattern)
    }

    /**
     * 将一个日期字符串从一种格式转化为另一种格式。失败返回null。
     * @param date 旧格式的日期字符串
     * @param olddDteStyle 旧格式
     * @param newParttern 新格式
     * @return 新格式的日期字符串
     */
    fun StringToString(date: String?, olddDteStyle: DateStyle?, newParttern: String?): String? {
        // A null old style gives null.
        if (olddDteStyle != null) {
            return DateChangeUtils.StringToString(date, olddDteStyle.value, newParttern)
        }
        return null
    }

    /**
     * 将一个日期字符串从一种格式转化为另一种格式。失败返回null。
     * @param date 旧格式的日期字符串
     * @param olddPattern 旧格式
     * @param newDateStyle 新格式
     * @return 新格式的日期字符串
     */
    fun StringToString(date: String?, olddPattern: String?, newDateStyle: DateStyle?): String? {
        // A null new style gives null.
        if (newDateStyle != null) {
            return DateChangeUtils.StringToString(date, olddPattern, newDateStyle.value)
        }
        return null
    }

    /**
     * 将一个日期字符串从一种格式转化为另一种格式。失败返回null。
     * @param date 旧格式的日期字符串
     * @param olddDteStyle 旧格式
     * @param newDateStyle 新格式
     * @return 新格式的日期字符串
     */
    fun StringToString(date: String?, olddDteStyle: DateStyle?, newDateStyle: DateStyle?): String? {
        // Either style missing gives null.
        if (olddDteStyle != null && newDateStyle != null) {
            return DateChangeUtils.StringToString(date, olddDteStyle.value, newDateStyle.value)
        }
        return null
    }

    /**
     * 为一个日期字符串添加年数。失败返回null。
     * @param date 旧日期字符串
     * @param yearAmount 添加的年数
     * @return 新日期字符串
     */
    fun addYear(date: String, yearAmount: Int): String? {
        // Calendar year addition keeps the input's detected format. A leap day moved to a common
        // year clamps to the 28th.
        return DateChangeUtils.addInteger(date, Calendar.YEAR, yearAmount)
    }

    /**
     * 为一个日期添加年数。失败返回null。
     * @param date 旧日期
     * @param yearAmount 添加的年数
     * @return 新日期
     */
    fun addYear(date: Date?, yearAmount: Int): Date? {
        return DateChangeUtils.addInteger(date, Calendar.YEAR, yearAmount)
    }

    /**
     * 为一个日期字符串添加月数。失败返回null。
     * @param date 旧日期字符串
     * @param monthAmount 添加的月数
     * @return 新日期字符串
     */
    fun addMonth(date: String, monthAmount: Int): String? {
        // Month addition clamps the day when the target month is shorter. The result is formatted
        // in the input's detected style.
        return DateChangeUtils.addInteger(date, Calendar.MONTH, monthAmount)
    }

    /**
     * 为一个日期添加月数。失败返回null。
     * @param date 旧日期
     * @param monthAmount 添加的月数
     * @return 新日期
     */
    fun addMonth(date: Date?, monthAmount: Int): Date? {
        return DateChangeUtils.addInteger(date, Calendar.MONTH, monthAmount)
    }

    /**
     * 为一个日期字符串添加天数。失败返回null。
     * @param date 旧日期字符串
     * @param dayAmount 添加的天数
     * @return 新日期字符串
     */
    @JvmStatic
    fun addDay(date: String, dayAmount: Int): String? {
        // Day addition rolls across month and year ends. With a date-only input the result is also
        // date-only.
        return DateChangeUtils.addInteger(date, Calendar.DAY_OF_MONTH, dayAmount)
    }

    /**
     * 为一个日期添加天数。失败返回null。
     * @param date 旧日期
     * @param dayAmount 添加的天数
     * @return 新日期
     */
    @JvmStatic
    fun addDay(date: Date?, dayAmount: Int): Date? {
        return DateChangeUtils.addInteger(date, Calendar.DAY_OF_MONTH, dayAmount)
    }

    /**
     * 为一个日期字符串添加小时数。失败返回null。
     * @param date 旧日期字符串
     * @param hourAmount 添加的小时数
     * @return 新日期字符串
     */
    fun addHour(date: String, hourAmount: Int): String? {
        // Because the detected style is reused, a date-only input stays date-only, so adding 25
        // hours to such a date shows only the next day.
        return DateChangeUtils.addInteger(date, Calendar.HOUR_OF_DAY, hourAmount)
    }

    /**
     * 为一个日期添加小时数。失败返回null。
     * @param date 旧日期
     * @param hourAmount 添加的小时数
     * @return 新日期
     */
    fun addHour(date: Date?, hourAmount: Int): Date? {
        return DateChangeUtils.addInteger(date, Calendar.HOUR_OF_DAY, hourAmount)
    }

    /**
     * 为一个日期字符串添加分钟数。失败返回null。
     * @param date 旧日期字符串
     * @param minuteAmount 添加的分钟数
     * @return 新日期字符串
     */
    fun addMinute(date: String, minuteAmount: Int): String? {
        // Minute shift in the input's detected style. Without a time in the input the change is
        // visible only when it crosses midnight.
        return DateChangeUtils.addInteger(date, Calendar.MINUTE, minuteAmount)
    }

    /**
     * 为一个日期添加分钟数。失败返回null。
     * @param date 旧日期
     * @param minuteAmount 添加的分钟数
     * @return 新日期
     */
    fun addMinute(date: Date?, minuteAmount: Int): Date? {
        return DateChangeUtils.addInteger(date, Calendar.MINUTE, minuteAmount)
    }

    /**
     * 为一个日期字符串添加秒数。失败返回null。
     * @param date 旧日期字符串
     * @param secondAmount 添加的秒数
     * @return 新日期字符串
     */
    @JvmStatic
    fun addSecond(date: String?, secondAmount: Int): String? {
        // Accepts null and returns null through style detection. The result keeps the detected
        // format of the input.
        return DateChangeUtils.addInteger(date, Calendar.SECOND, secondAmount)
    }

    /**
     * 为一个日期添加秒数。失败返回null。
     * @param date 旧日期
     * @param secondAmount 添加的秒数
     * @return 新日期
     */
    fun addSecond(date: Date?, secondAmount: Int): Date? {
        return DateChangeUtils.addInteger(date, Calendar.SECOND, secondAmount)
    }

    /**
     * 获取日期的年份。失败返回0。
     * @param date 日期字符串
     * @return 年份
     */
    @JvmStatic
    fun getYear(date: String?): Int {
        // Year of an auto-detected date string, or 0 when it cannot be parsed.
        return DateChangeUtils.getYear(DateChangeUtils.StringToDate(date))
    }

    /**
     * 获取日期的年份。失败返回0。
     * @param date 日期
     * @return 年份
     */
    fun getYear(date: Date?): Int {
        return DateChangeUtils.getInteger(date, Calendar.YEAR)
    }

    /**
     * 获取当月的天数
     */
    @JvmStatic
    fun getThisMonthDaysCount(): Int {
        // Rolling the day back from the 1st wraps within the same month to its last day, because
        // `roll` does not carry into the month. The result is the month's length, 28 to 31.
        val ca = Calendar.getInstance()
        ca.set(Calendar.DAY_OF_MONTH, 1) // 月初
        ca.roll(Calendar.DATE, -1) // 按日期回滚1天，变为月末
        return ca.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 获取日期的月份。失败返回0。
     * @param date 日期字符串
     * @return 月份
     */
    @JvmStatic
    fun getMonth(date: String?): Int {
        // The month of an auto-detected string. An undetectable string reaches the `Date` overload
        // with null.
        return DateChangeUtils.getMonth(DateChangeUtils.StringToDate(date))
    }

    /**
     * 获取日期的月份。失败返回0。
     * @param date 日期
     * @return 月份
     */
    fun getMonth(date: Date?): Int {
        // Adds one to the zero-based `Calendar` month. Because `getInteger` returns 0 for a null
        // date, a null or unparsed date yields 1 here.
        return DateChangeUtils.getInteger(date, Calendar.MONTH) + 1
    }

    /**
     * 获取日期的天数。失败返回0。
     * @param date 日期字符串
     * @return 天数
     */
    @JvmStatic
    fun getDay(date: String?): Int {
        // Day of month of an auto-detected string, or 0 when it cannot be parsed.
        return DateChangeUtils.getDay(DateChangeUtils.StringToDate(date))
    }

    /**
     * 获取日期的天数。失败返回0。
     * @param date 日期
     * @return 天数
     */
    fun getDay(date: Date?): Int {
        // Day of month from 1 to 31, or 0 for a null date.
        return DateChangeUtils.getInteger(date, Calendar.DAY_OF_MONTH)
    }

    /**
     * 获取日期的小时。失败返回0。
     * @param date 日期字符串
     * @return 小时
     */
    fun getHour(date: String?): Int {
        // Hour from an auto-detected string. A date-only string parses to midnight, so it also
        // gives 0.
        return DateChangeUtils.getHour(DateChangeUtils.StringToDate(date))
    }

    /**
     * 获取日期的小时。失败返回0。
     * @param date 日期
     * @return 小时
     */
    fun getHour(date: Date?): Int {
        // Reads the 24-hour field, so 0 to 23.
        return DateChangeUtils.getInteger(date, Calendar.HOUR_OF_DAY)
    }

    /**
     * 获取日期的分钟。失败返回0。
     * @param date 日期字符串
     * @return 分钟
     */
    fun getMinute(date: String?): Int {
        // Minute of an auto-detected string, or 0 when it cannot be parsed.
        return DateChangeUtils.getMinute(DateChangeUtils.StringToDate(date))
    }

    /**
     * 获取日期的分钟。失败返回0。
     * @param date 日期
     * @return 分钟
     */
    fun getMinute(date: Date?): Int {
        return DateChangeUtils.getInteger(date, Calendar.MINUTE)
    }

    /**
     * 获取日期的秒钟。失败返回0。
     * @param date 日期字符串
     * @return 秒钟
     */
    fun getSecond(date: String?): Int {
        // Second of an auto-detected string, or 0 when it cannot be parsed.
        return DateChangeUtils.getSecond(DateChangeUtils.StringToDate(date))
    }

    /**
     * 获取日期的秒钟。失败返回0。
     * @param date 日期
     * @return 秒钟
     */
    fun getSecond(date: Date?): Int {
        return DateChangeUtils.getInteger(date, Calendar.SECOND)
    }

    /**
     * 获取日期 。默认yyyy-MM-dd格式。失败返回null。
     * @param date 日期字符串
     * @return 日期
     */
    fun getDate(date: String?): String? {
        // Reduces any detectable date string to yyyy-MM-dd. The day-difference helpers above rely
        // on this to compare at midnight.
        return DateChangeUtils.StringToString(date, DateStyle.YYYY_MM_DD)
    }

    /**
     * 获取日期 。默认yyyy-MM-dd格式。失败返回null。
     * @param date 日期
     * @return 日期
     */
    @JvmStatic
    fun getDate(date: Date?): String? {
        // Formats a `Date` as yyyy-MM-dd. A null date gives null.
        return DateChangeUtils.DateToString(date, DateStyle.YYYY_MM_DD)
    }

    /**
     * 判断日期是否是当天
     */
    fun isCurrentDay(startTime: Long): Boolean {
        // Both instants are reduced to yyyy-MM-dd in the default time zone, so equal strings mean
        // the same local calendar day.
        val a = getDate(Date(startTime))
        val b = getDate(Date())
        return a == b
    }

    /**
     * 判断日期是否是昨天
     */
    fun isYesterday(startTime: Long): Boolean {

        val a = getDate(Date(startTime))
        val b = getDate(Date())
        // `addDay` keeps the yyyy-MM-dd shape of `b`, so the two strings compare directly. b is
        // null only when formatting fails.
        return a == (if (b != null) addDay(b, -1) else null)
    }


    /**
     * 判断日期是否是前天
     */
    fun isBeforeDay(startTime: Long): Boolean {

        val a = getDate(Date(startTime))
        val b = getDate(Date())
        // Two days back from today's yyyy-MM-dd string, compared by text.
        return a == (if (b != null) addDay(b, -2) else null)// 2个时间都为yyyy-MM-dd 格式
    }


    fun isBeforeBeforeDay(startTime: Long): Boolean {

        val a = getDate(Date(startTime))
        val b = getDate(Date())
        // Three days back from today's yyyy-MM-dd string, compared by text.
        return a == (if (b != null) addDay(b, -3) else null)// 2个时间都为yyyy-MM-dd 格式
    }

    /**
     * 获取天的格式化 HH-mm
     */
    fun getDayFormat(mContext: Context, startTime: Long): String {
        // Today and yesterday get the resource word plus HH:mm. Other times in the current year
        // use MM/dd HH:mm, and earlier or later years use yyyy/MM/dd HH:mm.
        if (isCurrentDay(startTime)) {
            return mContext.getString(R.string.today) + " " + DateChangeUtils.timestampToDateTime(startTime, DateStyle.HH_MM)
        } else if (isYesterday(startTime)) {
            return mContext.getString(R.string.yesterday) + " " + DateChangeUtils.timestampToDateTime(startTime, DateStyle.HH_MM)
        } else {
            return if (DateChangeUtils.isCurrentYear(startTime)) {
                DateChangeUtils.timestampToDateTime(startTime, DateStyle.MM_DD_HH_MM_EN)
            } else {
                DateChangeUtils.timestampToDateTime(startTime, DateStyle.YYYY_MM_DD_HH_MM_EN)
            }
        }

    }

    /**
     * 取得date的昨天
     */
    fun getDateYesterday(date: Date?): String? {
        // A null date makes the string null, which `addInteger` turns into a null result.
        val datestr = DateChangeUtils.DateToString(date, DateStyle.YYYY_MM_DD)
        return DateChangeUtils.addInteger(datestr, Calendar.DATE, -1)
    }


    /**
     * 获取时间 。HH:mm:ss格式。失败返回null。
     * @param date 日期字符串
     * @return 时间
     */
    fun getTime(date: String?): String? {
        // Reformats any detectable date string as HH:mm:ss. A date-only input therefore gives
        // 00:00:00.
        return DateChangeUtils.StringToString(date, DateStyle.HH_MM_SS)
    }

    /**
     * 获取时间 。HH:mm:ss格式。失败返回null。
     * @param date 日期
     * @return 时间
     */
    fun getTime(date: Date?): String? {
        return DateChangeUtils.DateToString(date, DateStyle.HH_MM_SS)
    }

    /**
     * 获取日期的星期。失败返回null。
     * @param date 日期字符串
     * @return 星期
     */
    @JvmStatic
    fun getWeek(date: String?): DateChangeUtils.Week? {
        // Null when the style cannot be detected. Otherwise the weekday comes from the parsed
        // date.
        val week: DateChangeUtils.Week? = null
        val dateStyle = DateChangeUtils.getDateStyle(date)
        val myDate = DateChangeUtils.StringToDate(date, dateStyle)
        if (dateStyle != null) {
            return DateChangeUtils.getWeek(myDate)
        }
        return week
    }

    fun transForMills(date: Date?): Long {
        // Maps a null date to -1, otherwise returns its epoch milliseconds.
        return if (date == null) -1 else date.time
    }

    fun transForMills(dateStr: String?): Long {
        var result: Long = -1
        try {
            // Auto-detected parsing returns null rather than throwing, so an unparseable string
            // ends up as -1.
            val date = DateChangeUtils.StringToDate(dateStr)
            result = DateChangeUtils.transForMills(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 按指定格式将String转为毫秒
     * @param full
     * @param tim
     */
    fun transForMillsByTim(full: String?, tim: String?): Long {
        var result: Long = -1
        // Uses the strict per-thread format with the caller's pattern. A `ParseException` leaves
        // the date null, and the result is -1.
        val sdf = DateChangeUtils.getDateFormat(tim)
        var date: Date? = null
        try {
            date = sdf!!.parse(full)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        result = DateChangeUtils.transForMills(date)
        return result
    }

    /**
     * 取得日期的星期。失败返回null。
     * @param date 日期
     * @return 星期
     */
    fun getWeek(date: Date?): DateChangeUtils.Week? {
        var week: DateChangeUtils.Week? = null

        val calendar = Calendar.getInstance()
        calendar.time = date
        // `DAY_OF_WEEK` runs from 1 for Sunday to 7 for Saturday, so after subtracting one, 0 maps
        // to Sunday.
        val weekNumber = calendar.get(Calendar.DAY_OF_WEEK) - 1
        when (weekNumber) {
            0 -> week = DateChangeUtils.Week.SUNDAY
            1 -> week = DateChangeUtils.Week.MONDAY
            2 -> week = DateChangeUtils.Week.TUESDAY
            3 -> week = DateChangeUtils.Week.WEDNESDAY
            4 -> week = DateChangeUtils.Week.THURSDAY
            5 -> week = DateChangeUtils.Week.FRIDAY
            6 -> week = DateChangeUtils.Week.SATURDAY
        }
        return week

    }

    /**
     * 获取两个日期相差的天数
     */
    @JvmStatic
    fun getIntervalDays(date: String?, otherDate: String?): Int {
        // Auto-detects both strings. Either one failing gives -1 from the `Date` overload.
        return DateChangeUtils.getIntervalDays(DateChangeUtils.StringToDate(date), DateChangeUtils.StringToDate(otherDate))
    }

    @JvmStatic
    fun getIntervalHours(date: String?, otherDate: String?): Int {
        // Both strings are parsed as HH:mm on the same base day, and extra text such as seconds is
        // ignored. The absolute gap is truncated to whole hours, so 09:30 and 12:15 give 2. A
        // parse failure gives -1.
        val timeStart = DateChangeUtils.StringToDate(date, DateStyle.HH_MM)
        val timeEnd = DateChangeUtils.StringToDate(otherDate, DateStyle.HH_MM)
        if (timeStart != null && timeEnd != null) {
            return (Math.abs(timeStart.time - timeEnd.time) / (1000 * 60 * 60)).toInt()
        }
        return -1
    }

    /**
     * 获取两个日期相差的天数，失败返回-1
     */
    fun getIntervalDays(
        date: Date?,
        otherDate: Date?
    ): Int {
        var intervalDays: Int
        var otherDate = otherDate
        var date = date
        // A yyyy-MM-dd round trip drops the time of day, so 23:59 and 00:01 on consecutive days
        // count as one day apart.
        date = DateChangeUtils.StringToDate(DateChangeUtils.getDate(date), DateStyle.YYYY_MM_DD)
        otherDate = DateChangeUtils.StringToDate(DateChangeUtils.getDate(otherDate), DateStyle.YYYY_MM_DD)
        if (date != null && otherDate != null) {
            // Absolute whole days, so the argument order does not matter.
            intervalDays = (Math.abs(date.time - otherDate.time) / (3600 * 24 * 1000)).toInt()
        } else {
            intervalDays = -1
        }

        return intervalDays
    }

    fun secToTime(time: Int): String {
        var timeStr: String? = null
        var hour = 0
        var minute = 0
        var second = 0
        // Zero or negative input gives 00:00:00. Under an hour the hours field is fixed at 00, and
        // anything over 99 hours is capped at 99:59:59.
        if (time <= 0) {
            return "00:00:00"
        } else {
            minute = time / 60
            if (minute < 60) {
                second = time % 60
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second)
            } else {
                hour = minute / 60
                if (hour > 99) {
                    return "99:59:59"
                }
                minute = minute % 60
                // For 3,725 seconds: 62 minutes gives hour 1 and minute 2, and the second is 3,725
                // - 3,600 - 120 = 5, so the result is 01:02:05.
                second = time - hour * 3600 - minute * 60
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
            }
        }
        return timeStr
    }

    fun getUnitFormatForTask(date: Date?): String {
        // Produces MM-dd with zero padding. A null date gives month 1 and day 0, so 01-00.
        return DateChangeUtils.unitFormat(DateChangeUtils.getMonth(date)) + "-" + DateChangeUtils.unitFormat(DateChangeUtils.getDay(date))
    }

    fun unitFormat(i: Int): String {
        var retStr: String? = null
        // Pads only 0 to 9 with a leading zero. Negative numbers and numbers from 10 up are
        // printed as they are.
        if (i >= 0 && i < 10)
            retStr = "0" + i
        else
            retStr = "" + i
        return retStr
    }


    fun convertMonthDate(time: String): String {
        // Keeps the year and month text and replaces the rest with 01, so a time after the day is
        // dropped. Input with fewer than two dash-separated parts throws an index exception.
        val tempDate = time.split("-".toRegex()).toTypedArray()
        return tempDate[0] + "-" + tempDate[1] + "-" + "01"
    }


    fun convertWeekDate(time: String?): String {
        // Parses strictly as yyyy-MM-dd and returns the Monday of that week, also as yyyy-MM-dd.
        return DateChangeUtils.convertWeekDate(DateChangeUtils.StringToDate(time, DateStyle.YYYY_MM_DD))
    }

    /**
     * 获取日期所在周的周一
     * @param time
     */
    private fun convertWeekDate(time: Date?): String {

        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = time

        var week = calendar.get(Calendar.DAY_OF_WEEK)
        // A Sunday is first moved back to Saturday so that it counts as the end of the
        // Monday-based week.
        if (1 == week) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        // 指定一个星期的第一天
        calendar.firstDayOfWeek = Calendar.MONDAY
        week = calendar.get(Calendar.DAY_OF_WEEK)
        // Adds (2 - weekday) days. A Wednesday, weekday 4, moves back 2. A Sunday, already shifted
        // to Saturday (7), moves back 5 more, landing six days before the original Sunday.
        calendar.add(Calendar.DAY_OF_MONTH, calendar.firstDayOfWeek - week)

        return formatter.format(calendar.time)
    }


    /**
     * 获取2个时间之间的差距，返回字符串
     * @param str1
     * * 2015-10-30 13:45:39
     * @param str2
     * * 2015-10-30 13:45:39
     */
    fun getDistanceTime(context: Context, str1: String?, str2: String?): String {
        // Absolute difference, so argument order does not matter. Hours are printed with whole
        // days folded in, so 26 hours prints as 26 hours. Parts equal to zero
        // are omitted, and a parse failure gives an empty string.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var one: Date? = null
        var two: Date? = null
        var day = 0L
        var hour = 0L
        var min = 0L
        var sec = 0L
        try {
            one = df.parse(str1)
            two = df.parse(str2)
            val time1 = one!!.time
            val time2 = two!!.time
            var diff: Long = if (time1 < time2) time2 - time1 else time1 - time2
            // For a gap of 93,784,000 ms: day 1, hour 26 - 24 = 2, min 1,563 - 1,440 - 120 = 3,
            // sec 4. The day is then folded back into the hours, giving 26 hours, 3 minutes and 4
            // seconds.
            day = diff / (24 * 60 * 60 * 1000)
            hour = diff / (60 * 60 * 1000) - day * 24
            min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
            sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val sb = StringBuilder()
        if (day != 0L || hour != 0L) {
            hour = day * 24 + hour
            sb.append(hour.toString() + context.getResources().getString(R.string.hour))
        }
        if (min != 0L) {
            sb.append(min.toString() + context.getResources().getString(R.string.minute))
        }
        if (sec != 0L) {
            sb.append(sec.toString() + context.getResources().getString(R.string.second))
        }

        // Trims characters at or below a space from both ends. Identical times give an empty
        // string.
        return sb.toString().trim { it <= ' ' }
    }


    /**
     * Approximates months as whole days divided by 30, so 59 days gives 1. The gap is absolute,
     * and a parse failure gives 0.
     */
    fun getDistanceMonth(context: Context, str1: String?, str2: String?): Int {
        val df = SimpleDateFormat("yyyy-MM-dd")
        var one: Date? = null
        var two: Date? = null
        var day = 0L
        var month = 0
        try {
            one = df.parse(str1)
            two = df.parse(str2)
            val time1 = one!!.time
            val time2 = two!!.time
            val diff: Long = if (time1 < time2) time2 - time1 else time1 - time2
            day = diff / (24 * 60 * 60 * 1000)
            month = day.toInt() / 30

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return month
    }

    /**
     * 获取2个时间之间的差距，返回字符串
     * @param str1
     * * 2015-10-30 13:45:39
     * @param str2
     * * 2015-10-30 13:45:39
     */
    fun getDistanceTimeWithDay(context: Context, str1: String?, str2: String?): String {
        // Same arithmetic as `getDistanceTime`, but days are printed as their own unit. 93,784,000
        // ms gives 1 day, 2 hours, 3 minutes and 4 seconds, and zero parts are skipped.
        var df: DateFormat? = null
        var one: Date? = null
        var two: Date? = null
        var day = 0L
        var hour = 0L
        var min = 0L
        var sec = 0L
        try {
            df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            one = df.parse(str1)
            two = df.parse(str2)
            val time1 = one!!.time
            val time2 = two!!.time
            var diff: Long = if (time1 < time2) time2 - time1 else time1 - time2
            day = diff / (24 * 60 * 60 * 1000)
            hour = diff / (60 * 60 * 1000) - day * 24
            min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
            sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val sb = StringBuilder()
        if (day != 0L) {
            sb.append(day.toString() + context.getResources().getString(R.string.day))
        }
        if (hour != 0L) {
            sb.append(hour.toString() + context.getResources().getString(R.string.hour))
        }
        if (min != 0L) {
            sb.append(min.toString() + context.getResources().getString(R.string.minute))
        }
        if (sec != 0L) {
            sb.append(sec.toString() + context.getResources().getString(R.string.second))
        }

        return sb.toString().trim { it <= ' ' }
    }

    /**
     * 仅仅计算天数
     * @param str1
     * @param str2
     */
    fun getGapCount(str1: String?, str2: String?): Int {
        // Absolute whole days between two yyyy-MM-dd strings. The lenient format ignores trailing
        // text, and a parse failure gives 0.
        var df: DateFormat? = null
        var one: Date? = null
        var two: Date? = null
        var day: Long = 0
        try {
            df = SimpleDateFormat("yyyy-MM-dd")
            one = df.parse(str1)
            two = df.parse(str2)
            val time1 = one!!.time
            val time2 = two!!.time
            val diff = if (time1 < time2) time2 - time1 else time1 - time2
            day = diff / (24 * 60 * 60 * 1000)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return day.toInt()
    }


    /**
     * 将带T的时间字符串转为普通格式
     * @param createTime
     * * 2015-10-30T13:45:39.000+0000
     */
    @JvmStatic
    fun format(createTime: String): String {
        // Turns every T into a space and removes the exact text .000+0000. Other fractions or
        // offsets stay in the string.
        try {
            return createTime.replace("T", " ").replace(".000+0000", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 比较两个str时间差几个月
     */
    fun getTwoDateDiffMonth(date1: String?, date2: String?): Int {
        // Signed month count from date1 to date2, with a year difference of 1 and a month
        // difference of -2 giving 10. Strict yyyy-MM parsing ignores a trailing day, and any
        // failure gives 0.
        try {
            val dateFormat = getDateFormat(DateChangeUtils.DateStyle.YYYY_MM.value)
            //根据模板转换日期
            val c1 = Calendar.getInstance()
            val c2 = Calendar.getInstance()
            //通过SimpleDateFromat格式化器，将String转化成Calendar格式
            c1.time = dateFormat!!.parse(date1)
            c2.time = dateFormat.parse(date2)
            val year = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)   //获取相差年份
            val month = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH)  //获取相差月份

            return year * 12 + month
        } catch (e: Exception) {
        }

        return 0
    }

    /**
     * 获取年份的第一天或者最后一天
     */
    fun getFirstOrLastDayOfYear(date: String?, isFirst: Boolean): String? {
        // A null date means today. The day of year is set to its smallest value, 1, or its
        // largest, 365 or 366, and the result is formatted as yyyy-MM-dd. A parse failure gives
        // null.
        var strDate: String? = null
        val calendar = Calendar.getInstance()
        try {
            if (date == null) {
                calendar.time = Date()
            } else {
                calendar.time = SimpleDateFormat("yyyy-MM-dd").parse(date)
            }
            val dateType = if (isFirst) Calendar.DAY_OF_YEAR else Calendar.DAY_OF_YEAR
            calendar.set(dateType, if (isFirst) calendar.getActualMinimum(dateType) else calendar.getActualMaximum(dateType))
            strDate = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        } catch (e: Exception) {
        }

        return strDate
    }


    /**
     * 日期转换
     */
    fun timestampToDateTime(timestamp: Long, dateStyle: DateStyle): String {
        // Uses a fresh format in the default time zone and locale, which is how every
        // relative-label method above renders its times.
        val d = Date(timestamp)
        val sdf = SimpleDateFormat(dateStyle.value)
        return sdf.format(d)
    }


    /**
     * 根据当前日期获得是星期几
     * @param calendar
     */
    @JvmStatic
    fun getWeekDayCn(calendar: Calendar): String {
        // Starts from Sunday and maps the `Calendar` weekday shifted to 0 for Sunday through 6 for
        // Saturday.
        var weekDay = DateChangeUtils.Week.SUNDAY.name_cn
        val weekNumber = calendar.get(Calendar.DAY_OF_WEEK) - 1
        when (weekNumber) {
            0 -> weekDay = DateChangeUtils.Week.SUNDAY.name_cn
            1 -> weekDay = DateChangeUtils.Week.MONDAY.name_cn
            2 -> weekDay = DateChangeUtils.Week.TUESDAY.name_cn
            3 -> weekDay = DateChangeUtils.Week.WEDNESDAY.name_cn
            4 -> weekDay = DateChangeUtils.Week.THURSDAY.name_cn
            5 -> weekDay = DateChangeUtils.Week.FRIDAY.name_cn
            6 -> weekDay = DateChangeUtils.Week.SATURDAY.name_cn
        }
        return weekDay
    }


    /**
     * 根据当前日期获得是星期几
     * @param calendar
     */
    fun getWeekDayCnShort(calendar: Calendar): String {
        // Same weekday mapping as `getWeekDayCn`, returning the short Chinese name.
        var weekDay = DateChangeUtils.Week.SUNDAY.name_cnShort
        val weekNumber = calendar.get(Calendar.DAY_OF_WEEK) - 1
        when (weekNumber) {
            0 -> weekDay = DateChangeUtils.Week.SUNDAY.name_cnShort
            1 -> weekDay = DateChangeUtils.Week.MONDAY.name_cnShort
            2 -> weekDay = DateChangeUtils.Week.TUESDAY.name_cnShort
            3 -> weekDay = DateChangeUtils.Week.WEDNESDAY.name_cnShort
            4 -> weekDay = DateChangeUtils.Week.THURSDAY.name_cnShort
            5 -> weekDay = DateChangeUtils.Week.FRIDAY.name_cnShort
            6 -> weekDay = DateChangeUtils.Week.SATURDAY.name_cnShort
        }
        return weekDay
    }


    /**
     * 根据当前日期获得是星期几
     * @param date
     */
    @JvmStatic
    fun getWeekDayEnShort(date: Date): String {
        // Same weekday mapping, returning the short English name such as Mon.
        var weekDay = DateChangeUtils.Week.SUNDAY.name_enShort
        val calendar = Calendar.getInstance()
        calendar.time = date
        val weekNumber = calendar.get(Calendar.DAY_OF_WEEK) - 1
        when (weekNumber) {
            0 -> weekDay = DateChangeUtils.Week.SUNDAY.name_enShort
            1 -> weekDay = DateChangeUtils.Week.MONDAY.name_enShort
            2 -> weekDay = DateChangeUtils.Week.TUESDAY.name_enShort
            3 -> weekDay = DateChangeUtils.Week.WEDNESDAY.name_enShort
            4 -> weekDay = DateChangeUtils.Week.THURSDAY.name_enShort
            5 -> weekDay = DateChangeUtils.Week.FRIDAY.name_enShort
            6 -> weekDay = DateChangeUtils.Week.SATURDAY.name_enShort
        }
        return weekDay
    }

    /**
     * 判断日期是否为周末
     */
    @Throws(ParseException::class)
    fun isWeekend(bDate: String?): Boolean {
        // A lenient fresh format parses the date, and a `ParseException` reaches the caller as
        // declared. Saturday and Sunday count as the weekend.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.parse(bDate)
        val cal = Calendar.getInstance()
        cal.time = date
        return if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            true
        } else
            false
    }

    /**
     * 判断日期是不是需要的格式
     * @param dateStr 日期字符串
     * @param dateStyle 日期格式
     */
    @JvmStatic
    fun isDateStyle(dateStr: String?, dateStyle: DateStyle?): Boolean {
        // Null, empty input or a missing style gives false.
        var result = false
        if (dateStr == null || dateStr.length == 0 || dateStyle == null) {
            return result
        }

        val dateFormat = getDateFormat(dateStyle.value)
        if (dateFormat == null) {
            return result
        }
        try {
            val date = dateFormat.parse(dateStr)
            if (date != null) {
                // A round trip must reproduce the input exactly. Unpadded fields, such as a
                // single-digit month under yyyy-MM-dd, and trailing text both fail. Out-of-range
                // fields are already rejected by the strict format.
                if (dateStr == dateFormat.format(date)) {
                    result = true
                }
            }
        } catch (e: Exception) {

        }

        return result

    }

    /**
     * 获取时间格式（有年）
     */
    fun getNoYearFormat(startTime: Long): DateStyle {
        // An instant in an earlier year gets the full yyyy/MM/dd HH:mm:ss style. The current year
        // and later years get MM/dd HH:mm:ss.
        val year = DateChangeUtils.getYear(Date(startTime))
        var dateStyle: DateStyle = DateStyle.MM_DD_HH_MM_SS_EN
        if (year < DateChangeUtils.getYear(Date())) {
            dateStyle = DateStyle.YYYY_MM_DD_HH_MM_SS_EN
        }
        return dateStyle
    }

    /**
     * 判断是否为今年
     */
    fun isCurrentYear(startTime: Long): Boolean {
        // Compares calendar years in the default time zone.
        return DateChangeUtils.getYear(Date(startTime)) == DateChangeUtils.getYear(Date())
    }

    /**
     * 获取昨天
     */
    fun getYesterdayDate():String{
        // One day before now, formatted as yyyy-MM-dd.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(calendar.time)
    }
    // 获取周的起止日期（周一至周日）
    fun getWeekStartAndEnd(date: Date): Pair<String, String> {
        val calendar = Calendar.getInstance().apply { time = date }
        calendar.firstDayOfWeek = Calendar.MONDAY
        // Offset to Monday is 2 minus the weekday. Sunday, weekday 1, gives +1, which is turned
        // into -6 below, so Sunday closes the week that began the previous Monday.
        var offset = calendar.firstDayOfWeek - calendar.get(Calendar.DAY_OF_WEEK)
        // 周日属于本周的最后一天
        if (offset > 0) {
            offset -= 7
        }
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val startDay = formatter.format(calendar.time)
        // Six days after the Monday is the Sunday that ends the pair.
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        val endDay = formatter.format(calendar.time)
        return Pair(startDay, endDay)
    }
    fun getPreviousWeekStartAndEnd(date: Date): Pair<String, String> {
        val calendar = Calendar.getInstance().apply { time = date }
        // Any day seven days back lies in the previous Monday-based week, whose bounds are then
        // computed.
        calendar.add(Calendar.DATE, -7)  // 先得到上一周的日期
        val previousWeekDate = calendar.time
        return getWeekStartAndEnd(previousWeekDate)
    }



    // 获取月的起止日期
    fun getMonthStartAndEnd(date: Date): Pair<String, String> {
        val calendar = Calendar.getInstance().apply { time = date }
        // Setting day 1 first means that adding a month cannot clamp. One month on and one day
        // back then gives the month's last day, for example the 30th in a 30-day month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val startDay = formatter.format(calendar.time)
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val endDay = formatter.format(calendar.time)
        return Pair(startDay, endDay)
    }
    fun getPreviousMonthStartAndEnd(date: Date): Pair<String, String> {
        val calendar = Calendar.getInstance().apply { time = date }
        // Stepping back a month may clamp the day, but it still lands in the previous month, which
        // is all the range calculation needs.
        calendar.add(Calendar.MONTH, -1)  // 先得到上一个月的日期
        val previousMonthDate = calendar.time
        return getMonthStartAndEnd(previousMonthDate)
    }

    fun getPreviousPreviousMonthStartAndEnd(date: Date): Pair<String, String> {
        val calendar = Calendar.getInstance().apply { time = date }
        // Two months back, with the same clamping note as above, then the bounds of that month.
        calendar.add(Calendar.MONTH, -2)  // 先得到上上个月的日期
        val previousPreviousMonthDate = calendar.time
        return getMonthStartAndEnd(previousPreviousMonthDate)
    }


    // 获取季度的起止日期
    fun getQuarterStartAndEnd(date: Date): Pair<String, String> {
        val calendar = Calendar.getInstance().apply { time = date }
        val month = calendar.get(Calendar.MONTH)
        val formatter = SimpleDateFormat("yyyy-MM-dd")

        val startDay: String
        val endDay: String

        // `Calendar` months are zero-based, so 0 to 2 form the first quarter and the else branch
        // covers 9 to 11.
        when (month) {
            0, 1, 2 -> {
                calendar.set(Calendar.MONTH, Calendar.JANUARY)
                // The day is set to 1 right after the month, so the pending fields never combine
                // into an overflowing day such as the 31st of a 30-day month.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                startDay = formatter.format(calendar.time)

                calendar.set(Calendar.MONTH, Calendar.MARCH)
                // The day is still 1 when the month changes, so `getActualMaximum` reads the
                // length of the quarter's last month: 31 for March, 30 for June.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                endDay = formatter.format(calendar.time)
            }
            3, 4, 5 -> {
                calendar.set(Calendar.MONTH, Calendar.APRIL)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                startDay = formatter.format(calendar.time)

                calendar.set(Calendar.MONTH, Calendar.JUNE)
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                endDay = formatter.format(calendar.time)
            }
            6, 7, 8 -> {
                calendar.set(Calendar.MONTH, Calendar.JULY)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                startDay = formatter.format(calendar.time)

                calendar.set(Calendar.MONTH, Calendar.SEPTEMBER)
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                endDay = formatter.format(calendar.time)
            }
            else -> {
                calendar.set(Calendar.MONTH, Calendar.OCTOBER)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                startDay = formatter.format(calendar.time)

                calendar.set(Calendar.MONTH, Calendar.DECEMBER)
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                endDay = formatter.format(calendar.time)
            }
        }

        return Pair(startDay, endDay)
    }
    fun getPreviousQuarterStartAndEnd(date: Date): Pair<String, String> {
        val calendar = Calendar.getInstance().apply { time = date }
        // Three months back always lands in the preceding quarter, including a step from January
        // into the previous year's last quarter.
        calendar.add(Calendar.MONTH, -3)  // 先得到上一个季度的日期
        val previousQuarterDate = calendar.time
        return getQuarterStartAndEnd(previousQuarterDate)
    }


    /**
     * yyyy-MM-dd传入字符串，转化成long类型的返回值
     */
    fun strDateParseLongTime(dateStr : String) : Long?{
        // A lenient fresh yyyy-MM-dd format ignores trailing text. Parse failures surface to the
        // caller as `ParseException`.
        val dateFormat = SimpleDateFormat(DateStyle.YYYY_MM_DD.value)
        val date = dateFormat.parse(dateStr)
        date?.let {
            return it.time
        }
        return null
    }

    /**
     * yyyy-MM-dd HH:mm:ss传入字符串，转化成long类型的返回值
     */
    @Throws(ParseException::class)
    fun strFullDateParseLongTime(dateStr : String) : Long?{
        // Same as `strDateParseLongTime` but for yyyy-MM-dd HH:mm:ss, with `ParseException`
        // declared for Java callers.
        val dateFormat = SimpleDateFormat(DateStyle.YYYY_MM_DD_HH_MM_SS.value)
        val date = dateFormat.parse(dateStr)
        date?.let {
            return it.time
        }
        return null
    }

    fun longTimeParseStrDate(longTime : Long) : String{
        // Formats epoch milliseconds as yyyy-MM-dd in the default time zone.
        val dateFormat = SimpleDateFormat(DateStyle.YYYY_MM_DD.value)
        return dateFormat.format(Date(longTime))
    }

    /**
     * 传一个秒数获取多少分钟+多少秒
     */
    fun getMisInMin(context: Context,sec:Int):String{
        // Zero parts are omitted. 125 gives 2 minutes and 5 seconds, 120 gives just 2 minutes, and
        // zero or negative input gives an empty string.
        var result = ""
        var min = sec/60
        var second = sec%60
        if(second==0){
            second =0
        }
        result +=if(min>0) "$min"+context.getString(R.string.minute) else ""
        result += if(second>0) "$second"+context.getString(R.string.second) else ""
        return result
    }

    /**
     * 获取日期展示格式
     */
    fun getSimpleDateFormat(startTime : Long , endTime : Long) : DateChangeUtils.DateStyle{
        // The year is dropped only when both instants fall in the current year. Otherwise
        // yyyy/MM/dd HH:mm is used.
        var simpleFormat = DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN

        val startTimeYear = DateChangeUtils.getYear(java.util.Date(startTime))
        val endTimeYear = DateChangeUtils.getYear(java.util.Date(endTime))
        val currentYear = DateChangeUtils.getYear(java.util.Date())

        if (startTimeYear == currentYear && endTimeYear == currentYear){
            simpleFormat = DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
        }

        return simpleFormat
    }

    fun getBeforeYearTime(): String {
        // One year before now as yyyy-MM-dd HH:mm:ss. A leap day clamps to the 28th.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -1)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(calendar.time)
    }

    /**
     * `startCalendar` holds now, and `endCalendar` holds the given timestamp.
     */
    fun getDayYearFormat(mContext: Context , startTime : Long) : String{

        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()

        endCalendar.time = Date(startTime)

        val endTimeFormat=DateChangeUtils.timestampToDateTime(startTime, DateStyle.HH_MM)

        // The today, yesterday and day-before labels are reached only when the timestamp is in the
        // current month. A yesterday that falls in the previous month therefore prints as MM/dd
        // HH:mm.
        if (startCalendar[Calendar.YEAR] == endCalendar[Calendar.YEAR]){
            if (startCalendar[Calendar.MONTH] == endCalendar[Calendar.MONTH]){
                if (startCalendar[Calendar.DATE] == endCalendar[Calendar.DATE]){
                      return mContext.getString(R.string.str_today) + " "+endTimeFormat
                }else if(DateChangeUtils.isYesterday(startTime)){
                    return mContext.getString(R.string.str_yesterday)+" "+endTimeFormat
                }else if(DateChangeUtils.isBeforeDay(startTime)) {
                    return mContext.getString(R.string.str_before_yesterday) + " "+endTimeFormat
                }else{
                    return DateChangeUtils.timestampToDateTime(startTime, DateStyle.MM_DD_HH_MM_EN)
                }
            }else{
                return DateChangeUtils.timestampToDateTime(startTime, DateStyle.MM_DD_HH_MM_EN)
            }
        }else{
           // Timestamps from another year carry the year: yyyy/MM/dd HH:mm.
           return DateChangeUtils.timestampToDateTime(startTime, DateStyle.YYYY_MM_DD_HH_MM_EN)
        }

    }

    ////////////////////////////////////////////////////////////////////////////
    // 星期枚举类
    ////////////////////////////////////////////////////////////////////////////
    enum class Week
    /**
     * 私有构造方法
     */
    private constructor(name_cn: String, name_cnShort: String, name_en: String, name_enShort: String, num: Int) {
        // `number` runs from 1 for Monday to 7 for Sunday, unlike `Calendar.DAY_OF_WEEK`, where
        // Sunday is 1. The getWeek methods map weekdays by `Calendar` value, not by this number.
        MONDAY("星期一", "周一", "Monday", "Mon.", 1),
        TUESDAY("星期二", "周二", "Tuesday", "Tues.", 2),
        WEDNESDAY("星期三", "周三", "Wednesday", "Wed.", 3),
        THURSDAY("星期四", "周四", "Thursday", "Thur.", 4),
        FRIDAY("星期五", "周五", "Friday", "Fri.", 5),
        SATURDAY("星期六", "周六", "Saturday", "Sat.", 6),
        SUNDAY("星期日", "周日", "Sunday", "Sun.", 7);

        var name_cn = ""
        var name_cnShort = ""
        var name_en = ""
        var name_enShort = ""
        var number = 0

        // Copies the constructor arguments into the public mutable properties, with num stored as
        // number.
        init {
            this.name_cn = name_cn
            this.name_cnShort = name_cnShort
            this.name_en = name_en
            this.name_enShort = name_enShort
            this.number = num
        }
    }

    enum class DateStyle private constructor(value: String, isShowOnly: Boolean) {

        /**
         * Styles marked true are show-only: `getDateStyle` skips them, so strings in those shapes
         * are never auto-detected, although they can still be used for explicit formatting and
         * parsing.
         */
        YYYY_MM("yyyy-MM", false), YYYY_MM_DD("yyyy-MM-dd", false), YYYY_MM_DD2("yyyy.MM.dd", true), YYYY_MM_DD_HH("yyyy-MM-dd HH", false), YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm", false), YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss", false), YYYYMMDDHHMMSS("yyyyMMddHHmmss", false), YYYY_MM_EN("yyyy/MM", false), YYYY_MM_DD_EN("yyyy/MM/dd", false), YYYY_MM_DD_HH_MM_EN("yyyy/MM/dd HH:mm", false), YYYY_MM_DD_HH_MM_SS_EN("yyyy/MM/dd HH:mm:ss", false), YYYY_MM_CN("yyyy年MM月", false), YYYY_MM_DD_CN("yyyy年MM月dd日", false), YYYY_MM_DD_HH_MM_CN("yyyy年MM月dd日 HH:mm", false), YYYY_MM_DD_HH_MM_SS_CN("yyyy年MM月dd日 HH:mm:ss", false), HH_MM("HH:mm", true), HH_MM_SS("HH:mm:ss", true), HH_MM_SS_SSS("HH:mm:ss.SSS", true), MM_DD("MM-dd", true), MM_DD2("MM.dd", true), MM_DD_HH_MM("MM-dd HH:mm", true), MM_DD_HH_MM_SS("MM-dd HH:mm:ss", true), MM_DD_EN("MM/dd", true), MM_DD_HH_MM_EN("MM/dd HH:mm", true), MM_DD_HH_MM_SS_EN("MM/dd HH:mm:ss", true), MM_DD_CN("MM月dd日", true), MM_DD_HH_MM_CN("MM月dd日 HH:mm", true), MM_DD_HH_MM_SS_CN("MM月dd日 HH:mm:ss", true),
        /**
         * This entry's pattern is yyyy.MM.dd HH:mm, and because it is not show-only it takes part
         * in auto-detection.
         */
        MM_DD_HH_MM_SS_CN_DOT("yyyy.MM.dd HH:mm" , false),

        /**
         * In the pattern of `YYYY_MM_DD_00_00_00` the digits are literal text, so formatting
         * always ends in 00:00:00. `DD` is detectable, so a bare day number on its own can be
         * recognized as a date.
         */
        HH_MM_SS_YYYY_MM_DD("HH:mm:ss yyyy-MM-dd", false), DD("dd", false), YYYY_MM_DD_00_00_00("yyyy-MM-dd 00:00:00", true), ISO_8601("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", false);

        /**
         * `SimpleDateFormat` pattern text passed to `getDateFormat` and the fresh formats.
         */
        val value: String
        /**
         * True to exclude this style from automatic detection in `getDateStyle`.
         */
        val isShowOnly: Boolean

        init {
            this.value = value
            this.isShowOnly = isShowOnly
        }
    }
}
