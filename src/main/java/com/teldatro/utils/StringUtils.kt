/*
 * Collects stateless string helpers for an Android app: Chinese capital-numeral amounts,
 * half-width and full-width conversion, null and blank tests, number and money formatting,
 * width-based truncation, coloured spans for TextViews, and Jsoup-based HTML extraction and
 * rewriting. StringUtils cannot be instantiated, so the nested ConvertMoney object and the
 * companion are the only entry points. ConvertMoney.convert formats a Double to at most three
 * decimals and joins getInteger, a 元 unit and getDecimal. Each of those builds digit-unit pairs in
 * reverse and then collapses zero runs with numReplace. Companion methods share no state; many use
 * isEmpty or isBlank as guards, and the formatENotationString overloads take their patterns from
 * getDecimalFormat.
 */
package com.teldatro.utils

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import android.util.Log
import android.widget.TextView
import com.teldatro.lib_common.R
import com.socks.library.KLog
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import org.jsoup.Jsoup

class StringUtils private constructor() {

    /**
     * Throwing here, and not only keeping the constructor private, means even an instance made by
     * reflection fails, so every member must be reached through ConvertMoney or the companion.
     */
    init {
        throw AssertionError()
    }

    object ConvertMoney {

        /**
         * Indexed by the digit value, so the character code minus 48 ('0') picks the numeral, e.g.
         * '7' gives index 7.
         */
        private val STR_NUMBER = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")

        /**
         * Indexed by digit position counted from the right: 0 is the ones place (no unit), 1 to 3
         * are tens, hundreds and thousands, 4 is 万, 8 is 亿. The twelve entries cap the integer
         * part at twelve digits, which convert enforces.
         */
        private val STR_UNIT = arrayOf("", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟")

        /**
         * Indexed so that the third fraction digit maps to 厘, the second to 分 and the first to 角;
         * with only three entries the fraction may have at most three digits.
         */
        private val STR_UNIT2 = arrayOf("厘", "分", "角")

        /**
         * 将用户输入的数字转换为中文
         *
         * @param num
         * @return String
         */
        fun getInteger(num: String): String {
            // Drops any fraction, then walks the digits from the right, appending the unit for
            // that position before the numeral, and reverses the result. For "105": reversed "501"
            // gives "伍拾零佰壹", reversed again "壹佰零拾伍", and the 零拾 rule makes "壹佰零伍". Only ASCII
            // digits are valid: a '-' or other character gives a negative or too-large array index
            // and throws, as do more than twelve digits.
            var num = num
            if (num.indexOf(".") != -1) {
                num = num.substring(0, num.indexOf("."))
            }
            val sb = StringBuffer(num).reverse().toString()
            val sb2 = StringBuffer()
            val length = sb.length
            for (j in 0 until length) {
                sb2.append(STR_UNIT[j])
                sb2.append(STR_NUMBER[sb[j].toInt() - 48])
            }
            var str = sb2.reverse().toString()

            // 替换含零的单位
            str = numReplace(str, "零拾", "零")
            str = numReplace(str, "零佰", "零")
            str = numReplace(str, "零仟", "零")
            // Order matters: 零万 and 零亿 are dropped to the bare unit before runs of 零 are merged.
            // For "100000" the chain reaches "壹拾万零零零零", the 零零 rule shrinks that to "壹拾万零", and
            // the trailing-zero step gives "壹拾万".
            str = numReplace(str, "零万", "万")
            str = numReplace(str, "零亿", "亿")
            str = numReplace(str, "零零", "零")
            // When every digit of the 万 group is zero under a nonzero 亿 group, the steps above
            // leave 亿 followed directly by 万, which this collapses to 亿 alone.
            str = numReplace(str, "亿万", "亿")

            // A trailing 零 is removed unless it is the whole result, so "100" becomes "壹佰" while
            // "0" stays "零".
            if (str.lastIndexOf("零") == str.length - 1 && str.length > 1) {
                str = str.substring(0, str.length - 1)
            }
            return str
        }

        /**
         * 将用户输入的金额的小数点后的数字转换为中文
         * @param num
         * @return String
         */
        fun getDecimal(num: String): String {
            // Input without a decimal point yields an empty string, which convert relies on for
            // whole amounts.
            if (num.indexOf(".") == -1) {
                return ""
            }

            var num = num
            num = num.substring(num.indexOf(".") + 1)

            val sb = StringBuffer(num).reverse().toString()
            val sb2 = StringBuffer()
            val length = sb.length
            for (i in 0 until length) {
                // The unit offset depends on how many fraction digits there are, so the first
                // fraction digit always receives 角. "3.5" gives "伍角". "3.05" builds "零角伍分", which
                // the 零角 rule turns into "零伍分". "3.125" gives "壹角贰分伍厘". Four or more fraction
                // digits would index past STR_UNIT2 and throw.
                if (sb.length == 1) {
                    sb2.append(STR_UNIT2[i + 2])
                    sb2.append(STR_NUMBER[sb[i].toInt() - 48])
                } else if (sb.length == 2) {
                    sb2.append(STR_UNIT2[i + 1])
                    sb2.append(STR_NUMBER[sb[i].toInt() - 48])
                } else if (sb.length >= 3) {
                    sb2.append(STR_UNIT2[i])
                    sb2.append(STR_NUMBER[sb[i].toInt() - 48])
                }
            }
            var str = sb2.reverse().toString()
            str = numReplace(str, "零角", "零")
            str = numReplace(str, "零分", "零")
            str = numReplace(str, "零厘", "零")
            str = numReplace(str, "零零", "零")

            // Strips a final 零, e.g. fraction "50" first becomes "伍角零" and then "伍角".
            if (str.lastIndexOf("零") == str.length - 1) {
                str = str.substring(0, str.length - 1)
            }
            return str
        }

        /**
         * 从左向右按顺序依次替换字符串
         * @param num
         * @param oldStr
         * @param newStr
         * @return
         */
        fun numReplace(num: String, oldStr: String, newStr: String?): String {
            //判断如果字符串中有oldStr字符的话，进行替换，否则直接返回字符串
            var num = num
            // Replaces all occurrences, then repeats until none remain, so a run such as 零零零
            // collapses to a single 零. oldStr is used as a regex, which the patterns in this file
            // allow because none contains metacharacters. A null newStr throws.
            while (num.indexOf(oldStr) != -1) {
                num = num.replace(oldStr.toRegex(), newStr!!)
            }
            return num
        }

        /**
         * 转换
         * @param d
         * 要转换的数字
         */
        fun convert(d: Double): String {
            // The "#0.###" pattern keeps at least one integer digit and rounds to at most three
            // decimals with DecimalFormat's default half-even mode, which keeps getDecimal within
            // its three-unit table. For example, 1234.5 becomes "壹仟贰佰叁拾肆元伍角".
            var money = DecimalFormat("#0.###").format(d)
            if (money.indexOf(".") != -1) {
                val money1 = money.substring(0, money.indexOf("."))
                // More than twelve integer digits would overrun STR_UNIT, so such values return an
                // empty string instead of a conversion.
                if (money1.length > 12) {
                    println("数字太大，不能完成转换！")
                    return ""
                }
            }
            var units: String
            // A fraction gets the plain 元 unit followed by its 角/分/厘 text. A whole amount gets 元整
            // instead, e.g. 100.0 formats as "100" and becomes "壹佰元整".
            if (money.indexOf(".") != -1) {
                units = "元"
            } else {
                if (money.length > 12) {
                    println("数字太大，不能完成转换！")
                    return ""
                }
                units = "元整"
            }
            money = getInteger(money) + units + getDecimal(money)
            if (money.startsWith("元")) { //当金额不足1元的时候，去掉元汉字
                money = money.substring(1, money.length)
            }
            return money
        }
    }

