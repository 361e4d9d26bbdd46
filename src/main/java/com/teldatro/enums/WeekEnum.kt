package com.teldatro.enums

import android.content.Context
import android.text.TextUtils
import com.teldatro.lib_common.R
import com.teldatro.utils.StringUtils

enum class WeekEnum {
    MONDAY(1, R.string.monday),
    TUESDAY(2, R.string.tuesday),
    WEDNESDAY(3, R.string.wednesday),
    THURSDAY(4, R.string.thursday),
    FRIDAY(5, R.string.friday),
    SATURDAY(6, R.string.saturday),
    SUNDAY(7, R.string.sunday),
    ;

    var code: Int
    var string: Int

    constructor(code: Int, string: Int) {
        this.code = code
        this.string = string
    }

    companion object {
        fun getWeek(code: Int): Int {
            for (we in WeekEnum.values()) {
                if (we.code.equals(code)) {
                    return we.string
                }
            }
            // Unknown codes resolve to MONDAY's string through this recursive call. The recursion
            // ends only while an entry with code 1 exists.
            return getWeek(1)
        }

        /**
         * Only exact strings hit the shortcuts, so "7,1,2,3,4,5,6" is spelled out day by day. A
         * single code with no comma, such as "3", yields that day's name. Each part goes through toInt, so a
         * space or an empty part ("1,") throws NumberFormatException, and out-of-range numbers
         * show as Monday.
         */
        fun getWeekString(context: Context, codes: String): String {
            if (!StringUtils.isBlank(codes)) {
                if (codes.equals("1,2,3,4,5,6,7")) {
                    return context.getString(R.string.everyday)
                }
                if (codes.equals("1,2,3,4,5")) {
                    return context.getString(R.string.workday)

                }
                if (!codes.contains(",")) {
                    return context.getString(getWeek(codes.toInt()))
                }
                if (codes.contains(",")) {
                    val sb = StringBuilder()
                    val weeks = codes.split(",".toRegex()).toTypedArray()
                    for (week in weeks) {
                        sb.append(context.getString(getWeek(week.toInt())))
                        sb.append(",")
                    }
                    val s = sb.toString()
                    if (!TextUtils.isEmpty(s)) {
                        // Drops the trailing comma. For example, "1,3" gives the monday and
                        // wednesday strings joined as "x,y".
                        return s.substring(0, s.length - 1)
                    }
                }
            }
            return ""
        }
    }
}
