/*
 * Derives short labels from names: a two-character abbreviation keyed on the last CJK character,
 * and a sort key taken from the first character.
 */
package com.teldatro.im.utils

import android.text.TextUtils

import com.teldatro.utils.PinyinComparator
import com.teldatro.utils.StringUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

object ShortNameUtil {

    /**
     * 截取字符串中文：一个中文字符取左侧一个中文字符，取右侧一个文字字符；如果两个中文，直接截取；如果两个英文，直接截取
     *
     * @param str str
     * @return short name
     */
    @JvmStatic
    fun getShortName(str: String): String {
        // After removing spaces, names of one or two characters come back unchanged; longer names
        // yield two characters. Examples: "张三丰" gives "三丰", "Tom张" gives "m张", "张Tom" gives "张T",
        // and "Alice" gives "Al".
        if (!TextUtils.isEmpty(str)) {
            val replaceBlankName = str.replace(" ", "")
            if (replaceBlankName.length <= 2) return replaceBlankName

            //输入正则表达式
            val sb = StringBuffer()
            val p: Pattern = Pattern.compile("([\u4e00-\u9fa5])")

            //创建匹配
            val m: Matcher = p.matcher(replaceBlankName)

            //查找匹配
            while (m.find()) {
                sb.append(m.group())
            }
            if (sb.length > 0) {

                //截取最后一个
                val curReplaceName = sb.substring(sb.length - 1, sb.length)

                //左侧第一个截取
                if (replaceBlankName.indexOf(curReplaceName) == 0) {
                    return replaceBlankName.substring(0, 2)
                }
                //右侧截取
                val rightStartIndex: Int = replaceBlankName.lastIndexOf(curReplaceName)
                return replaceBlankName.substring(rightStartIndex - 1, rightStartIndex + 1)
            } else {
                return replaceBlankName.substring(0, 2)
            }
        }
        return ""
    }

    /**
     * Prefers the nickname unless it is empty; a null or empty result gives "#", otherwise only
     * its first character goes to PinyinComparator.getFirstSpell.
     */
    fun getSortLetter(nickName:String?, userName:String?):String{
        val info = if (StringUtils.isEmpty(nickName)) userName else nickName
        val info1 = info?.take(1) ?: ""
        return if (info1.isEmpty()) "#" else PinyinComparator.getFirstSpell(info1)
    }
}