    companion object {

        /**
         * 半角转全角
         *
         * @param input
         * @return
         */
        fun ToSBC(input: String): String {
            // Space maps to the ideographic space U+3000, and every other character below 127,
            // including control characters, is shifted up by 65248. For example, 'A' (65) becomes
            // 65313.
            val c = input.toCharArray()
            for (i in c.indices) {
                if (c[i] == ' ') {
                    c[i] = '\u3000'
                } else if (c[i].toInt() < 127) {
                    c[i] = (c[i] + 65248)
                }
            }
            return String(c)
        }

        /**
         * 全角转半角
         *
         * @param input
         * @return
         */
        fun ToDBC(input: String): String {
            // Undoes ToSBC for the ideographic space (12288) and for the range 65281 to 65374,
            // which is shifted down by 65248. Characters outside that range are kept.
            val c = input.toCharArray()
            for (i in c.indices) {
                if (c[i].toInt() == 12288) {
                    c[i] = 32.toChar()
                    continue
                }
                if (c[i].toInt() > 65280 && c[i].toInt() < 65375)
                    c[i] = (c[i] - 65248)
            }
            return String(c)
        }

        /**
         * 去除空格，【】，！，：,replaceAll是正则表达式
         *
         * @param str
         * @return
         */
        fun stringFilter(str: String): String {

            var str = str
            // The bracket and punctuation patterns are literal characters, so the regex
            // replacements act as plain text replacements. 『 and 』 are removed entirely, and the
            // final trim drops every leading or trailing character up to and including ' ',
            // control characters included.
            str = str.replace("【".toRegex(), "[")
            str = str.replace("】".toRegex(), "]")
            str = str.replace("！".toRegex(), "!")// 替换中文标号
            str = str.replace("：".toRegex(), ":")// 替换中文标号
            val p = Pattern.compile("[『』]")
            val m = p.matcher(str)
            str = m.replaceAll("")
            return str.trim({ it <= ' ' })
        }

        @JvmStatic
        fun isBlank(str: String?): Boolean {
            // True for null, for text made only of characters at or below ' ', and for the literal
            // text "null", which server values may carry.
            var iscontain = false
            if (str != null) {
                if (str.trim({ it <= ' ' }).length == 0 || str == "null")
                    iscontain = true
            } else {
                iscontain = true
            }
            return iscontain
        }
        @JvmStatic
        fun isNaN(str: String?): Boolean {
            // Same as isBlank, but the literal "NaN" also counts as missing.
            var iscontain = false
            if (str != null) {
                if (str.trim({ it <= ' ' }).length == 0 || str == "null" || str == "NaN")
                    iscontain = true
            } else {
                iscontain = true
            }
            return iscontain
        }

        /**
         * 判断是否为空字符串
         *
         * @param str
         * @return return true(为空字符串)
         */
        @JvmStatic
        fun isEmpty(str: CharSequence?): Boolean {
            // Accepts any CharSequence. Null, whitespace-only text and the literal "null" all
            // count as empty, so callers that guard with it also skip the text "null".
            return str == null || str.trim({ it <= ' ' }).length == 0 || str == "null"
        }

        /**
         * 判断是否相等(String.equals)
         *
         * @param actual
         * @param expected
         * @return
         */
        fun isEquals(actual: String?, expected: String?): Boolean {
            return ObjectUtils.isEquals(actual, expected)
        }

        /**
         * 获取字符长度
         *
         * @param str
         * @return
         */
        fun length(str: CharSequence?): Int {
            // Null is treated as length 0 rather than throwing.
            return str?.length ?: 0
        }

        /**
         * 空字符串转化为 ""
         *
         * @param str
         * @return
         */
        fun nullStrToEmpty(str: Any?): String {
            // Non-String values are turned into their toString text, and null becomes "".
            var result = ""
            when (str) {
                null -> return result
                is String -> result = str
                else -> result = str.toString()
            }
            return result
        }

        /**
         * 首字母大写转换
         *
         * @param str
         * @return return str
         */
        fun capitalizeFirstLetter(str: String): String {
            var str = str
            // Returns the input unchanged when it is blank or "null", when it starts with a
            // non-letter, or when the first letter is already upper case. For example, "hello"
            // becomes "Hello" and "1abc" stays "1abc".
            if (StringUtils.isEmpty(str)) {
                return str
            }
            val c = str[0]
            if (!Character.isLetter(c) || Character.isUpperCase(c)) {
                return str
            }
            val sb = StringBuilder(str.length)
            sb.append(Character.toUpperCase(c))
            sb.append(str.substring(1))
            str = sb.toString()
            return str
        }

        /**
         * utf8 编码
         *
         * @param str
         * @return
         */
        fun utf8Encode(str: String): String {
            // Kotlin's toByteArray uses UTF-8, so the byte count differs from the char count only
            // when a non-ASCII character is present. Pure ASCII text is returned as is, even with
            // spaces or '&'. Otherwise the whole string is URL-encoded, with spaces becoming '+'.
            if (!StringUtils.isEmpty(str) && str.toByteArray().size != str.length) {
                try {
                    return URLEncoder.encode(str, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    throw RuntimeException("UnsupportedEncodingException occurred. ", e)
                }

            }
            return str
        }
        /**
         * 对url处理
         *
         * @param str
         * @return
         */
        fun utf8Encode(str: String, defultReturn: String): String {
            var defultReturn = defultReturn
            // Same test as the one-argument form. If encoding throws, the caller's fallback is
            // returned instead of a RuntimeException.
            if (!StringUtils.isEmpty(str) && str.toByteArray().size != str.length) {
                try {
                    defultReturn = URLEncoder.encode(str, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                }
                return defultReturn
            }
            return str
        }

        /**
         * 获取元素内的内容 获取元素内部的HTML内容，其返回值为相应值。 如果当前元素不是超级链接，则返回字符串元素内部值
         *
         * @param href
         * @return <a href="http://www.baidu.com"><font color="#ff0000">&nbsp;
         *         <b>百度</b> </font></a>" href= <font color="#ff0000">&nbsp;
         *         <b>百度</b> </font>
         */
        fun getHrefInnerHtml(href: String?): String? {
            if (StringUtils.isEmpty(href)) {
                return ""
            }

            // matches() needs the whole input to fit the pattern, and '.' does not cross line
            // breaks here, so multi-line input or text without a closing </a> comes back
            // unchanged. The lazy group takes the text between the opening tag and the following
            // </a>.
            val hrefReg = ".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*"
            val hrefPattern = Pattern.compile(hrefReg, Pattern.CASE_INSENSITIVE)
            val hrefMatcher = hrefPattern.matcher(href)
            return if (hrefMatcher.matches()) hrefMatcher.group(1) else href
        }

        /**
         * 转换HTML到字符串
         *
         * @param source
         * @return
         */
        fun htmlEscapeCharsToString(source: String): String? {
            var source = source
            return if (StringUtils.isEmpty(source)) {
                source
            } else {
                // &amp; is decoded after &lt; and &gt;, so "&amp;lt;" becomes the literal text
                // "&lt;" and is not turned into "<".
                source = source.replace("&lt;".toRegex(), "<")
                source = source.replace("&gt;".toRegex(), ">")
                source = source.replace("&amp;".toRegex(), "&")
                source = source.replace("&quot;".toRegex(), "\"")
                source
            }
        }

        /**
         * 全角转半角
         *
         * @param s
         * @return
         */
        fun fullWidthToHalfWidth(s: String): String? {
            // Same mapping as ToDBC, but blank or "null" input is returned untouched.
            if (StringUtils.isEmpty(s)) {
                return s
            }

            val source = s.toCharArray()
            for (i in source.indices) {
                if (source[i].toInt() == 12288) {
                    source[i] = ' '
                } else if (source[i].toInt() >= 65281 && source[i].toInt() <= 65374) {
                    source[i] = (source[i] - 65248)
                } else {
                    source[i] = source[i]
                }

            }
            return String(source)
        }
        /**
         * 半角转全角
         *
         * @param s
         * @return
         */
        fun halfWidthToFullWidth(s: String): String? {
            if (StringUtils.isEmpty(s)) {
                return s
            }

            val source = s.toCharArray()
            for (i in source.indices) {
                // Unlike ToSBC, only the printable range 33 to 126 is shifted up by 65248. Control
                // characters and characters at 127 or above are kept.
                if (source[i].toInt() == 32) {
                    source[i] = 12288.toChar()
                } else if (source[i].toInt() >= 33 && source[i].toInt() <= 126) {
                    source[i] = (source[i] + 65248)
                } else {
                    source[i] = source[i]
                }
            }
            return String(source)
        }

        /**
         * 获取加密的手机号
         *
         * @param mobile
         * @return
         */
        fun getMoblie(mobile: String): String {
            // Expects at least eleven characters and throws otherwise. It keeps characters 0 to 2
            // and 7 to 10 and masks the rest, so "abcdefghijk" becomes "abc****hijk".
            val begin = mobile.substring(0, 3)
            val end = mobile.substring(7, 11)
            return begin.plus("****").plus(end)
        }

        /**
         * 将字符串转为日期
         */
        fun stringToDate(user_time: String?): Date? {
            // A new formatter is created per call and uses the default locale. Text that does not
            // parse is logged and returns null.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            var d: Date? = null
            try {
                d = sdf.parse(user_time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return d
        }

        /**
         * 处理字符串
         */
        fun formatString(time: String?): String? {
            if (time == null) {
                return null
            }
            // Turns an ISO-style "yyyy-MM-ddTHH:mm" value into "yyyy.MM.dd HH:mm". Every hyphen is
            // replaced, not only the ones in the date part.
            return time.replace("T", " ").replace("-", ".")
        }

        /**
         * 处理字符串
         */
        fun formatString2(time: String?): String? {
            if (time == null) {
                return null
            }
            // The same idea for slash-separated dates: "yyyy/MM/ddTHH:mm" becomes "yyyy.MM.dd
            // HH:mm".
            return time.replace("T", " ").replace("/", ".")
        }

        /**
         * 判断返回值是不是ok来判断是否成功
         *
         * @param result
         * @return
         */
        @JvmStatic
        fun isResultOk(result: String): Boolean {
            // The comparison ignores case, so "OK" and "Ok" also count as success.
            return !StringUtils.isEmpty(result) && result.equals("ok", ignoreCase = true)
        }

        /**
         * 获取字符串最后一位数字
         *
         * @param id
         * @return
         */
        @JvmStatic
        fun getLastInt(id: String): Int {
            var value = 0
            if (!StringUtils.isEmpty(id)) {
                // Parses only the final character, so "a17" gives 7. A non-digit final character
                // throws NumberFormatException, and blank or "null" input gives 0.
                val item = id.substring(id.length - 1)
                value = Integer.parseInt(item)
            }
            return value
        }

        /**
         * 格式化金额,超过万以上的显示万
         *
         * @param price
         * @param context
         * @return
         */
        @JvmStatic
        fun formatPrice(price: String, context: Context): String {
            // Values up to 10000 return the caller's text unchanged. Larger values are divided by
            // 10000 and rounded to one decimal, so "123456" becomes 12.3 followed by the
            // R.string.million text, and 20000 gives "2.0". Non-numeric text throws
            // NumberFormatException.
            return if (java.lang.Double.valueOf(price) <= 10000) {
                price
            } else {
                (Math.round(java.lang.Double.valueOf(price) / 10000 * 10) / 10.0).toString() + context.getResources()
                    .getString(R.string.million)
            }
        }

        /**
         * 格式化金额,超过万以上的显示万
         *
         * @param price
         * @param context
         * @return
         */
        @JvmStatic
        fun formatPrice(price: Int, context: Context): String {
            // Int form of the same rule: 15000 becomes 1.5 followed by the R.string.million text,
            // while 10000 and below print as plain integers.
            return if (price <= 10000) {
                price.toString()
            } else {
                (Math.round((price / 10000.0) * 10) / 10.0).toString() + context.getResources()
                    .getString(R.string.million)
            }
        }

        /**
         * 文本两端对齐
         *
         * @param str  String to justify
         * @param size size for the justified string to be.
         * @return
         */
        fun justifyString(str: String, size: Int): SpannableStringBuilder {
            val sb = SpannableStringBuilder()
            if (!TextUtils.isEmpty(str)) {
                val charArray = str.toCharArray()
                // Text that is already at least size characters long, or a single character, is
                // appended unchanged. Otherwise a one-character space scaled by ScaleXSpan goes
                // between each pair of characters. The spare width size minus the length is spread
                // over the gaps: "abc" with size 5 gives a scale of (5 - 3) / (3 - 1) = 1.0 per
                // gap.
                if (charArray.size < size && charArray.size != 1) {
                    val averageMargin = (size - charArray.size).toFloat() / (charArray.size - 1).toFloat()
                    val lastIndex = charArray.size - 1
                    val length = charArray.size
                    for (i in 0 until length) {
                        sb.append(charArray[i])
                        if (i != lastIndex) {
                            val spaceStr = SpannableString("　")
                            val span = ScaleXSpan(averageMargin)
                            spaceStr.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            sb.append(spaceStr)
                        }
                    }
                    return sb
                } else {
                    return sb.append(str)
                }
            }
            return sb
        }

        /**
         * 根据传入的模式字符串了格式化字符串
         *
         * @param
         * String
         * 如果传入一种颜色的值那么所有的变色字段都为同一个颜色如果颜色有多种
         * 就按顺序着色。顺序为传入的第一种颜色对应字符串注意长度，不匹配时以最后一位颜色值为依据
         * @param formStrings
         * 支持无限参数
         * @return
         */

        fun setSpannableString(
            context: Context, allString: Int, color: Int,
            vararg formStrings: String?
        ): SpannableStringBuilder {

            // Resolves the string resource, then delegates with a one-element colour array.
            return setSpannableString(context, context.getString(allString), intArrayOf(color), *formStrings)

        }

        fun setSpannableString(
            context: Context, allString: String?, color: Int,
            vararg formStrings: String?
        ): SpannableStringBuilder {

            // Wraps the single colour so the array-based overload handles all cases.
            return setSpannableString(context, allString, intArrayOf(color), *formStrings)

        }

        fun setSpannableString(
            context: Context, allString: String?, colors: IntArray,
            vararg formStrings: String?
        ): SpannableStringBuilder {

            var allString = allString
            // The template is formatted only when arguments are given; in that case a null
            // template throws.
            if (formStrings.isNotEmpty()) {
                allString = String.format(allString!!, *formStrings)
            }
            val SB = StringBuffer(allString)
            val sp = SpannableStringBuilder(SB)
            for (i in formStrings.indices) {
                // Argument i uses colours[i]. When there are fewer colours than arguments, the
                // last colour repeats, e.g. two colours and three arguments give the third
                // argument colours[1]. The values are colour resource ids passed to getColor, and
                // an empty colours array with arguments gives index -1 and throws.
                var c = colors.size
                if (i < c) {
                    c = i
                } else {
                    c = colors.size - 1
                }
                val cspan = ForegroundColorSpan(context.getResources().getColor(colors[c]))
                // The span covers only the first occurrence of the argument's text in the
                // formatted string, so a repeated argument colours the earlier spot. Text not
                // found gives -1, and setSpan then throws.
                val start = SB.indexOf(formStrings[i])
                val end = SB.indexOf(formStrings[i])

                sp.setSpan(cspan, start, end + formStrings[i]?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return sp
        }

        /**
         * 格式化愚蠢的评分(小数位爱了)
         *
         * @param score
         * @return
         */
        fun formatStupidScoreString(score: String): String {
            if (StringUtils.isBlank(score)) {
                return "0"
            } else {
                val digit: Int
                // Whole scores print with no decimals and fractional scores with one, rounded
                // half-even by DecimalFormat. "4.56" gives "4.6", and "5.0" gives "5". Non-numeric
                // text throws.
                val scoreDouble = java.lang.Double.parseDouble(score)
                val scoreInt = Math.floor(scoreDouble).toInt()
                digit = if (scoreDouble > scoreInt) {
                    1
                } else {
                    0
                }
                return formatENotationString(scoreDouble, digit)
            }

        }

        /**
         * 格式化评分, 有小数时最多保留两位小数
         *
         * @param score
         * 需要处理的数值
         * @return
         */
        fun formatScoreDoubleString(score: String): String {
            if (StringUtils.isBlank(score)) {
                return "0.0"
            } else {
                val digit: Int
                // Like formatStupidScoreString, but with up to two decimals: "3.14159" gives
                // "3.14", a whole "5" gives "5", and blank input gives "0.0".
                val scoreDouble = java.lang.Double.parseDouble(score)
                val scoreInt = Math.floor(scoreDouble).toInt()
                digit = if (scoreDouble > scoreInt) {
                    2
                } else {
                    0
                }
                return formatENotationString(scoreDouble, digit)
            }

        }

        /**
         * 科学计数法.指定小数位数
         *
         * @param data
         * 需要处理的值 eg 5.123456 digit:2 5.12
         * @param digit
         * 0- 保留整数 1-个位小数 2-十位小数 3-百位小数 超过3.默认保留4位
         * @return
         */
        @JvmStatic
        fun formatENotationString(data: String?, digit: Int): String {
            if (data == null) {
                return "0"
            }
            val formater: DecimalFormat
            var number: Double? = null
            // A string that does not parse as a number is swallowed and reported as "0" instead of
            // throwing.
            try {
                number = java.lang.Double.valueOf(data)
            } catch (e: NumberFormatException) {
            }
            if (number == null) {
                return "0"
            }

            formater = getDecimalFormat(digit)

            return formater.format(number)
        }

        /**
         * 科学计数法.指定小数位数
         *
         * @param data
         * 需要处理的值 eg 5.123456 digit:2 5.12
         * @param digit
         * 0- 保留整数 1-个位小数 2-十位小数 3-百位小数 超过3.默认保留4位
         * @return
         */
        @JvmStatic
        fun formatENotationString(data: Double?, digit: Int): String {
            // Zero (including -0.0) short-cuts to "0". Otherwise rounding is half-even, so 2.5
            // with digit 0 gives "2" and 3.5 gives "4".
            if (data == null || data == 0.0) {
                return "0"
            }
            val formater: DecimalFormat

            formater = getDecimalFormat(digit)

            return formater.format(data)
        }

        /**
         * 科学计数法.指定小数位数
         *
         * @param data
         * 需要处理的值 eg 5.123456 digit:2 5.12
         * @param digit
         * 0- 保留整数 1-个位小数 2-十位小数 3-百位小数 超过3.默认保留4位
         * @return
         */
        @JvmStatic
        fun formatENotationString(data: Float?, digit: Int): String {
            // Unlike the Double form there is no zero short-cut; a zero value goes through the
            // pattern.
            if (data == null) {
                return "0"
            }
            val formater: DecimalFormat

            formater = getDecimalFormat(digit)

            return formater.format(data)
        }

        /**
         * 保留小数位数
         *
         * @param digit
         * 0- 保留整数 1-个位小数 2-十位小数 3-百位小数 超过3.默认保留4位
         * @return
         */
        @JvmStatic
        fun getDecimalFormat(digit: Int): DecimalFormat {
            val formater: DecimalFormat
            // Each call builds a new DecimalFormat. Trailing fraction zeros are never printed
            // because '#' digits are optional, and any digit outside 0 to 3, negatives included,
            // falls back to four decimals.
            when (digit) {
                0 -> formater = DecimalFormat("#")
                1 -> formater = DecimalFormat("#.#")
                2 -> formater = DecimalFormat("#.##")
                3 -> formater = DecimalFormat("#.###")
                else -> formater = DecimalFormat("#.####")
            }
            return formater
        }

        /**
         * 去除字符串小数点后的0. eg 5.6000->5.6
         *
         * @param data
         */
        @JvmStatic
        fun deleteRedundancyZero(data: String?): String? {
            if (data == null) {
                return null
            }
            var rs = data
            // Runs only when a '.' appears after the first character, so integers such as "100"
            // keep their zeros. "5.6000" becomes "5.6", "5.000" goes through "5." to "5", and
            // ".50" is left as is.
            if (data.indexOf(".") > 0) {
                rs = data.replace("0+?$".toRegex(), "")// 去掉多余的0
                rs = rs.replace("[.]$".toRegex(), "")// 如最后一位是.则去掉
            }
            return rs
        }

        /**
         * 去除字符中的空白和换行
         *
         * @param data
         * @return
         */
        @JvmStatic
        fun replaceBlank(data: String?): String {
            var dest = ""
            if (data != null) {
                // The first alternative, \s*, matches at every position, so all whitespace, tabs
                // and line breaks included, is removed. Null input gives "".
                val p = Pattern.compile("\\s*|\t|\r|\n")
                val m = p.matcher(data)
                dest = m.replaceAll("")
            }
            return dest
        }

        /**
         * 保留两位小数
         *
         * @param number
         * @return
         */
        @JvmStatic
        fun keepTwoDigitDecimal(number: Double): Double {
            // BigDecimal(double) keeps the exact binary value before rounding half-up to two
            // places. For example, 1.005 is stored slightly below 1.005 and becomes 1.0.
            val b = BigDecimal(number)
            return b.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
        }

        @JvmStatic
        fun keepTwoDigitString(number: Double?): String {
            // Null and zero both give "0.00"; other values always show two places, so 3.0 gives
            // "3.00".
            if (number == null || number == 0.0) {
                return "0.00"
            } else {
                return BigDecimal(number!!.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            }

        }

        /**
         * 格式化金额,超过亿以上的显示亿 超过万以上的显示万
         *
         * @param price
         * @param context
         * @return
         */
        @JvmStatic
        fun formatCNNumber(price: Double, context: Context, isInt: Boolean): String {
            // Values up to 10000, negatives included, print as a Double's text, e.g. "500.0".
            // Larger values are scaled into three bands, each with two decimals: below one million
            // in units of 10000 with R.string.million, below 10^8 in units of 10^6 with
            // R.string.bai_wan, and otherwise in units of 10^8 with R.string.yi. For example,
            // 2500000 gives "2.5" plus the bai_wan text.
            if (price <= 10000) {

                return if (isInt) {
                    price.toString()
                } else {
                    price.toString()
                }
            } else if (price > 10000 && price < 1000000) {
                return formatENotationString(price / 10000, 2) + context.getResources().getString(R.string.million)
            } else if (price >= 1000000 && price < 100000000) {
                return formatENotationString(price / 1000000, 2) + context.getResources().getString(R.string.bai_wan)
            } else {
                return formatENotationString(price / 100000000, 2) + context.getResources().getString(R.string.yi)
            }
        }
        /**
         * 格式化金额,超过亿以上的显示亿 超过万以上的显示万
         *
         * @param price
         * @param context
         * @return
         */
        @JvmStatic
        fun formatCNNumber(context: Context, price: Double, digit: Int, isInt: Boolean): String {
            // Two bands only: up to 10^8 in units of 10000, above in units of 10^8, both rounded
            // to digit places. 123456 with digit 1 gives "12.3" plus the R.string.million text.
            // Small values use the Double's own text when isInt is set.
            if (price <= 10000) {

                return if (isInt) {
                    price.toString()
                } else {
                    formatENotationString(price, digit)
                }
            } else if (price > 10000 && price < 100000000) {
                return formatENotationString(price / 10000, digit) + context.getResources().getString(R.string.million)
            } else {
                return formatENotationString(price / 100000000, digit) + context.getResources().getString(R.string.yi)
            }
        }

        /**
         * 格式化金额,超过亿以上的显示亿 超过万以上的显示万
         *
         * @param price
         * @param context
         * @return
         */
        @JvmStatic
        fun formatCNNumber(context: Context, price: Int, digit: Int): String {
            // Int form with the same two bands; 10000 and below print as plain integer text.
            if (price <= 10000) {

                return price.toString()
            } else if (price > 10000 && price < 100000000) {
                return formatENotationString(
                    price / 10000.0,
                    digit
                ) + context.getResources().getString(R.string.million)
            } else {
                return formatENotationString(price / 100000000.0, digit) + context.getResources()
                    .getString(R.string.yi)
            }
        }

        /**
         * 格式化金额,超过亿以上的显示亿 超过万以上的显示万
         *
         * @param price
         * @param context
         * @return
         */
        @JvmStatic
        fun formatCNNumber(price: String?, context: Context, isInt: Boolean): String {
            // Parses the text and uses the three-band Double overload; non-numeric text throws
            // NumberFormatException.
            val number = java.lang.Double.valueOf(price)
            return formatCNNumber(number, context, isInt)
        }

        /**
         * 获取直播间倒计时
         *
         * @param time
         * @return 返回00:00:00
         */
        fun getLiveTime(time: Long): String {
            // time is a count of seconds. 3725 gives 1 h, 2 min and 5 s, so "01:02:05". A zero
            // hour part drops out, so 125 gives "02:05". Hours above 99 print with more digits.
            val hour = time / 60 / 60
            val minute = time / 60 % 60
            val second = time % 60
            val timeHour = if (hour < 10) "0$hour" else "" + hour
            val timeMinute = if (minute < 10) "0$minute" else "" + minute
            val timeSecond = if (second < 10) "0$second" else "" + second
            return if (timeHour == "00") {
                "$timeMinute:$timeSecond"
            } else {
                "$timeHour:$timeMinute:$timeSecond"
            }
        }

        /**
         * 获取金额的整数位
         *
         * @param money
         * @return
         */
        fun getInteger(money: String?): Int {
            // Truncates toward zero, so "12.99" gives 12 and "-3.7" gives -3. Values beyond Int
            // range wrap in the Long-to-Int step.
            return java.lang.Double.valueOf(money)!!.toLong().toInt()
        }

        /**
         * 获取金额的小数位
         *
         * @param money
         * @return
         */
        fun getDecimal(money: String?): Int {
            val money_double = java.lang.Double.valueOf(money)
            // The first two decimals, truncated rather than rounded: "12.5" gives (0.5 × 100) =
            // 50. The result takes its sign from the value.
            return ((money_double - money_double.toInt()) * 100).toInt()
        }

        @JvmStatic
        fun saveTwoRound(d: Double): String {
            try {
                // Always shows two decimals, rounded half-even: 1.5 gives "1.50" and 0.125 gives
                // "0.12". If formatting throws, the Double's own text is returned.
                val df = DecimalFormat("0.00")
                return df.format(d)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return d.toString()
        }

        /**
         * 计算比率
         */
        fun calculateRatio(todayCount: Int, yesterdayCount: Int): String {
            // Percentage change from yesterday to today with at most one decimal. 15 against 10
            // gives "50", 0 against 10 gives "-100", equal counts give "0", and a zero base
            // reports "100".
            if (yesterdayCount == 0)
                return "100"
            else
                return formatENotationString((todayCount - yesterdayCount) / (yesterdayCount.toDouble()) * 100, 1)
        }

        /**
         * 根据最大长度返回字符串
         *
         * @param content
         * 需处理的文本
         * @param maxLength
         * 最大长度
         * @return
         */
        @JvmStatic
        fun handleText(content: String?, maxLength: Int): String? {
            if (!TextUtils.isEmpty(content)) {
                var curSize = 0
                var cPos = 0
                if (content != null) {
                    val length = content.length
                    val size = content.length
                    // Width counts 1 for characters below 128 and 2 for any other. cPos records
                    // the index where the running width first reaches maxLength exactly, or
                    // maxLength + 1 on a wide character. Because width only grows, at most one
                    // index qualifies.
                    for (indexPos in 0 until size) {
                        val tmpChar = content[indexPos]
                        if (tmpChar.toInt() < 128) {
                            curSize++
                        } else {
                            curSize += 2
                        }
                        if (maxLength == curSize || tmpChar.toInt() >= 128 && maxLength + 1 == curSize) {
                            cPos = indexPos
                        }
                    }
                }

                // The kept prefix ends before cPos, so "abcdef" with maxLength 4 reaches width 4
                // at index 3 and gives "abc...". "中中中" with maxLength 3 reaches width 4 on index 1
                // and gives "中...".
                if (curSize > maxLength) {
                    return content?.substring(0, cPos) + "..."
                }
            }

            return content
        }

        fun handleText2(str: String, maxLength: Int): String {
            if (!TextUtils.isEmpty(str)) {
                val length = str.length
                var curSize = 0
                for (indexPos in 0 until length) {
                    val tmpChar = str[indexPos]
                    if (tmpChar.toInt() < 128) {
                        curSize++
                    } else {
                        curSize += 2
                    }
                    if (maxLength - 4 != curSize && tmpChar.toInt() >= 128) {
                        maxLength - 3
                    }
                }

                // When the width exceeds maxLength, the cut ignores maxLength and keeps the first
                // six and last two characters, e.g. "abcdefghij" becomes "abcdef...ij". Text with
                // fewer than six characters throws here.
                if (curSize > maxLength) {
                    val s = str.substring(0, 6)
                    val end = str.substring(str.length - 2)
                    return s + "..." + end
                }
            }

            return str
        }

        fun substringForWidth(str: String, maxWidth: Int): String {
            var str = str
            // Counts characters, not display width, and appends a single ellipsis character, so
            // "abcdef" with maxWidth 4 gives "abcd…".
            if (length(str) != 0 && length(str) > maxWidth) {
                str = str.substring(0, maxWidth)
                str += "…"
            }
            return str
        }

        /**
         * 根据最大长度返回字符串
         *
         * @param content
         * 需处理的文本
         * @param maxLength
         * 最大长度
         * @return
         */
        @JvmStatic
        fun handleText3(content: String?, maxLength: Int): String? {
            if (!TextUtils.isEmpty(content)) {
                var curSize = 0
                var cPos = 0
                if (content != null) {
                    val length = content.length
                    val size = content.length
                    for (indexPos in 0 until size) {
                        val tmpChar = content[indexPos]
                        if (tmpChar.toInt() < 128) {
                            curSize++
                        } else {
                            curSize += 2
                        }
                        if (maxLength == curSize || tmpChar.toInt() >= 128 && maxLength + 1 == curSize) {
                            cPos = indexPos
                        }
                    }
                }

                // Same width rule and cut point as handleText, but with no "..." appended, so
                // "abcdef" with maxLength 4 gives "abc".
                if (curSize > maxLength) {
                    return content?.substring(0, cPos)
                }
            }

            return content
        }

        /**
         * 计算字符串的长度
         * @param string
         * @return
         */
        @JvmStatic
        fun calculateLength(string: String): Int {
            var value = 0
            val c = string.toCharArray()
            // Width is decided by isChinese's Unicode blocks rather than by the below-128 test in
            // handleText, so "ab中" gives 4. General punctuation and half-width forms also count 2.
            for (i in c.indices) {
                // 计算中文字符长度算2，英文算1
                if (isChinese(c[i])) {
                    value += 2
                } else {
                    value += 1
                }
            }
            return value
        }

        /**
         * 判断是否是中文
         * @param a
         * @return
         */
        private fun isChinese(a: Char): Boolean {
            // The test is by Unicode block rather than by script, so the blocks listed below,
            // punctuation blocks included, count as Chinese.
            val ub = Character.UnicodeBlock.of(a)
            // 常用 CJK 字符领域的Unicode大小写表征
            var flag = ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    // CJK 兼容用表意文字文字
                    || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    // CJK 统一用表意文字扩充 A
                    || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    // 常用标点
                    || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION
                    // CJK 符号和标点
                    || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    // 半角和全角 用形
                    || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
            return flag
        }

        fun stringhighlight(textView: TextView, key: String?, string: String, color: Int) {

            // A null or blank key, or a key absent from the text, leaves the TextView untouched.
            // Otherwise the full text is set with only the first occurrence of the key coloured.
            if (key != null) {

                if (key.trim({ it <= ' ' }).length == 0) {
                    return
                }
                val address = string
                if (address.contains(key)) {
                    val start = address.indexOf(key)
                    val end = start + key.length

                    if (end == 0 || start == -1) {
                        return
                    }
                    val style = SpannableStringBuilder()
                    style.append(address)
                    val color1 = ForegroundColorSpan(color)
                    style.setSpan(color1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textView.text = style
                }
            }

        }

        fun stringHighLightV2(textView: TextView, key: String?, string: String, color: Int) {

            if (key != null) {
                // Unlike stringhighlight, the TextView always receives the text: plain for a null,
                // blank or absent key, and coloured at the key's first occurrence otherwise.
                if (key.trim({ it <= ' ' }).length == 0) {
                    textView.text = string
                    return
                }
                val address = string
                if (address.contains(key)) {
                    val start = address.indexOf(key)
                    val end = start + key.length

                    if (end == 0 || start == -1) {
                        return
                    }
                    val style = SpannableStringBuilder()
                    // use ForegroundColorSpan
                    style.append(address)
                    val color1 = ForegroundColorSpan(color)
                    style.setSpan(color1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // show
                    textView.text = style
                } else {
                    textView.text = address
                }
            } else {
                textView.text = string
            }

        }

        /**
         * 获取html文本内容
         *
         * @param html
         * @return
         */
        fun getTextContentFromHtml(html: String?): String {
            if (StringUtils.isEmpty(html)) {
                return ""
            }
            // Jsoup's text() gives the visible text without tags. If that text starts with
            // "Document", its first eight characters are removed and the rest trimmed.
            var ss = Jsoup.parse(html ?: "").text()
            if (ss.startsWith("Document"))
                ss = ss.removeRange(0, 8).trim()
            return ss

        }
        /**
         * 获取html图片地址列表
         *
         * @param content
         * html文本内容
         * @return
         */
        fun getHtmlImageList(content: String): List<String> {
            val result = arrayListOf<String>()
            // '.' does not cross line breaks here, and each match covers an <img ... src ...> tag
            // up to the next '>'. Every group value of the match, the whole match included, is
            // scanned below.
            val regex = Regex("<img.*src\\s*=\\s*(.*?)[^>]*?>")
            val matchs = regex.findAll(content)
            for (matchResult in matchs) {
                val groupValues = matchResult.groupValues
                if (groupValues.isNotEmpty()) {
                    for (value in groupValues) {
                        KLog.d("HtmlImage", "图片:" + value)
                        //正则 获取地址
                        if(value.contains("http")){
                            // Only values containing "http" are scanned, and only a quoted src
                            // value is taken (group 3, between matching quote marks). Unquoted or
                            // relative sources are skipped, and each value adds at most its first
                            // src.
                            val pattern = Pattern.compile("(src|SRC)=([\"'])(.*?)([\"'])")
                            val matcher = pattern.matcher(value)
                            if(matcher.find()){
                                val group = matcher.group(3)
                                KLog.d("HtmlImage", "图片地址:" + group)
                                group?.let {
                                    result.add(it)
                                }
                            }
                        }
                    }
                }
            }
            return result
        }
        /**
         * 获取html body内容
         *
         * @param html
         * @return
         */
        fun getBodyContentFromHtml(html: String?): String {
            if (StringUtils.isEmpty(html)) {
                return ""
            }
            val ss = Jsoup.parse(html ?: "")
            val ret = ss.body().html()
            // Returns the body's inner HTML. "\n " is removed before "\n" so a line break and the
            // single indent space after it go together.
            return ret.replace("\n ", "").replace("\n", "")

        }

        fun getAutoImageHtmlData(imageMaxWidth: Int, data: String): String {
            val document = Jsoup.parse(data)
            // Paragraphs that contain an image are centred through their style attribute,
            // replacing any existing inline style. max-width and height are written as plain HTML
            // attributes, not as CSS.
            val elements = document.select("p:has(img)")
            for (element in elements) {
                element.attr("style", "text-align:center")
                element.attr("max-width", imageMaxWidth.toString() + "px").attr("height", "auto")
            }
            val elements1 = document.select("img")
            for (element in elements1) {
                element.attr("max-width", "100%").attr("height", "auto")
                // The style attribute is overwritten, so any inline style already on the image is
                // lost; max-width:100% keeps images within the container width.
                element.attr("style", "max-width:100%;height:auto")


            }
            // The full rewritten document is logged at info level before being returned.
            Log.i("newData:", document.toString())
            return document.toString()
        }

        fun setHtmlTextSize(html: String?, textSize: Float): String {
            if (StringUtils.isEmpty(html)) {
                return ""
            }
            val content = Jsoup.parse(html ?: "")
            val allElements = content.select("p,span,div,body,img,h1,h2,h3,h4,h5,h6")
            for (element in allElements) {
                // Each matched element's style attribute is replaced by the font size alone, so
                // inline colours or layout on those tags are lost. The result is the whole
                // document Jsoup builds, with html, head and body wrappers.
                element.attr("style", "font-size:" + textSize + "px")
            }
            return content.toString()
        }

        fun getParamFromUrl(url: String, key: String): String? {
            // Every '#' is removed first, so a query placed after a fragment marker becomes part
            // of the query. For example, "a/#/b?x=1" is read as "a//b?x=1". A missing key gives
            // null.
            val parse = Uri.parse(url.replace("#", ""))
            return parse.getQueryParameter(key)
        }

        fun getMiddleString(content: String?, start: String, end: String): String {
            if (content == null) {
                return ""
            }
            // A null content, a missing start marker or a missing end marker each give "".
            val startPos = content.indexOf(start)
            if (startPos == -1) {
                return ""
            }
            // The end marker is searched from just after the start marker, and the text between
            // the two is returned, so "a<b>c" with "<" and ">" gives "b".
            val endPos = content.indexOf(end, startPos + start.length)
            if (endPos == -1) {
                return ""
            }
            return content.substring(startPos + start.length, endPos)
        }

        fun isEllipsized(textView: TextView, text: String?): Boolean {
            if (isBlank(text)) {
                return false
            }

            // The layout exists only after the view has been laid out, so calling this earlier
            // gives false. Only the last line is checked for ellipsis, which matches
            // maxLines-style truncation at the end.
            val layout = textView.layout
            if (layout == null) {
                return false
            }
            val lines = layout.lineCount
            return if (lines > 0) {
                layout.getEllipsisCount(lines - 1) > 0
            } else false
        }

        fun isEmojiCharacter(codePoint: Char): Boolean {
            // && binds tighter than ||. A Char is one UTF-16 unit, so emoji arrive as surrogate
            // halves (0xD800..0xDFFF), and the check is true for those. It is also true for
            // controls 0x01..0x1F other than tab, LF and CR.
            return (codePoint.toInt() != 0x0
                    && codePoint.toInt() != 0x9
                    && codePoint.toInt() != 0xA
                    && codePoint.toInt() != 0xD
                    && codePoint.toInt() !in 0x20..0xD7FF
                    && codePoint.toInt() !in 0xE000..0xFFFD
                    && codePoint.toInt() !in 0x10000..0x10FFFF)
        }
    }
}
