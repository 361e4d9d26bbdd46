/*
 * Converts Date values, millisecond durations and date-time strings to and from text, using
 * SimpleDateFormat and the deprecated Date getters in the default time zone. toTime is the lenient
 * parser behind getMMDDHHMM, getYYYYMMDDHHMM, getMM and getTime: it normalises and pads the input,
 * and those getters reformat the parsed Date or return an empty string when the input is blank or
 * the parse gives null. Each call that formats or parses builds its own SimpleDateFormat, so no
 * formatter state is shared between calls. Parse errors are logged through TLog or swallowed, and
 * callers get null, false or an empty string instead.
 */
package com.teldatro.utils

import com.oblaria.okhttplib.utils.StringUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateFormatUtil {
    /**
     * 根据毫秒格式化为mm:ss
     */
    fun fromMMss(time: Long): String {
        if (time < 0) {
            return "00:00"
        }
        // Seconds are truncated and whole hours dropped: 3,725,000 ms is 3,725 s, that is 62 min 5
        // s, and prints 02:05.
        var second = (time / 1000).toInt()
        val mm = second / 60
        val ss = second % 60
        val m = mm % 60
        return "${if (m < 10) "0" else ""}$m:${if (ss < 10) "0" else ""}$ss"
    }

    fun toDateFormat(date: Date): String {
        val sbuffer = StringBuffer()
        // Date.year counts from 1900 and Date.month from 0, hence the offsets; addZero pads month
        // and day to two digits.
        sbuffer.append(date.year + 1900).append("-")
            .append(addZero(date.month + 1)).append("-")
            .append(addZero(date.date))
        return sbuffer.toString()
    }

    @JvmStatic
    fun toTimeFormat(date: Date): String {
        val sbuffer = StringBuffer()
        sbuffer.append(date.year + 1900).append("-")
        sbuffer.append(addZero(date.month + 1)).append("-")
            .append(addZero(date.date)).append(" ")
            .append(addZero(date.hours)).append(":")
            .append(addZero(date.minutes)).append(":")
            .append(addZero(date.seconds))

        return sbuffer.toString()
    }

    @JvmStatic
    fun toDate(dateFormat: String?): Date? {
        // parse reads from the start of the string and ignores trailing text, so a value with a
        // time suffix still yields midnight of that day.
        val formater = SimpleDateFormat("yyyy-MM-dd")
        var date: Date? = null
        try {
            date = formater.parse(dateFormat)
        } catch (ex: ParseException) {
            TLog.e("=== DataFormate Exception ===", ex.toString() + ".message")
        }

        return date
    }
    
    /**
     * 时间传入格式不统一，有“2015-2-2”或“2015/2/2”这样的，进行处理解析，
     * 缺少时、分、秒时补零。
     */
    @JvmStatic
    fun toTime(dateFormat: String): Date? {
        var dateFormat = dateFormat
        dateFormat = dateFormat.replace("/".toRegex(), "-")

        // Trims from both ends every character at or below the space code: st skips the leading
        // run, then en steps back over the trailing one. An all-blank string ends with st past en,
        // becomes empty and later fails to parse.
        var st = 0
        var en = dateFormat!!.length - 1
        var first = true
        while (st <= en) {
            var haveBlank: Boolean = if (first) {
                dateFormat[st].toInt() <= ' '.toInt()
            } else {
                dateFormat[en].toInt() <= ' '.toInt()
            }
            if (first) {
                if (haveBlank) {
                    st++
                } else {
                    first = false
                }
            } else {
                if (haveBlank) {
                    en--
                } else {
                    break
                }
            }
        }
        dateFormat = dateFormat!!.subSequence(st, en + 1).toString()

        // No space means there is no time part. Otherwise the colon-separated pieces count the
        // time fields present: hours alone gain :00:00, hours and minutes gain :00, and a full
        // time is kept.
        if (dateFormat!!.split(" ".toRegex(), 0).toTypedArray().size == 1) {
            dateFormat = StringBuffer(dateFormat).append(" 00:00:00").toString()
        } else {
            val s = dateFormat.split(":".toRegex(), 0).toTypedArray()
            if (s.size == 1) {
                dateFormat = StringBuffer(dateFormat).append(":00:00").toString()
            } else if (s.size == 2) {
                dateFormat = StringBuffer(dateFormat).append(":00").toString()
            }
        }
        // When parsing, SimpleDateFormat ignores the pattern's digit counts for numeric fields
        // that are followed by a separator, so single-digit months, days and hours still parse.
        val formater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date: Date? = null
        try {
            date = formater.parse(dateFormat)
        } catch (ex: ParseException) {
            TLog.e("=== DataFormate Exception ===", ex.toString() + ".message")
        }

        return date
    }

    // 给时间加零
    private fun addZero(i: Int): String {
        if (i < 10) {
            val sbuffer = StringBuffer()
            sbuffer.append("0").append(i)
            return sbuffer.toString()
        } else {
            return i.toString()
        }
    }

    /**
     * 比较两个时间范围，是否存在交集
     */
    fun comparisonRQ(
        beginTime1: String?,
        endTime1: String?, beginTime2: String?, endTime2: String?
    ): Boolean {
        //时间包含
        var isTimeContain = false

        // Any exception, including a parse error or null input, is logged and leaves the result
        // false.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            val date_11 = sdf.parse(beginTime1)
            val date_12 = sdf.parse(endTime1)
            val date_21 = sdf.parse(beginTime2)
            val date_22 = sdf.parse(endTime2)
            // 1<2<12
            if (date_11.time < date_21.time && date_21.time < date_12.time) {
                isTimeContain = true
            } else if (date_11.time < date_22.time && date_21.time < date_12.time) {
                isTimeContain = true
            } else {
                isTimeContain = false
            }
        } catch (ex: Exception) {
            TLog.e("=== DataFormate Exception ===", ex.toString() + ".message")
        }

        return isTimeContain
    }

    @JvmStatic
    fun getLatestTime(): String {
            val formater = SimpleDateFormat("yyyy-MM-dd HH:mm")
            return formater.format(Date(System.currentTimeMillis()))
        }

    fun getHourMinute(date: Date?): String {
        val formater = SimpleDateFormat("HH:mm")
        return formater.format(date)
    }

    @JvmStatic
    val todayTime: String
        get() {
            // Evaluated on every access, so it follows the clock across midnight.
            val formater = SimpleDateFormat("yyyy-MM-dd")
            return formater.format(Date(System.currentTimeMillis()))
        }

    fun getMMDDHHMM(time: String): String {
        // Blank input returns empty before parsing; a date-only value is padded by toTime and
        // prints with 00:00.
        if (StringUtils.isBlank(time)) {
            return ""
        }
        val date = toTime(time)
        return if (date != null) {
            val formater = SimpleDateFormat("MM/dd HH:mm")
            formater.format(date)
        } else {
            ""
        }
    }

    fun getYYYYMMDDHHMM(time: String): String {
        if (StringUtils.isBlank(time)) {
            return ""
        }
        val date = toTime(time)
        return if (date != null) {
            val formater = SimpleDateFormat("yyyy/MM/dd HH:mm")
            formater.format(date)
        } else {
            ""
        }
    }

    fun getMM(time: String): String {
        if (StringUtils.isBlank(time)) {
            return ""
        }
        val date = toTime(time)
        return if (date != null) {
            val formater = SimpleDateFormat("MM")
            formater.format(date)
        } else {
            ""
        }
    }

    fun getTime(time: String?): String {
        if (time != null) {
            // Every T becomes a space, so ISO-style values with a T separator fit toTime; the
            // result is HH:mm, or empty for null or unparsable input.
            val date = toTime(time.replace("T", " "))
            if (date != null) {
                return getHourMinute(date)
            }
        }
        return ""
    }

    @JvmStatic fun isToday(date: Date?): Boolean {
        val today = Date()
        // Both sides reduce to yyyyMMdd, so any time on the current calendar day matches.
        val df = SimpleDateFormat("yyyyMMdd")
        val nowDate = df.format(today)
        val dateStr = df.format(date)
        return dateStr == nowDate
    }

    /**
     * 传入的时间日期与参照时间日期比较
     * @param paramsDate 如2016-09-01
     * @param targetDate 如今天2016-09-05
     * @return 如果传入时间比参照时间早 return true ;反之 return false;
     */
    fun isBeforeTargetDate(paramsDate: String?, targetDate: String?): Boolean {
        // before is strict, so the same day returns false, as do null and unparsable strings.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            return simpleDateFormat.parse(paramsDate).before(simpleDateFormat.parse(targetDate))
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * 传入的时间日期与参照时间日期比较
     * @param paramsDate 如2016-09-01
     * @param targetDate 如今天2016-09-05
     * @return 如果传入时间比参照时间晚 return true ;反之 return false;
     */
    fun isAfterTargetDate(paramsDate: String?, targetDate: String?): Boolean {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            return simpleDateFormat.parse(paramsDate).after(simpleDateFormat.parse(targetDate))
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * 传入的时间日期与参照时间日期比较
     * @param paramsDate 如10:00
     * @param targetDate 如10:03
     * @return 如果传入时间比参照时间晚 return true ;反之 return false;
     */
    fun isAfterTargetTime(paramsDate: String?, targetDate: String?): Boolean {
        // Both times parse onto the same base day, so only the clock times are compared; equal
        // times or bad input give false.
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        try {
            return simpleDateFormat.parse(paramsDate).after(simpleDateFormat.parse(targetDate))
        } catch (e: Exception) {
            return false
        }

    }

    @JvmStatic
    fun getOneMonthDays(y: Int, m: Int): Int {
        // Months outside both lists, including 2 and out-of-range values such as 0 or 13, get
        // February's length under the Gregorian leap rule: 1900 gives 28, 2000 gives 29.
        return when (m) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            else -> if (y % 4 == 0 && y % 100 != 0 || y % 400 == 0) 29 else 28
        }
    }
}
