/*
 * Stateless formatting helpers for the training screens. They classify files by extension, turn
 * timestamps and durations into text, build relative-date text from string resources and truncate
 * or round numbers. They also colour keywords and countdowns with spans, build safe file names,
 * fill filter-option lists and strip HTML/markdown to plain text. No state is shared: each call
 * builds its own formatter or regex. Some helpers chain: textFormat uses searchPos,
 * textCountDownStyle uses formatTime2 and formatScore3, and formatMaterialRealName uses
 * isValidFileSuffix.
 */
package com.teldatro.train.utils

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.teldatro.train.R
import com.teldatro.train.ui.material.adapter.ChooseParamsListBean
import com.teldatro.utils.DateFormatUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object Utils {

    /**
     * The kind of a file, from its name's extension (any case): "pdf", "doc" (doc/docx), "excel"
     * (xls/xlsx), "ppt" (ppt/pptx), "txt", "zip" (zip/rar/7z), "mp3", "mp4" (mp4/mov/avi), "jpg"
     * (jpg/jpeg/png/gif/bmp/webp) or "other" (no extension or an unknown one).
     */
    @JvmStatic
    fun fileTypeOther(name: String?): String {
        if (name.isNullOrBlank() || !name.contains(".")) {
            return "other"
        }
        // The extension is the text after the last dot, cut at "?" and lower-cased, so
        // "report.Docx?v=2" gives "docx" and then "doc". A dot earlier in a path, as in "a.b/c",
        // yields "b/c" and so "other".
        return when (name.substringAfterLast(".").substringBefore("?").lowercase(Locale.ROOT)) {
            "pdf" -> "pdf"
            "doc", "docx" -> "doc"
            "xls", "xlsx" -> "excel"
            "ppt", "pptx" -> "ppt"
            "txt" -> "txt"
            "zip", "rar", "7z" -> "zip"
            "mp3" -> "mp3"
            "mp4", "mov", "avi" -> "mp4"
            "jpg", "jpeg", "png", "gif", "bmp", "webp" -> "jpg"
            else -> "other"
        }
    }

    /**
     * 时间戳转换成字符窜
     */
    @JvmStatic
    fun stampToDate(s: Long): String {
        val msLong = s
        // Month/day only, no year, in the device's default time zone; for example 0 gives "01/01
        // 00:00:00" on a UTC device.
        val simpleDateFormat = SimpleDateFormat("MM/dd HH:mm:ss", Locale.getDefault())
        val date = Date(msLong)
        return simpleDateFormat.format(date)
    }

    /**
     * Milliseconds are cut to whole seconds; the first field is total whole minutes (not capped at
     * 59) and the second is the remaining seconds, so 125000 gives "02:05".
     */
    @JvmStatic
    fun getFormatHMS(time: Long): String {
        var time = time
        time /= 1000
        val minute = (time % 60).toInt()
        val hour: Int = (time / 60).toInt()
        return String.format("%02d:%02d", hour, minute)
    }


    /**
     * 设置日期显示
     */
    fun setDateTime(context: Context, date: String): String? {
        // Keeps the date part before the first space; that part is what is returned for dates
        // older than a week or exactly one day old.
        var val1: String? = null
        // No locale or zone is given, so both parsing and the "now" string use the device
        // defaults; input must match this pattern or ParseException leads to null.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val cur: String =
            format.format(Date()) // 获取当前时间
        if (date.contains(" ")) {
            val1 = date.split(" ")[0]
        } else {
            return date
        }
        try {
            val from = format.parse(date)
            val to = format.parse(cur)
            val decrease = to.time - from.time
            val day =
                (decrease / (24 * 60 * 60 * 1000)).toInt() // 按毫秒差计算天数
            if (day != 0) { //-----------------------------------------------日期


                // Only 2 to 7 days use the "N days" text; a day count of 1, more than 7, or
                // negative (at least a day in the future) returns the bare date part.
                if (day in 2..7) { //大于两天小于等于一周  直接返回  X天前

                    return String.format(
                        context.getString(R.string.train_date_des_day),
                        day
                    ) // 2天前
                } else {
                    return val1 //其余情况返回日期
                }
            }
            // Despite its name this holds whole hours elapsed; it is reused below for minutes.
            var minuet = (decrease / (60 * 60 * 1000)) //--------------------------小时
                .toInt()
            // Under an hour it falls back to minutes, and under a minute it shows the just-now
            // text. For example, 3 h 20 min ago gives 12,000,000 ms, so day is 0, hours is 3 and
            // the hour text gets 3.
            if (minuet == 0) { //--------------------------------------------------秒分钟
                minuet = (decrease / (60 * 1000)).toInt()
                if (minuet == 0) {
                    return context.getString(R.string.train_date_des_justsecond)
                }
                return String.format(
                    context.getString(R.string.train_date_des_minute),
                    minuet
                )
            }
            if (minuet > 0) { //超过1小时小于24小时

                return String.format(
                    context.getString(R.string.train_date_des_hour),
                    minuet
                ) // 3小时前
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Reached on a parse failure or when the date lies in the future by one hour or more but
        // less than a day.
        return null
    }

    /**
     * 保留一位小数 不进位
     */
    fun formatScore(score: Double): String {
        // The default DecimalFormat uses the default locale's pattern, grouping included. DOWN
        // truncates toward zero, so 89.96 gives "89.9" and -2.57 gives "-2.5".
        val numberFormat = DecimalFormat()
        numberFormat.maximumFractionDigits = 1 //设置保留一位小数
        numberFormat.roundingMode = RoundingMode.DOWN // 不进位
        return numberFormat.format(score)
    }

    /**
     * 任意不进位
     */
    fun formatScore2(score: Double): String {
        // No fraction limit is set, so the maximum fraction digits come from the default locale's
        // pattern; only the truncation mode is changed.
        val numberFormat = DecimalFormat()
        numberFormat.roundingMode = RoundingMode.DOWN // 不进位
        return numberFormat.format(score)
    }

    /**
     * 保留两位小数 不进位
     */
    fun formatScore3(score: Double): String {
        // Two digits truncated, so 9.999 gives "9.99".
        val numberFormat = DecimalFormat()
        numberFormat.maximumFractionDigits = 2 //设置保留两位小数
        numberFormat.roundingMode = RoundingMode.DOWN //不进位
        return numberFormat.format(score)
    }

    /**
     * 搜索结果关键字变色
     *
     * @param checkKeyWords 关键字，需要变色的字符窜
     * @param title         需要匹配的字符串
     */
    fun textFormat(
        activity: Activity,
        checkKeyWords: String,
        title: String,
    ): SpannableStringBuilder {
        val color: Int
        val s = SpannableStringBuilder(title)
        // Each match position from searchPos gets a span as long as the keyword; matching ignores
        // case, so "Java" in the title is coloured for the keyword "java".
        color = ContextCompat.getColor(activity, R.color.main_text_yellow_color)
        //新的文本
        for (aStart in searchPos(title, checkKeyWords)) {
            //这里主要是设置文本颜色,也可以设置文字大小,这里你可以自由发挥
            s.setSpan(ForegroundColorSpan(color), aStart.toInt(), aStart.toInt() + checkKeyWords.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        // EXCLUSIVE_INCLUSIVE means text later inserted at a span's end also takes the colour.
        return s
    }

    /**
     * 获取关键字在字符串中的索引位置
     */
    private fun searchPos(str: String, substr: String): List<Int> {
        //寻找str中有多少个substr ,并将其位置记录
        var start = 0
        var index = str.indexOf(substr, start, true)
        val indexList: MutableList<Int> = ArrayList()
        while (index > -1) {
            indexList.add(index)
            // Restarting one past the match finds overlapping hits, so "aaa" searched for "aa"
            // gives [0, 1] and those characters are coloured twice.
            start = index + 1
            // start 是下次搜索的起点
            index = str.indexOf(substr, start, true)
        }
        return indexList
    }

    /**
     * 网速单位  MB/s
     */
    fun netSpeedFormat(size: Long): String {

        //整形转成string类型
        val b = StringBuffer()
        // "###.0" always prints one decimal with the default HALF_EVEN rounding; 1,572,864 gives
        // "1.5MB/s", 1536 gives "1.5k/s" and 500 gives "500byte/s".
        val format = DecimalFormat("###.0")
        if (size >= 1024 * 1024) { //单位是MB
            b.append(format.format(size / (1024.0 * 1024.0))).append("MB/s")
        } else if (size >= 1024) {
            b.append(format.format(size / 1024.0)).append("k/s")
        } else {
            b.append(size).append("byte/s")
        }
        return b.toString()
    }

    fun formatFileSize(length: Long): String {
        val KB: Long = 1024
        val MB = KB * 1024
        // KB times MB is 1024 cubed bytes.
        val GB = KB * MB
        val decimalFormat = DecimalFormat("0.0")
        // HALF_UP with one decimal, so 1,610,612,736 gives "1.5GB", 2048 gives "2.0KB" and 1023
        // stays "1023B" with no decimal.
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        if (length >= GB) {
            return decimalFormat.format(length.toDouble() / GB) + "GB"
        } else if (length >= MB) {
            return decimalFormat.format(length.toDouble() / MB) + "MB"
        } else if (length >= KB) {
            return decimalFormat.format(length.toDouble() / KB) + "KB"
        } else {
            return length.toString() + "B"
        }
    }

    fun formatMaterialRealName(materialName: String, materialPath: String): String {
        // Query and fragment are cut from both inputs before any extension is read.
        val nameWithoutQueryAndFragment = materialName.substringBefore("?").substringBefore("#")
        val pathWithoutQueryAndFragment = materialPath.substringBefore("?").substringBefore("#")

        // A name extension counts only if isValidFileSuffix accepts it; "v1.2 notes" yields "2
        // notes", which fails, so the name keeps no suffix.
        val suffixFromMaterialName = nameWithoutQueryAndFragment.substringAfterLast(".", "")
            .takeIf { isValidFileSuffix(it) }
            .orEmpty()
        // The path suffix is read from the last "/" segment only, so a path with no "/" gives ""
        // and hence no path suffix.
        val suffixFromMaterialPath = pathWithoutQueryAndFragment.substringAfterLast("/", "")
            .substringAfterLast(".", "")
            .takeIf { isValidFileSuffix(it) }
        // A valid path suffix wins over the name's. Name "Q3 report.pdf" with path
        // "/files/abc.PDF?t=1" gives "Q3 report.PDF", keeping the path's case.
        val suffix = when {
            !suffixFromMaterialPath.isNullOrBlank() -> suffixFromMaterialPath
            else -> suffixFromMaterialName
        }

        // The name's last extension is dropped only when it was accepted as a suffix; otherwise
        // the whole name is the base.
        val rawFileName = if (suffixFromMaterialName.isNotBlank()) {
            nameWithoutQueryAndFragment.substringBeforeLast(".")
        } else {
            nameWithoutQueryAndFragment
        }.ifBlank {
            // A blank base, for example a name that was only ".pdf", becomes the current epoch
            // milliseconds.
            System.currentTimeMillis().toString()
        }

        // Replaces backslash, slash, colon, asterisk, question mark, quote, angle brackets and bar
        // with underscores.
        val sanitizedFileName = rawFileName.replace(Regex("""[\\/:*?"<>|]"""), "_")
        return when {
            suffix.isBlank() -> sanitizedFileName
            else -> "$sanitizedFileName.$suffix"
        }
    }

    private fun isValidFileSuffix(suffix: String): Boolean {
        // One to ten ASCII letters or digits; anything with spaces, dots or other symbols is
        // rejected.
        return suffix.isNotBlank() && suffix.length <= 10 && suffix.matches(Regex("[A-Za-z0-9]+"))
    }

    /**
     * 时分秒制
     */
    fun formatSecondsAsHMS(seconds: Long): String {
        // Hours are not capped at 24, so 3725 gives 1 hour, then 2 minutes and 5 seconds, printed
        // as "01:02:05".
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = TimeUnit.SECONDS.toMinutes(TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.HOURS.toSeconds(hours))
        val remainingSeconds = TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes)

        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    /**
     * 倒计时提示文本，时间部分高亮
     */
    fun textCountDownStyle(mActivity: Activity, seconds: Long, credit: Double = 0.0): SpannableString {
        val strCountDown = formatTime2(mActivity, seconds)
        val strCredit = formatScore3(credit)
        // A credit of exactly 0.0, the default, picks the template without a credit value; any
        // other credit is shown truncated to two decimals.
        val fullText = if (credit == 0.0) {
            String.format(mActivity.getString(R.string.train_need_str_time_str2), strCountDown)
        } else {
            String.format(mActivity.getString(R.string.train_need_str_time_str3), strCountDown, strCredit)
        }
        val ssb = SpannableString(fullText)
        val colorOrange = ContextCompat.getColor(mActivity, R.color.color_ff9900)
        // Only the first occurrence of the countdown text in the formatted message is coloured.
        ssb.setSpan(ForegroundColorSpan(colorOrange),
                fullText.indexOf(strCountDown),
                fullText.indexOf(strCountDown) + strCountDown.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    fun formatTime2(mActivity: Activity, totalSeconds: Long): String {
        // 125 seconds gives "2" plus the minute label, then "5" plus the second label; seconds are
        // not zero-padded and under a minute only seconds are shown.
        val min = totalSeconds / 60
        val second = totalSeconds % 60
        return if (min > 0) {
            min.toString() + mActivity.getString(R.string.train_minute) + second + mActivity.getString(R.string.train_second)
        } else {
            second.toString() + mActivity.getString(R.string.train_second)
        }
    }

    /**
     * 按小时或分钟显示，保留一位小数
     */
    fun formatSeconds(mActivity: Activity, seconds: Int): String {
        val noticeSeconds = seconds.toDouble()
        val hoursValue = noticeSeconds / 3600
        val minSeconds = noticeSeconds / 60
        var formatTime = ""
        // Only strictly more than 3600 uses hours, so exactly 3600 shows 60.0 minutes. For example
        // 5400 gives 1.5 hours and 90 gives 1.5 minutes; the value is rounded half up to one
        // decimal and formatted with the default locale's decimal mark.
        if (seconds > 3600) {
            formatTime = String.format("%.1f" + mActivity.getString(R.string.train_hour_str), Math.round(hoursValue * 10.0) / 10.0)
        } else {
            formatTime = String.format("%.1f" + mActivity.getString(R.string.train_minute_str), Math.round(minSeconds * 10.0) / 10.0)
        }
        return formatTime
    }

    /**
     * 排序功能中传参对应关系
     */
    fun initAllChooseList(mActivity: Activity, chooseMode: Int): List<ChooseParamsListBean> {
        val chooseLists: MutableList<ChooseParamsListBean> = java.util.ArrayList()
        // Mode 0 builds the content-type list and every other mode builds the sort list. The
        // integers do not follow list order, so callers must use the integer paired with each
        // label, not its position.
        when (chooseMode) {
            0 -> {
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_all),
                        -1))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_course),
                        8))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_open_shop_folder),
                        1))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_picture),
                        2))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_video),
                        3))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_device_stting_audio),
                        4))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_zip_name),
                        5))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_material_rich_text),
                        6))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_goods),
                        7))
            }
            else -> {
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_publish_time_math), 2))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_update_time_math), 4))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_recommend_math), 1))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_learn_count_math), 3))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_course_name_math), 5))
                chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_star_count_math), 6))
            }
        }
        return chooseLists
    }

    /**
     * 排序功能中传参对应关系-问卷
     */
    fun initSurveyFilterList(mActivity: Activity): List<ChooseParamsListBean> {
        val chooseLists: MutableList<ChooseParamsListBean> = ArrayList()
        // 默认排序/开始时间升序/开始时间降序/结束时间升序/结束时间降序
        chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_default_order), 0))
        // Here the codes 0 to 4 match the list positions.
        chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_start_time_esc), 1))
        chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_start_time_desc), 2))
        chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_end_time_esc), 3))
        chooseLists.add(ChooseParamsListBean(mActivity.getString(R.string.train_end_time_desc), 4))

        return chooseLists
    }

    fun removeMarkdownSymbols(text: String): String {
        var regex = Regex("<p>(.*?)</p>")
        // ".*?" does not cross line breaks, so a paragraph spanning lines is not turned into a
        // line here; its tags are still dropped by the next step.
        var result = text.replace(regex) { "${it.groupValues[1]}\n" }

        regex = Regex("<[^>]+>")
        result = result.replace(regex, "")

        // Link syntax keeps only its text. For example "<p>**Hi** [doc](u)</p>" ends up as "Hi
        // doc" after the later steps.
        regex = Regex("\\[([^\\]]+)\\]\\([^\\)]+\\)")
        result = result.replace(regex) { it.groupValues[1] }

        regex = Regex("!\\[([^\\]]+)\\]\\([^\\)]+\\)") // 图片链接
        result = result.replace(regex) { it.groupValues[1] }

        regex = Regex("\\*\\*([^*]+)\\*\\*") // 加粗
        result = result.replace(regex) { it.groupValues[1] }

        regex = Regex("\\*([^*]+)\\*|_([^_]+)_") // 斜体
        // Only one of the two groups matches, and the other is empty, so joining them yields the
        // inner text.
        result = result.replace(regex) { it.groupValues[1] + it.groupValues[2] }

        regex = Regex("`([^`]+)`") // 行内代码
        result = result.replace(regex) { it.groupValues[1] }

        // MULTILINE makes "^" match at each line start, so every heading marker is removed, not
        // just the first.
        regex = Regex("^#+\\s*", RegexOption.MULTILINE) // 标题
        result = result.replace(regex, "")

        // Deletes any of these characters still left anywhere, including hyphens and comparison
        // signs in ordinary text, so "e-mail" becomes "email".
        regex = Regex("[*_~=><|+{}\\[\\]!\\\\`-]") // 剩余符号
        result = result.replace(regex, "")

        // The entity is removed, not replaced by a space.
        result = result.replace("&nbsp;", "")
        result = result.trim()

        return result
    }

    fun checkLinkTypeByExtension(url: String): String {
        val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp")
        val videoExtensions = setOf("mp4", "avi", "mkv", "mov", "webm", "flv")

        // Lower-cases with the default locale. Without a dot the whole URL is treated as the
        // extension, and a "#fragment" is not stripped, so "b.png#x" is a "link" while "b.MP4?x=1"
        // is a "video".
        val extension = url.substringAfterLast('.').lowercase()

        // 处理URL中可能带有查询参数的情况
        val cleanExtension = extension.substringBefore('?')

        return when {
            imageExtensions.contains(cleanExtension) -> "image"
            videoExtensions.contains(cleanExtension) -> "video"
            else -> "link"
        }
    }

    fun containsImage(text: String): Boolean {
        // Matches markdown image syntax on a single line, including an empty one like "![]()", and
        // does not check the target.
        val regex = Regex("""!\[.*?\]\((.*?)\)""")
        return regex.containsMatchIn(text)
    }

    fun wdzConvertFloatValueToString(value: Float, shouldRound: Boolean, decimalPlaces: Int, force: Boolean): String {
        // The pattern is "0" plus, when decimalPlaces is positive, a point and that many "0"
        // (force) or "#". With 3 places, 1.5f gives "1.500" if forced and "1.5" otherwise; zero or
        // fewer places gives an integer.
        val builder = StringBuilder("0")
        if (decimalPlaces > 0) {
            builder.append(".")
            for (i in 0 until decimalPlaces) {
                builder.append(if (force) "0" else "#")
            }
        }
        val decimalFormat = DecimalFormat(builder.toString())
        // US symbols keep the decimal mark a point whatever the device locale.
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.groupingSeparator = 0.toChar()
        decimalFormat.decimalFormatSymbols = symbols
        // Rounding is HALF_UP when asked for, otherwise truncation toward zero.
        decimalFormat.roundingMode = if (shouldRound) RoundingMode.HALF_UP else RoundingMode.DOWN
        return try {
            decimalFormat.format(value)
        } catch (e: Exception) {
            value.toString()
        }
    }

    fun formatPlanDate(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) {
            return ""
        }
        // An all-digit string is taken as epoch milliseconds; anything else goes through
        // DateFormatUtil.toTime.
        var timeStamp = dateStr.toLongOrNull()
        if (timeStamp == null) {
            timeStamp = DateFormatUtil.toTime(dateStr)?.time
        }
        val pattern = "MM-dd HH:mm"
        // Formats in the default time zone without a year; when neither parse gives a time the
        // input is returned unchanged, while null or empty input gives "".
        return if (timeStamp != null) {
            val date = Date(timeStamp)
            SimpleDateFormat(pattern, Locale.getDefault()).format(date)
        } else {
            // 解析失败，原样返回
            dateStr
        }
    }
}
