/*
 * Formats values for the shopping mall screens. It joins string lists and shows prices either with
 * two decimals or scaled by 10,000 or 1,000,000 with localized unit strings. It also turns a
 * timestamp plus a day offset into a localized countdown text. The methods keep no state and read
 * their labels from the given Context's string resources.
 */
package com.teldatro.lib_shopping_mall.utils

import android.content.Context

import com.teldatro.lib_shopping_mall.R

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object HelpUtil {

    /**
     * Appends each item followed by the separator, then drops the final character. With "," the
     * list [a, b] becomes "a,b," and then "a,b". An empty list returns "" before the substring,
     * which would otherwise get an end index of -1.
     */
    fun listToString(list: List<String>, separator: String): String {
        val stringBuilder = StringBuilder()
        list.forEach { stringBuilder.append(it).append(separator) }
        if (list.isEmpty()) {
            return ""
        }
        return stringBuilder.toString()
            .substring(0, stringBuilder.toString().length - 1)
    }

    fun changeNumerToString(context: Context, price: Float): String {
        val d = price.toDouble()
        // Both ends of the first range are inclusive, so exactly 1000000 becomes 100 in the first
        // unit. A price of 25000 passes 2.5 to the format string. A price of 12.5, or any negative
        // price, falls to the else branch and gives "12.50".
        return when {
            d in 10000.0..1000000.0 -> String.format(context.getString(R.string.mall_price_format), d / 10000.0, context.getString(R.string.wan))
            d > 1000000.0 -> String.format(
                context.getString(R.string.mall_price_format),
                d / 1000000.0,
                context.getString(R.string.bai_wan)
            )
            else -> DecimalFormat("0.00").format(price)
        }
    }

    fun double2(price: Double): String {
        return DecimalFormat("0.00").format(price)
    }

    fun calculateTimeCountDown(context: Context, compareTime: String, remindTimeDefault: Int): String {

        // 将字符串转换为日期对象
        val sourceTime: String? = if (compareTime.contains("T")) compareTime.replace("T", " ") else compareTime
        // The pattern expects date and time joined by a space, which is why the T is replaced
        // above; text in any other shape makes parse throw ParseException.
        val targetTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(sourceTime)

        // 创建 Calendar 对象并设置为目标时间
        val calendar = Calendar.getInstance()
        calendar.time = targetTime

        // 增加指定天数
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + remindTimeDefault)

        // 计算距离指定时间还有多久
        val currentTimeMillis = System.currentTimeMillis()
        // Setting DAY_OF_YEAR past the end of the year rolls into the next year because Calendar
        // is lenient by default. A target already in the past gives a negative value, so every
        // part below is zero or negative and the last branch is chosen.
        val remainingTimeMillis = calendar.timeInMillis - currentTimeMillis

        // 将剩余时间转换为天、时、分
        val remainingDays = remainingTimeMillis / (1000 * 60 * 60 * 24)
        val remainingHours = (remainingTimeMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
        val remainingMinutes = (remainingTimeMillis % (1000 * 60 * 60)) / (1000 * 60)

        // 按剩余时间拼接显示文本
        return if (remainingDays > 0) {
            "${remainingDays}${context.getString(R.string.day)}${remainingHours}${context.getString(R.string.hour)}${remainingMinutes}${context.getString(R.string.minute)}"
        } else if (remainingHours > 0) {
            "${remainingHours}${context.getString(R.string.hour)}${remainingMinutes}${context.getString(R.string.minute)}"
        } else if (remainingMinutes > 0) {
            "${remainingMinutes}${context.getString(R.string.minute)}"
        } else {
            context.getString(R.string.also_remind_last_one_minute)
        }

    }

}
